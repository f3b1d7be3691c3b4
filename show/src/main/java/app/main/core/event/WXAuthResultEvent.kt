package app.main.core.event

/** A WeChat sign-in's answer: the WXAuthResult as JSON. */
data class WXAuthResultEvent(val result: String)
