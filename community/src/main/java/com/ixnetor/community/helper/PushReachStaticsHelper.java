/*
 * Reports push receipt and click statistics to the server through HttpUtils. A shared-preferences
 * flag per push id stops any further reports once a click has been recorded. A lazily created
 * shared instance is used.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.net.HttpUtils;

public class PushReachStaticsHelper {

    private static PushReachStaticsHelper pushReachStaticsHelper = null;

    public static PushReachStaticsHelper getInstance() {
        if (null == pushReachStaticsHelper) {
            pushReachStaticsHelper = new PushReachStaticsHelper();
        }
        return pushReachStaticsHelper;
    }

    /**
     * A null id, or an id already flagged, sends nothing for any type. The flag is written only
     * when the server returns code 1 for a type 2 report. Type 1 reports therefore keep going out
     * until a click is recorded.
     */
    public void pushReachStatics(final String pushId, final int type) {

        if (pushId == null)
            return;

        if (isStatisticClick(pushId)) return;

        HttpUtils.getPushReachClickStatics(pushId, type).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (result.getCode() == 1 && type == 2)
                    recordPushClick(pushId);
            }
        });
    }

    /**
     * 该推送是否已统计过点击
     */
    private boolean isStatisticClick(String pushId) {
        // The key is "pushId" followed by the push id. For example, id abc uses the key pushIdabc.
        return SharedPrefUtils.readBoolean("pushId" + pushId);
    }

    /**
     * 记录有消息统计
     */
    private void recordPushClick(String pushId) {
        SharedPrefUtils.write("pushId" + pushId, true);
    }
}
