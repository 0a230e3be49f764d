/*
 * Hosts the help screens as a stack of HelpFragment levels in one container and keeps the toolbar
 * title in step with that stack. A fragment calls showSubheadingsPage to push a child level and
 * remember the chosen entry. Back and the toolbar home button clear that entry and pop a level.
 * Every back stack change, and each resume, reruns initToolBar, which shows the entry's label or
 * the default help title.
 */
package com.pelvarel.mobileapp.universalapplication.screens.helpcontact

import android.os.Bundle
import android.view.MenuItem

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityHelpBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class HelpActivity : BaseActivity() {

    /**
     * Only the latest chosen entry is kept, not one per level, and any pop clears it. So after
     * popping from a deeper level the title falls back to the default even when a sub-list is
     * still showing.
     */
    private var selectedHelpItem: Pair<Int, String>? = null
    private lateinit var binding: ActivityHelpBinding

    private fun initToolBar() {
        val toolBarLayout = binding.layoutAppBar
        toolBarLayout.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)

        if (selectedHelpItem == null) {
            toolBarLayout.toolbar.toolbar.setTitle(R.string.menu_item_help_contact)
        } else {
            toolBarLayout.toolbar.toolbar.title = selectedHelpItem?.second
        }

        setupToolbar(toolBarLayout.toolbar.toolbar, toolBarLayout.countDownTimer.countDownTimer, true)
    }

    override fun onBackPressed() {
        if (selectedHelpItem != null) {
            selectedHelpItem = null
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            popFragment()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // For example, after showSubheadingsPage((3, "Orders")) the title is Orders; back clears
        // the entry and pops, and this listener then resets the title to the default help string.
        supportFragmentManager.addOnBackStackChangedListener {
            initToolBar()
        }
        // The root list is added only when the container holds nothing, so a fragment already
        // present in the container is not added a second time.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            val fragment = HelpFragment.newInstance()
            addFragment(fragment, R.id.frame_layout_content, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (selectedHelpItem != null) {
                    selectedHelpItem = null
                }
                popFragment()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        initToolBar()
    }

    fun showSubheadingsPage(item: Pair<Int, String>) {
        selectedHelpItem = item
        addFragment(HelpFragment.newInstance(item.first), R.id.frame_layout_content, true)
        binding.layoutAppBar.toolbar.toolbar.title = item.second
    }
}
