package core.app.main.lifecycle

/**
 * What the Application hands over: UGMetaApp builds one in attachBaseContext and forwards its own
 * lifecycle calls to it.
 */
interface ApplicationLifecycle {

    fun onAttachBaseContext()

    fun onCreate()

    fun onTerminate()
}
