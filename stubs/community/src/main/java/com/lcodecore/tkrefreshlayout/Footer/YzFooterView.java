// Replacement of the footer view of this program's TwinklingRefreshLayout build
// (com.lcodecore.tkrefreshlayout.Footer.YzFooterView; no registry serves the library), written from
// this program's callers: a loading / failed / no-more line, used below a TwinklingRefreshLayout's
// content and as a plain ListView footer.
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class YzFooterView extends FrameLayout implements IBottomView {

    /** How a load-more ended (TwinklingRefreshLayout.finishLoadmore(flag)). */
    public enum LOAD_MORE_FLAG {
        LOAD_SUCCESS, LOAD_FAIL, NO_MORE_DATA
    }

    private final TextView textView;
    private final ProgressBar progressBar;
    private String gettingDataText = "正在加载...";
    private String noMoreText = "没有更多了";
    private String failText = "加载失败，请稍后重试";
    private String pullText = "上拉加载更多";

    public YzFooterView(Context context) {
        this(context, null);
    }

    public YzFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2px(context, 50));
        progressBar = new ProgressBar(context);
        int size = DensityUtil.dp2px(context, 18);
        LayoutParams pl = new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        progressBar.setVisibility(GONE);
        addView(progressBar, pl);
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

    public void setFooterText(String gettingDataText, String noMoreText) {
        this.gettingDataText = gettingDataText;
        this.noMoreText = noMoreText;
    }

    public void setGettingDataText(String gettingDataText) {
        this.gettingDataText = gettingDataText;
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void showGettingData() {
        progressBar.setVisibility(VISIBLE);
        textView.setText(gettingDataText);
    }

    public void showGetDataFail() {
        progressBar.setVisibility(GONE);
        textView.setText(failText);
    }

    public void showNoMore() {
        progressBar.setVisibility(GONE);
        textView.setText(noMoreText);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    @Override
    public void onPullingUp(float fraction) {
        progressBar.setVisibility(GONE);
        textView.setText(pullText);
    }

    @Override
    public void startAnim() {
        showGettingData();
    }

    @Override
    public void onFinish() {
        progressBar.setVisibility(GONE);
    }

    @Override
    public void reset() {
        progressBar.setVisibility(GONE);
        textView.setText(pullText);
    }
}
