/*
 * Binds call-record rows, each showing the caller's avatar, nickname, call time, call outcome, an
 * optional reward line and a rating area. Every row reports one view type, the row layout resource
 * id, and onBindViewHolder looks up child views by id through the holder. The rating area starts
 * hidden on each bind, and only qualifying answered calls reveal it. Its button either invites a
 * rating or shows the stored star level. Button clicks go to the OnCommentClickListener registered
 * via setOnCommentClickListener, which is read at click time, so it can be set after binding.
 */
package com.ixnetor.community.ui.biz.yzmsg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.SingleLiveCallRecordBean;
import com.ixnetor.community.util.UiTool;

public class YbSingleLiveCallRecordAdapter extends BaseRecyclerAdapter<SingleLiveCallRecordBean.CallListEntity> {
    /**
     * Null until set; the click handler checks it before each use, so an unset listener makes the
     * button do nothing.
     */
    public OnCommentClickListener commentClickListener;

    public YbSingleLiveCallRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The same value for every position, so all rows share one pool of recycled views.
        return R.layout.view_single_live_call_record_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SingleLiveCallRecordBean.CallListEntity item, int position) {
        YzImageView yzivHead = holder.get(R.id.yziv_head);
        YzTextView yztvNickname = holder.get(R.id.yztv_nickname);
        YzTextView yztvDate = holder.get(R.id.yztv_date);
        YzTextView yztvCallState = holder.get(R.id.yztv_call_state);

        YzImageView yzivCallFlag = holder.get(R.id.yziv_call_flag);

        YzTextView yztvYinghuoNumber = holder.get(R.id.yztv_yinghuo_number);
        LinearLayout llGainYinghuo = holder.get(R.id.ll_gain_yinghuo);

        YzTextView tvCommentBtn = holder.get(R.id.tv_comment_btn);
        CustomStarBar customStarBar = holder.get(R.id.custom_star_comment);
        LinearLayout llCommentGroup = holder.get(R.id.ll_comment_group);


        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.getFace()), yzivHead, R.mipmap.default_place_holder_circle);
        yztvNickname.setText(item.getNickname());

        yztvDate.setText(DateUtils.formatDateTime(item.getCallTime()));

        // Reset first because holders are recycled; the check further down is the only place that
        // shows it again.
        llCommentGroup.setVisibility(View.GONE);//隐藏评论处理

        // States other than 0 and 1 leave the text and color as the recycled view last had them.
        if (item.getState() == 0) {
            yztvCallState.setText(ResourceUtils.getString(R.string.single_live_call_no_answer));
            yztvCallState.setTextColor(ResourceUtils.getColor(R.color.single_live_call_no_connect_text_color));
        } else if (item.getState() == 1) {
            long times = item.getTimes();
            String durationDescribe = ResourceUtils.getString(R.string.single_live_call_duration);
            // The template's "#TIME#" marker is replaced by the formatted duration built from
            // getTimes().
            durationDescribe = durationDescribe.replace("#TIME#", DateUtils.formatToMinute(times));
            yztvCallState.setText(durationDescribe);
            yztvCallState.setTextColor(ResourceUtils.getColor(R.color.gray19_color));
        }

        // showType 0 means not yet rated: an enabled button and no stars. showType 1 means rated:
        // a disabled button with the star bar set to getLevel(). Other values, such as -1, leave
        // the button as it was.
        if (item.getShowType() == 0) {
            tvCommentBtn.setEnabled(true);
            customStarBar.setVisibility(View.GONE);
            tvCommentBtn.setTextColor(ResourceUtils.getColor(R.color.gray19_color));
            tvCommentBtn.setText(ResourceUtils.getString(R.string.give_a_mark));
            tvCommentBtn.setBackgroundResource(R.drawable.selecter_single_live_evaluate_btn_bg);
        } else if (item.getShowType() == 1) {
            tvCommentBtn.setEnabled(false);
            tvCommentBtn.setText(ResourceUtils.getString(R.string.single_live_already_comment));
            tvCommentBtn.setBackgroundResource(R.color.transparent);
            customStarBar.setVisibility(View.VISIBLE);
            tvCommentBtn.setTextColor(ResourceUtils.getColor(R.color.black12));
            customStarBar.setStarMark(item.getLevel());
        }


        // The group shows only for an answered call of type 1 whose showType is not -1. Type 2
        // hides the flag, while any other type keeps the flag's previous visibility.
        if (item.getCallType() == 1 && item.getState() == 1 && item.getShowType() != -1) {//展示评论处理
            yzivCallFlag.setVisibility(View.VISIBLE);
            llCommentGroup.setVisibility(View.VISIBLE);
        } else if (item.getCallType() == 2) {
            yzivCallFlag.setVisibility(View.GONE);
        }

        //判断是否显示获取映火
        if (item.getBonds() > 0) {
            llGainYinghuo.setVisibility(View.VISIBLE);
            String yinghuoNum = ResourceUtils.getString(R.string.single_live_gain_yinghuo_title);
            // The title and the count are joined by one space, so bonds 3 gives the title, a
            // space, then "3".
            yztvYinghuoNumber.setText(yinghuoNum + " " + item.getBonds());
        } else {
            yztvYinghuoNumber.setText("");
            llGainYinghuo.setVisibility(View.GONE);
        }

        // The lambda captures this row's item, and each bind replaces the old listener, so a
        // recycled button reports the current entry.
        tvCommentBtn.setOnClickListener((view) -> {
            if (commentClickListener != null)
                commentClickListener.onComment(item);
        });
    }

    public void setOnCommentClickListener(OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public interface OnCommentClickListener {
        void onComment(SingleLiveCallRecordBean.CallListEntity entity);
    }

}
