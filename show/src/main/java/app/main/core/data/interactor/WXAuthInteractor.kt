package app.main.core.data.interactor

import org.greenrobot.eventbus.EventBus

/**
 * The WeChat sign-in's answers: WXEntryActivity posts each on [authResultEvents] as a
 * [app.main.core.event.WXAuthResultEvent] carrying the WXAuthResult's JSON.
 */
class WXAuthInteractor {
    val authResultEvents: EventBus = EventBus()
}
