package shared.base.app.screen.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.box.data.model.game.GameInfo
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.router.EventTracker
import com.meta.box.ui.detail.GameDetailFragment

/** A tap on a related game opens its detail page. */
class RecommendItemClickListener(private val fragment: GameDetailFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? GameInfo ?: return
        EventTracker.toGameDetail(fragment, item.id, ResIdBean(), item.packageName, item.cdnUrl, item.iconUrl, item.displayName)
    }
}
