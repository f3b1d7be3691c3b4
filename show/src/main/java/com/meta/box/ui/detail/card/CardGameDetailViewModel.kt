/*
 * Counts how often the card game detail screen is opened and decides whether its guide should
 * appear. Both counters are kept in AppRepository, and the decision is published through
 * guideShowStateLiveData. Each open increments the stored open count and then recomputes the
 * decision. updateGuideIsShowing hides the guide and increments the shown count, which keeps later
 * recomputations false.
 */
package com.meta.box.ui.detail.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meta.box.data.interactor.EdgeRecInteractor
import app.core.base.data.AppRepository
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.detail.inout.GameDetailInOutViewModule
import kotlinx.coroutines.launch

class CardGameDetailViewModel(
    private val metaRepository: AppRepository,
    private val edgeRecInteractor: EdgeRecInteractor
) : GameDetailInOutViewModule(metaRepository, edgeRecInteractor) {

    private val _guideShowStateLiveData = MutableLiveData<Boolean>()
    val guideShowStateLiveData: LiveData<Boolean> = _guideShowStateLiveData

    private fun refreshGuideStatus() = viewModelScope.launch {
        val guideShowTimes = metaRepository.getGuideShowTimes()
        val gameDetailOpenTimes = metaRepository.getGameDetailOpenTimes()
        // This is true only when the guide has never been shown, the PandoraToggle threshold is
        // positive, and the open count has reached it. For example, a threshold of 3 with 3 opens
        // and 0 shows gives true, while 2 opens, or 1 show, gives false.
        val isNeverShow = guideShowTimes <= 0 &&
                PandoraToggle.INSTANCE.guideShowingOnGameDetailOpenTimes > 0 &&
                gameDetailOpenTimes >= PandoraToggle.INSTANCE.guideShowingOnGameDetailOpenTimes
        _guideShowStateLiveData.value = isNeverShow
    }

    fun incrementGameDetailOpenTimes() = viewModelScope.launch {
        val gameDetailOpenTimes = metaRepository.getGameDetailOpenTimes()
        metaRepository.setGameDetailOpenTimes(gameDetailOpenTimes + 1)
        // Called after the write, so the recomputation reads the incremented count.
        refreshGuideStatus()
    }

    fun updateGuideIsShowing() = viewModelScope.launch {
        // Cleared before the counter is updated, so observers hide the guide immediately, whatever
        // the stored count is.
        _guideShowStateLiveData.value = false
        val guideShowTimes = metaRepository.getGuideShowTimes()
        metaRepository.setGuideShowTimes(guideShowTimes + 1)
    }
}
