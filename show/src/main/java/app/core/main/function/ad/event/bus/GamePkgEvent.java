package app.core.main.function.ad.event.bus;

/** Posted on the cross-process event bus when a game's process starts or its screen comes to the front. */
public final class GamePkgEvent {
    private final String gamePkg;

    public GamePkgEvent(String gamePkg) {
        this.gamePkg = gamePkg;
    }

    public String getGamePkg() {
        return gamePkg;
    }
}
