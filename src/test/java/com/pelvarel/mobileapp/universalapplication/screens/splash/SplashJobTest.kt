/*
 * Drives SplashActivity under Robolectric to check where the splash sends the user once its delay
 * has passed. Each test stubs the server with serve, sets prefs, opens the splash, lets three
 * seconds of main-looper time pass and then reads the next started intent. The second test pauses
 * and resumes the same instance in between. It shows that the navigation waits until the screen is
 * back in front, and that it then starts only one activity.
 */
package com.pelvarel.mobileapp.universalapplication.screens.splash

import android.os.Looper
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashJobTest {

    @Test
    fun signedInUserGoesStraightToMainWithIdsFromTheStoredUser() {
        serve(emptyMap())
        PrefManager(app).setShownFirstTimeLaunch(true)
        val prefs = WebServiceSharedPrefManager(app)
        prefs.setInstanceID("instance") // the key Firebase installations would give; not registered here
        prefs.setAuthToken(OAuthWS("token", "refresh", "bearer", 3600, "basic", System.currentTimeMillis(), true, null))
        // The saved user carries the two ids that the last two assertions expect the splash to
        // copy into WebServiceSharedPrefManager: C-17 as the customer id and CC-17 as the CCore
        // customer id.
        UserTransactions.save(Realm.getDefaultInstance(), UserDB(customerID = "C-17", cCoreCustomerId = "CC-17"))

        val splash = launch(SplashActivity::class.java)
        // Three seconds of main-looper time cover the splash's delay before it moves on.
        idle(Duration.ofSeconds(3))

        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(true, splash.isFinishing)
        assertEquals("C-17", prefs.getCustomerID())
        assertEquals("CC-17", prefs.getCCoreCustomerID())
    }

    @Test
    fun leavingDuringTheDelayOpensNothingUntilTheUserComesBackAndThenOnce() {
        serve(emptyMap())
        PrefManager(app).setShownFirstTimeLaunch(true)

        // Built through a controller instead of launch so the test can pause and resume this one
        // instance; setup() takes it through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        splash.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds pass while paused, and no activity is started.
        assertNull(nextStarted())

        splash.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LaunchActivity::class.java.name, nextStarted()?.component?.className)
        // A second read finds nothing, so the resume started LaunchActivity only once.
        assertNull(nextStarted())
    }
}
