/*
 * Hosts the catalog request form: it sets the layout and a titled toolbar with a back icon, adds
 * CatalogRequestFragment to the content frame and refreshes the countdown timer each time the
 * screen resumes.
 */
package com.pelvarel.mobileapp.universalapplication.screens.catalogrequest

import android.os.Bundle
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityCatalogRequestBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class CatalogRequestActivity: BaseActivity() {

    private lateinit var binding: ActivityCatalogRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatalogRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar(R.string.generic_catalog_request, BackIconConfig())

        // Skipped when the frame already holds a fragment, as after recreation, so no second copy
        // is added.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(CatalogRequestFragment.newInstance(), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        this.refreshCountdownTimer()
    }
}
