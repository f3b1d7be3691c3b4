package app.main.core.ui.floating.listener

/** What the MGS ball and message view tell the MGS lifecycle, which acts on the game in front. */
interface FlingEventListener {
    /** The messages beside the ball are to show (VISIBLE) or hide. */
    fun updateThumbMessageStatus(visibleStatus: Int)

    /** The ball was moved to [fy]. */
    fun updateFloatBallY(fy: Int)

    /** The ball shows again (VISIBLE) after its panel closed. */
    fun updateFloatViewStatus(visibleStatus: Int)

    fun onMessageLocationChanged(showAnimator: Boolean, messageNumsChanged: Boolean, defaultShowDetailIndex: Int)
}
