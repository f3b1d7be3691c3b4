package shared.base.app.screen.detail

import android.view.View
import androidx.lifecycle.Observer
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.recommend.RelatedRecommendGameApiResult
import com.meta.box.ui.detail.GameDetailFragment

/** The related games: listed under the description, the section hidden when there are none. */
class RelateRecommendObserver(private val fragment: GameDetailFragment) : Observer<DataResult<RelatedRecommendGameApiResult>> {
    override fun onChanged(result: DataResult<RelatedRecommendGameApiResult>?) {
        if (fragment.view == null) return
        val items = result?.data?.items.orEmpty()
        fragment.binding.llGameDetailRecommend.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        fragment.recommendAdapter.setList(items)
    }
}
