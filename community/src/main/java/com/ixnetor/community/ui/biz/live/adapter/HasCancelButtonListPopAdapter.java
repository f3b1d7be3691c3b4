/*
 * Builds a popup menu list from strings in which the last entry is the cancel button, set apart by
 * its own shape and 8 dp gaps. Each row is a fresh, centered TextView whose background depends on
 * its position and on the list size. Subclasses can adjust each finished row through
 * setTextViewExtra, and a list with fewer than two entries throws while being styled.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.common.util.DensityUtil;

import java.util.List;

/**
 * 说明：取消按钮包含在List 中的Adapter
 */
public class HasCancelButtonListPopAdapter extends BaseAdapter {

    private List<String> data;

    public HasCancelButtonListPopAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores convertView and builds a new TextView each time, so no styling from another
        // position carries over.
        TextView textView = new TextView(parent.getContext());
        initTextView(textView, position, data);
        return textView;
    }

    /**
     * Empty hook called last in initTextView, so a subclass override sees the row after all
     * default styling.
     */
    public void setTextViewExtra(int position ,TextView textView) {

    }

    public void initTextView(TextView contentView, int position, List<String> data) {
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Ordinary rows get a 0.5 dp gap above them and 11 dp side margins.
        contentLp.topMargin = DensityUtil.dipToPx(contentView.getContext(), 0.5f);
        contentLp.leftMargin = DensityUtil.dipToPx(contentView.getContext(), 11f);
        contentLp.rightMargin = DensityUtil.dipToPx(contentView.getContext(), 11f);

        contentView.setBackgroundColor(contentView.getContext().getResources().getColor(R.color.white));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentView.getContext().getResources().getDimensionPixelSize(R.dimen.size_bigger_18sp));
        contentView.setTextColor(ResourceUtils.getColor(R.color.list_menu_text_color));
        contentView.setText(data.get(position));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, DensityUtil.dipToPx(contentView.getContext(), 12f), 0, DensityUtil.dipToPx(contentView.getContext(), 12f));

        // The last entry is the cancel button, finishing with the cancel shape and an 8 dp margin
        // above and below.
        if (position == data.size() - 1) {
            contentView.setBackgroundDrawable(contentView.getContext().getResources().getDrawable(R.drawable.shape_change_sex_last_item));
            contentLp.topMargin = DensityUtil.dipToPx(contentView.getContext(), 8f);
            contentLp.bottomMargin = DensityUtil.dipToPx(contentView.getContext(), 8f);
            contentView.setBackgroundDrawable(contentView.getContext().getResources().getDrawable(R.drawable.shape_change_sex_cancel));
        }
        // With 4 entries, position 0 gets the hint shape, position 2 the last_item shape, position
        // 3 the cancel shape, and position 1 stays plain white. With exactly 2 entries, both rows
        // end with the cancel shape.
        if (data.size() >= 3) {
            if (position == 0) {
                contentView.setBackgroundDrawable(contentView.getContext().getResources().getDrawable(R.drawable.shape_change_sex_hint));
            } else if (position == data.size() - 2) {
                contentView.setBackgroundDrawable(contentView.getResources().getDrawable(R.drawable.shape_change_sex_last_item));
            }
        } else if (data.size() >= 2) {
            if (position == 0) {
                contentView.setBackgroundDrawable(contentView.getContext().getResources().getDrawable(R.drawable.shape_change_sex_cancel));
            }
        } else {
            // A list with fewer than two entries fails here, so callers must supply at least one
            // option plus cancel.
            throw new RuntimeException("按键数不能小于2");
        }
        // The layout params are applied after every margin change, so the last entry's 8 dp
        // margins take effect.
        contentView.setLayoutParams(contentLp);
        setTextViewExtra(position,contentView);
    }

}
