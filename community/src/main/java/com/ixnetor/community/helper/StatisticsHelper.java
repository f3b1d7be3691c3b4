/*
 * Measures how long tracked operations take and reports each one to the server. A start call
 * stores the start time, network type and sign type per operation type. A later success or failure
 * call computes the elapsed time and sends it, together with a result code, through HttpUtils. The
 * operation types run from 1 to 7 and index TYPE_STRINGS at position type minus one.
 */
package com.ixnetor.community.helper;

import android.util.SparseArray;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.net.HttpUtils;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 统计工具
 *
 * <p>使用方法</p>
 * <pre>
 * 在开始之处调用 saveStartData方法保存信息
 * 成功调用时调用 sendSucess
 * 失败调用时调用 sendFailure
 * </pre>
 */
public enum StatisticsHelper {
    Instance;

    /**
     * The lock guards startEntities, which is not thread-safe, because start and send calls may
     * come from different threads.
     */
    private ReentrantLock lock = new ReentrantLock();
    private SparseArray<SaveEntity> startEntities = new SparseArray<SaveEntity>();

    public static final int
            //开播
            TYPE_BEGIN_LIVE = 1,
            //下播
            TYPE_END_LIVE = 2,
            //登陆
            TYPE_LOGIN = 3,
            //拉取首页
            TYPE_HOME_PAGE_FETCH = 4,
            //拉取最新
            TYPE_LAST_FETCH = 5,
            //注册的第一部，只是获取验证码
            TYPE_REGISTER_PRE = 6,
            //注册——填写资料
            TYPE_REGISTER_POST = 7;
    public static final int SIGNTYPE_MOBILE = 0;
    public static final int SIGNTYPE_QQ = 1;
    public static final int SIGNTYPE_WECHAT = 2;
    public static final int SIGNTYPE_WEBO = 3;

    /**
     * Each entry is the log label for the operation type whose value is its index plus one.
     */
    private static final String[] TYPE_STRINGS = {
            "开播",
            "下播",
            "登录",
            "首页拉取",
            "最新拉取",
            "注册-收取验证码部分",
            "注册—填写信息部分"
    };

    public void saveStartData(int optype, int signtype) {
        // Any type outside 1 to 7 throws ArrayIndexOutOfBoundsException here, before the lock is
        // taken.
        LogUtils.logStatisc("开始统计-->>" + TYPE_STRINGS[optype - 1]);
        lock.lock();
        try {
            // Each type keeps one entry that is reused, so a new start overwrites the previous
            // start time, network and sign type.
            SaveEntity saveEntity = startEntities.get(optype);
            if (saveEntity == null) {
                saveEntity = new SaveEntity(System.currentTimeMillis(), SystemTool.getNetWorkType(YzApplication.context), signtype);
                startEntities.put(optype, saveEntity);
            } else {
                saveEntity.startTime = System.currentTimeMillis();
                saveEntity.network = SystemTool.getNetWorkType(YzApplication.context);
                saveEntity.signtype = signtype;
            }
        } finally {
            lock.unlock();
        }
    }

    public void saveStartData(int optype) {
        // A sign type of -1 marks an operation with no sign-in method.
        saveStartData(optype, -1);
    }

    /**
     * The entry is not removed after sending, so a second send for the same type measures from the
     * same start. For example, starting at 1000 ms and sending at 1800 ms reports a cost of 800.
     */
    private void sendToServer(int optype, int servercode, int ret, String log) {
        lock.lock();
        try {
            SaveEntity saveEntity = startEntities.get(optype);
            if (saveEntity == null) {
                LogUtils.e("没有保存起始数据，此次统计取消");
                return;
            }
            long costtime = System.currentTimeMillis() - saveEntity.startTime;
            //发送统计接口到服务器
            HttpUtils.sendStatistics(optype, saveEntity.network, servercode,
                    ret, costtime, saveEntity.signtype, log)
                    .subscribe(new RxCallbackSubscriber<BaseBean>() {
                                   @Override
                                   public void onSuccess(BaseBean bean) {
                                       LogUtils.logStatisc("统计接口调用成功");
                                   }

                                   @Override
                                   public void onFailed(int code, String msg) {
                                       super.onFailed(code, msg);
                                       LogUtils.logStatisc("统计接口调用失败");
                                   }
                               },
                            new ErrorConsumer<Throwable>() {
                                @Override
                                public void errorDetail(String error) {

                                }
                            });
        } finally {
            lock.unlock();
        }
    }

    /**
     * 成功
     */
    public void sendSucess(int optype) {
        LogUtils.logStatisc("操作-->>" + TYPE_STRINGS[optype - 1] + " 成功了");
        // A success is reported with server code 0, result 1 and no log.
        sendToServer(optype, 0, 1, null);
    }

    /**
     * 失败的 数据
     *
     * @param optype     操作类型
     * @param servercode 服务端返回的错误码
     * @param log        客户端发生的错误
     */
    public void sendFailure(int optype, int servercode, String log) {
        LogUtils.logStatisc("操作-->>" + TYPE_STRINGS[optype - 1] + "失败了");
        // A failure is reported with result -1, the given server code and the client log.
        sendToServer(optype, servercode, -1, log);
    }

    /**
     * 失败
     *
     * @param optype 操作类型
     */
    public void sendFailure(int optype) {
        sendFailure(optype, 0, null);
    }


    private static class SaveEntity {
        public SaveEntity(long startTime, int network, int signtype) {
            this.startTime = startTime;
            this.network = network;
            this.signtype = signtype;
        }

        public long startTime;
        public int network;
        /**
         * This default is overwritten by the constructor, which always receives a sign type.
         */
        public int signtype = -1;
    }
}
