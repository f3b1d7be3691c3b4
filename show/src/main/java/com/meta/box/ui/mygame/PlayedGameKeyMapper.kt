/*
 * Keys a MyGameInfoEntity by (gameId, packageName). The two companion instances compute the same
 * key but are passed separately for first-page and later played-game filtering.
 */
package com.meta.box.ui.mygame

import com.meta.box.data.model.MyGameInfoEntity

class PlayedGameKeyMapper : (MyGameInfoEntity) -> Pair<Long, String?> {

    companion object {
        val keyMapper = PlayedGameKeyMapper()
        val keyMapperAll = PlayedGameKeyMapper()
    }

    override fun invoke(entity: MyGameInfoEntity): Pair<Long, String?> {
        return entity.gameId to entity.packageName
    }

}
