/*
 * Builds a new GamePlayedAdapter on every invocation and caches nothing.
 */
package com.meta.box.ui.home

object GamePlayedAdapterFactory : Function0<GamePlayedAdapter> {
    override fun invoke(): GamePlayedAdapter = GamePlayedAdapter()
}
