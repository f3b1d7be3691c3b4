// Smallest form of the download page's ad controller (the first-commit DownloadAdController in
// src/main/java is the ad layer's, issue 18): the game detail page makes one only while
// AdConfig.isAdOpen(), which the stand-in keeps closed; this one shows no ad.
package com.meta.box.function.ad.download

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import java.lang.ref.WeakReference

class DownloadAdController(
    val activityRef: WeakReference<AppCompatActivity>?,
    val lifecycleOwner: LifecycleOwner,
    val appInfo: MetaAppInfoEntity,
    val resIdBean: ResIdBean
) : LifecycleObserver
