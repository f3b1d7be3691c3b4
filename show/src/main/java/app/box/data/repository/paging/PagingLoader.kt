package app.box.data.repository.paging

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadState
import com.meta.box.data.base.PagingApiResult
import com.meta.box.data.base.PagingDataHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Loads a list page by page: a refresh starts again at [initPageNum], a load-more asks for the next
 * page and appends it. Each page's list goes to [liveData] with its diff against the list before,
 * and [stateLiveData] gets the [LoadState] it ended in; [stateWithDataLiveData], when given, gets
 * that state with the items the page brought.
 */
class PagingLoader<T>(
    private val liveData: MutableLiveData<Pair<DiffUtil.DiffResult, List<T>>>,
    private val stateLiveData: MutableLiveData<LoadState>,
    private val stateWithDataLiveData: MutableLiveData<Pair<LoadState, List<T>>>? = null,
    private val diffCalculator: DiffUtil.ItemCallback<T>,
    private val initPageNum: Int = 1,
) {
    private var nextPage = initPageNum

    suspend fun load(isRefresh: Boolean, request: suspend (pageNum: Int) -> Flow<DataResult<PagingApiResult<T>>>) {
        if (isRefresh) {
            nextPage = initPageNum
            stateLiveData.value = LoadState.RefreshStart
        }
        request(nextPage).collect { result ->
            val page = result.data
            if (!result.isSuccess || page == null) {
                stateLiveData.value = if (isRefresh) LoadState.RefreshError else LoadState.LoadMoreError
                return@collect
            }
            val items = page.dataList.orEmpty()
            val old = liveData.value?.second
            val list: List<T> = if (isRefresh) items else old.orEmpty() + items
            liveData.value = PagingDataHelper.diffData(diffCalculator, old, list) to list
            nextPage = page.pageNum + 1
            stateLiveData.value = when {
                isRefresh && list.isEmpty() -> LoadState.RefreshEmptyResult
                isRefresh -> if (page.end) LoadState.RefreshToEnd else LoadState.RefreshComplete
                else -> if (page.end) LoadState.LoadMoreToEnd else LoadState.LoadMoreComplete
            }
            stateWithDataLiveData?.value = stateLiveData.value!! to items
        }
    }
}
