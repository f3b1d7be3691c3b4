/*
 * Feeds lists into a BaseQuickAdapter that has no default layout (id 0), so subclasses build every
 * view holder through onCreateDefViewHolder. Callers push data from a coroutine with submitData,
 * which switches to the main thread and copies the list. It then either replaces the data
 * outright, sets it plainly when no DiffUtil callback was given, or computes a diff on the IO
 * dispatcher and applies it with change animations.
 */
package com.meta.box.ui.base

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meta.box.data.base.PagingDataHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseMultipleAdapter<T, VH : BaseViewHolder>(
    private val diffCallBack: DiffUtil.ItemCallback<T>? = null,
    list: MutableList<T>? = null,
) : BaseQuickAdapter<T, VH>(0, list) {

    /**
     * Returns a fresh list so the adapter never holds the caller's list; a null input gives an
     * empty list.
     */
    private fun copyList(list: List<T>?): MutableList<T> {
        return mutableListOf<T>().apply {
            list?.let { addAll(it) }
        }
    }

    //set方法必须在主线程调用才会执行动画
    suspend fun submitData(list: List<T>, replace: Boolean) {
        withContext(Dispatchers.Main) {
            val newList = copyList(list)
            when {
                replace -> setNewInstance(newList)
                diffCallBack == null -> setList(newList)
                else -> {
                    // The diff compares the adapter's current data with the copy off the main
                    // thread, and setDiffNewData then applies both back on Main.
                    val diffResult = withContext(Dispatchers.IO) {
                        PagingDataHelper.diffData(
                            diffCallBack,
                            data,
                            newList
                        )
                    }
                    setDiffNewData(diffResult, newList)
                }
            }
        }
    }

    abstract override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Both createBaseViewHolder overloads are final, leaving onCreateDefViewHolder as the only
     * hook for holder creation.
     */
    final override fun createBaseViewHolder(parent: ViewGroup, viewType: Int): VH {
        return super.createBaseViewHolder(parent, viewType)
    }

    final override fun createBaseViewHolder(view: View): VH {
        return super.createBaseViewHolder(view)
    }
}
