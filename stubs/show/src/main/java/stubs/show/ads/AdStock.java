// The creatives the ad-network stand-ins can answer with (no ad network or ad server is reached
// here). Nothing is in stock unless a test gives it: a request takes the oldest creative given for
// its network and format, and finds none ("no fill") otherwise.
package stubs.show.ads;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class AdStock {

    private static final Map<String, ArrayDeque<File>> STOCK = new HashMap<>();

    private AdStock() {
    }

    /** A test's own call: the next request of this network and format answers with the file (an image or a video). */
    public static synchronized void give(String network, String format, File creative) {
        STOCK.computeIfAbsent(network + "/" + format, k -> new ArrayDeque<>()).add(creative);
    }

    /** The creative a request is answered with, or null: no fill. */
    public static synchronized File take(String network, String format) {
        ArrayDeque<File> queue = STOCK.get(network + "/" + format);
        return queue == null ? null : queue.poll();
    }
}
