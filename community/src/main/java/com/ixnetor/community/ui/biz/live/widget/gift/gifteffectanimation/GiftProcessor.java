/*
 * Runs a background loop that feeds a GiftDispatcher. show enqueues under the lock, signals the
 * condition and starts a worker thread when none is running. The worker dispatches while the
 * dispatcher has gifts and otherwise waits on the condition after arming a 4 s delay. If nothing
 * arrives before the delay ends, timeUp clears running and wakes the worker, which then exits.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation;

import android.os.Bundle;

import com.ixnetor.community.entity.biz.UserGiftBean;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 礼物队列执行
 */
public class GiftProcessor {
    private ReentrantLock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();

    private GiftDispatcher dispatcher;

    /**
     * Read by the worker loop without the lock, so changes made under the lock are seen at the
     * next loop check.
     */
    private volatile boolean running;
    private WorkingTask workingTask;

    /**
     * Fires 4 s after the worker found nothing to do. It stops the loop when nothing is queued and
     * wakes the worker so the thread can exit.
     */
    private DelayHandler delayHandler = new DelayHandler() {
        @Override
        public void timeUp(Bundle message) {
            lock.lock();
            try {
                if (dispatcher.isEmpty()) {
                    running = false;
                }
                condition.signal();
            } finally {
                lock.unlock();
            }
        }
    };

    public GiftProcessor(GiftDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void show(final UserGiftBean giftBean) {
        // Cancels a pending stop timer so a new gift keeps the worker alive.
        delayHandler.cancel();
        lock.lock();//显示礼物操作加锁
        try {
            if (null != dispatcher) {
                dispatcher.enqueue(giftBean);
            }
            // Wakes a worker that is waiting in await.
            condition.signal();
            createWorkingTaskIfNeed();
        } finally {
            lock.unlock();
        }
    }

    public void hide() {
        if (null != dispatcher) {
            dispatcher.hide();
        }
    }

    public void resume() {
        if (null != dispatcher) {
            dispatcher.resume();
        }
    }

    public void clear() {
        dispatcher.clear();
    }

    private void createWorkingTaskIfNeed() {
        // A new thread starts only when there is none yet or the last loop has ended; show calls
        // this under the lock, so two calls at once cannot both start one.
        if (null == workingTask || !running) {
            workingTask = new WorkingTask();
            running = true;
            new Thread(workingTask).start();
        }
    }

    private class WorkingTask implements Runnable {

        @Override
        public void run() {
            while (running) {
                if (dispatcher.isEmpty()) {
                    lock.lock();
                    try {
                        // Checked again under the lock, so a gift enqueued between the first check
                        // and the lock does not leave the worker waiting.
                        if (dispatcher.isEmpty()) {
                            delayHandler.delay(4000);//4秒无礼物则取消WorkingTask
                            // await releases the lock while waiting, which lets show and timeUp
                            // take it and signal.
                            condition.await();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        lock.unlock();
                    }
                }

                lock.lock();
                try {
                    // Checked again under the lock because the wait may have ended on the timeout with
                    // nothing queued; dispatch() must not run on an empty dispatcher.
                    if (dispatcher.isEmpty()) {
                        running = false;
                    } else if (null != dispatcher) {
                        dispatcher.dispatch();
                    }
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
