/*
 * Header for ranking dialogs that shows only the rank-1 entry. setData(List) clears all three
 * slots, finds the entry whose rankId is 1, and fills its crown, name, score, grade and title.
 * viewType is fixed by the constructor and picks the title texts. Together with selectedTabIndex,
 * it also decides whether rank 1 gets a crown image. Taps on the first crown or the face open rank
 * 1's zone, and init() must have bound the child views before initView() writes the titles.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.dns.manager.HostManager;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.List;

/**
 * 守护排行 top3 头像
 */

public class GuirenRankTop3View extends BaseCommonItemView {


    private BaseView view;
    private CrownView cv_Top1;
    private CrownView cv_Top2;
    private CircleTextView circle_tv_user_grade_top2;
    private TextView tv_top2_title;
    private CircleTextView circle_tv_user_grade_top3;
    private TextView tv_top3_title;
    private YzTextView ytv_top1_name;
    private YzTextView ytv_top2_name;
    private YzTextView ytv_top3_name;
    private YzTextView ytv_top1_score;
    private YzTextView ytv_top2_score;
    private YzTextView ytv_top3_score;
    private CircleTextView circle_tv_user_grade_top1;

    private YzImageView yzFace;
    private CrownView cv_Top3;
    private TextView tv_top1_title;
    /**
     * Set only by setInfo; onClick reads them to choose which user's zone to open.
     */
    private RankListEntity top1Data;
    private RankListEntity top2Data;
    private RankListEntity top3Data;
    /**
     * 8 is the value isGuirenRankList checks: it sets titles from resources and enables the rank-1
     * crowns. 9 blanks the titles, and any other value keeps the layout's title text.
     */
    private int viewType;

    public GuirenRankTop3View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isFromRoom = false;
    /**
     * Bound to the shared tv_score label; each filled slot overwrites it with its own score.
     */
    private YzTextView yzSure;
    /**
     * Tab 0, 1 or 2 chooses the rank-1 crown in setCrownView; other values add no crown image.
     */
    private int selectedTabIndex = 0;

    /**
     * viewType is assigned before initView() because initView() branches on it.
     */
    public GuirenRankTop3View(YzBaseFragment dialogFragment, BaseView view, int viewType) {
        super(dialogFragment.getContext());
        this.viewType = viewType;
        this.view = view;
        initView();

    }


    @Override
    public int getLayoutId() {
        return R.layout.view_guiren_dialog_top3_view;
    }

    /**
     * Only stored here. It takes effect the next time setData draws rank 1, so call it before
     * setData.
     */
    public void setSelectedTabIndex(int selectedTabIndex) {
        this.selectedTabIndex = selectedTabIndex;
    }

    private void initView() {
        if (viewType == 8) {
            tv_top1_title.setText(getResString(R.string.rank_guiren));
            tv_top2_title.setText(getResString(R.string.rank_guard));
            tv_top3_title.setText(getResString(R.string.rank_guard));
        } else if (viewType == 9) {
            tv_top1_title.setText("");
            tv_top2_title.setText("");
            tv_top3_title.setText("");
        }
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
        yzFace = findViewById(R.id.image_face);
        yzSure = findViewById(R.id.tv_score);
        yzFace.setOnClickListener(this);
        cv_Top1.setOnClickListener(this);
        cv_Top2.setOnClickListener(this);
        cv_Top3.setOnClickListener(this);
    }

