/*
 * Hosts the loyalty dashboard: it inflates the layout and, when the content frame holds no
 * fragment yet, adds a DashboardFragment built from the launching intent. Because of that check, a
 * recreated activity keeps its restored fragment instead of adding another.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard

import android.os.Bundle
import com.footaction.footaction.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityDashboardBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

class DashboardActivity : BaseActivity() {

    private lateinit var binding: ActivityDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(DashboardFragment.newInstance(intent), R.id.frame_layout_content)
        }
    }
}
