/*
 * Shows a ranked list of users in a RecyclerView, where each row gets an avatar, a nickname, a
 * "Lv." label and a NickNameLevelView, and tapping a row opens that user's zone page through
 * BusinessHelper using the uid. Ranks 1 to 3 go into a separate top-three layout, while higher
 * ranks use a plain count view whose colour marks the position set through setmRankPosition. The
 * number of digits in the rank picks one of three text-size dimensions. The list passed to the
 * constructor is read directly on every bind and count.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.ui.widget.NickNameLevelView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class OnLineLevelRankIAdapter extends RecyclerView.Adapter<OnLineLevelRankIAdapter.ItemViewHolder> {


    private List<OnLineLevelRankEntity.RanklistEntity> mDataList;
    private Context mContext;
    private BaseView baseView;
    /**
     * Adapter position whose rank number is drawn green, or -1 for no highlight. Only rows ranked
     * above 3 use it, because the top-three branch never sets the count colour.
     */
    private int mRankPosition = -1;

    /**
     * Only rows bound after this call see the new value, since no notify is issued here.
     */
    public void setmRankPosition(int mRankPosition) {
        this.mRankPosition = mRankPosition;
    }

    public OnLineLevelRankIAdapter(List<OnLineLevelRankEntity.RanklistEntity> mDataList, Context mContext, BaseView baseView) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        this.baseView = baseView;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives correct layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_online_rank_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        OnLineLevelRankEntity.RanklistEntity entity = mDataList.get(position);

        holder.initHeaderView(entity.getLevel(), entity.getFace());
        holder.setName(entity.getLevel(), entity.getNickname());
        holder.setLevel(entity.getLev());
        // getPrivilege() is dereferenced without a check, so each entity needs a privilege object.
        holder.nickNameLevelView.initData("", entity.getLevel(), entity.getPrivilege().richPower);
        // Both visibility setters switch the two rank views in opposite directions, so a recycled
        // holder never keeps the wrong one showing.
        if (entity.getRankId() <= 3) {
            holder.setTopThreeViewContent("" + entity.getRankId());
        } else {
            holder.setRankContent("" + entity.getRankId());
            // The colour is set in both branches so a previously highlighted holder returns to
            // gray. Example: with mRankPosition 5, only the row at adapter position 5 turns green,
            // and only if its rank is above 3.
            if (mRankPosition != -1 && mRankPosition == position) {
                holder.mRankCount.setTextColor(mContext.getResources().getColor(R.color.main_green));
            } else {
                holder.mRankCount.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
        }

        // Size by digit count: rank 42 uses the big font on both views, rank 250 the 4-digit
        // dimension, and rank 1200 the 5-digit one. Only the first branch sizes the top-three
        // view.
        if (entity.getRankId() < 100) {
            holder.mTopThreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.Rank_list_num_font_big));
            holder.mRankCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.Rank_list_num_font_big));

        } else if (entity.getRankId() >= 100 && entity.getRankId() < 1000) {
            holder.mRankCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.Rank_list_num_font_big_over_4_digit));
        } else {
            holder.mRankCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.Rank_list_num_font_big_over_5_digit));
        }

        // The listener is replaced on every bind so it captures the current row's uid, which is
        // converted to a string for the zone page call.
        holder.itemView.setOnClickListener(v ->
                BusinessHelper.getInstance().goZonePage(baseView, entity.getUid() + "")
        );
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Looks up each child view once per inflation so binding does not repeat findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final YzTextView mTopThreeView;
        public final YzTextView mRankCount;
        public final YzImageView headerView;
        public final YzTextView mUserName;
        public final YzTextView mCurrentLevel;
        public final LinearLayout mRankCountLayout;
        public final YzImageView faceRegalLevel;
        private final NickNameLevelView nickNameLevelView;


        public ItemViewHolder(View view) {
            super(view);
            mTopThreeView = view.findViewById(R.id.top_three_item_level_tv);
            mRankCount = view.findViewById(R.id.level_tv);
            headerView = view.findViewById(R.id.user_header_iv);
            mUserName = view.findViewById(R.id.user_name);
            mCurrentLevel = view.findViewById(R.id.current_level_tv);
            mRankCountLayout = view.findViewById(R.id.top_three_layout);
            faceRegalLevel = view.findViewById(R.id.iv_face_level);
            nickNameLevelView = view.findViewById(R.id.nick_name_level_view);

        }

        /**
         * Hides the plain rank view and shows the top-three layout, the reverse of setRankContent.
         */
        public void setTopThreeViewContent(String content) {
            mRankCount.setVisibility(View.GONE);
            mRankCountLayout.setVisibility(View.VISIBLE);
            mTopThreeView.setText("" + content);

        }

        public void setRankContent(String content) {
            mRankCount.setVisibility(View.VISIBLE);
            mRankCountLayout.setVisibility(View.GONE);
            mRankCount.setText("" + content);
        }

        /**
         * With an empty face the placeholder is shown, so a recycled holder does not keep the old
         * image.
         */
        public void initHeaderView(int level, String face) {
            // A non-empty face is passed through UiTool.getSrcPic and loaded at a fixed 200 by 200
            // size, with the placeholder resource handed to the loader.
            if (!StringUtils.isEmpty(face))
                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(face), headerView, 200, 200, R.mipmap.icon_placeholder_face);
            else
                headerView.setImageResource(R.mipmap.icon_placeholder_face);
        }

        public void setName(int level, String name) {
            mUserName.setText(name);
        }

        public void setLevel(int lev) {
            // For example, lev 12 is shown as Lv.12.
            mCurrentLevel.setText("Lv." + lev);
        }


    }


}
