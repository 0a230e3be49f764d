/*
 * Hosts the bottom navigation and swaps screens into layout_container. Every navigation path ends
 * in selectFragment: bottom bar taps, options menu items and code that sets selectedItemId.
 * selectFragment either starts another activity or builds a fragment and replaces the current one.
 * The fields selectedItem, releasesTab, sku and productId carry state between onCreate, the
 * navigation calls and the release calendar arguments, and intent extras are read and rewritten to
 * pass deep link data. Lifecycle callbacks also start location-based services, refresh the inbox
 * icon, and pair RiskifiedUtils setup and teardown.
 */
package com.pelvarel.mobileapp.universalapplication

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.pelvarel.mobileapp.universalapplication.databinding.ActivityMainBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.catalogrequest.CatalogRequestActivity
import com.pelvarel.mobileapp.universalapplication.screens.helpcontact.HelpActivity
import com.pelvarel.mobileapp.universalapplication.screens.messagecenter.inbox.MessageCenterInboxFragment
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop.ShopFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding.HomeFragment
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.ReleaseCalendarFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.utils.isHomeView
import com.pelvarel.mobileapp.universalapplication.utils.isLaunchReservation
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.newrelic.agent.android.NewRelic
import com.urbanairship.gimbal.GimbalAdapter
import com.urbanairship.messagecenter.MessageCenter

class MainActivity : BaseActivity(), HomeFragment.OnShopLandingFragmentInteractionListener, MainActivityCallbacks {

    /**
     * Menu item id of the last selection; it is saved in onSaveInstanceState and read back in
     * onCreate.
     */
    private var selectedItem: Int = 0
    /**
     * Release calendar tab to open; 1 or 2 are kept as they are, and any other value becomes 0
     * when releases are shown.
     */
    private var releasesTab: Int = 0
    /**
     * Deep link ids, read from the intent extras when releases are selected and passed to the
     * release calendar fragment.
     */
    private var sku: String? = null
    private var productId: String? = null

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null tint list shows each icon drawable in its own colors instead of one uniform tint.
        binding.bottomNavigation.itemIconTintList = null

