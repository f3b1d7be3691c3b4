package sdk.core.internal.ad.impl.agent;

/** Ad positions of the aggregator's placements; the agent's transferInterModelPos reads it. */
public final class PositionUtil {

    private PositionUtil() {
    }

    /** A placement's position as the server gives it is the aggregator's own position. */
    public static int transferInterModelPos(int pos) {
        return pos;
    }
}
