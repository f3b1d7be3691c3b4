package com.meta.box.ui.detail.base

import com.meta.box.data.model.game.MetaAppInfoEntity

// Deletes the downloaded file of the given game and returns the result of the deletion.
suspend fun BaseGameDetailFragment.deleteDownloadCoroutine(entity: MetaAppInfoEntity) =
    downloadInteractor.getDownloadFile(entity).delete()
