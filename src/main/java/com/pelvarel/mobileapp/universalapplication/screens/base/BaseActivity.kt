/*
 * Collects screen behaviour that subclasses call into, plus two checks on each resume. onCreate
 * builds the presenter that onResume reads, so it exists before any resume; onResume first sends
 * signed-out users of protected screens to sign-in, then asks the presenter for the remote version
 * check. The shorter fragment overloads funnel into the seven-argument replace or add, alert and
 * update dialogs share AlertManager.alertDialog, which their dismissal clears, and the countdown
 * reads and writes the reservation data held by CartManager, so the time left carries over between
 * screens.
 */
package com.pelvarel.mobileapp.universalapplication.screens.base

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.core.arch.ActivityResultData
import com.pelvarel.mobileapp.core.arch.BaseContractImp
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.utils.AlertManager
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.CountDownTimerManager
import com.pelvarel.mobileapp.widgets.CountDownTimerView
import com.pelvarel.mobileapp.widgets.ProgressDialog

/**
 * Base of every screen: fragment transactions, toolbar, alerts, progress dialog, the cart
 * reservation countdown, the sign-in redirect and the forced-update check.
 */
open class BaseActivity : AppCompatActivity(), BaseActivityCallbacks, BaseContractImp.View {

    /**
     * Each result reaching onActivityResult is set here; LiveData keeps only the latest, so an
     * observer that starts later sees just the last result.
     */
    private val activityResultObservable = MutableLiveData<ActivityResultData>()

    private var progressDialog: ProgressDialog? = null

    /**
     * Set by the five-argument setupToolbar and used as the default view of refreshCountdownTimer.
     */
    private var countDownTimerView: CountDownTimerView? = null

    /**
     * Assigned in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var basePresenter: BaseContractImp.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        basePresenter = BasePresenterImp(application, this)
    }

    override fun onResume() {
        super.onResume()
        // A screen that needs a user hands over to sign-in and closes, so backing out of sign-in
        // does not land here again.
        if (mustBeAuthenticated() && !WebService.isAuthenticated(this)) {
            showSignInView()
            finish()
            // Returning also skips the update check below for a screen that is already closing.
            return
        }
        // A saved required version blocks every screen; otherwise the remote versions are fetched
        // until one check per launch has passed.
        if (!basePresenter.isRequiredSet() && WebServiceSharedPrefManager(this).isFirstLaunched()) {
            basePresenter.getFirebaseRemoteConfigForKillSwitch()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultObservable.value = ActivityResultData(requestCode, resultCode, data)
    }

    /**
     * Screens that show a user's own data answer true.
     */
    open fun mustBeAuthenticated(): Boolean = false

    val lifecycleOwner: LifecycleOwner
        get() = this

    override fun getActivityResultObservable(): MutableLiveData<ActivityResultData> = activityResultObservable

    /**
     * True when no fragment sits in that container, which includes the time before a committed
     * transaction has actually run.
     */
    fun containerIsEmpty(containerId: Int): Boolean = supportFragmentManager.findFragmentById(containerId) == null

    override fun <T : BaseFragment> replaceFragment(fragment: T, containerId: Int) =
        replaceFragment(fragment, containerId, false)

    override fun <T : BaseFragment> replaceFragment(fragment: T, containerId: Int, addToBackStack: Boolean) =
        replaceFragment(fragment, containerId, addToBackStack, 0, 0, 0, 0)

