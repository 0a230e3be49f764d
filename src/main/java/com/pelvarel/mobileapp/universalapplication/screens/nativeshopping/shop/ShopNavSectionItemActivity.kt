/*
 * Hosts one ShopNavSectionItemFragment for a HomeNavSectionWS that newIntent passes as a
 * parcelable extra. onCreate reads the section and adds the fragment. The toolbar, titled with the
 * section name, is set up in onResume, after the section is known.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityShopNavSectionItemBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import timber.log.Timber

class ShopNavSectionItemActivity : BaseActivity() {
    private var sectionWS: HomeNavSectionWS? = null
    private lateinit var binding: ActivityShopNavSectionItemBinding

    private fun initToolBar() {
        binding.layoutAppBar.apply {
            toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_primary_24dp)
            toolbar.toolbar.contentDescription = getString(R.string.generic_close_a11y)
            toolbar.toolbar.apply {
                title = sectionWS?.name
                setupToolbar(this, countDownTimer.countDownTimer, true, showLogo = true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopNavSectionItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the intent has no extras or holds no value under SHOP_NAV_SECTION_KEY.
        sectionWS = this.intent.extras?.run {
            getParcelable(SHOP_NAV_SECTION_KEY) as HomeNavSectionWS?
        }

        Timber.d("Shop Nav Section Name is: %s", sectionWS?.name)

        // Nothing is added when the content frame already holds a fragment or no section arrived;
        // the !! below relies on the null check here.
        if (containerIsEmpty(R.id.frame_layout_content) && sectionWS != null)  {
            addFragment(ShopNavSectionItemFragment.newInstance(sectionWS!!), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the close icon, the title and the setupToolbar call are
        // reapplied each time the screen comes back.
        initToolBar()
    }

    companion object {
        const val SHOP_NAV_SECTION_KEY = "shop_nav_section_key"
        fun newIntent(context: Context?, sectionWS: HomeNavSectionWS): Intent {
            return Intent(context, ShopNavSectionItemActivity::class.java).apply {
                putExtra(SHOP_NAV_SECTION_KEY, sectionWS)
            }
        }
    }
}
