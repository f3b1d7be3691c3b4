package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixnetor.community.entity.biz.ExpressionEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * One page of the expression panel: each expression's GIF (from the assets) in a square cell.
 */
public class ExpressionAdapter extends BaseAdapter {

    private final Context context;
    private List<ExpressionEntity> data = new ArrayList<>();

    public ExpressionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ExpressionEntity> data) {
        this.data = data == null ? new ArrayList<ExpressionEntity>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ExpressionEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        ExpressionEntity entity = getItem(position);
        imageView.setContentDescription(entity.name);
        try {
            imageView.setImageDrawable(new GifDrawable(context.getAssets(), entity.path));
        } catch (IOException e) {
            imageView.setImageDrawable(null);
        }
        return imageView;
    }
}
