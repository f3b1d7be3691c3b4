/*
 * Logs, in debug mode only, the milliseconds between successive calls made with the same tag.
 */
package com.ixnetor.common.util;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 程序时长记录工具类
 */
public class TimeRecorderUtils {


    private static Map<String, List<Long>> timeMap = new HashMap<>();

    /**
     * 记录每次程序执行一小段的时长
     */
    public static void logTime(String tag) {
        if (!CommonConfig.DEBUG_MODE) {
            return;
        }
        // The first call for a tag only stores a start stamp; each later call logs the gap to the
        // previous stamp, e.g. calls at 1000 and 1250 log 250. Every stamp stays in the list.
        Long currentTime = System.currentTimeMillis();
        List<Long> timer = timeMap.get(tag);
        if (timer == null) {
            timer = new ArrayList<>();
            timeMap.put(tag, timer);
        } else {
            Long lastTimer = timer.get(timer.size() - 1);
            LogUtils.i("TimeRecorderUtils->" + tag + " : " + (currentTime - lastTimer));
        }
        timer.add(currentTime);
    }
}