        // Without the home view the home item is removed, so menu item 0 becomes the item that
        // followed it.
        if (!isHomeView()) {
            binding.bottomNavigation.menu.removeItem(R.id.menu_home)
        }

        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            selectFragment(item)
            true
        }

        // With extras, setting selectedItemId fires the listener, which builds the fragment;
        // without extras the saved selection is kept, or else the first item is selected directly.
        intent?.extras?.apply {
            selectedItem = getInt("arg_selected_item", 0)
            releasesTab = getInt("arg_myreleases_tab", 0)
            binding.bottomNavigation.selectedItemId = selectedItem
        } ?: run {
            if (savedInstanceState != null) {
                selectedItem = savedInstanceState.getInt("arg_selected_item", 0)
            } else {
                val menuItem = binding.bottomNavigation.menu.getItem(0)
                selectFragment(menuItem)
            }
        }
        // Gimbal is started only when fine location permission is granted; otherwise its
        // permission request is made instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            GimbalAdapter.shared(this).apply {
                startAdapter()
                if (isStarted) {
                }
            }
        } else {
                GimbalAdapter.shared(this).requestPermissions(null)
        }

        // Starts NewRelic monitoring with the app id from resources, each time this activity is
        // created.
        NewRelic.withApplicationToken(getString(R.string.new_relic_app_id)).start(application)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_main, menu)
        return true
    }

    /**
     * Options menu items go through the same selectFragment routing as the bottom bar.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        selectFragment(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the inbox icon so that unread counts that changed while the activity was in
        // the background are shown.
        setInboxIcon()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the selection so onCreate can read it when the activity is recreated.
        outState.putInt("arg_selected_item", selectedItem)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeLocationUpdates in onStop.
        RiskifiedUtils.init(this)
    }

    override fun onStop() {
        RiskifiedUtils.removeLocationUpdates()
        super.onStop()
    }

    /**
     * Without launch reservation the tab is always 1. With it, a selected launch gives 1;
     * otherwise showInbox gives 0, and anything else gives 2. Setting selectedItemId then fires
     * the listener, which opens releases on that tab.
     */
    override fun showMoreReleases(isLaunchSelected: Boolean, showInbox: Boolean) {
        releasesTab = when {
            (isLaunchReservation() && isLaunchReservation() && isLaunchSelected) ||
                    !isLaunchReservation() -> 1
            else -> if (showInbox) 0 else 2
        }
        binding.bottomNavigation.selectedItemId = R.id.menu_releases
    }

    override fun navigateToDefault() {
        // Fires the selection listener, so My Account is built through selectFragment.
        binding.bottomNavigation.selectedItemId = R.id.menu_myaccount
    }

    private fun fragmentTransaction(fragment: Fragment?, fragmentName: String?) {
        // A null fragment means the item started another activity or a web view, so the current
        // fragment stays in place.
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.layout_container, fragment, fragmentName)
            // commitAllowingStateLoss commits even after the state was saved, where commit() would
            // throw; a change made at that point may be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Creates the release calendar fragment with the current tab and deep link arguments
     */
    private fun navigateToRelease(): Fragment {
        val args = Bundle()
        // The fragment reads releasesTab and the deep link ids from these arguments; the ids may
        // be null or empty.
        args.putInt("arg_myreleases_tab", releasesTab)
        args.putString("deeplink_upcoming_item", productId)
        args.putString("deeplink_launched_item", sku)
        return ReleaseCalendarFragment.newInstance().apply { arguments = args }
    }

    /**
     * Resets the selected releases tab
     */
    private fun resetReleasePosition() {
        releasesTab = 0
        // Also rewrites the intent extra, so a later read of arg_myreleases_tab from this intent
        // sees 0.
        intent.putExtra("arg_myreleases_tab", releasesTab)
    }

    /**
     * Handles normal + deep link navigation
     */
    private fun selectFragment(item: MenuItem?) {
        item?.let {
            var fragment: Fragment? = null
            var fragmentName: String? = null
            // Inbox is made non-checkable before every selection, and only the inbox branch turns
            // it back on. setInboxIcon chooses the selected or unselected icons from this flag.
            binding.bottomNavigation.menu.findItem(R.id.menu_inbox).isCheckable = false

            setInboxIcon()

            when (item.itemId) {
                R.id.menu_catalog -> {
                    fragmentName = null
                    fragment = null
                    startActivity(Intent(this@MainActivity, CatalogRequestActivity::class.java))
                }
                R.id.menu_help -> {
                    fragmentName = null
                    fragment = null
                    startActivity(Intent(this@MainActivity, HelpActivity::class.java))
                }
                R.id.menu_home -> {
                    resetReleasePosition()
                    fragmentName = HomeFragment::class.java.simpleName
                    fragment = HomeFragment()
                }
                R.id.menu_inbox -> {
                    binding.bottomNavigation.menu.findItem(R.id.menu_inbox).isCheckable = true
                    setInboxIcon()
                    resetReleasePosition()
                    fragmentName = MessageCenterInboxFragment::class.java.simpleName
                    fragment = MessageCenterInboxFragment.newInstance()
                }
                R.id.menu_myaccount -> {
                    resetReleasePosition()
                    fragmentName = MyAccountFragment::class.java.simpleName
                    fragment = MyAccountFragment.newInstance()
                }
                R.id.menu_releases -> {
                    // The deep link ids default to empty strings when absent, and stay unchanged
                    // when the intent has no extras.
                    intent.extras?.apply {
                        productId = getString("deeplink_upcoming_item", "")
                        sku = getString("deeplink_launched_item", "")
                    }
                    // For example, a tab of 2 set by showMoreReleases stays 2, while a tab of 5
                    // becomes 0.
                    releasesTab = when (releasesTab) {
                        1, 2 -> releasesTab
                        else -> 0
                    }

                    fragmentName = ReleaseCalendarFragment::class.java.simpleName
                    fragment = navigateToRelease()

                    // Removing the ids makes each deep link apply only once; later releases
                    // selections read empty strings.
                    intent.removeExtra("deeplink_upcoming_item")
                    intent.removeExtra("deeplink_launched_item")
                }
                R.id.menu_shop -> {
                    resetReleasePosition()
                    // With the home view, the shop item opens ShopFragment on the tab from
                    // selected_shop_tab_index_key, which defaults to 0. Without it, the shop item
                    // shows HomeFragment.
                    if (isHomeView()) {
                        fragmentName = ShopFragment::class.java.simpleName
                        fragment = ShopFragment.newInstance(intent?.extras?.getInt("selected_shop_tab_index_key") ?: 0)
                    } else {
                        fragmentName = HomeFragment::class.java.simpleName
                        fragment = HomeFragment()
                    }
                }
                R.id.menu_store_locator -> {
                    fragmentName = null
                    fragment = null
                    startActivity(Intent(this@MainActivity, StoreLocatorActivity::class.java))
                }
                R.id.menu_view_catalog -> {
                    fragmentName = null
                    fragment = null
                    showWebView(getString(R.string.url_eastbay_catalog),
                            getString(R.string.generic_eastbay_catalog),
                            false,
                            false,
                            null)

                }
            }

            // Recorded for every item, including items that only start an activity or a web view.
            selectedItem = item.itemId

            fragmentTransaction(fragment, fragmentName)
        }
    }

    /**
     * Toggles Inbox unread icon
     */
    private fun setInboxIcon() {
        // Chooses among four icons: the checkable flag selects the selected pair, and an unread
        // count above zero selects the new-messages variant.
        if (binding.bottomNavigation.menu.findItem(R.id.menu_inbox).isCheckable) {
            if (MessageCenter.shared().inbox.unreadCount > 0) {
                binding.bottomNavigation.menu.findItem(R.id.menu_inbox).setIcon(R.drawable.ic_inbox_new_messages_nav_icon_selected)
            } else {
                binding.bottomNavigation.menu.findItem(R.id.menu_inbox).setIcon(R.drawable.ic_inbox_nav_icon_selected)
            }
        } else {
            if (MessageCenter.shared().inbox.unreadCount > 0) {
                binding.bottomNavigation.menu.findItem(R.id.menu_inbox).setIcon(R.drawable.ic_inbox_new_messages_nav_icon_unselected)
            } else {
                binding.bottomNavigation.menu.findItem(R.id.menu_inbox).setIcon(R.drawable.ic_inbox_nav_icon_unselected)
            }
        }
    }
}
