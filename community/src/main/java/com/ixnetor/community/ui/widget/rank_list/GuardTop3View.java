/*
 * Shows the top entry of a guard ranking inside a dialog. setData(List) takes the first three
 * entries in list order, draws only the first one's score and face, and keeps all three so taps
 * can open that user's zone. onClick picks the stored entry by view id, calls goToZone, then
 * dismisses the owning dialog. init() binds the child views and click listeners, and initView()
 * then hides the second and third titles, so it depends on init() having run first.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

import java.util.List;

/**
 * 守护排行 top3 头像
 */

public class GuardTop3View extends BaseCommonItemView {


    /**
     * Dismissed after every click that onClick handles; null under the XML constructor, and then
     * the dismiss step is skipped.
     */
    private DialogFragment dialogFragment;
    /**
     * Host passed to BusinessHelper for navigation; null under the XML constructor, so goToZone
     * then does nothing.
     */
    private BaseView view;
    private CrownView cv_Top1;
    private CrownView cv_Top2;
    private CircleTextView circle_tv_user_grade_top2;
    private TextView tv_top2_title;
    private YzTextView tv_score;
    private CircleTextView circle_tv_user_grade_top3;
    private TextView tv_top3_title;
    private YzTextView ytv_top1_name;
    private YzTextView ytv_top2_name;
    private YzTextView ytv_top3_name;
    private YzTextView ytv_top1_score;
    private YzTextView ytv_top2_score;
    private YzTextView ytv_top3_score;
    private CircleTextView circle_tv_user_grade_top1;
    private YzImageView yziv_ranking1_icon;
    private YzImageView yziv_ranking2_icon;
    private YzImageView yziv_ranking3_icon;
    private YzImageView image_face;
    private CrownView cv_Top3;
    private TextView tv_top1_title;
    /**
     * Set by setInfo for ranks 1 to 3 in list order and read by onClick; a slot left null makes
     * its tap only dismiss the dialog.
     */
    private GuardDataListEntity.DataEntity top1Data;
    private GuardDataListEntity.DataEntity top2Data;
    private GuardDataListEntity.DataEntity top3Data;

    /**
     * initView() uses title fields that only init() assigns, so init() must already have bound
     * them before this call.
     */
    public GuardTop3View(DialogFragment dialogFragment, BaseView view) {
        super(dialogFragment.getContext());
        this.dialogFragment = dialogFragment;
        this.view = view;
        initView();
    }

