/*
 * Working replacement for the TwinklingRefreshLayout library (com.lcodecore, not served by any
 * registry) in the form the community program's copy has: the app's load-more footer, a line of
 * text for "loading", "no more" and "failed".
 */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class YzFooterView extends TextView implements IBottomView {

    /** How a load-more ended. */
    public enum LOAD_MORE_FLAG {
        LOAD_SUCCESS, LOAD_FAIL, NO_MORE_DATA
    }

    private String gettingDataText = "";
    private String noMoreText = "";
    private String failText = "加载失败";

    public YzFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(13);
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
        setVisibility(VISIBLE);
        setText(gettingDataText);
    }

    public void showNoMore() {
        setVisibility(VISIBLE);
        setText(noMoreText);
    }

    public void showGetDataFail() {
        setVisibility(VISIBLE);
        setText(failText);
    }

    /** Shows the end state: "no more" and "failed" stay on screen, a success hides the footer. */
    public void showResult(LOAD_MORE_FLAG flag) {
        switch (flag) {
            case NO_MORE_DATA:
                showNoMore();
                break;
            case LOAD_FAIL:
                showGetDataFail();
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void startAnim() {
        showGettingData();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void reset() {
        setText("");
    }
}
