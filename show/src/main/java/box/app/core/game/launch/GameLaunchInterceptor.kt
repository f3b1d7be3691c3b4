package box.app.core.game.launch

/** A step that may stop a game's launch; kept with its priority in PlayGameInterceptor. */
interface GameLaunchInterceptor