    public GuardTop3View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_guiren_dialog_top3_view;
    }

    private void initView() {
        tv_top2_title.setVisibility(View.GONE);
        tv_top3_title.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        cv_Top1 = findViewById(R.id.cv_Top1);
        cv_Top2 = findViewById(R.id.cv_Top2);
        cv_Top3 = findViewById(R.id.cv_Top3);
        tv_top1_title = findViewById(R.id.tv_top1_title);
        tv_top2_title = findViewById(R.id.tv_top2_title);
        tv_top3_title = findViewById(R.id.tv_top3_title);
        ytv_top1_name = findViewById(R.id.ytv_top1_name);
        ytv_top2_name = findViewById(R.id.ytv_top2_name);
        ytv_top3_name = findViewById(R.id.ytv_top3_name);
        ytv_top1_score = findViewById(R.id.ytv_top1_score);
        ytv_top2_score = findViewById(R.id.ytv_top2_score);
        ytv_top3_score = findViewById(R.id.ytv_top3_score);
        circle_tv_user_grade_top3 = findViewById(R.id.circle_tv_user_grade_top3);
        circle_tv_user_grade_top2 = findViewById(R.id.circle_tv_user_grade_top2);
        circle_tv_user_grade_top1 = findViewById(R.id.circle_tv_user_grade_top1);
        tv_score = findViewById(R.id.tv_score);
        image_face = findViewById(R.id.image_face);
        image_face.setOnClickListener(this);
        cv_Top1.setOnClickListener(this);
        cv_Top2.setOnClickListener(this);
        cv_Top3.setOnClickListener(this);
    }


    @Override
    public void setData(Object data, int position) {

    }

    /**
     * Only the second and third crowns and the central face navigate. cv_Top1 has a listener but
     * no case, so tapping it only closes the dialog, which happens after every click, with or
     * without data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_Top2:
                goToZone(top2Data);
                break;
            case R.id.image_face:
                goToZone(top1Data);
                break;
            case R.id.cv_Top3:
                goToZone(top3Data);
                break;
        }
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

    }

    /**
     * Ranks come from list position, not from any field. With five entries, the first three become
     * ranks 1, 2 and 3, and the loop breaks after the third. An empty list changes nothing and
     * leaves the earlier data in place.
     */
    @SuppressWarnings("unchecked")
    public void setData(List dataList) {
        if (!CollectionsUtils.isEmpty(dataList)) {
            int rankId = 1;
            for (GuardDataListEntity.DataEntity DataEntity : (List<GuardDataListEntity.DataEntity>) dataList) {
                setInfo(rankId, DataEntity);
                if (rankId < 3) {
                    rankId++;
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Only rank 1 updates visible widgets; ranks 2 and 3 are stored only as click targets.
     */
    private void setInfo(int rankId, GuardDataListEntity.DataEntity dataEntity) {
        switch (rankId) {
            case 1:
                top1Data = dataEntity;
                setDataInfo(top1Data);
                break;
            case 2:
                top2Data = dataEntity;
                break;
            case 3:
                top3Data = dataEntity;
                break;

        }
    }

    /**
     * Shows num as the score and loads the face, resolved through UiTool.getSrcPic, into
     * image_face with the circular placeholder resource.
     */
    private void setDataInfo(GuardDataListEntity.DataEntity dataEntity) {
        tv_score.setText(String.valueOf(dataEntity.getNum()));
        this.top1Data = dataEntity;
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(dataEntity.getFace()),
                image_face, R.mipmap.default_place_holder_circle);
    }

    /**
     * Resets the three crown slots but not tv_score, image_face or the stored entries, so taps
     * still open the last loaded users.
     */
    public void clearData() {
        clearTopThreeData(cv_Top1, ytv_top1_name, ytv_top1_score, circle_tv_user_grade_top1, yziv_ranking1_icon);
        clearTopThreeData(cv_Top2, ytv_top2_name, ytv_top2_score, circle_tv_user_grade_top2, yziv_ranking2_icon);
        clearTopThreeData(cv_Top3, ytv_top3_name, ytv_top3_score, circle_tv_user_grade_top3, yziv_ranking3_icon);
    }

    private void clearTopThreeData(CrownView crownView, YzTextView ytvName, YzTextView ytvScore, CircleTextView circle_tv_user_grade, YzImageView yzivRankingIcon) {
        crownView.cleanMHeaderIvSrc();
        crownView.setVisibility(View.INVISIBLE);
        // The ranking icon fields are never assigned in this class, so they arrive here as null,
        // and this check lets clearData pass them.
        if (yzivRankingIcon != null) {
            yzivRankingIcon.setVisibility(View.INVISIBLE);
        }
        ytvName.setText("");
        // INVISIBLE keeps the cleared name and score holding their space; the grade badge is made
        // GONE instead.
        ytvName.setVisibility(View.INVISIBLE);
        ytvScore.setText("");
        ytvScore.setVisibility(View.INVISIBLE);
        circle_tv_user_grade.setVisibility(GONE);
    }

    private void setTopThreeData(GuardDataListEntity.DataEntity dataEntity, CrownView crownView, YzTextView ytvName, YzTextView ytvScore, CircleTextView circle_tv_user_grade, YzImageView yzivRankingIcon) {
        crownView.loadHeader(dataEntity.getFace());
        yzivRankingIcon.setVisibility(View.VISIBLE);
        crownView.setVisibility(View.VISIBLE);
        ytvName.setVisibility(View.VISIBLE);
        ytvScore.setVisibility(View.VISIBLE);
        ytvName.setText(dataEntity.getNickname());
        circle_tv_user_grade.setVisibility(GONE);
        ytvScore.setText(dataEntity.getNum() + "");
        crownView.setLevelIconByLevel(dataEntity.getLevel());
    }

    /**
     * Needs both an entry and a host view, otherwise nothing happens; the uid is turned into a
     * string by concatenation.
     */
    private void goToZone(GuardDataListEntity.DataEntity rankData) {
        if (rankData != null && view != null) {
            BusinessHelper.getInstance().goOtherZone(view, "" + rankData.getUid());
        }
    }

}
