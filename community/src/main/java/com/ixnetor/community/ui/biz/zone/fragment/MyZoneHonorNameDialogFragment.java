/*
 * Dialog that lists the honor titles fetched from the server and lets the user pick one. onCreate
 * finds the listener on the target fragment first and the hosting activity second. onCreateView
 * inflates the layout and starts the request, and the response builds one ZoneHonorNameItem per
 * title with the first one preselected. Tapping an item updates mTempName, mPriority and the
 * highlight. The confirm button passes the current pair to the listener if there is one and
 * dismisses in every case. With no titles or a failed request, a placeholder view replaces the
 * list and the header is hidden.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.ZoneHonorNameEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.view.ZoneHonorNameItem;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 当前zone头衔选择Dialog
 */
@TargetApi(11)
public class MyZoneHonorNameDialogFragment extends DialogFragment implements View.OnClickListener {
    private LinearLayout mContentLayout;
    private LinearLayout mProgressLayout;
    private YzTextView mConfirm,mHeaderTv;
    /**
     * Item views in the same order as mHonorNames, so an index read from a view tag addresses both
     * lists.
     */
    private List<ZoneHonorNameItem> itemList = new ArrayList<>();
    private List<ZoneHonorNameEntity.HonorNameEntity> mHonorNames;
    /**
     * Pending selection handed to confirmClick; both stay empty strings when no titles load, and
     * confirm still reports them.
     */
    private String mTempName = "";
    private String mPriority = "";//头衔等级
    private ConfirmClickLisenter confirmClickLisenter;

    public MyZoneHonorNameDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.zone_honor_name_dialog);
        if (getTargetFragment() instanceof ConfirmClickLisenter) {
            confirmClickLisenter = (ConfirmClickLisenter) getTargetFragment();
        } else if (getActivity() instanceof ConfirmClickLisenter) {
            confirmClickLisenter = (ConfirmClickLisenter) getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_zone_honor_name_dialog, container, false);
        mContentLayout = view.findViewById(R.id.content_contanier);
        mConfirm = view.findViewById(R.id.bt_confirm);
        mProgressLayout = view.findViewById(R.id.progress_layout);
        mHeaderTv= view.findViewById(R.id.header_tv);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickLisenter != null) {
                    confirmClickLisenter.confirmClick(mTempName,mPriority);
                }
                dismiss();
            }
        });
        // The request starts only once the views exist, because its callbacks write into
        // mContentLayout and mProgressLayout.
        initData();
        return view;
    }

    private void initData() {
        HttpUtils.getZoneHonorNameList()
                .subscribeUiHttpRequest(new RxCallbackSubscriber<ZoneHonorNameEntity>() {
                    @Override
                    public void onSuccess(ZoneHonorNameEntity result) {
                        // On a server-reported failure the detail is toasted and the content area
                        // is left unchanged.
                        if (result.httpRequestSuccess()) {
                            initContent(result.getList());
                        } else {
                            YzToastUtils.show(result.getDetail());
                        }
                        mProgressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        YzToastUtils.showNetWorkError();
                        // Passing null routes initContent to the empty placeholder.
                        initContent(null);
                        mProgressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        YzToastUtils.showNetWorkError();
                    }
                });
    }

    private void initContent(List<ZoneHonorNameEntity.HonorNameEntity> nameEntityList) {
        if (!CollectionsUtils.isEmpty(nameEntityList)) {
            mHonorNames = nameEntityList;
            // Preselects the first title so that confirming without a tap reports it; the priority
            // is kept in its string form.
            mPriority=mHonorNames.get(0).getPriority()+"";
            mTempName=mHonorNames.get(0).getTitle();
            int count = mHonorNames.size();
            itemList.clear();
            mContentLayout.removeAllViews();
            // Stops early if the dialog is detached, since each item needs the activity as its
            // context.
            for (int i = 0; i < count && getActivity() != null; i++) {
                ZoneHonorNameItem item = new ZoneHonorNameItem(getActivity());
                itemList.add(item);
                String name = mHonorNames.get(i).getTitle();
                // The tag holds the list index that onClick reads back.
                item.setTag(i);
                item.setContent(name);
                item.setOnClickListener(this);
                if (i == 0) {
                    item.setItemSelected(true);
                }
                mContentLayout.addView(item);
            }
        } else {
            mContentLayout.removeAllViews();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_honorname_layout, null, false);
            mHeaderTv.setVisibility(View.GONE);
            mContentLayout.addView(view);
        }

    }

    @Override
    public void onClick(View v) {
        // The tag was set as an Integer index in initContent, and only item views are given this
        // handler.
        int index = (Integer) (v.getTag());
        mTempName = mHonorNames.get(index).getTitle();
        mPriority=mHonorNames.get(index).getPriority()+"";
        setSelected(index);
    }

    /**
     * 设置选中
     */
    public void setSelected(int position) {
        // Only the item at position ends up selected; a position outside the list clears every
        // item.
        for (int i = 0; i < itemList.size(); i++) {
            if (i == position) {
                itemList.get(i).setItemSelected(true);
            } else {
                itemList.get(i).setItemSelected(false);
            }
        }
    }

    /**
     * Implemented by the target fragment or the hosting activity; the priority arrives as a
     * string.
     */
    public interface ConfirmClickLisenter {
        void confirmClick(String name,String priority);
    }
}
