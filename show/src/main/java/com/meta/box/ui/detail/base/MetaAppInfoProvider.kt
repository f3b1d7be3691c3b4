/*
 * Wraps one MetaAppInfoEntity in a function that returns that same instance on every call.
 */
package com.meta.box.ui.detail.base

import com.meta.box.data.model.game.MetaAppInfoEntity

class MetaAppInfoProvider(entity: MetaAppInfoEntity): (() -> MetaAppInfoEntity) {

    private val entity = entity

public override fun invoke(): MetaAppInfoEntity {
return this.entity
}
}
