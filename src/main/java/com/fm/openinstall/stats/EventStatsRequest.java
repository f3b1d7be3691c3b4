/*
 * Sends the stats event body as one POST to the "stats/events" endpoint once checks pass. execute
 * returns any non-null result from OpenInstallClient.access$7000 first, then ERROR -20 when event
 * stats are disabled, then FAIL -10 without a network. Otherwise it posts body, hands the response
 * data to access$7600, and clears owner.eventStore only on SUCCESS, leaving the store untouched
 * for any other code.
 */
package com.fm.openinstall.stats;

import com.fm.openinstall.net.ApiResult;
import com.fm.openinstall.net.NetworkUtil;
import com.fm.openinstall.net.ResultCode;

class EventStatsRequest extends BaseRequest {

    final OpenInstallClient owner;
    final String body;

    EventStatsRequest(OpenInstallClient owner, RequestParams params, long sleepTime, String body) {
        super(params, sleepTime);
        this.owner = owner;
        this.body = body;
    }

    @Override
    public ApiResult execute(long deadline) {
        // A non-null result here ends the request before the config and network checks; deadline
        // is used only by this call.
        ApiResult result = OpenInstallClient.access$7000(owner, deadline);
        if (result != null) return result;

        if (!owner.statsConfig.isEventStatsEnabled()) {
            result = new ApiResult(ResultCode.ERROR, -20);
            result.setMessage("EventStatsEnabled is disable");
            return result;
        }

        if (!NetworkUtil.isNetworkAvailable(owner.context)) {
            result = new ApiResult(ResultCode.FAIL, -10);
            result.setMessage("network unavailable");
            return result;
        }

        result = owner.getHttpClient().post(OpenInstallClient.access$7100(owner, "stats/events"),
                OpenInstallClient.access$7200(owner, owner.context), body);
        // Runs for every response, before its code is checked.
        OpenInstallClient.access$7600(owner, result.getData());
        if (result.getCode() == ResultCode.SUCCESS) {
            owner.eventStore.clear();
        }
        return result;
    }
}
