package xiaofei.library.hermes.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Working replacement of HermesEventBus (Xiaofei's cross-process EventBus; no registry serves it):
 * subscribers and events go through EventBus. Here the program runs in one process, so the
 * process that posts is the only one to deliver to.
 */
public final class HermesEventBus {

    private static final HermesEventBus INSTANCE = new HermesEventBus();

    private final EventBus eventBus = EventBus.getDefault();

    private HermesEventBus() {
    }

    public static HermesEventBus getDefault() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }
}
