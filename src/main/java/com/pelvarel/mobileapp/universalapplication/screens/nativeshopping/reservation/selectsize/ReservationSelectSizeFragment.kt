/*
 * Lets the user pick a size for a launch reservation entry, either by tapping a size or by
 * switching between the EU, US and UK size systems. Taps on sizes go straight into
 * selectedProductSizePosition. A tab change goes to the presenter, and the new system comes back
 * through showSelectedProductSizeSystem. Save also goes to the presenter, which leads to
 * navigateBackToReservationEntry. That method sends the position and system to the target fragment
 * and pops this screen. updateSelectedSize must run after each change to keep the label and the
 * Save button in step.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation.selectsize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentAppReservationSelectSizeBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters.OnProductSizeSystemListener
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.ProductSizeSystem
import com.google.android.material.tabs.TabLayout

/**
 * Size picker of a launch reservation entry: one tab per size system, one button per size. Save
 * hands the size position and size system back to the entry screen through onActivityResult.
 */
class ReservationSelectSizeFragment : BaseFragment(), ReservationSelectSizeContract.ReservationSelectSizeView,
    OnProductSizeSystemListener {

    private var _binding: FragmentAppReservationSelectSizeBinding? = null
    private val binding get() = _binding!!

    private lateinit var presenter: ReservationSelectSizeContract.ReservationSelectSizePresenter
    private var productSizeSystemAdapter: ProductSizeSystemAdapter? = null
    private var pdpModel: PDPModel? = null
    /**
     * Index into the reservation's size list. -1 means no size is chosen.
     */
    private var selectedProductSizePosition = -1
    /**
     * EU is used when the caller passes no size system.
     */
    private var selectedProductSizeSystem = ProductSizeSystem.EU

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppReservationSelectSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        application?.let { ReservationSelectSizePresenter(it, this) }
        val activity = getValidatedActivity() ?: return
        pdpModel = arguments?.getParcelable(PDP_MODEL_KEY)
        // A missing argument gives -1, so the screen opens with no size and Save disabled.
        selectedProductSizePosition = arguments?.getInt(SELECTED_PRODUCT_SIZE_POSITION_KEY, -1) ?: -1
        (arguments?.getSerializable(SELECTED_PRODUCT_SIZE_SYSTEM_KEY) as? ProductSizeSystem)?.let { selectedProductSizeSystem = it }

        binding.textViewSizeTitle.text = pdpModel?.currentProductName
        binding.textViewSizeGender.text = pdpModel?.gender

        // The adapter starts with the caller's size already highlighted.
        productSizeSystemAdapter = ProductSizeSystemAdapter(activity, pdpModel?.eventReservationInfo?.sizes, selectedProductSizeSystem, this)
            .also { it.selectedProductSizePosition = selectedProductSizePosition }
        // Five size buttons per row.
        binding.rvSizes.layoutManager = GridLayoutManager(activity, 5)
        binding.rvSizes.adapter = productSizeSystemAdapter

        // Tab positions follow this list's order, and onTabSelected maps tab.position back through
        // it. The tabs and this list must therefore stay in the same order.
        val systems = listOf(
            ProductSizeSystem.EU to getString(R.string.reservation_entry_select_size_tab_system_eu),
            ProductSizeSystem.US to getString(R.string.reservation_entry_select_size_tab_system_us),
            ProductSizeSystem.UK to getString(R.string.reservation_entry_select_size_tab_system_uk)
        )
        binding.tabLayout.removeAllTabs()
        // Only the tab matching the current system is added as selected. For example, with UK
        // passed in, the third tab starts selected.
        systems.forEach { (system, title) ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(title)
                    .setContentDescription(PDPUtils.getRegionNameContentDescription(activity, title)),
                system == selectedProductSizeSystem
            )
        }
        // The listener is added after the tabs, so the initial selection does not reach the
        // presenter.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.setSelectedProductSizeSystem(systems[tab.position].first)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        binding.buttonSaveEntrySize.setOnClickListener { presenter.updateProductSizeSelection() }
        updateSelectedSize()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ReservationSelectSizeContract.ReservationSelectSizePresenter
    }

    override fun showSelectedProductSizeSystem(sizeSystem: ProductSizeSystem) {
        selectedProductSizeSystem = sizeSystem
        // The adapter relabels its buttons in the new system. The chosen position stays the same.
        productSizeSystemAdapter?.updateProductSizeSystem(sizeSystem)
        updateSelectedSize()
    }

    override fun navigateBackToReservationEntry() {
        val data = Intent()
        data.putExtra(SELECTED_PRODUCT_SIZE_POSITION_KEY, selectedProductSizePosition)
        data.putExtra(SELECTED_PRODUCT_SIZE_SYSTEM_KEY, selectedProductSizeSystem)
        // Without a target fragment, the result is dropped and the screen still closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        parentFragmentManager.popBackStack()
    }

    override fun onProductSizeBucketClick(position: Int) {
        selectedProductSizePosition = position
        updateSelectedSize()
    }

    /**
     * Resets the choice to none, which clears the label and disables Save.
     */
    override fun noSizeSelected() {
        selectedProductSizePosition = -1
        updateSelectedSize()
    }

    /**
     * Shows the chosen size in the chosen size system; Save is enabled only once a size is chosen.
     */
    private fun updateSelectedSize() {
        if (!isAttached()) return
        // getOrNull turns -1 or an out-of-range position into null. For example, position 2 with
        // UK shows the UK tab title followed by sizes[2].uk.
        val size = pdpModel?.eventReservationInfo?.sizes?.getOrNull(selectedProductSizePosition)
        binding.tvSelectedSize.text = size?.let {
            when (selectedProductSizeSystem) {
                ProductSizeSystem.US -> "${getString(R.string.reservation_entry_select_size_tab_system_us)} ${it.us}"
                ProductSizeSystem.UK -> "${getString(R.string.reservation_entry_select_size_tab_system_uk)} ${it.uk}"
                ProductSizeSystem.EU -> "${getString(R.string.reservation_entry_select_size_tab_system_eu)} ${it.eu}"
            }
        }
        binding.buttonSaveEntrySize.isEnabled = size != null
    }

    companion object {
        private const val PDP_MODEL_KEY = "PDP_MODEL_KEY"
        private const val SELECTED_PRODUCT_SIZE_POSITION_KEY = "SelectedProductSizePositionKey"
        private const val SELECTED_PRODUCT_SIZE_SYSTEM_KEY = "SelectedProductSizeSystemKey"

        /**
         * A null size system is stored as null and falls back to EU when read.
         */
        fun newInstance(pdpModel: PDPModel?, selectedProductSizePosition: Int, selectedProductSizeSystem: ProductSizeSystem?): ReservationSelectSizeFragment {
            val fragment = ReservationSelectSizeFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(PDP_MODEL_KEY, pdpModel)
                putInt(SELECTED_PRODUCT_SIZE_POSITION_KEY, selectedProductSizePosition)
                putSerializable(SELECTED_PRODUCT_SIZE_SYSTEM_KEY, selectedProductSizeSystem)
            }
            return fragment
        }
    }
}
