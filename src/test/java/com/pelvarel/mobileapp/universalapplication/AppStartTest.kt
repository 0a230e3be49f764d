package com.pelvarel.mobileapp.universalapplication

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part: starts the shop's server, then the launcher activity the way Android does
 * (MyApplication first), lets each screen go on, follows every activity a screen starts, and
 * writes a screenshot of each screen to target/screens/. A first-time user goes through
 * onboarding, then continues as guest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {

    @Test
    fun firstTimeUserReachesMainScreenAsGuest() {
        StartSupport.startServer()
        val main = StartSupport.asGuest(StartSupport.toLaunchScreen())
        assertNotNull(main.findViewById<BottomNavigationView>(R.id.bottom_navigation))
    }
}
