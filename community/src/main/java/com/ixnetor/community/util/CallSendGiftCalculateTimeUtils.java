/*
 * Counts combo gift sends: a process-wide singleton remembers the last gift, when it was sent and
 * a running count. getContinueSendNum returns that count, which grows while the same gift is
 * repeated within 3 seconds. reset clears the state and drops the singleton, so the next
 * instance() call builds a new one.
 */
package com.ixnetor.community.util;

import com.ixnetor.community.entity.hotdata.GiftBean;

/**
 * 计算 连击
 */
public class CallSendGiftCalculateTimeUtils {

    private long lastGiftTime;
    private int lastGiftNumber;
    private GiftBean lastGift;
    private static CallSendGiftCalculateTimeUtils instance;

    private CallSendGiftCalculateTimeUtils() {
    }

    public synchronized static CallSendGiftCalculateTimeUtils instance() {
        if (null == instance) {
            synchronized (CallSendGiftCalculateTimeUtils.class) {
                if (null == instance) {
                    instance = new CallSendGiftCalculateTimeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取连续送礼的个数
     */
    public int getContinueSendNum(GiftBean entity) {
        long now = System.currentTimeMillis();
        // Sending the same gift at 0, 2000 and 4500 ms returns 1, 2, 3 because each gap is under
        // 3000; a gap of 3000 or more, or a gift that is not equal, restarts the count at 1.
        if (lastGift != null && lastGift.equals(entity) && now - lastGiftTime < 3000) {
            lastGiftNumber++;
        } else {
            lastGiftTime = 0;
            lastGiftNumber = 1;
        }
        lastGiftTime = now;
        lastGift = entity;
        return lastGiftNumber;
    }

    public void reset() {
        lastGift = null;
        lastGiftNumber = 1;
        lastGiftTime = 0;
        instance = null;
    }

}
