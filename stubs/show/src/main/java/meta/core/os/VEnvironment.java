package meta.core.os;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the virtual-app engine's storage layout (the engine is not served by any registry).
 * Only the member the download engine calls: the directory the engine installs games under. No
 * virtual engine runs here, so it is a directory of its own under the data directory that holds
 * only what the download engine puts there.
 */
public class VEnvironment {
    public static File getDataAppDirectory() {
        return new File(Environment.getDataDirectory(), "virtual/data/app");
    }
}
