/*
 * Deletes download temp files (names ending in DownloadInfo.TMP_EXT) under the app data directory
 * once they are at least EXPIRED (one hour) old. startup schedules action on a background Timer,
 * first after 15 seconds and then every 10 minutes, and the double-checked complete flag keeps
 * repeated startup calls from scheduling a second timer.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import meta.core.os.VEnvironment;

import timber.log.Timber;

public class Cleanup {
  private static volatile long EXPIRED = TimeUnit.HOURS.toMillis(1);
  private static volatile boolean complete = false;

  private static void action() {
    try {
      FileUtil.visit(
        VEnvironment.getDataAppDirectory(), file -> {
          try {
            if (!file.getName().endsWith(DownloadInfo.TMP_EXT)) {
              return;
            }
            // lastModified moves with each write, so a file still being written keeps resetting
            // its age; one last written 59 minutes ago is kept, one written 61 minutes ago is
            // deleted.
            if (System.currentTimeMillis() - file.lastModified() < EXPIRED) {
              return;
            }
            // Interning the canonical path makes every lock on the same path use one String
            // object, so the delete is serialized with any other block synchronized the same way
            // on that path.
            synchronized (file.getCanonicalPath().intern()) {
              Timber.d("delete expired %s %s", file, file.delete());
            }
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      );
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  public static void startup() {
    if (!complete) {
      synchronized (Cleanup.class) {
        if (!complete) {
          Timber.d("game cleanup start with %s", EXPIRED);
          new Timer().schedule(
            new TimerTask() {
              @Override
              public void run() {
                action();
              }
            }, TimeUnit.SECONDS.toMillis(15), TimeUnit.MINUTES.toMillis(10)
          );
          complete = true;
        }
      }
    }
  }
}
