/*
 * Runs the Unity player activity as the program's main screen and exposes its player through
 * UnityPlayerHost. On creation it paints a white window background, sets up the status bar and
 * inflates the layout with a navigation host. It also loads the server-configured H5 pages and
 * counts a launch. Back presses pop the navigation stack. On the main destination, two presses
 * within two seconds send the user to the home screen and finish the activity.
 */
package com.meta.box.ui.main

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import com.meta.box.app.UnityPlayerHost
import com.meta.box.databinding.ActivityShowMainBinding
import com.meta.box.helper.WindowHelper
import com.telriro.show.R
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import kotlin.system.exitProcess
import me.drakeet.support.toast.ToastCompat

class ShowMainActivity : UnityPlayerActivity(), UnityPlayerHost {

    // Orientation requests are ignored
    override fun setRequestedOrientation(requestedOrientation: Int) {
    }

    /**
     * This and getView hand out the player held by the UnityPlayerActivity base.
     */
    override fun get(): UnityPlayer {
        return mUnityPlayer
    }

    override fun getView(): View {
        return mUnityPlayer.view
    }

    lateinit var binding: ActivityShowMainBinding

    companion object {
        const val flag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.background = ColorDrawable(ContextCompat.getColor(this, R.color.white))
        WindowHelper.setupStatusBar(this)
        binding = ActivityShowMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // the H5 pages (agreements, notices) the server configures
        org.koin.core.context.GlobalContext.get().get<com.meta.box.data.interactor.H5PageConfigInteractor>().load()
        // each start of the program (not a re-creation) is one launch
        if (savedInstanceState == null) org.koin.core.context.GlobalContext.get().get<com.meta.box.data.kv.MetaKV>().settings().launchCount++
        val navController = findNavController(R.id.nav_host_fragment) as NavHostController
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (navController.currentDestination?.id == R.id.main) {
                        // For example, a press at 10000 stores that time, and a second press at
                        // 11500 (1500 ms later) leaves, while one at 12500 only shows the toast
                        // again and restarts the window.
                        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_MAIN
                            intent.addCategory(Intent.CATEGORY_HOME)
                            // If no home activity can be started, the error is printed and the
                            // process exits with status 0.
                            try {
                                startActivity(intent)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                exitProcess(0)
                            }
                            finish()
                        } else {
                            lastBackPressTime = System.currentTimeMillis()
                            ToastCompat.makeText(applicationContext, "再点一次退出", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        )
    }

    /**
     * Starts at 0, so the first back press on the main destination always shows the toast.
     */
    private var lastBackPressTime: Long = 0
}
