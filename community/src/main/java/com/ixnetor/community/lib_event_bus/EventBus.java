/*
 * Wraps one shared RxBus Bus, created lazily by get(), and keeps a set of registered objects so
 * that a repeated register or an unmatched unregister is only logged; post forwards an event, with
 * or without a tag, to the bus.
 */
package com.ixnetor.community.lib_event_bus;

import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

import java.util.HashSet;
import java.util.Set;

/**
 * 事件分发
 */
public class EventBus {

    /**
     * Holds each object currently registered with rxBus, compared by equals and hashCode, so two
     * equal subscribers count as one.
     */
    private Set<Object> eventBusRecorder = new HashSet<>();

    public static EventBus get() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    private static EventBus instance;

    /**
     * ThreadEnforcer.ANY lets register, unregister and post be called from any thread.
     */
    private Bus rxBus = new Bus(ThreadEnforcer.ANY);

    public void register(Object object) {
        if (eventBusRecorder.contains(object)) {
            LogUtils.i("has registered event bus!");
        } else {
            eventBusRecorder.add(object);
            rxBus.register(object);
            LogUtils.i("register：" + object.getClass().getSimpleName());
        }
    }

    public void unregister(Object object) {
        if (eventBusRecorder.contains(object)) {
            rxBus.unregister(object);
            eventBusRecorder.remove(object);
            LogUtils.i("unregister：" + object.getClass().getSimpleName());
        } else {
            LogUtils.i("needn't register");
        }
    }

    public void post(Object event) {
        rxBus.post(event);
    }

    public void post(String tag, Object event) {
        rxBus.post(tag, event);
    }

}
