package com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.ForgotPasswordActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.showWebView

/**
 * Opens the screen a link into the app names (account activation, password reset, a product, a
 * search or a category); any other link opens in the in-app web view, and no link opens the main screen. It
 * closes itself once that screen is started.
 */
class DeepLinkVerificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.data?.let { openLink(it) } ?: startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun openLink(uri: Uri) {
        val link = uri.toString()
        when {
            // The activation screen reads the whole link for its token and e-mail.
            link.contains("user-activation.html") || link.contains("ViewUserAccountActivation-ActivateAccount") ||
                    link.contains("account/create") ->
                startActivity(Intent(this, CreateAccountActivity::class.java).putExtra("deep_link_data", link))
            link.contains("reset-password.html") ->
                startActivity(Intent(this, ForgotPasswordActivity::class.java).putExtra("deep_link_data", link))
            // The product id is the link's last path segment, e.g. ".../product/12345.html".
            link.contains("product") -> uri.lastPathSegment?.let { segment ->
                PDPUtils.openWebOrNativePDP(PDPModel.PDPModelBuilder(segment.removeSuffix(".html")).build(),
                        activity = this, customTabsManager = CustomTabsManager())
            }
            link.contains("search") -> startActivity(Intent(this, ProductSearchActivity::class.java)
                    .putExtra("PRODUCT_SEARCH_QUERY", uri.getQueryParameter("query") ?: uri.lastPathSegment))
            // The category is the path after "category/", without ".html".
            link.contains("category/") -> startActivity(Intent(this, ProductSearchActivity::class.java)
                    .putExtra("PRODUCT_SEARCH_CATEGORY", link.substringAfterLast("category/").substringBefore("?").removeSuffix(".html")))
            else -> showWebView(link, getString(R.string.app_name), false, true, null)
        }
    }
}
