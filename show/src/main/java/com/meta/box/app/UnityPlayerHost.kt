package com.meta.box.app

import android.view.View
import com.unity3d.player.UnityPlayer

/** An activity that holds the engine's player and its view. */
interface UnityPlayerHost {

    fun get(): UnityPlayer

    fun getView(): View
}
