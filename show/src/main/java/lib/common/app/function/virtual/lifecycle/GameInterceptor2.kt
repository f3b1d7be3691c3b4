package lib.common.app.function.virtual.lifecycle

/**
 * Tells the game-time lifecycle about a game whose process and names are not the game
 * Application's own (a game run by another engine); without one, the Application's are used.
 */
interface GameInterceptor2 {
    fun isEnabled(): Boolean

    fun getAppName(): String

    fun getPackageName(): String

    fun isGameProcess(processName: String): Boolean
}
