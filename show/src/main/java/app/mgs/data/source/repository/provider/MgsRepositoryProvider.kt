package app.mgs.data.source.repository.provider

import com.meta.box.data.MetaRepository
import org.koin.core.context.GlobalContext

/**
 * The MGS (in-game multiplayer) calls' repository, as the add-friend screen's room scan reaches
 * it: the game-centre API ([MetaRepository]) that serves them.
 */
object MgsRepositoryProvider {
    @JvmStatic
    fun getRepository(): MetaRepository = GlobalContext.get().get()
}
