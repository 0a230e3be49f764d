/*
 * Checks the My Account tab for signed-in and guest users with a mock server. The server answers
 * the session lookup with a guest session, account-info with a user whose last name differs from
 * the stored one, and logout with an empty object, recording every request. openMyAccount switches
 * tabs and waits for the fragment. The MainActivity extensions read the menu rows currently laid
 * out and their titles, and click a row by its title from the menu array. The tests compare the
 * menu with lists of presenter indexes, so a change to the row order or to the array changes what
 * they expect.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myaccount

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.nextStarted
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.editprofile.EditProfileActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.GUEST_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.signIn
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.services.WebService
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the My Account tab for a signed-in user and a guest. */
@RunWith(RobolectricTestRunner::class)
class MyAccountJobTest {

    /**
     * Every request the server receives, in arrival order. Used to find the logout call.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * Menu titles looked up by MyAccountPresenter index, for example
     * titles[MyAccountPresenter.SIGN_OUT].
     */
    private val titles get() = app.resources.getStringArray(R.array.array_my_account_menu)

    private fun server() = serve { request ->
        requests += request
        val path = request.path!!
        when {
            path.endsWith("/session") -> json(GUEST_SESSION)
            // Swaps the quoted last name in USER, so a refreshed profile can be told apart from
            // the user stored at sign-in.
            path.endsWith("/account-info") -> json(USER.replace("\"Lee\"", "\"Lee-Smith\""))
            path.endsWith("/logout") -> json("{}")
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun openMyAccount(): MainActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_myaccount
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.layout_container) is MyAccountFragment }
        return main
    }

    /**
     * Only rows currently laid out as children of the list are returned.
     */
    private fun MainActivity.menu(): List<View> = findViewById<RecyclerView>(R.id.rv_my_account_menu).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun MainActivity.menuTitles() = menu().map { it.findViewById<TextView>(R.id.menu_title).text.toString() }

    /**
     * Clicks the first laid-out row whose title matches the array entry at menuItem. first throws
     * if that row is not shown.
     */
    private fun MainActivity.click(menuItem: Int) =
        menu().first { it.findViewById<TextView>(R.id.menu_title).text == titles[menuItem] }.performClick()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun signedInUserSeesTheRefreshedProfileAndTheAccountMenuAndOpensEditProfile() {
        server()
        signIn()
        val main = openMyAccount()
        // The refreshed name appears only once account-info has been answered and bound, so the
        // test polls for it.
        idleUntil { main.text(R.id.tv_user_name) == "Ann Lee-Smith" }

        assertEquals("Ann Lee-Smith", main.text(R.id.tv_user_name))
        assertEquals("ann@example.com", main.text(R.id.tv_user_details_email))
        // The refresh also overwrites the stored user, not only the text shown on screen.
        assertEquals("Lee-Smith", UserTransactions.getUserDB(Realm.getDefaultInstance())!!.lastName)
        // Loyalty is off until the secret screen's switch turns it on: a non-VIP is offered VIP.
        assertEquals(listOf(MyAccountPresenter.BECOME_VIP, MyAccountPresenter.REGISTER_VIP_NUMBER,
            MyAccountPresenter.ADDRESS_BOOK, MyAccountPresenter.MANAGE_PAYMENT, MyAccountPresenter.APP_SETTINGS,
            MyAccountPresenter.SIGN_OUT).map { titles[it] }, main.menuTitles())

        main.findViewById<View>(R.id.btn_edit_profile).performClick()
        assertEquals(EditProfileActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun guestSeesNoProfileAndSignsInFromTheMenu() {
        server()
        val main = openMyAccount()
        // A guest gets neither the user card nor the edit profile button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.cv_user).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_edit_profile).visibility)
        // The exact guest menu, in this order: app settings, create account, sign in.
        assertEquals(listOf(MyAccountPresenter.APP_SETTINGS, MyAccountPresenter.CREATE_ACCOUNT,
            MyAccountPresenter.SIGN_IN).map { titles[it] }, main.menuTitles())

        main.click(MyAccountPresenter.SIGN_IN)
        val signIn = nextStarted()!!
        assertEquals(SignInActivity::class.java.name, signIn.component?.className)
        // Sign-in closes itself afterwards, back to this tab.
        assertTrue(signIn.getBooleanExtra(SignInActivity.SHOULD_DISMISS_INSTEAD_OF_NAVIGATE_TO_CONTENT, false))
    }

    @Test
    fun signOutAfterConfirmingForgetsTheUserAndShowsTheGuestMenu() {
        server()
        signIn()
        val main = openMyAccount()
        main.click(MyAccountPresenter.SIGN_OUT)
        // Sign-out asks for confirmation first; nothing is sent until the positive button is
        // pressed.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both effects together: the session is no longer authenticated, and the menu
        // has been rebuilt with the sign-in row.
        idleUntil { !WebService.isAuthenticated(app) && main.menuTitles().contains(titles[MyAccountPresenter.SIGN_IN]) }

        // The last request whose path ends in /logout must be a POST.
        assertEquals("POST", requests.last { it.path!!.endsWith("/logout") }.method)
        assertFalse(WebService.isAuthenticated(app))
        // Signing out deletes the stored user record, so the lookup returns null.
        assertNull(UserTransactions.getUserDB(Realm.getDefaultInstance()))
        assertEquals(View.GONE, main.findViewById<View>(R.id.cv_user).visibility)
        assertTrue(main.menuTitles().contains(titles[MyAccountPresenter.SIGN_IN]))
    }
}
