package app.core.main.function.virtual.intercept

/**
 * A game run outside the virtual-app engine, whose lifecycle the app intercepts: the in-game
 * lifecycles take its package and game id from here instead of the game's Application.
 */
interface GameInterceptCallback {
    fun isEnabled(): Boolean

    fun getPkgName(): String

    fun getGameId(): String
}
