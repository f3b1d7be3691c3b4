package app.main.core.ui.callback

import com.meta.box.data.model.game.MetaAppInfoEntity

/** Takes a game whose download just finished; true when it handled it (showed its own notice). */
interface GameDownloadSuccessHandler {
    fun handle(appInfoEntity: MetaAppInfoEntity): Boolean
}
