/*
 * Binds each dew exchange tier to one row layout: the point value as the title, the description
 * after gem-word replacement, and the cost as the expend text.
 */
package com.ixnetor.community.ui.biz.dew.adapter;

import android.content.Context;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.util.WordReplaceHelper;

public class DewPriceAdapter extends BaseRecyclerAdapter<DewEntity.DataBean> {

    private YzTextView mTitle;
    private YzTextView mDescribe;
    private YzTextView mExpend;

    public DewPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout id as the view type, so all rows share a single type.
        return R.layout.item_dew_price_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, DewEntity.DataBean item, int position) {

        mTitle = holder.get(R.id.tv_title);
        mDescribe = holder.get(R.id.tv_describe);
        mExpend = holder.get(R.id.tv_expend);

        // Appending an empty string turns the numbers into text; an int passed to setText on its
        // own would be read as a resource id.
        mTitle.setText(item.getPoint() + "");
        mDescribe.setText(WordReplaceHelper.replaceGEMs(item.getExpenddes()));
        mExpend.setText(item.getExpend() + "");
    }
}
