// Replacement of pieces of Easemob EaseUI (com.hyphenate.easeui; its served ease-im-kit is androidx-based
// and lacks this class), written from this program's callers: the chat's "more" menu, a 4-column grid
// of registered items (icon over name); a tap reports the item's id to its listener. Items registered
// as not enabled are shown dimmed (the listener still decides what a tap does).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends GridView {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private static class ItemModel {
        int name;
        int image;
        int id;
        boolean enabled;
        EaseChatExtendMenuItemClickListener listener;
    }

    private final List<ItemModel> itemModels = new ArrayList<>();

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Shows the registered items. */
    public void init() {
        setAdapter(new ItemAdapter());
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener, boolean enabled) {
        ItemModel item = new ItemModel();
        item.name = nameRes;
        item.image = drawableRes;
        item.id = itemId;
        item.listener = listener;
        item.enabled = enabled;
        itemModels.add(item);
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        registerMenuItem(nameRes, drawableRes, itemId, listener, true);
    }

    public void clearItemModels() {
        itemModels.clear();
        if (getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    public int getItemSize() {
        return itemModels.size();
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemModels.size();
        }

        @Override
        public Object getItem(int position) {
            return itemModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return itemModels.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            cell.setPadding(0, pad, 0, pad);
            final ItemModel item = itemModels.get(position);
            ImageView icon = new ImageView(getContext());
            if (item.image != 0) {
                icon.setImageResource(item.image);
            }
            TextView name = new TextView(getContext());
            if (item.name != 0) {
                name.setText(item.name);
            }
            name.setTextColor(Color.GRAY);
            name.setTextSize(12);
            name.setGravity(Gravity.CENTER);
            cell.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setAlpha(item.enabled ? 1f : 0.4f);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(item.id, v);
                    }
                }
            });
            return cell;
        }
    }
}
