/*
 * Supplies a ViewPager2 with one VideoFragment per VideoItem. When a page is created, its fragment
 * gets arguments holding an absolute position (basePosition plus the page index). Creating a page
 * may also start a load-more request, and the new fragment is reported to the callback. Each
 * page's item id is the VideoItem's itemId. Reflection reads the base adapter's private fragment
 * map, which is used to look up live fragments and to give payload updates to an existing fragment
 * instead of rebinding it.
 */
package com.meta.box.ui.videofeed

import androidx.collection.LongSparseArray
import androidx.collection.valueIterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.main.core.ui.callback.PartialUpdatable
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.meta.box.data.model.video.VideoItem
import timber.log.Timber

class VideoListAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var items: List<VideoItem>? = null,
    var basePosition: Int,
    private val instantiateCallback: InstantiateCallback
) :
    FragmentStateAdapter(
        fragmentManager, lifecycle
    ) {

    companion object {
        /**
         * Load-more fires once a created page is within this many pages of the end.
         */
        const val LOAD_MORE_PAGE_LIMIT = 3
        /**
         * The private field is looked up once for the class, and each instance then reads its own
         * map from it.
         */
        private val fragmentsField =
            FragmentStateAdapter::class.java.getDeclaredField("mFragments").apply { isAccessible = true }
    }

    interface InstantiateCallback {
        fun onVideoFragmentInstantiated(fragment: VideoFragment, position: Int, videoItem: VideoItem)
    }

    private var loadmoreListener: OnLoadMoreListener? = null
    private var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.Complete

    fun setOnLoadmoreListener(loadmoreListener: OnLoadMoreListener?) {
        this.loadmoreListener = loadmoreListener
    }

    private fun performLoadmore(position: Int) {
        // A request is only made while the status is Complete. Callers must move the status away
        // from Complete and back again through updateLoadMoreStatus, or repeated page creation
        // would send duplicate requests.
        if(loadMoreStatus != LoadMoreStatus.Complete){
            return
        }

        val loadmoreListener = loadmoreListener ?: return
        // With 10 items, position 7 gives 10 - 7 = 3, which is within the limit and fires;
        // position 6 gives 4, which does not.
        if (itemCount > 0 && itemCount - position <= LOAD_MORE_PAGE_LIMIT) {
            loadmoreListener.onLoadMore()
        }
    }

    fun updateLoadMoreStatus(status: LoadMoreStatus) {
        this.loadMoreStatus = status
    }

    /**
     * Returns true when any current item has this id, and false for a null or empty list;
     * otherwise it falls back to the base check.
     */
    override fun containsItem(itemId: Long): Boolean {
        if (items.isNullOrEmpty()) {
            return false
        }
        items?.forEach { item ->
            if (item.itemId == itemId) {
                return true
            }
        }
        return super.containsItem(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        Timber.d("janedoe createFragment %d", position)
        // A null list throws IllegalStateException, and an out-of-range index throws from get.
        val videoItem = items?.get(position) ?: throw IllegalStateException()
        return VideoFragment().apply {
            // With basePosition 20, page 2 receives position 22.
            arguments = VideoFragmentArgs(videoItem, basePosition + position).toBundle()
            performLoadmore(position)
            instantiateCallback.onVideoFragmentInstantiated(this, position, videoItem)
        }
    }

    // The adapter's internal fragment cache, read via reflection
    @Suppress("UNCHECKED_CAST")
    private val fragments = fragmentsField.get(this) as LongSparseArray<Fragment>

    fun getFragment(position: Int): Fragment? {
        // Returns null past the end, and also when no fragment exists yet for that item id.
        return if (position < itemCount) {
            fragments[getItemId(position)]
        } else {
            null
        }
    }

    /**
     * Returns a copy of the live fragments ordered by item id, which is not necessarily page
     * order.
     */
    fun getFragments(): List<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        for (fragment in fragments.valueIterator()) {
            fragmentList.add(fragment)
        }
        return fragmentList
    }


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // A null list gives 0L.
        return items?.get(position)?.itemId ?: 0L
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        Timber.d("janedoe onBindViewHolder %d %s", position, payloads)
        // With payloads, a fragment implementing PartialUpdatable is updated in place. If no such
        // fragment exists, nothing is rebound.
        if (payloads.isNotEmpty()) {
            val updatedItem = items?.get(position)
            val fragment = fragments[getItemId(position)]
            if (fragment is PartialUpdatable) {
                if (updatedItem != null) {
                    fragment.onPartialUpdate(updatedItem, payloads)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