    override fun <T : BaseFragment> replaceFragment(fragment: T, containerId: Int, addToBackStack: Boolean, enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        // Animation ids of 0, as the shorter overloads pass, mean no animation; the fragment's
        // simple class name is both its tag and its back-stack name, so two fragments of one class
        // share a tag.
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .replace(containerId, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        // This commit still goes through after the state was saved, but the change can be lost if
        // the activity is then recreated; it runs asynchronously, not before this returns.
        transaction.commitAllowingStateLoss()
    }

    override fun <T : BaseFragment> addFragment(fragment: T, containerId: Int) =
        addFragment(fragment, containerId, false)

    override fun <T : BaseFragment> addFragment(fragment: T, containerId: Int, addToBackStack: Boolean) =
        addFragment(fragment, containerId, addToBackStack, 0, 0, 0, 0)

    override fun <T : BaseFragment> addFragment(fragment: T, containerId: Int, addToBackStack: Boolean, enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .add(containerId, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Pops the top fragment while another stays below it; the last one closes the screen.
     */
    override fun popFragment() {
        // With two or more entries the top one is popped; with one or none, e.g. a first fragment
        // added without addToBackStack, the activity finishes instead of leaving an empty
        // container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun showAlert(title: String?, message: String?, positiveLabel: String?, positiveClickListener: DialogInterface.OnClickListener?, negativeLabel: String?, negativeClickListener: DialogInterface.OnClickListener?) =
        showAlertDialog(title, message, positiveLabel, positiveClickListener, negativeLabel, negativeClickListener)

    override fun showAlertDialog(title: String?, message: String?, positiveLabel: String?, positiveClickListener: DialogInterface.OnClickListener?, negativeLabel: String?, negativeClickListener: DialogInterface.OnClickListener?, themeResId: Int) {
        // A dialog can't be shown on a destroyed or finishing activity, so the call is dropped.
        if (isDestroyed || isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this, themeResId)
        // An empty title shows a dialog without a title row.
        if (!title.isNullOrEmpty()) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        // A null label leaves that button out; a label with a null listener gives a button that
        // only closes the dialog.
        positiveLabel?.let { builder.setPositiveButton(it, positiveClickListener) }
        negativeLabel?.let { builder.setNegativeButton(it, negativeClickListener) }
        // The dismiss listener is set before create, so the shared slot is emptied however the
        // dialog closes.
        builder.setOnDismissListener { AlertManager.alertDialog = null }
        AlertManager.alertDialog = builder.create()
        AlertManager.alertDialog?.show()
    }

    fun showErrorDialog(message: String) =
        showAlertDialog(getString(R.string.generic_error), message, getString(R.string.generic_ok), null, null, null)

    /**
     * Screens without an error card show the message in a dialog; an empty message shows nothing.
     */
    open fun showErrorCard(message: String, unexpected: Boolean) {
        // isNotBlank also drops whitespace-only messages, and the unexpected flag changes nothing
        // here.
        if (message.isNotBlank()) {
            showErrorDialog(message)
        }
    }

    open fun showProgressDialogWithMessage(message: String?) {
        // Adding the dialog fragment to a destroyed or finishing activity would fail.
        if (isDestroyed || isFinishing) {
            return
        }
        // Any earlier progress dialog is dismissed first, so progressDialog tracks at most one.
        dismissProgressDialog()
        progressDialog = ProgressDialog().also {
            it.message = message
            it.setThemeResId(R.style.AlertDialogTheme)
            // Not cancelable, so back or an outside tap leaves it open until dismissProgressDialog
            // runs.
            it.isCancelable = false
            supportFragmentManager.beginTransaction().add(it, "progressDialog").commitAllowingStateLoss()
        }
    }

    fun showProgressDialogWithMessage(messageResId: Int) = showProgressDialogWithMessage(getString(messageResId))

    open fun dismissProgressDialog() {
        // Does nothing when no dialog is tracked; the field is cleared either way.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /**
     * Opens sign-in, which closes again after signing in instead of going to the main screen.
     */
    fun showSignInView() = showSignInView(null)

    fun showSignInView(extras: Bundle?) {
        // Extras are put after the dismiss flag, so a bundle holding the same key replaces it; the
        // result comes back under REQUEST_SIGN_IN_CODE through onActivityResult into the result
        // LiveData.
        val intent = Intent(this, SignInActivity::class.java)
            .putExtra(SignInActivity.SHOULD_DISMISS_INSTEAD_OF_NAVIGATE_TO_CONTENT, true)
        extras?.let { intent.putExtras(it) }
        startActivityForResult(intent, SignInActivity.REQUEST_SIGN_IN_CODE)
    }

    /**
     * Starts the main screen as the new root of the task and closes this one.
     */
    fun routeToHomeActivity(extras: Bundle?) {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    /**
     * Sets up the layout's toolbar (R.id.toolbar) with a title and a navigation icon that goes
     * back.
     */
    fun toolbar(titleResId: Int, closeIconConfig: NavIconConfig) {
        // A layout without R.id.toolbar gets no toolbar setup at all.
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(titleResId)
        setNavIcon(closeIconConfig)
        // The icon goes through onBackPressed, so any back handling a screen adds applies to it
        // too.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun setNavIcon(navIconConfig: NavIconConfig) {
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationIcon(navIconConfig.navIcon)
            navigationContentDescription = getString(navIconConfig.navContentDescription)
        }
    }

    override fun setupToolbar(toolbar: Toolbar, queueMgrCountDownTimerView: CountDownTimerView, showBackButton: Boolean, showTitle: Boolean, showLogo: Boolean) {
        // Kept so later calls to refreshCountdownTimer without arguments update this view.
        countDownTimerView = queueMgrCountDownTimerView
        setupToolbar(toolbar, showBackButton)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(showTitle)
            setDisplayUseLogoEnabled(showLogo)
            if (showLogo) {
                setLogo(R.drawable.banner_logo)
            }
        }
        refreshCountdownTimer()
    }

    override fun setupToolbar(toolbar: Toolbar, showBackButton: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
    }

    /**
     * Shows how long the cart still holds a reserved product, counting down each second; with no
     * reservation the timer stays hidden.
     */
    fun refreshCountdownTimer(countDownTimerView: CountDownTimerView? = this.countDownTimerView ?: findViewById(R.id.count_down_timer)) {
        // The default argument tries the stored view, then R.id.count_down_timer in the layout;
        // with neither, there is nothing to show and the method returns.
        val timerView = countDownTimerView ?: return
        val reservation = CartManager.getInstance().reservationTTLSecondsData
        // A time newly sent by the server restarts the countdown from the full reservation time.
        if (reservation.isReservationTTLSecondsUpdated) {
            // E.g. a new server time of 600 sets 600 seconds left; clearing the flag makes later
            // refreshes resume from the time left instead of restarting.
            reservation.reservationTTLSecondsLeft = reservation.reservationTTLSeconds
            reservation.isReservationTTLSecondsUpdated = false
        }
        // Zero or negative time left hides the timer and starts no countdown.
        if (reservation.reservationTTLSecondsLeft <= 0) {
            timerView.visibility = View.GONE
            return
        }
        timerView.visibility = View.VISIBLE
        // Seconds become milliseconds, e.g. 90 gives 90000 ms ticking every 1000 ms, and nothing
        // starts when getInstance returns null. Each tick writes whole seconds back, e.g. 89500 ms
        // becomes 89, so a refresh on another screen continues from there.
        CountDownTimerManager.getInstance(reservation.reservationTTLSecondsLeft * 1000, 1000, object : CountDownTimerManager.CountDownTimerManagerInterface {
            override fun onTick(millisUntilFinished: Long, formattedValue: String) {
                reservation.reservationTTLSecondsLeft = millisUntilFinished / 1000
                timerView.setCountDownTimerText(formattedValue)
            }

            override fun onFinish() {
                // At zero the timer hides and the cart's reservation data is cleared.
                timerView.visibility = View.GONE
                CartManager.getInstance().clearReservationTTLSecondsData()
            }
        })?.start()
    }

    /**
     * A required update can't be dismissed; the update button opens the app's store page.
     */
    override fun showUpdateDialog(isRequired: Boolean, currentVersion: String, newVersion: String?) {
        if (isDestroyed || isFinishing) {
            return
        }
        // A required update isn't cancelable, so back and outside taps leave it open, and it gets
        // no cancel button; the update button starts the store page only when some app resolves
        // the market link, otherwise nothing is started.
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.update_dialog_title)
            .setMessage(if (isRequired) R.string.update_dialog_required_message else R.string.update_dialog_recommended_message)
            .setCancelable(!isRequired)
            .setPositiveButton(R.string.generic_update) { _, _ ->
                val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                storeIntent.resolveActivity(packageManager)?.let { startActivity(storeIntent) }
            }
        if (!isRequired) {
            builder.setNegativeButton(R.string.generic_cancel, null)
        }
        // Uses the same AlertManager slot as showAlertDialog, emptied on dismiss.
        builder.setOnDismissListener { AlertManager.alertDialog = null }
        AlertManager.alertDialog = builder.create()
        AlertManager.alertDialog?.show()
    }
}
