package com.meta.box.util.binding

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner

/**
 * A screen that builds view bindings: it lends its layout inflater and the lifecycle whose end
 * drops the cached binding (see LifecycleViewBindingProperty).
 */
interface ViewBindingHost {

    fun viewBindingLayoutInflater(): LayoutInflater

    fun viewBindingLifecycleOwner(): LifecycleOwner
}
