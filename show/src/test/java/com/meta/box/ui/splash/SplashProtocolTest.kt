package com.meta.box.ui.splash

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.meta.box.function.main.ShowMainViewModel
import com.meta.box.ui.main.ShowMainActivity
import com.meta.box.ui.protocol.ProtocolAgainDialogFragment
import com.meta.box.ui.protocol.ProtocolDialogFragment
import com.telriro.show.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first run: the splash asks for the protocol before anything else. */
@RunWith(RobolectricTestRunner::class)
class SplashProtocolTest {

    private val activity = Robolectric.buildActivity(ShowMainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun navHost() =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun splashDialog(tag: String): DialogFragment? =
        navHost().childFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.findFragmentByTag(tag) as DialogFragment?

    private fun Fragment.click(id: Int) {
        requireView().findViewById<TextView>(id).performClick()
        idle()
    }

    @Test
    fun firstRunShowsTheProtocolDialog() {
        idle()
        val dialog = splashDialog("ProtocolDialogFragment") as ProtocolDialogFragment
        val content = dialog.requireView().findViewById<TextView>(R.id.tv_content)
        assertEquals(activity.getString(R.string.protocol_content), content.text.toString())
        assertEquals(R.id.splash, navHost().navController.currentDestination?.id)
    }

    @Test
    fun agreeingReachesTheMainScreen() {
        idle()
        splashDialog("ProtocolDialogFragment")!!.click(R.id.tv_agree)
        assertEquals(R.id.main, navHost().navController.currentDestination?.id)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(ShowMainViewModel.BUILT_TABS.map { activity.getString(it.titleRes) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab).text.toString() })
        // the choice is kept: a new start asks no more
        val again = Robolectric.buildActivity(ShowMainActivity::class.java).setup().get()
        idle()
        val host = again.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.main, host.navController.currentDestination?.id)
    }

    @Test
    fun decliningAsksAgainAndDecliningAgainLeaves() {
        idle()
        splashDialog("ProtocolDialogFragment")!!.click(R.id.tv_nope)
        assertNull(splashDialog("ProtocolDialogFragment"))
        val again = splashDialog("ProtocolAgainDialogFragment") as ProtocolAgainDialogFragment
        assertNotNull(again.dialog)
        again.click(R.id.tv_nope)
        assertTrue(activity.isFinishing)
    }
}
