/*
 * Reads single fields from a JSON object string describing an agent channel. Both methods return
 * "" when the text is not valid JSON or the key is absent, because the JSONException is caught and
 * printed.
 */
package com.ixnetor.community.helper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理渠道信息获取
 *
 */

public class AgentUtils {

    /**
     * 代理渠道号获取
     */
    public static String getAgentCode(String extra){
        JSONObject channelMessage = null;
        String agentCode = "";
        try {
            channelMessage = new JSONObject(extra);
            // getString also returns non-string values as text, e.g. 123 gives "123".
            agentCode = channelMessage.getString("agentCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return agentCode;
    }

    /**
     * 代理渠道类型
     */
    public static String getAgentType(String extra){
        JSONObject channelMessage = null;
        String agentType = "";
        try {
            channelMessage = new JSONObject(extra);
            agentType = channelMessage.getString("bindType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return agentType;
    }


}
