/*
 * Hosts the browse screen: it inflates ActivityBrowseBinding as its layout, places a
 * BrowseFragment built from the launching intent's extras into the content frame, and inflates the
 * activity_main options menu.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse

import android.os.Bundle
import android.view.Menu
import com.footaction.footaction.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityBrowseBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class BrowseActivity : BaseActivity() {

    private lateinit var binding: ActivityBrowseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBrowseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment is added only when containerIsEmpty reports true for the content frame.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(
                BrowseFragment.newInstance(intent.extras),
                R.id.frame_layout_content
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(com.pelvarel.mobileapp.universalapplication.R.menu.activity_main, menu)
        // Returning true makes the inflated menu display.
        return true
    }
}
