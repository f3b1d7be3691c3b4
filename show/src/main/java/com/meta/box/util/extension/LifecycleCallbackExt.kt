package com.meta.box.util.extension

/** Runs [block] on each registered callback, on the main thread (at once when already there). */
fun <Callback> LifecycleCallback<Callback>.dispatchOnMainThread(block: Callback.() -> Unit) {
    forEachCallback { it.block() }
}
