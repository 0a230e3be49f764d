package com.pelvarel.mobileapp.universalapplication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.screens.onboarding.OnboardingActivity
import com.pelvarel.mobileapp.universalapplication.screens.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part: starts the launcher activity the way Android does (MyApplication first), lets
 * each screen go on, follows every activity a screen starts, and writes a screenshot of each
 * screen to target/screens/. A first-time user goes through onboarding, then continues as guest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {

    private val screens = File("target/screens").apply { mkdirs() }
    private var step = 0

    @Test
    fun firstTimeUserReachesMainScreenAsGuest() {
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        var activity: Activity = start(launcher)
        assertEquals(SplashActivity::class.java, activity.javaClass)
        idle(Duration.ofSeconds(3))

        activity = follow(activity)
        assertEquals(OnboardingActivity::class.java, activity.javaClass)
        // Next through the pages; on the last one Next leaves onboarding.
        repeat(2) {
            activity.findViewById<View>(R.id.btn_next).performClick()
            idle(Duration.ofSeconds(1))
        }

        activity = follow(activity)
        assertEquals(LaunchActivity::class.java, activity.javaClass)
        activity.findViewById<View>(R.id.btn_guest).performClick()
        idle(Duration.ofSeconds(1))

        activity = follow(activity)
        assertEquals(MainActivity::class.java, activity.javaClass)
        assertNotNull(activity.findViewById<BottomNavigationView>(R.id.bottom_navigation))
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle(Duration.ofSeconds(2))
        screenshot(activity)
        return activity
    }

    /** Starts the activity that [from] started, as Android would, and returns it. */
    private fun follow(from: Activity): Activity {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(from).nextStartedActivity
        assertNotNull("${from.javaClass.simpleName} started no activity", next)
        return start(next)
    }

    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(screens, "%02d-%s.png".format(++step, activity.javaClass.simpleName)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
