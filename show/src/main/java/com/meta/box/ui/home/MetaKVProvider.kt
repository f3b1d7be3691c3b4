/*
 * Each time it is invoked, it resolves MetaKV from the Koin container reached through the given
 * ComponentCallbacks, with no qualifier or parameters.
 */
package com.meta.box.ui.home

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import com.meta.box.data.kv.MetaKV
import org.koin.core.qualifier.Qualifier

class MetaKVProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<MetaKV> {
    override fun invoke(): MetaKV = callbacks.getKoin().get(MetaKV::class, null, null)
}
