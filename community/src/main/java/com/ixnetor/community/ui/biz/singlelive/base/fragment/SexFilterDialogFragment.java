/*
 * Shows a full-width dialog where the user picks one of three sex filters (all, man or woman) and
 * sends the choice to a SingleLiveContainerFragment.SexFilterInter callback. Each of the three
 * image items carries its filter code as a view tag, and mCurrentType holds the pending choice
 * while the dialog is open. checkedBtn keeps exactly one of the three items marked as selected.
 * The callback must be set before the view is created so the dialog can start on the caller's
 * current filter. Only the confirm button passes the choice back, and it then closes the dialog.
 */
package com.ixnetor.community.ui.biz.singlelive.base.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSexFilterDialogBinding;
import com.ixnetor.community.helper.TalkingDataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SexFilterDialogFragment extends DialogFragment implements View.OnClickListener {

    @Nullable
    private FragmentSexFilterDialogBinding mBinding;
    @Nullable
    private YzImageView                    mSexManItem;
    @Nullable
    private YzImageView                    mSexFemaleItem;
    @Nullable
    private YzImageView                    mAllSexItem;
    @Nullable
    private TextView                       mConfirmBtn;
    /**
     * Filter codes for the three items. They are stored as view tags and compared with the
     * callback's getSexType(), so they must match the codes the callback uses.
     */
    private final  int                     WO_MEN   = 0;
    private final  int                     ALL      = -1;
    private final  int                     MAN      = 1;
    private        List<YzImageView>       mItemList    =   new ArrayList<>();
    /**
     * Starts at 0, which equals WO_MEN, so the women item is selected when no callback is set or
     * when nothing matches the callback's type.
     */
    private int mCurrentType  = 0;
    private SingleLiveContainerFragment.SexFilterInter sexFilterInter;

    public void setSexFilterInter(SingleLiveContainerFragment.SexFilterInter sexFilterInter) {
        this.sexFilterInter = sexFilterInter;
    }

    /**
     * The bundle is empty. It is set only so that getArguments() returns non-null.
     */
    public static SexFilterDialogFragment newInstance() {
        SexFilterDialogFragment fragment = new SexFilterDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public SexFilterDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set in onCreate, before the dialog is built, so the dialog picks up the
        // custom theme.
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.zone_gift_activity_dialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // At this point the dialog and its window exist, so the width can be widened to fill the
        // screen.
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(p);     //设置生效
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_sex_filter_dialog, container, true);
        mAllSexItem = mBinding.ivAll;
        mAllSexItem.setTag(ALL);
        mAllSexItem.setOnClickListener(this);
        mItemList.add(mAllSexItem);
        mSexManItem = mBinding.ivMan;
        mSexManItem.setTag(MAN);
        mSexManItem.setOnClickListener(this);
        mItemList.add(mSexManItem);
        mSexFemaleItem = mBinding.ivWomen;
        mSexFemaleItem.setTag(WO_MEN);
        mSexFemaleItem.setOnClickListener(this);
        mItemList.add(mSexFemaleItem);
        mConfirmBtn = mBinding.btnConfirm;
        mConfirmBtn.setOnClickListener(this);
        // First selects the default item so one item is always marked, even if the loop below
        // finds no match.
        checkedBtn(mCurrentType);
        // Syncs the selection with the caller's current filter. For example, getSexType()
        // returning -1 matches the ivAll tag, so mCurrentType becomes ALL and that item is
        // selected.
        if (sexFilterInter != null) {
            for (YzImageView value : mItemList) {
                int tag = (int) value.getTag();
                if (tag == sexFilterInter.getSexType()) {
                    mCurrentType = tag;
                    checkedBtn(tag);
                }
            }
        }
        return mBinding.getRoot();
    }


    @Override
    public void onClick(View v) {
        String sexType = "1v1_gender_female";
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The choice reaches the callback only through the confirm button. Tapping an item
                // only changes mCurrentType and the highlight.
                requestData();
                //埋点
                Map<String, String> map = new HashMap<>();
                map.put("gender", sexType);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "1v1_gender", "", map);
                break;
            case R.id.iv_all:
                mCurrentType = ALL;
                checkedBtn(ALL);
                break;
            case R.id.iv_women:
                mCurrentType = WO_MEN;
                checkedBtn(WO_MEN);
                break;
            case R.id.iv_man:
                mCurrentType = MAN;
                checkedBtn(MAN);
                break;

        }
    }

    /**
     * Any code other than -1, 0 or 1 changes nothing, so the previous highlight stays.
     */
    private void checkedBtn(int position) {
        if (position == ALL) {
            mAllSexItem.setSelected(true);
            mSexManItem.setSelected(false);
            mSexFemaleItem.setSelected(false);
        } else if (position == WO_MEN) {
            mAllSexItem.setSelected(false);
            mSexFemaleItem.setSelected(true);
            mSexManItem.setSelected(false);
        } else if (position == MAN) {
            mAllSexItem.setSelected(false);
            mSexManItem.setSelected(true);
            mSexFemaleItem.setSelected(false);
        }

    }

    /**
     * Passes the pending code to the callback if one is set, then dismisses the dialog in both
     * cases.
     */
    private void requestData() {
        if (sexFilterInter != null) {
            sexFilterInter.sexFilter(mCurrentType);
        }
        dismiss();
    }
}
