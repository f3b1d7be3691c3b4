/*
 * Keys a MyGameItem by (gameId, packageName). The two identical companion instances are passed
 * separately for the history data filter and the extra-list filter.
 */
package com.meta.box.ui.mygame

import com.meta.box.data.model.MyGameItem

class MyGameItemKeyMapper : (MyGameItem) -> Pair<Long, String?> {
    companion object {
        val historyKeyMapper = MyGameItemKeyMapper()
        val playedKeyMapper = MyGameItemKeyMapper()
    }

    override fun invoke(entity: MyGameItem): Pair<Long, String?> {
        return entity.gameId to entity.packageName
    }
}
