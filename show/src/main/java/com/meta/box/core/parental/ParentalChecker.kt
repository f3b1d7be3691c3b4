package com.meta.box.core.parental

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meta.box.data.MetaRepository
import com.meta.box.data.kv.MetaKV
import com.meta.box.ui.parental.ParentalModelFragmentArgs
import com.telriro.show.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** Parental mode: whether it is on, and whether today's play time has reached its limit. */
object ParentalChecker {

    fun isParentalModeOn(): Boolean =
        GlobalContext.get().get<MetaKV>().parentalModelKV().isParentalModelOpen()

    /**
     * Asks the server for the parental limits; when today's play time (all games) has reached the
     * play-time limit (seconds, as the parental pages set it; 0 or -1 = none) the parental screen
     * opens and [callback] gets true.
     */
    fun checkLocked(fragment: Fragment, callback: (Boolean) -> Unit) {
        fragment.lifecycleScope.launch {
            val limits = GlobalContext.get().get<MetaRepository>().queryParentalModelFlow().first().data
            val limitMs = (limits?.playTimeLimit ?: 0) * 1000L
            val played = GlobalContext.get().get<MetaKV>().gameIdStore().totalDuration()
            val locked = limitMs > 0 && played >= limitMs
            if (locked && fragment.isAdded) {
                fragment.findNavController().navigate(R.id.parentalModelHome, ParentalModelFragmentArgs("").toBundle(), null)
            }
            callback(locked)
        }
    }
}
