/*
 * Maps a MyGameInfoEntity to a (gameId, packageName) key, which is passed to
 * CollectionFilters.filter.
 */
package com.meta.box.ui.mygame

import com.meta.box.data.model.MyGameInfoEntity

object MyGameInfoKeyMapper : (MyGameInfoEntity) -> Pair<Long, String?> {
    override fun invoke(entity: MyGameInfoEntity): Pair<Long, String?> {
        return entity.gameId to entity.packageName
    }
}
