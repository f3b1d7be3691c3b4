package com.meta.box.function.metaverse

import androidx.lifecycle.Observer

/** Passes the engine's download progress on to the view model's own progress. */
class DownloadProgressObserver(private val viewModel: MetaVerseViewModel) : Observer<Float> {
    override fun onChanged(progress: Float?) {
        viewModel._downloadProgress.postValue(progress)
    }
}
