/*
 * Supplies StrategyCountDownTextView's default countdown text: each tick's remaining milliseconds
 * are formatted as hours:minutes:seconds by TimeUtil.
 */
package com.ixnetor.community.helper.TimeDownCount;

import com.ixnetor.community.ui.widget.StrategyCountDownTextView;

public class DefaultCountDownStrategy implements StrategyCountDownTextView.CountDownStrategy {

    @Override
    public String getTikTokText(long timeStr) {
        return TimeUtil.getDefaultCountDownStrategyTime(timeStr);
    }

    @Override
    public String getEndStr() {
        return "";
    }
}
