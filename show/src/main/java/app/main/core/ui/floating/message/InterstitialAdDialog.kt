package app.main.core.ui.floating.message

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ktx.common.view.FloatView
import app.main.core.domain.interactor.MgsGameChecker
import app.main.core.ui.floating.listener.FlingEventListener
import app.main.core.util.window.params.FloatBallParamsFactory
import com.meta.box.data.model.mgs.MGSMessage
import com.meta.box.databinding.MetaMgsViewMessageBinding
import com.meta.box.ui.mgs.adapter.MgsMessageAdapter
import com.telriro.show.R
import org.koin.core.context.GlobalContext

/**
 * The MGS message view: the room's latest messages in a small window beside the MGS ball, over the
 * game. Each change of the count asks the MGS lifecycle to place it again.
 */
class InterstitialAdDialog(
    private val metaApp: Application,
    private val flingListener: FlingEventListener?
) : FloatView() {

    private val mgsInteractor: MgsGameChecker = GlobalContext.get().get()
    val messageAdapter = MgsMessageAdapter(R.layout.item_mgs_message)
    var defaultShowDetailIndex = 0
    var showAnimator = false
    private var binding: MetaMgsViewMessageBinding? = null
    private var shownCount = 0
    private val observer = Observer<List<MGSMessage>> { list ->
        messageAdapter.setList(list.takeLast(MAX_SHOWN))
        flingListener?.onMessageLocationChanged(showAnimator, false, defaultShowDetailIndex)
    }

    override fun createView(): View {
        val b = MetaMgsViewMessageBinding.inflate(LayoutInflater.from(metaApp))
        binding = b
        b.ryMgsMessage.layoutManager = LinearLayoutManager(metaApp)
        b.ryMgsMessage.adapter = messageAdapter
        return b.root
    }

    override fun layoutParams(): WindowManager.LayoutParams =
        FloatBallParamsFactory.instance.create(metaApp, (110 * metaApp.resources.displayMetrics.density).toInt())

    override fun show() {
        super.show()
        mgsInteractor.messages.observeForever(observer)
    }

    override fun setHide() {
        mgsInteractor.messages.removeObserver(observer)
        super.setHide()
    }

    fun setVisible(visibleStatus: Int) {
        getMFloatingView()?.visibility = visibleStatus
    }

    /** Hides the view, then runs [end]. */
    fun hide(end: () -> Unit) {
        getMFloatingView()?.visibility = View.GONE
        end()
    }

    /** How many messages the view showed when it was last placed. */
    fun getMessageSize(): Int = shownCount

    fun getCurrentView(): View? = binding?.ryMgsMessage

    /** Places the view for its messages (scrolled to [index], the newest by default) and runs [end]. */
    fun setMessageLocation(index: Int, animator: Boolean, end: () -> Unit) {
        shownCount = messageAdapter.data.size
        val list = binding?.ryMgsMessage
        if (list != null && shownCount > 0) list.scrollToPosition(if (index in 0 until shownCount) index else shownCount - 1)
        end()
    }

    companion object {
        const val MAX_SHOWN = 3
    }
}
