package com.meta.box.util.extension

/** Runs [block] on each registered callback, on the main thread (at once when already there). */
fun <Callback> LifecycleCallback<Callback>.dispatchOnMainThread(block: Callback.() -> Unit) {
    forEachCallback { it.block() }
}

/** Hands each registered callback to [block], on the main thread (at once when already there). */
fun <Callback> LifecycleCallback<Callback>.dispatch(block: (Callback) -> Unit) {
    forEachCallback(block)
}
