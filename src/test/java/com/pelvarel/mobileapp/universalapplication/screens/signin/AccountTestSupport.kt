package com.pelvarel.mobileapp.universalapplication.screens.signin

import com.pelvarel.mobileapp.universalapplication.JobTestSupport
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.json
import com.pelvarel.mobileapp.universalapplication.storage.RealmUtils
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.squareup.moshi.Moshi
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.realm.Realm
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import okhttp3.mockwebserver.MockResponse

/** What the account job tests share: server answers, waiting for them, a signed-in user. */
object AccountTestSupport {

    const val TOKEN =
        """{"access_token":"t1","refresh_token":"r1","token_type":"bearer","scope":"standard"}"""
    /** A guest's session carries no OAuth token; a signed-in user's carries one. */
    const val GUEST_SESSION = """{"data":{"csrfToken":"csrf","user":{}}}"""
    const val USER_SESSION = """{"data":{"csrfToken":"csrf","oauthToken":$TOKEN,"user":{}}}"""
    const val USER = """{"firstName":"Ann","lastName":"Lee","emailAddress":"ann@example.com",""" +
        """"birthday":"01/02/1990","customerID":"C1"}"""


    fun error(status: Int, code: Int, message: String): MockResponse =
        json("""{"errors":[{"message":"$message","code":$code,"type":"error"}]}""").setResponseCode(status)


    /** The alert the screen shows now (not a progress dialog, which has no buttons), if any. */
    fun alert(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE
    }

    fun alertMessage(): String = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Whether the app has asked Android to start an activity (left for nextStarted to take). */
    fun anyStarted() = shadowOf(JobTestSupport.app).peekNextStartedActivity() != null

    /**
     * The state a sign-in leaves (SignInPresenter and UserWebService.login): the OAuth token in
     * the web-service preferences, the customer id, and the user's account in Realm. Call it after
     * JobTestSupport.serve, which starts the preferences afresh.
     */
    fun signIn(user: String = USER) {
        RealmUtils.clear()
        val prefs = WebServiceSharedPrefManager(JobTestSupport.app)
        prefs.setAuthToken(OAuthWS.fromJson(TOKEN))
        val account = Moshi.Builder().build().adapter(UserWS::class.java).fromJson(user)!!
        prefs.setCustomerID(account.customerID)
        UserTransactions.save(Realm.getDefaultInstance(), UserTransactions.convertFromWS(account))
    }
}
