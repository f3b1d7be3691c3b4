package app.main.core.ui.floating.message

/** Places the MGS message view once its new rows are laid out, then runs [end]. */
class MessageLocationRunnable(
    private val view: InterstitialAdDialog,
    private val index: Int,
    private val showAnimator: Boolean,
    private val end: () -> Unit
) : Runnable {
    override fun run() {
        view.setMessageLocation(index, showAnimator, end)
    }
}
