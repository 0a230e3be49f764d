/*
 * Hosts the product search screen as a single fragment in the content frame. The fragment is built
 * from the launching intent's extras and replaced whenever a new intent arrives.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import android.content.Intent
import android.os.Bundle

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class ProductSearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // Adds only when the frame holds nothing, so a fragment restored after recreation is not
        // added a second time.
        if (containerIsEmpty(R.id.contentFrame)) {
            addFragment(ProductSearchFragment.newInstance(intent?.extras), R.id.contentFrame)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so that later reads of intent see its extras rather than the
        // launching ones.
        setIntent(intent)
        replaceFragment(ProductSearchFragment.newInstance(intent?.extras), R.id.contentFrame)
    }
}
