/*
 * Hosts AddressSuggestionsFragment in the content frame and creates it from the
 * ValidateEuropeAddressWS that the starting intent holds under the fragment's ADDRESS_SEARCH_DATA
 * key. The toolbar is set up again on every resume, and its home navigation triggers the back
 * action.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressverification.europe

import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityAddressSuggestionsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.webservice.models.ValidateEuropeAddressWS

class AddressSuggestionsActivity : BaseActivity() {

    private lateinit var binding: ActivityAddressSuggestionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddressSuggestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment is added only while the frame is empty, so recreating the activity does not
        // stack a second suggestions fragment.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            val data = intent?.extras?.get(AddressSuggestionsFragment.ADDRESS_SEARCH_DATA) as ValidateEuropeAddressWS

            addFragment(AddressSuggestionsFragment.newInstance(data), R.id.frame_layout_content)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After the back action, home still falls through to super, and super's result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        with(binding.layoutAppBar) {
            toolbar.toolbar.apply {
                setNavigationIcon(R.drawable.ic_close_primary_24dp)
                navigationContentDescription = getString(R.string.generic_close_a11y)
                // The label is needed because inside apply a bare setTitle would resolve to the
                // toolbar's own method instead of the activity's.
                this@AddressSuggestionsActivity.setTitle(R.string.address_book_select_address)
                setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer, true, showTitle = true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initToolbar()
    }
}