    @Override
    public void setData(Object data, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_Top1:
            case R.id.image_face:
                goToZone(top1Data);
                break;
            case R.id.cv_Top2:
                goToZone(top2Data);
                break;
            case R.id.cv_Top3:
                goToZone(top3Data);
                break;
        }

    }

    /**
     * Clears first, then draws only the first entry whose rankId equals 1, whatever its list
     * position. Entries of ranks 2 and 3 are skipped, so those slots stay blank. An empty list
     * skips even the clear and leaves the old display.
     */
    @SuppressWarnings("unchecked")
    public void setData(List dataList) {
        if (!CollectionsUtils.isEmpty(dataList)) {
            clearData();
            for (RankListEntity ranklistEntity : (List<RankListEntity>) dataList) {
                if (ranklistEntity.rankId == 1) {
                    setInfo(ranklistEntity.rankId, ranklistEntity);
                    break;
                }
            }
        }
    }

    private void setInfo(int rankId, RankListEntity ranklistEntity) {
        switch (rankId) {
            case 1:
                top1Data = ranklistEntity;
                setTopThreeData(ranklistEntity, cv_Top1, ytv_top1_name, ytv_top1_score, circle_tv_user_grade_top1, tv_top1_title);
                break;
            case 2:
                top2Data = ranklistEntity;
                setTopThreeData(ranklistEntity, cv_Top2, ytv_top2_name, ytv_top2_score, circle_tv_user_grade_top2, tv_top2_title);
                break;
            case 3:
                top3Data = ranklistEntity;
                setTopThreeData(ranklistEntity, cv_Top3, ytv_top3_name, ytv_top3_score, circle_tv_user_grade_top3, tv_top3_title);
                break;

        }
    }

    /**
     * Hides and empties the three slots and their titles, leaving yzFace, yzSure and the stored
     * entries as they were.
     */
    public void clearData() {
        clearTopThreeData(cv_Top1, ytv_top1_name, ytv_top1_score, circle_tv_user_grade_top1, tv_top1_title);
        clearTopThreeData(cv_Top2, ytv_top2_name, ytv_top2_score, circle_tv_user_grade_top2, tv_top2_title);
        clearTopThreeData(cv_Top3, ytv_top3_name, ytv_top3_score, circle_tv_user_grade_top3, tv_top3_title);
    }

    private void clearTopThreeData(CrownView crownView, YzTextView ytvName, YzTextView ytvScore, CircleTextView circle_tv_user_grade, TextView tvTopTitle) {
        crownView.cleanMHeaderIvSrc();
        crownView.setVisibility(View.INVISIBLE);
        tvTopTitle.setVisibility(GONE);
        ytvName.setText("");
        ytvName.setVisibility(View.INVISIBLE);
        ytvScore.setText("");
        ytvScore.setVisibility(View.INVISIBLE);
        circle_tv_user_grade.setVisibility(View.INVISIBLE);
    }

    private void setTopThreeData(RankListEntity ranklistEntity, CrownView crownView, YzTextView ytvName, YzTextView ytvScore, CircleTextView circle_tv_user_grade, TextView tvTopTitle) {
        // The face goes to the shared image_face view rather than the slot's crown; setCrownView
        // loads it into the crown separately.
        loadHeader(ranklistEntity.face, R.mipmap.default_place_holder_circle);
        setCrownView(ranklistEntity, crownView);
        ytvName.setVisibility(View.VISIBLE);
        ytvScore.setVisibility(View.VISIBLE);
        ytvName.setText(ranklistEntity.nickname);
        //设置姓名颜色

        if (isFromRoom) {
            ytvName.setTextColor(getResources().getColor(getNameColor(ranklistEntity)));
        }
        yzSure.setText(String.valueOf(ranklistEntity.score));
        circle_tv_user_grade.setVisibility(View.VISIBLE);
        circle_tv_user_grade.setTextContent(String.valueOf(ranklistEntity.lev));
        ytvScore.setText(ranklistEntity.score + "");

        // A title is shown only when it has text, so the blank titles of viewType 9 stay GONE
        // after clearData.
        if (StringUtils.isNotEmpty(tvTopTitle.getText().toString())) {
            tvTopTitle.setVisibility(View.VISIBLE);

        }
    }

    private void setCrownView(RankListEntity ranklistEntity, CrownView crownView) {
        crownView.setVisibility(View.VISIBLE);
        // A crown image is set only for rank 1 when viewType is 8, chosen by tab index 0, 1 or 2;
        // the header and level icon below are loaded in every case.
        if (ranklistEntity.rankId == 1 && isGuirenRankList() && selectedTabIndex == 0) {
            crownView.setmCrownSrc(R.mipmap.icon_guiren_rank_list_top1_day_crown, 0.296778f, 0.50233f, 0.5255f, 0.1111f, 0.75655f, 0.81655f);
        } else if (ranklistEntity.rankId == 1 && isGuirenRankList() && selectedTabIndex == 1) {
            crownView.setmCrownSrc(R.mipmap.icon_guiren_rank_list_top1_week_crown, 0.446778f, 0.49233f, 0.61955f, 0.1711f, 0.8555f, 0.8555f);
        } else if (ranklistEntity.rankId == 1 && isGuirenRankList() && selectedTabIndex == 2) {
            crownView.setmCrownSrc(R.mipmap.icon_guiren_rank_list_top1_month_crown, 0.296778f, 0.50633f, 0.6255f, 0.1111f, 0.75655f, 0.82655f);
        }
        crownView.loadHeader(ranklistEntity.face);
        crownView.setLevelIconByLevel(ranklistEntity.level);
    }

    private void goToZone(RankListEntity rankData) {
        if (rankData != null && view != null) {
            BusinessHelper.getInstance().goOtherZone(view, "" + rankData.uid);
        }
    }

    private boolean isGuirenRankList() {
        return viewType == 8;
    }

    /**
     * Prefixes the path with the photo host from HostManager and loads it into yzFace. An empty
     * path skips the load, so the previous face stays.
     */
    public void loadHeader(String val, int holder) {
        if (!StringUtils.isEmpty(val)) {
            ImageLoaderHelper.getInstance().showSmallImage(HostManager.getInstance().get().getPhoto() + val, yzFace, holder);
        }
    }


}
