/*
 * Fills each row's tv_mgs_content with the shared getContent formatting, using the row's own
 * context.
 */
package com.meta.box.ui.mgs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.mgs.MGSMessage;
import com.telriro.show.R;

public final class MgsMessageAdapter extends BaseMgsMessageAdapter<MGSMessage, BaseViewHolder> {
    public MgsMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, MGSMessage item) {
        TextView view = (TextView) holder.getView(R.id.tv_mgs_content);
        Context context = holder.itemView.getContext();
        // getContent never returns null, so a message that fails to format leaves a recycled row
        // with empty text.
        view.setText(getContent (context, item));
    }
}
