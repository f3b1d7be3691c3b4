/*
 * Runs one delayed callback at a time. delay() posts a message with a fixed code, cancel() removes
 * pending ones, and only that code reaches the subclass's timeUp.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public abstract class DelayHandler extends Handler {
    public void delay(long mills) {
        sendEmptyMessageDelayed(0x123, mills);
    }

    public void cancel() {
        removeMessages(0x123);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0x123) {
            timeUp(msg.getData());
        }
    }

    public abstract void timeUp(Bundle data);
}
