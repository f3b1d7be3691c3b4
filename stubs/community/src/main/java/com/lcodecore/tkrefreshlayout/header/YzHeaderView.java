// Replacement of the header view of this program's TwinklingRefreshLayout build
// (com.lcodecore.tkrefreshlayout.header.YzHeaderView; no registry serves the library), written from
// this program's callers: a text line telling the pull / refresh state.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class YzHeaderView extends FrameLayout implements IHeaderView {

    private final TextView textView;

    public YzHeaderView(Context context) {
        this(context, null);
    }

    public YzHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(13);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        textView.setText(fraction >= 1f ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        textView.setText("正在刷新...");
    }

    @Override
    public void onFinish(boolean success) {
        textView.setText(success ? "刷新完成" : "刷新失败");
    }

    @Override
    public void reset() {
        textView.setText("下拉刷新");
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
