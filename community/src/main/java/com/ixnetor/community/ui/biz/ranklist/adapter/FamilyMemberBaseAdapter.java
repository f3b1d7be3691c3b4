/*
 * Binds family members to ranked rows in a RecyclerView, looking up child views by id through
 * BaseRecyclerAdapter's holder. Each row shows a 1-based rank, a face image, the nickname with
 * level and rich power, and the charm score. refreshData swaps in a new member list and redraws.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.ui.widget.NickNameLevelView;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class FamilyMemberBaseAdapter extends BaseRecyclerAdapter<FamilyDetailEntity.MembersEntity> {

    public FamilyMemberBaseAdapter(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_family_member_base_item, parent, false);
    }

    /**
     * The rank comes from the adapter position, so position 0 shows 1. item.privilege is read
     * without a null check and must be set.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, FamilyDetailEntity.MembersEntity item, int position) {
        ((TextView) viewHolder.get(R.id.ytv_rank_top_num)).setText("" + (position + 1));
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), (YzImageView) viewHolder.get(R.id.yiv_rank_face), R.mipmap.defualt_avatar_placeholder_icon);
        ((NickNameLevelView) viewHolder.get(R.id.ytv_rank_name)).initData(item.nickname, item.level, item.privilege.richPower);
        ((YzTextView) viewHolder.get(R.id.ytv_rank_score)).setText("" + item.charm);
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the caller's list is kept by
     * reference, not copied.
     */
    public void refreshData(List<FamilyDetailEntity.MembersEntity> member) {
        if (member != null) {
            mData = member;
            notifyDataSetChanged();
        }
    }

}
