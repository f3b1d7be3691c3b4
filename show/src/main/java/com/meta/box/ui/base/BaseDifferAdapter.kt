/*
 * Pushes new item lists into a BaseAdapter subclass, either by replacing the data outright or by
 * diffing old against new off the main thread, then turns the result into RecyclerView
 * notifications. Each submitData call takes a fresh id from the differ's shared AtomicInteger
 * before handing the list to collectFrom. collectFrom checks that id on the main thread and checks
 * it again after the background diff, so a submission overtaken by a newer one is dropped.
 * NotifyUpdateCallback receives the inserts, removes, moves and changes and shifts each position
 * by headerLayoutCount. When an empty view is set, both overloads skip the differ and call
 * setNewInstance.
 */
package com.meta.box.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Subclasses supply only the item callback; the inner differ and update callback read and replace
 * this adapter's data directly.
 */
abstract class BaseDifferAdapter<T, VB : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T>
) : BaseAdapter<T, VB>() {

    /**
     * One differ per adapter, so both submitData overloads share a single submission counter.
     */
    private val differ = AsyncPagingDataDiffer(
        diffCallback,
        NotifyUpdateCallback()
    )

    fun resetLoadMore(){
        // 先关闭再开启加载更多，以重置加载状态
        if (this is LoadMoreModule) {
            loadMoreModule.isEnableLoadMore = false
            loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * Runs collectFrom in the caller's coroutine and returns only after the list has been applied
     * or dropped as stale.
     */
    suspend fun submitData(
        list: MutableList<T>?,
        isRefresh: Boolean = false,
    ) {
        // 当有空数据界面时，直接setNewInstance
        if (hasEmptyView()) {
            // This path leaves submitDataId unchanged and sends no diff notifications.
            setNewInstance(list)
        } else {
            differ.collectFrom(
                list,
                differ.submitDataId.incrementAndGet(),
                isRefresh
            )
        }
    }

    fun submitData(
        lifecycle: Lifecycle,
        list: MutableList<T>?,
        isRefresh: Boolean = false,
        callback: Function0<Unit>? = null
    ) {
        // 当有空数据界面时，直接setNewInstance
        if (hasEmptyView()) {
            setNewInstance(list)
        } else {
            // The id is taken before launching, so call order rather than coroutine start order
            // decides which list wins. For example, calls A and B get ids 1 and 2; if A's
            // coroutine runs after B's, A sees 2 != 1 and is discarded.
            val target = differ.submitDataId.incrementAndGet()
            // Tied to the lifecycle's scope, so once that lifecycle is destroyed the pending diff
            // and the callback do not run.
            lifecycle.coroutineScope.launch {
                differ.collectFrom(
                    list,
                    target,
                    isRefresh
                )
                // Also invoked when collectFrom only logged and dropped the submission.
                callback?.invoke()
            }
        }
    }

    inner class AsyncPagingDataDiffer(
        private val diffCallback: DiffUtil.ItemCallback<T>,
        val updateCallback: ListUpdateCallback,
    ) {

        /**
         * Generation counter: the highest id handed out so far, and the only one whose result may
         * be applied.
         */
        val submitDataId = AtomicInteger(0)

        /**
         * Always assigns a new list, so an oldList captured earlier keeps pointing at the previous
         * contents; a null input becomes an empty list.
         */
        private fun replaceList(list: List<T>?) {
            data = mutableListOf()
            if (!list.isNullOrEmpty()) {
                data.addAll(list)
            }
        }

        suspend fun collectFrom(
            newList: MutableList<T>?,
            submitDataId: Int,
            isRefresh: Boolean
        ) {
            // All checks and every swap of data happen on the main thread, in the order of the
            // branches below.
            withContext(Dispatchers.Main) {
                val oldList = data
                when {
                    this@AsyncPagingDataDiffer.submitDataId.get() != submitDataId -> {
                        Timber.e("collectFrom error submitDataId changed (${submitDataId},${this@AsyncPagingDataDiffer.submitDataId.get()})")
                    }

                    newList === oldList -> {
                        Timber.e("collectFrom error newList === oldList")
                    }

                    // A refresh bypasses diffing and redraws every row.
                    isRefresh -> {
                        replaceList(newList)
                        notifyDataSetChanged()
                    }

                    // Removes all old rows; with an old size of 5 this sends onRemoved(0, 5), and
                    // with an empty old list it sends onRemoved(0, 0).
                    newList.isNullOrEmpty() -> {
                        val oldSize = oldList.size
                        replaceList(newList)
                        updateCallback.onRemoved(0, oldSize)
                    }

                    // newList is known to be non-empty here because the previous branch caught
                    // null and empty.
                    oldList.isEmpty() -> {
                        replaceList(newList)
                        updateCallback.onInserted(0, newList.size)
                    }

                    else -> {
                        // Only the diff runs on Default; the main thread is free meanwhile, and
                        // data stays untouched until the result comes back.
                        val result = withContext(Dispatchers.Default) {
                            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                                override fun getOldListSize(): Int {
                                    return oldList.size
                                }

                                override fun getNewListSize(): Int {
                                    return newList.size
                                }

                                // Returns null for a null, empty or out-of-range list position,
                                // and the callers below treat null as "not matching".
                                private fun <T> MutableList<T>?.safeGet(itemPosition: Int): T? {
                                    return when {
                                        this.isNullOrEmpty() -> null

                                        itemPosition < 0 || itemPosition > lastIndex -> null

                                        else -> get(itemPosition)
                                    }
                                }

                                override fun areItemsTheSame(
                                    oldItemPosition: Int,
                                    newItemPosition: Int
                                ): Boolean {
                                    val oldItem = oldList.safeGet(oldItemPosition)
                                    val newItem = newList.safeGet(newItemPosition)
                                    return when {
                                        // The identity check short-circuits before the supplied
                                        // diffCallback is consulted.
                                        oldItem == null || newItem == null -> false

                                        oldItem === newItem -> true

                                        else -> diffCallback.areItemsTheSame(
                                            oldItem,
                                            newItem
                                        )
                                    }
                                }

                                override fun areContentsTheSame(
                                    oldItemPosition: Int,
                                    newItemPosition: Int
                                ): Boolean {
                                    val oldItem = oldList.safeGet(oldItemPosition)
                                    val newItem = newList.safeGet(newItemPosition)
                                    return when {
                                        oldItem == null || newItem == null -> false

                                        oldItem === newItem -> true

                                        else -> diffCallback.areContentsTheSame(
                                            oldItem,
                                            newItem
                                        )
                                    }
                                }

                                override fun getChangePayload(
                                    oldItemPosition: Int,
                                    newItemPosition: Int
                                ): Any? {
                                    val oldItem = oldList.safeGet(oldItemPosition)
                                    val newItem = newList.safeGet(newItemPosition)
                                    return when {
                                        // A null payload asks for a full rebind of a changed row
                                        // rather than a partial update.
                                        oldItem == null || newItem == null -> null

                                        oldItem === newItem -> null

                                        else -> diffCallback.getChangePayload(
                                            oldItem,
                                            newItem
                                        )
                                    }
                                }
                            })
                        }
                        // Another submission may have arrived during the background diff; only the
                        // latest one replaces data, so the dispatched updates always match the
                        // stored list.
                        if (this@AsyncPagingDataDiffer.submitDataId.get() == submitDataId) {
                            replaceList(newList)
                            result.dispatchUpdatesTo(updateCallback)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shifts every diff position past the header rows; with one header, an insert at 0 becomes
     * adapter position 1.
     */
    inner class NotifyUpdateCallback : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            Timber.d("onChanged, position:${position}, count:${count}, payload:${payload}")
            notifyItemRangeChanged(headerLayoutCount + position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            Timber.d("onInserted, position:${position}, count:${count}")
            notifyItemRangeInserted(headerLayoutCount + position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            Timber.d("onMoved, fromPosition:${fromPosition}, toPosition:${toPosition}")
            notifyItemMoved(headerLayoutCount + fromPosition, headerLayoutCount + toPosition)
        }

        override fun onRemoved(position: Int, count: Int) {
            Timber.d("onRemoved, position:${position}, count:${count}")
            // This runs after replaceList, so itemCount already reflects the emptied data. In that
            // case the extra count of one also covers the load-more footer row.
            if (this@BaseDifferAdapter is LoadMoreModule && loadMoreModule.isEnableLoadMore && itemCount == 0) {
                // 数据清空时把加载更多的尾部视图也一并移除
                notifyItemRangeRemoved(headerLayoutCount + position, count + 1)
            } else {
                notifyItemRangeRemoved(headerLayoutCount + position, count)
            }
        }
    }
}
