package com.meta.box.data.base

import androidx.recyclerview.widget.DiffUtil

/** Diffs of paged lists for the adapters' updates. */
class PagingDataHelper {
    companion object {
        /** What changed from [oldList] to [newList], items matched by [callback]. */
        fun <T> diffData(callback: DiffUtil.ItemCallback<T>, oldList: List<T>?, newList: List<T>?): DiffUtil.DiffResult =
            DiffUtil.calculateDiff(ListDiffCallback(oldList, newList, callback))
    }
}
