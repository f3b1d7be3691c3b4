/*
 * Process-wide selector of the server host set used for requests. initHostManager must run first:
 * it creates the HostCache and fills the pool from the cached list and index, or from the preset
 * release sets at index 0. get returns the current pool entry. connectFail counts failures and,
 * after more than three, rotates to the next host and persists the new index. syncHostListOnline
 * replaces the pool with a non-empty online list. In single-host mode the forced host is returned,
 * and pool updates, failure counting and rotation are skipped.
 */
package com.ixtevo.dns.manager;

import android.content.Context;

import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class HostManager {

    /**
     * Counts consecutive failures since the last rotation or reset; rotation happens on the fourth
     * failure.
     */
    private int connectFailTime = 0;

    private static HostManager instance;

    private List<HostBean> hostPool = new ArrayList<>();

    /**
     * Guards hostPool, hostIndex and connectFailTime across threads.
     */
    private ReentrantLock lock = new ReentrantLock();
    private int hostIndex;
    private HostCache hostCache;
    private boolean singleHost;

    public static HostManager getInstance() {
        if (instance == null) {
            //单例开始
            instance = new HostManager();

        }
        return instance;
    }

    public void setSingleHost(boolean singleHost) {
        this.singleHost = singleHost;
    }

    //一般是强制设置host,代表一直使用这个host请求
    public void setHostOnly(HostBean host) {
        // The pool is emptied in both branches. With null, single-host mode ends and the pool
        // stays empty until updateHostPool refills it.
        hostPool.clear();
        if (host != null) {
            setSingleHost(true);
            hostPool.add(host);
        } else {
            setSingleHost(false);
        }
    }


    public HostBean get() {
        HostBean hostBean;
        if (singleHost) {
            hostBean = hostPool.get(0);
        } else {
            lock.lock();
            try {
                // The index can outlive a smaller pool. For example, a saved index of 1 paired
                // with a one-entry cached list falls back to 0 here.
                if (hostIndex >= hostPool.size()) {
                    LogUtils.e("host index 发生错误");
                    hostIndex = 0;
                }
                hostBean = hostPool.get(hostIndex);
            } finally {
                lock.unlock();
            }
        }
        return hostBean;
    }

    private void initHostListFromLocal() {
        LogUtils.i("当前没有主机地址，需要在本地获取");
        List<HostBean> hostBeanList = hostCache.getHostList();
        if (hostBeanList == null || hostBeanList.isEmpty()) {
            LogUtils.i("当前本地没有缓存主机地址，将使用配置的两套地址");
            updateHostPool(HostBean.buildReleaseHost(), 0);
        } else {
            LogUtils.i("获取到本地存储的地址");
            updateHostPool(hostBeanList, hostCache.getIndex());
        }
    }

    private void updateHostPool(List<HostBean> hostBeanList, int index) {
        // A forced single host is never replaced by cached or online lists.
        if (singleHost) return;
        lock.lock();
        if (hostPool == null) {
            hostPool = new ArrayList<>();
        }
        hostPool.clear();
        hostPool.addAll(hostBeanList);
        hostIndex = index;
        lock.unlock();
    }

    public void initHostManager(Context context) {
        hostCache = new HostCache(context);
        initHostListFromLocal();
        LogUtils.i("subscribeHttpRequest");
    }

    public boolean isTestHost() {
        // Matches on the API address only, through HostBean.equals.
        return get().equals(HostBean.buildTest());
    }

    /*
     *联网同步主机列表
     * */
    public void syncHostListOnline(ObservableWrapper<List<HostBean>> map) {
        map.subscribeHttpRequest(new NetRxCallback<List<HostBean>>() {
            @Override
            public void accept(List<HostBean> hostBeans) throws Exception {
                //联网更新主机列表
                if (hostBeans.isEmpty()) return;
                // The list is saved so that the next initHostManager starts from it.
                hostCache.saveHost(hostBeans);
                updateHostPool(hostBeans, 0);
                LogUtils.i("已联网更新至最新的主机列表");
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }

    public void connectFail() {
        if (singleHost) return;
        lock.lock();
        connectFailTime++;
        // With 2 hosts at index 1, the fourth failure moves the index to 2. That wraps to 0, the
        // new index is saved and the count restarts.
        if (connectFailTime > 3) {
            hostIndex++;
            if (hostIndex >= hostPool.size()) {
                hostIndex = 0;
            }
            hostCache.saveIndex(hostIndex);
            connectFailTime = 0;
        }
        LogUtils.i("连接错误，当前错误次数：" + connectFailTime);
        lock.unlock();
    }

    public void resetConnectFailTime() {
        if (singleHost) return;
        lock.lock();
        connectFailTime = 0;
        lock.unlock();
    }
}
