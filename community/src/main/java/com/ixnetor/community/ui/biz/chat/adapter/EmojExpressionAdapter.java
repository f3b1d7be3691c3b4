package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoji panel: each emoji character in a cell.
 */
public class EmojExpressionAdapter extends BaseAdapter {

    private final Context context;
    private List<EmojiBean> data = new ArrayList<>();

    public EmojExpressionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EmojiBean> data) {
        this.data = data == null ? new ArrayList<EmojiBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public EmojiBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        textView.setText(getItem(position).getEmojiString());
        return textView;
    }
}
