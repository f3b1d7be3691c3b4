/*
 * Provides a bottom list popup whose rows are plain text strings, with clicks passed straight to
 * the supplied listener. The constructor creates the inner Adapter, and the adapter sets the outer
 * type field from the list size. getView then reads that field to pick each row's rounded
 * background. With one or two entries, every row gets the cancel shape. With three or more, the
 * first, second-to-last and last rows get distinct shapes, and middle rows stay plain white. The
 * last row also gets extra top and bottom margin, which sets it apart from the rows above.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;

import java.util.List;

public class BottomPopWindow extends ListPopupWindow {


    private final List<String> datas;
    private final int TYPE_ONE = 1;
    private final int TYPE_TWO = 2;
    private final int TYPE_THREE = 3;
    /**
     * Starts at 3 but is overwritten by Adapter.getType while the constructor runs, before any row
     * is drawn.
     */
    private int type = 3;

    /**
     * Uses a direction of 1 when the caller gives none.
     */
    public BottomPopWindow(Context context, List<String> datas, AdapterView.OnItemClickListener onItemClickListener) {
        this(context, datas, onItemClickListener, 1);
    }

    public BottomPopWindow(Context context, List<String> datas, AdapterView.OnItemClickListener onItemClickListener, int direction) {
        super(context, direction);
        this.datas = datas;
        init(datas, onItemClickListener);
    }

    private void init(List<String> datas, AdapterView.OnItemClickListener onItemClickListener) {

        Adapter adapter = new Adapter(datas);
        setAdapter(adapter);
        setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Inner class, so getType can write the enclosing popup's type field.
     */
    class Adapter extends BaseAdapter {

        private final List<String> datas;
        private final int dataSize;

        public Adapter(List<String> datas) {
            super();
            this.datas = datas;
            // The size is captured once here and used for all styling decisions, while getCount
            // reads the list live. Adding or removing entries after construction would style rows
            // against the old size.
            dataSize = datas.size();
            getType(dataSize);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas == null ? 0 : datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new TextView is built on every call. convertView is not used, so each row is
            // styled from scratch.
            TextView textView = new TextView(parent.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtil.dip2px(0.5f);
            layoutParams.leftMargin = DensityUtil.dipToPx(textView.getContext(), 11);
            layoutParams.rightMargin = DensityUtil.dipToPx(textView.getContext(), 11);
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.size_big_17sp));
            textView.setText(String.valueOf(datas.get(position)));
            textView.setTextColor(ResourceUtils.getColor(R.color.dialog_back_ok));
            textView.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.margin_smallest_12), 0, ResourceUtils.getDimensionPixelSize(R.dimen.margin_smallest_12));
            textView.setGravity(Gravity.CENTER);
            // The last row gets 4dp top and 9dp bottom margin instead of the 0.5dp top margin used
            // by the other rows.
            if (position == dataSize - 1) {
                layoutParams.topMargin = DensityUtil.dipToPx(textView.getContext(),4);
                layoutParams.bottomMargin = DensityUtil.dipToPx(textView.getContext(), 9);

            }
            setRound(position, textView);
            textView.setLayoutParams(layoutParams);

            return textView ;
        }

        /**
         * With 4 entries, row 0 gets the hint shape, row 1 keeps the white background, row 2 gets
         * the last-item shape and row 3 gets the cancel shape. With exactly 3 entries, row 1 is
         * the second-to-last and takes the last-item shape.
         */
        private void setRound(int position, TextView textView) {
            switch (type) {
                case TYPE_ONE:
                case TYPE_TWO:

                    textView.setBackgroundDrawable(textView.getContext().getResources().getDrawable(R.drawable.shape_change_sex_cancel));
                    break;
                case TYPE_THREE:

                    if (position == 0) {
                        textView.setBackgroundDrawable(textView.getContext().getResources().getDrawable(R.drawable.shape_change_sex_hint));
                    } else if (position == dataSize - 2) {

                        textView.setBackgroundDrawable(textView.getResources().getDrawable(R.drawable.shape_change_sex_last_item));
                    } else if (position == dataSize - 1) {
                        textView.setBackgroundDrawable(textView.getContext().getResources().getDrawable(R.drawable.shape_change_sex_cancel));
                    }
                    break;
            }
        }

        /**
         * Sizes 1 and 2 map to their own types, and every other size, including 0, maps to
         * TYPE_THREE.
         */
        private void getType(int dataSize) {
            if (datas != null) {
                switch (dataSize) {
                    case 1:
                        type = TYPE_ONE;
                        break;
                    case 2:
                        type = TYPE_TWO;
                        break;
                    default:
                        type = TYPE_THREE;
                        break;
                }
            }
        }
    }
}
