package core.meta.metaapp.common.G.constant;

/** Actions of the broadcasts the app sends into the running games. */
public final class BroadcastFilter {
    /** An ad shown over the game has closed: the game goes on. */
    public static final String ADS_BROADCAST_FILTER = "com.meta.box.ads.BROADCAST_FILTER";

    private BroadcastFilter() {
    }
}
