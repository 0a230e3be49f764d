package com.pelvarel.mobileapp.universalapplication.screens.joinvip

import android.content.DialogInterface
import android.view.View
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.app
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.launch
import com.pelvarel.mobileapp.universalapplication.JobTestSupport.serve
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.USER_SESSION
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alert
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.alertMessage
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.idleUntil
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.json
import com.pelvarel.mobileapp.universalapplication.screens.signin.AccountTestSupport.signIn
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipJobTest {

    @Test
    fun signedInUserBecomesVip() {
        val requests = mutableListOf<RecordedRequest>()
        serve { r ->
            requests += r
            when {
                r.path!!.endsWith("/session") -> json(USER_SESSION)
                r.method == "POST" && r.path!!.endsWith("users/vip") -> json("")
                r.path!!.endsWith("account-info") -> json(USER.replace("{", """{"loyaltyLevel":"VIP","vipUser":true,"""))
                else -> MockResponse().setResponseCode(404)
            }
        }
        signIn()
        val join = launch(JoinVIPActivity::class.java)
        join.findViewById<View>(R.id.btn_submit).performClick()
        idleUntil { alert() != null }

        val body = requests.single { it.method == "POST" }.body.readUtf8()
        assertTrue(body, body.contains(""""firstName":"Ann","lastName":"Lee","email":"ann@example.com""""))
        assertEquals(app.getString(R.string.join_vip_congratulation_message), alertMessage())
        val stored = { UserTransactions.getUserDB(Realm.getDefaultInstance())?.loyaltyLevel }
        idleUntil { stored() == "VIP" }
        assertEquals("VIP", stored())
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { join.isFinishing }
        assertTrue(join.isFinishing)
    }
}
