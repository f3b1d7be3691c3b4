/*
 * Supplies share targets, each drawn as an icon plus a hidden name label. The views are built in
 * code on every getView call rather than inflated or taken from convertView. Each ShareBean
 * provides the icon resource and the name, and the list is held by reference.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ShareBean;

import java.util.List;

public class RoomShareAdapter extends BaseAdapter {
    private List<ShareBean> data;
    private Context context;
    private int itemWidth;

    public RoomShareAdapter(Context context, List<ShareBean> data) {
        this.context = context;
        this.data = data;
        // Icon side length in pixels, used as both the width and height of every icon.
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.room_member_head_width);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ShareBean getItem(int position) {
        return data == null ? null : data.get(position);
    }


    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Zero width with weight 1 lets items inside a horizontal LinearLayout share its width
        // equally. There is a 20dp margin above and below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        lp.topMargin = DensityUtil.dip2px(context, 20);
        lp.bottomMargin = DensityUtil.dip2px(context, 20);

        ImageView imageView = new ImageView(context);
        // A fixed id is needed so the label can be placed BELOW the icon.
        imageView.setId(R.id.image_view);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(data.get(position).resId);
        RelativeLayout.LayoutParams childLp = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        childLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(imageView, childLp);

        // The label size comes from getDimensionPixelSize, which already returns pixels, so it is
        // applied with COMPLEX_UNIT_PX to avoid scaling it twice.
        TextView textView = new TextView(context);
        // Text_12sp
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_small_12sp));
        textView.setTextColor(Color.WHITE);
        textView.setShadowLayer(8, 0, 0, Color.WHITE);
        textView.setText(data.get(position).name);
        // The label is created and laid out but starts GONE, so only the icon shows.
        textView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams childLp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        childLp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        childLp1.addRule(RelativeLayout.BELOW, imageView.getId());
        childLp1.topMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_smallest);
        relativeLayout.addView(textView, childLp1);

        relativeLayout.setLayoutParams(lp);
        return relativeLayout;
    }
}
