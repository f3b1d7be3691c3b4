/*
 * Lays a full-screen overlay over the host activity's window for up to ten seconds. Creating the
 * object registers it as the fragment's lifecycle observer. start adds the view, and a delayed
 * coroutine removes it, unless onStop removes it first. The atomic flag lets only one show or
 * close take effect per cycle.
 */
package com.meta.box.function.metaverse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.meta.box.databinding.MetaVerseGameStartSceneBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MetaVerseGameStartScene(
    private val fragment: Fragment,
) : LifecycleObserver {
    companion object {
        private const val DELAY_TIME = 10 * 1000L
    }

    /**
     * Inflated on first use, so the fragment must be attached by then.
     */
    private val sceneView by lazy {
        MetaVerseGameStartSceneBinding.inflate(LayoutInflater.from(fragment.requireContext()))
    }

    private val isShowing = AtomicBoolean(false)

    private fun addView(view: View) {
        // Errors such as a detached fragment or a decor view that is not a ViewGroup are
        // swallowed.
        runCatching {
            this.fragment.requireActivity().window.decorView.let {
                it as ViewGroup
                // -1 is MATCH_PARENT, so the overlay fills the window.
                it.addView(view, ViewGroup.LayoutParams(-1, -1))
            }
        }
    }

    private fun closeScene() {
        if (isShowing.compareAndSet(true, false)) {
            closeView(sceneView.root)
        }
    }

    private fun closeView(view: View) {
        runCatching {
            this.fragment.requireActivity().window.decorView.let {
                it as ViewGroup
                it.removeView(view)
            }
        }
    }

    private fun showScene() {
        // Repeated start calls while showing do nothing.
        if (isShowing.compareAndSet(false, true)) {
            addView(sceneView.root)
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                delay(DELAY_TIME)
                closeScene()
            }
        }
    }

    init {
        fragment.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        closeScene()
    }

    fun start() {
        showScene()
    }

}
