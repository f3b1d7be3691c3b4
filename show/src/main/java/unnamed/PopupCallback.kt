package unnamed

import app.core.main.ui.realname.ProcessController

/**
 * The buttons of the in-game real-name notices: quitting ends the game's screen; the parents'
 * button and the guide's login button open the app (parental mode and signing in are there).
 */
enum class PopupCallback : () -> Unit {
    GAME_LIMIT_QUIT, TIME_LIMIT_QUIT, GAME_LIMIT_PATRIARCH, TIME_LIMIT_PATRIARCH, GUIDE_LOGIN;

    override fun invoke() {
        when (this) {
            GAME_LIMIT_QUIT, TIME_LIMIT_QUIT -> ProcessController.currentActivity?.finish()
            else -> {
                val app = ProcessController.application ?: return
                app.packageManager.getLaunchIntentForPackage(app.packageName)
                    ?.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    ?.let { app.startActivity(it) }
            }
        }
    }
}
