/*
 * Pop-up list of gift quantities for sending a gift. setGiftNumbers checks the quantity strings,
 * puts "1" first when it is missing, and installs the adapter. init wires item taps to
 * GiftNumCallback, dismissing the window first and then passing the chosen string on. When the
 * chosen string equals the room_gift_num_other text, the tap calls showInputGiftNumView instead.
 * The adapter builds each row fresh as a centred text view, with a 1-px divider above every row
 * after the first.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼物，选择数量的弹窗
 */
public class SendGiftNumPopupWindow extends ListPopupWindow {

    /**
     * Set only by setGiftNumbers; both the adapter and the click listener read it, so a successful
     * setGiftNumbers call must come before items are shown.
     */
    private List<String> mGiftNums;
    private String mOtherNumStr;
    private GiftNumCallback mCallback;
    /**
     * 40 dp row height and 100 dp minimum row width, converted once with the application context
     * when the window is created.
     */
    private int mItemHeight = DensityUtil.dip2px(YzApplication.context,40); // item的高度
    private int mMinWidth = DensityUtil.dip2px(YzApplication.context,100); // 默认的宽度

    private void init() {
        mOtherNumStr = ResourceUtils.getString(R.string.room_gift_num_other);
        setDimbackground(false);
        setBackgroundResource(R.drawable.shape_room_send_gift_bg);

        // Taps do nothing until setCallback is called; otherwise the window is dismissed before
        // the callback runs.
        setOnItemClickListener((parent, view, position, id) -> {
            if (mCallback != null) {
                dismiss();
                if (mGiftNums.get(position).equals(mOtherNumStr)) {
                    mCallback.showInputGiftNumView();
                } else {
                    mCallback.setGiftNumber(mGiftNums.get(position));
                }
            }
        });
    }

    public void setCallback(GiftNumCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 如果没有传1，那么集合中就自动加一个1进去；含非数字项时返回false
     */
    public boolean setGiftNumbers(List<String> gifts) {
        // Example: ["5","10"] becomes ["1","5","10"] and returns true, while ["5","a"] returns
        // false. On false the adapter is not replaced, but mGiftNums already holds the entries
        // read before the bad one.
        boolean result = false;
        mGiftNums = new ArrayList<>();
        boolean hanOneNum = false;
        for (int i = 0; i < gifts.size(); i++) {
            String tempStr = gifts.get(i);
            // isDigitsOnly accepts an empty string, so empty entries are rejected separately. A digit
            // string too large for an int still throws.
            if (TextUtils.isEmpty(tempStr) || !TextUtils.isDigitsOnly(tempStr))
                return result;
            // Compares numerically, so "01" also counts as one and no extra "1" is added.
            if (Integer.valueOf(tempStr) == 1) {
                hanOneNum = true;
            }
            mGiftNums.add(tempStr);
        }
        if(!hanOneNum){
            // Index 0 makes 1 the first row.
            mGiftNums.add(0,"1");
        }
        // A new adapter on each call shows the current mGiftNums.
        setAdapter(new GiftNumAdapter());
        result = true;
        return result;
    }
    
    public SendGiftNumPopupWindow(Context context, int orientation) {
        super(context, orientation);
        // Runs after the ListPopupWindow constructor so the background and listener are set on a
        // fully built window.
        init();
    }
    
    public interface GiftNumCallback {
          void setGiftNumber(String num) ;
          void showInputGiftNumView();
        }
    
    /**
     * getItem and getItemId return placeholders; the click listener reads mGiftNums by position
     * instead.
     */
    private class GiftNumAdapter extends BaseAdapter {
    
        @Override
        public int getCount() {
            return mGiftNums.size();
        }
    
        @Override
        public Object getItem(int position) {
            return null;
        }
    
        @Override
        public long getItemId(int position) {
            return 0;
        }
    
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call builds new views.
            View tempView = null;
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,mItemHeight);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            YzTextView textView = new YzTextView(getContext());
            textView.setMinWidth(mMinWidth);
    
            // The text is gray while pressed and turns white on release; returning false leaves
            // the event to the view's normal handling.
            textView.setOnTouchListener(new View.OnTouchListener() {
    
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TextView temp = ((TextView) v);
    
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            temp.setTextColor(ResourceUtils.getColor(R.color.gray4_color));
                            break;
                        case MotionEvent.ACTION_UP:
                            temp.setTextColor(ResourceUtils.getColor(R.color.white));
                            break;
                    }
                    return false;
                }
            });
    
    
            textView.setTextColor(ResourceUtils.getColor(R.color.gray4_color));
            textView.setTextSize(13);
            textView.setText(mGiftNums.get(position));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(textParams);
            // Rows after the first are wrapped in a vertical layout with a 1-px divider, 100 dp
            // wide, above the text; the first row is the bare text view.
            if (position > 0) {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                View divider = new View(getContext());
                divider.setBackgroundColor(ResourceUtils.getColor(R.color.transparent_6));
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(mMinWidth,1);
                divider.setLayoutParams(dividerParams);
                layout.addView(divider);
                layout.addView(textView);
                tempView = layout;
    
            } else {
                tempView = textView;
            }
            return tempView;
        }
    }
}
