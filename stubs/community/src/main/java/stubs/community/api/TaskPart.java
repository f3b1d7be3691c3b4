// Part of the community API replacement (stubs.community.api.ApiServer): the task centre of the
// "me" tab (/task/getcenter.html, /task/receive.html). One group of newcomer tasks: bind a phone
// (done when the account has one) and go live once (done when the live part has seen the account
// go live). A done task's diamonds are claimed once and added to the live part's balance; when
// every task of the group is claimed, the group's own prize can be claimed too. What each account
// has claimed is kept in memory. Every call needs the account's login token.
package stubs.community.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskPart implements ApiServer.Part {

    /** The group's id (its prize is claimed with it as tid). */
    private static final int GROUP = 100;
    /** tid, name, content, jump address, diamonds. */
    private static final Object[][] TASKS = {
            {1, "绑定手机", "完成绑定手机，获得10钻石", "ixnetor://_bind_phone", 10},
            {2, "开播1次", "完成首次开播，获得20钻石", "ixnetor://_live_started", 20}};
    private static final int GROUP_PRIZE = 50;
    /** The states the task row shows: to do, done (claim it), claimed. */
    private static final int TO_DO = 0;
    private static final int DONE = 2;
    private static final int CLAIMED = 3;

    private static final List<String> PATHS = Arrays.asList("/task/getcenter.html", "/task/receive.html");

    private final LivePart live;
    /** The tids (and the group's id) each account has claimed. */
    private final Map<Integer, Set<Integer>> claimed = new HashMap<>();

    public TaskPart(LivePart live) {
        this.live = live;
    }

    @Override
    public Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
        if (!PATHS.contains(path)) {
            return null;
        }
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return ApiServer.fail(-7, "登录已失效，请重新登录");
        }
        if (path.equals("/task/getcenter.html")) {
            return centre(a);
        }
        return receive(a, ApiServer.parseUid(p.get("tid")));
    }

    private Set<Integer> claimed(int uid) {
        return claimed.computeIfAbsent(uid, k -> new HashSet<>());
    }

    private boolean done(ApiServer.Account a, int tid) {
        if (tid == 1) {
            return a.phone != null && !a.phone.isEmpty();
        }
        LivePart.Room room = live.room(a.uid);
        return room != null && room.lives > 0;
    }

    private int state(ApiServer.Account a, int tid) {
        return claimed(a.uid).contains(tid) ? CLAIMED : done(a, tid) ? DONE : TO_DO;
    }

    private static Map<String, Object> task(Object[] t, int state) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tid", t[0]);
        m.put("pid", GROUP);
        m.put("taskName", t[1]);
        m.put("taskContent", t[2]);
        m.put("jumpurl", t[3]);
        m.put("award", String.valueOf(t[4]));
        m.put("currency", 3);
        m.put("icon", "");
        m.put("state", state);
        return m;
    }

    private Map<String, Object> centre(ApiServer.Account a) {
        List<Object> list = new ArrayList<>();
        int claimedTasks = 0;
        for (Object[] t : TASKS) {
            int state = state(a, (Integer) t[0]);
            claimedTasks += state == CLAIMED ? 1 : 0;
            list.add(task(t, state));
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("name", "新手任务");
        group.put("remarks", "完成全部新手任务，领取" + GROUP_PRIZE + "钻石大礼");
        group.put("url", "");
        group.put("parent", GROUP);
        group.put("index", 1);
        group.put("type", 1);
        group.put("num", TASKS.length);
        group.put("succnum", claimedTasks);
        group.put("tasklist", list);
        Map<String, Object> r = ApiServer.ok();
        r.put("tasks", new ArrayList<>(Arrays.asList(group)));
        return r;
    }

    /** Claims a done task's diamonds (or the group's prize once all are claimed), once. */
    private Map<String, Object> receive(ApiServer.Account a, int tid) {
        Object[] task = null;
        for (Object[] t : TASKS) {
            if ((Integer) t[0] == tid) {
                task = t;
            }
        }
        if (task == null && tid != GROUP) {
            return ApiServer.fail(-60001, "该任务不存在");
        }
        if (claimed(a.uid).contains(tid)) {
            return ApiServer.fail(-60004, "已领取");
        }
        if (task == null) {
            for (Object[] t : TASKS) {
                if (!claimed(a.uid).contains((Integer) t[0])) {
                    return ApiServer.fail(-60003, "任务未完成,不可领取");
                }
            }
            task = new Object[]{GROUP, "新手任务", "完成全部新手任务，获得" + GROUP_PRIZE + "钻石", "", GROUP_PRIZE};
        } else if (!done(a, tid)) {
            return ApiServer.fail(-60003, "任务未完成,不可领取");
        }
        claimed(a.uid).add(tid);
        live.recharge(a.uid, (Integer) task[4]);
        Map<String, Object> r = ApiServer.ok();
        r.put("task", task(task, CLAIMED));
        return r;
    }
}
