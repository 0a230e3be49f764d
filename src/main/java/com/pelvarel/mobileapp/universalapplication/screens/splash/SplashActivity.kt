/*
 * Shows the logo sliding from the centre to the top, then lets SplashPresenter pick the next
 * screen and opens it. onCreate builds the view, starts the animation, creates the presenter and
 * records the launch date. onResume starts the presenter's delayed navigation and onPause cancels
 * it, so the wait restarts on each return to the foreground. Each navigate method is called back
 * by the presenter and finishes this activity, so Back does not return to the splash.
 */
package com.pelvarel.mobileapp.universalapplication.screens.splash

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivitySplashscreenBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.launch.LaunchActivity
import com.pelvarel.mobileapp.universalapplication.screens.onboarding.OnboardingActivity
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

class SplashActivity : BaseActivity(), SplashContract.View {

    companion object {
        /**
         * Intent extra key under which navigateToOnboarding passes the logo drawable id.
         */
        private const val EXTRA_ITEM = "image"
    }

    /**
     * Assigned only in setPresenter; being lateinit, reading it before that call throws.
     */
    lateinit var presenter: SplashContract.Presenter
    private lateinit var binding: ActivitySplashscreenBinding


    private fun initViews() {

        binding.splashLogo.setImageResource(R.drawable.banner_logo)

        // Moves the logo from the vertical center towards the top
        val anim = object : Animation(){
            // interpolatedTime runs from 0 to 1 over the 1500 ms duration, so the bias goes from
            // 0.5 (centred) to 0 (top); halfway it is 0.5 - 0.5 × 0.5 = 0.25.
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val lp1 = (binding.splashLogo.layoutParams as ConstraintLayout.LayoutParams)
                lp1.verticalBias = (0.5 - interpolatedTime * 0.5).toFloat()
                // Reassigning the params makes the view lay out again with the new bias.
                binding.splashLogo.layoutParams = lp1
            }
        }

        anim.duration  = 1500
        binding.splashLogo.startAnimation(anim)
    }

    override fun navigateToHome() {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    override fun navigateToOnboarding() {
        startActivity(Intent(applicationContext, OnboardingActivity::class.java)
            .putExtra(EXTRA_ITEM, R.drawable.banner_logo))
        finish()
    }

    override fun navigateToSignIn() {
        startActivity(Intent(applicationContext, LaunchActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // The instance is not kept here, so presenter must already be set through setPresenter, or
        // the saveCurrentDateWhenFirstLaunched call below throws.
        SplashPresenter(application, this)

        val isTestLaunch = WebServiceSharedPrefManager(applicationContext)
        // Set on every creation, not only the first.
        isTestLaunch.setFirstLaunched(true)

        presenter.saveCurrentDateWhenFirstLaunched()
    }

    override fun onPause() {
        super.onPause()
        presenter.cancelNavigation()
        presenter.unSubscribe()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
        // Runs on every resume and starts afresh the delayed navigation that onPause cancelled.
        presenter.onSuccess()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException for any presenter that is not a SplashContract.Presenter.
        this.presenter = presenter as SplashContract.Presenter
    }
}
