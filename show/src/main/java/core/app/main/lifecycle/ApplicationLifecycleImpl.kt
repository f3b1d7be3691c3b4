package core.app.main.lifecycle

import android.app.Application
import com.meta.box.function.session.GameSessionHelper
import com.meta.box.app.crash.CrashHandler
import com.meta.box.app.initialize.DiskStorageCheckTask
import com.meta.box.ad.splash.HotSplashStarter
import com.ly123.tes.mgs.metacloud.CloudIm
import com.ly123.tes.mgs.metacloud.MetaIM
import com.meta.box.data.interactor.ImInteractor
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import timber.log.Timber

/**
 * The program's start: logging, the key-value store, the Koin graph and the SDK set-up, in the
 * order the later steps need them.
 */
class ApplicationLifecycleImpl(private val application: Application) : ApplicationLifecycle {

    override fun onAttachBaseContext() {
        // MMKV before anything that reads a key-value store
        MMKV.initialize(application)
    }

    override fun onCreate() {
        GameSessionHelper.application = application
        if (Timber.treeCount() == 0) {
            Timber.plant(Timber.DebugTree())
        }
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(application))
        startKoin {
            androidContext(application)
            modules(appModules)
        }
        DiskStorageCheckTask(application).init()
        // the IM layer: MetaCloud forwards every call to the IM it is given here
        MetaIM.init(application, CloudIm())
        // the warm-start splash ad when the app comes back to the front
        application.registerActivityLifecycleCallbacks(HotSplashStarter())
        // the IM connection follows the signed-in account
        ImInteractor.followAccount(application, GlobalContext.get().get())
    }

    override fun onTerminate() {
        stopKoin()
    }
}
