/*
 * Adapts ShareItem entries to rows of a single layout, where updateItemView fills each row with
 * the item's icon and title.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.CommonAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ShareItem;

public class ShareAdapter extends CommonAdapter<ShareItem> {

    public ShareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_share_list;
    }

    @Override
    protected void updateItemView(ViewHolder holder, ShareItem itemBean, int position) {
        ImageView ivIcon = (ImageView) holder.get(R.id.iv_icon);
        TextView tvTitle = (TextView) holder.get(R.id.tv_title);

        // The icon field is used as a drawable resource id.
        ivIcon.setImageResource(itemBean.icon);
        tvTitle.setText(itemBean.title);
    }
}
