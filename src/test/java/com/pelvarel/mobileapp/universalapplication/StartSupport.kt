package com.pelvarel.mobileapp.universalapplication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.pelvarel.mobileapp.server.ShopServer
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idle
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.screens.onboarding.OnboardingActivity
import com.pelvarel.mobileapp.universalapplication.screens.splash.SplashActivity
import com.pelvarel.mobileapp.webservice.services.WebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start, as the host runs it: the shop's server (stubs/server) first, the app pointed at it
 * with its own base-URL setting, then the manifest's launcher activity the way Android starts it
 * (MyApplication first), following every activity a screen starts. Each screen reached is
 * written as a screenshot to target/screens/.
 */
object StartSupport {

    private val screens = File("target/screens").apply { mkdirs() }
    private var step = 0

    /** Starts the shop's server on this machine and points the app's base URL at it. */
    fun startServer(): ShopServer = ShopServer().also {
        val url = it.start()
        WebService.reset(app)
        WebService.setBaseUrl(app, url)
    }

    /** A first-time user from the launcher through splash and onboarding to the launch screen. */
    fun toLaunchScreen(): LaunchActivity {
        var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals(SplashActivity::class.java, activity.javaClass)
        idle(Duration.ofSeconds(3))
        activity = follow(activity)
        assertEquals(OnboardingActivity::class.java, activity.javaClass)
        // Next through the pages; on the last one Next leaves onboarding.
        repeat(2) {
            activity.findViewById<View>(R.id.btn_next).performClick()
            idle(Duration.ofSeconds(1))
        }
        return follow(activity) as LaunchActivity
    }

    /** "Continue as guest" on the launch screen. */
    fun asGuest(launch: LaunchActivity): MainActivity {
        launch.findViewById<View>(R.id.btn_guest).performClick()
        idle(Duration.ofSeconds(1))
        return follow(launch) as MainActivity
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = JobTestSupport.launch(type, intent)
        idle(Duration.ofSeconds(2))
        screenshot(activity)
        return activity
    }

    /** Starts the activity that [from] started, as Android would, and returns it. */
    fun follow(from: Activity): Activity {
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
        assertNotNull("${from.javaClass.simpleName} started no activity", next)
        return start(next)
    }

    /** Writes what [activity] shows now to target/screens/ (drawn in NATIVE graphics mode). */
    fun screenshot(activity: Activity, name: String = activity.javaClass.simpleName) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(screens, "%02d-%s.png".format(++step, name)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
