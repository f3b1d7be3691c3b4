package com.meta.box.ui.main

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.meta.box.ui.protocol.ProtocolHelper
import com.telriro.show.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowMainActivityTest {

    @Test
    fun backTwiceOnTheMainScreenLeaves() {
        // the protocol was agreed on an earlier run
        ProtocolHelper.agree()
        val activity = Robolectric.buildActivity(ShowMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.main, host.navController.currentDestination?.id)

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
