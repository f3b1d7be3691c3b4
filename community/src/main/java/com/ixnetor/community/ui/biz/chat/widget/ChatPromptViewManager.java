package com.ixnetor.community.ui.biz.chat.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The chat's long-press menu: its items in one dark rounded row, white text, thin separators.
 */
public class ChatPromptViewManager extends PromptViewHelper.PromptViewManager {

    public ChatPromptViewManager(Activity activity, Location location, String[] dataArray) {
        super(activity, dataArray, location);
    }

    @Override
    public View inflateView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(dp(4));
        layout.setBackground(background);
        return layout;
    }

    @Override
    public void bindData(View view, String[] dataArray) {
        LinearLayout layout = (LinearLayout) view;
        for (int i = 0; i < dataArray.length; i++) {
            if (i > 0) {
                View line = new View(activity);
                line.setBackgroundColor(0x66FFFFFF);
                layout.addView(line, new LinearLayout.LayoutParams(Math.max(1, dp(0.5f)), dp(20)));
                ((LinearLayout.LayoutParams) line.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
            }
            TextView item = new TextView(activity);
            item.setText(dataArray[i]);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(14), dp(8), dp(14), dp(8));
            final int position = i;
            item.setOnClickListener(v -> onItemClick(position));
            layout.addView(item);
        }
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
