/*
 * Handles the result of a Tinker patch attempt: it logs the result, kills the patch service
 * process and, on success, deletes the raw patch file. When checkIfNeedKill says the running
 * process must restart, it reboots the app at once if the app is in the background. Otherwise it
 * registers a screen-off receiver and reboots when the screen turns off. A failed patch is only
 * logged.
 */
package vincent.tinkermanager.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

import vincent.tinkermanager.util.RebootAppUtil;
import vincent.tinkermanager.util.Utils;

/**
 * used for tinker patch results.
 */
public class YzResultService extends DefaultTinkerResultService {

    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result is logged and nothing else happens, not even killing the patch process.
        if (result == null) {
            TinkerLog.e("Tinker.YzResultService", "YzResultService received null result!!!!");
            return;
        }
        TinkerLog.i("Tinker.YzResultService", "YzResultService receive result: %s", result.toString());

        //first, we want to kill the tinker service process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        TinkerLog.i("Tinker.YzResultService", result.isSuccess ? "patch success" : "patch fail,please check reason");

        //if success, delete the raw patch file
        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            // checkIfNeedKill is inherited from DefaultTinkerResultService; when it returns false,
            // only a log line is written.
            if (checkIfNeedKill(result)) {
                //it is in background, just restart
                if (!Utils.isAppOnForeground(getApplicationContext())) {
                    TinkerLog.i("Tinker.YzResultService", "it is in background, just restart process");
                    restartProcess();
                } else {
                    //in foreground, wait until the screen turns off
                    TinkerLog.i("Tinker.YzResultService", "tinker wait screen to restart process");
                    // The ScreenState object is not kept; only its registered receiver holds the
                    // callback until the screen goes off.
                    new ScreenState(getApplicationContext(), new ScreenState.IOnScreenOff() {
                        @Override
                        public void onScreenOff() {
                            restartProcess();
                        }
                    });
                }
            } else {
                TinkerLog.i("Tinker.YzResultService", "I have already install the newly patch version!");
            }
        }
    }

    /**
     * Hands the restart to RebootAppUtil with the application context; it is reached either
     * directly in the background case or from the screen-off callback.
     */
    private void restartProcess() {
        TinkerLog.i("Tinker.YzResultService", "app is background now, i can kill quietly");
        RebootAppUtil.rebootApp(getApplicationContext());
    }

    static class ScreenState {

        interface IOnScreenOff {
            void onScreenOff();
        }

        ScreenState(final Context context, final IOnScreenOff onScreenOffInterface) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);

            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context in, Intent intent) {
                    // A null intent is logged with an empty action and ignored.
                    String action = intent == null ? "" : intent.getAction();
                    TinkerLog.i("Tinker.YzResultService", "ScreenReceiver action [%s] ", action);
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        // Unregistering before the callback makes the receiver fire only once, so
                        // a later screen-off does not restart the app again.
                        in.unregisterReceiver(this);
                        if (onScreenOffInterface != null) {
                            onScreenOffInterface.onScreenOff();
                        }
                    }
                }

            }, filter);
        }
    }
}
