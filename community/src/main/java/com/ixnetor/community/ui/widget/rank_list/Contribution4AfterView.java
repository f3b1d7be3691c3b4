/*
 * Renders one contribution ranking row from a RankListEntity: rank number, nickname, score, and
 * the age and sex badge. The three-argument setData binds the same way, then colors the rank
 * number to mark the viewer's own entry. A tap on a bound row closes the hosting activity.
 */
package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.ui.widget.BaseCommonItemView;
import com.ixnetor.community.ui.widget.SexStarAgeView;

public class Contribution4AfterView extends BaseCommonItemView {
    private YzTextView ytvTopNum;
    private YzTextView ytvTopName;
    private YzImageView yivTopFace;
    private YzTextView ytvContrubutionNum;
    private SexStarAgeView sexStarAgeView;
    /**
     * Last bound entity; onClick does nothing while it is null.
     */
    RankListEntity rankData;

    public Contribution4AfterView(Context context) {
        super(context);
    }

    public Contribution4AfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rank_contribution_4_after;
    }

    @Override
    public void init() {
        ytvTopNum = findViewById(R.id.ytv_rank_top_num);
        ytvTopName = findViewById(R.id.ytv_rank_name);
        yivTopFace = findViewById(R.id.yiv_rank_face);
        ytvContrubutionNum = ((YzTextView) findViewById(R.id.ytv_contribution_num));
        sexStarAgeView = findViewById(R.id.sex_and_age_item);
        // Click wiring is registered only after every child view has been found.
        registerClick();
    }

    @Override
    public void setData(Object data, int position) {
        // A null item returns early and leaves the previous binding in place.
        if (data == null)
            return;
        rankData = (RankListEntity) data;
        // Ranks with four or more digits get the over_4_digit size: 1000 takes it, while 999 keeps
        // Rank_list_num_font_big.
        if (rankData.rankId > 999) {
            ytvTopNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
        } else {
            ytvTopNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Rank_list_num_font_big));
        }
        ytvTopNum.setText(rankData.rankId + "");
        ytvTopName.setText(rankData.nickname);
        ytvContrubutionNum.setText(rankData.score + "");
        sexStarAgeView.setAge(rankData.age);
        sexStarAgeView.setSexDrawable(rankData.sex);
    }

    public void setData(Object data, int position,int myRankId) {
        setData(data, position);
        // position is zero-based while myRankId is a one-based rank, so myRankId 5 highlights
        // position 4. Every other row is set back to gray so a reused row does not keep the
        // highlight.
        if(position==myRankId-1){
            ytvTopNum.setTextColor(getResources().getColor(R.color.firefly_text_color));
        }else{
            ytvTopNum.setTextColor(getResources().getColor(R.color.gray16_color));
        }
    }

    @Override
    public void onClick(View v) {
        // Once bound, a tap finishes the host, which must be a BaseActivity or the cast throws.
        if (null != rankData) {
            if ((rankData.uid + "").equals(AccountInfoUtils.getCurrentUid())) {
            }
            ((BaseActivity) getContext()).finish();
        }
    }
}
