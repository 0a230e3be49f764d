/*
 * Lets a user enter or change a reservation for a product. It reads the product model, SKU and
 * search location from its arguments, shows the chosen size and stores, and passes the built
 * request to a presenter. Stores come back from the store locator activity as request 1 and sizes
 * come back from the size picker fragment as request 2. Both arrive through onActivityResult,
 * which only records state; initView runs on each view creation and turns that state into the
 * screen. The submit button asks the presenter for user info. On success the reservation info goes
 * back to the host activity, which is then finished.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.screens.appsettings.AppSettingsActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.PurchaseOptionStoreRVAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation.selectsize.ReservationSelectSizeFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.ProductSizeSystem
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.SizeBySizeSystemWS
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnHeaderActionListener
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.models.SubmitReservationAttributesWS
import com.pelvarel.mobileapp.webservice.models.SubmitReservationDataWS
import com.pelvarel.mobileapp.webservice.models.SubmitReservationWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError

/**
 * Acts as the view side of the reservation entry contract. The presenter it calls is received
 * through setPresenter.
 */
class ReservationEntryFragment : BaseFragment(), ReservationEntryContract.ReservationEntryView {

    companion object {
        const val TAG: String = "reservation_entry"

        /**
         * The keys written here must match the reads in onCreate. Any argument may be null, and
         * onCreate then leaves the matching field null.
         */
        fun newInstance(pdpModel: PDPModel?, productSku: String?, currentPurchaseOptionSearchLocation: String?): ReservationEntryFragment {
            val fragment = ReservationEntryFragment()
            val bundle = Bundle()
            bundle.putParcelable("PDP_MODEL_KEY", pdpModel)
            bundle.putString("PRODUCT_SKU_KEY", productSku)
            bundle.putString("CurrentPurchaseOptionSearchLocation", currentPurchaseOptionSearchLocation)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reading this before setPresenter has run throws UninitializedPropertyAccessException,
     * because it is lateinit.
     */
    lateinit var presenter: ReservationEntryContract.ReservationEntryPresenter

    private lateinit var purchaseOptionStoreRVAdapter: PurchaseOptionStoreRVAdapter
    private var productId: String? = null
    private var currentSearchLocation: String? = null
    private var currentPDPModel: PDPModel? = null
    private var currentSelectedStoreList: List<StoreWS>? = null
    /**
     * Index of the chosen size within eventReservationInfo.sizes. It stays null until a size is
     * restored or picked, and in that case it is sent to the picker as -1.
     */
    private var selectedProductSizePosition: Int? = null
    private var selectedProductSizeSystem: ProductSizeSystem? = null
    private var selectedSize: SizeBySizeSystemWS? = null
    private var reservationId: String? = null
    /**
     * Ids of the reserved stores, rebuilt by updateSelectedStores and sent as storeIds in both
     * update and new requests. Stores with a null id are left out.
     */
    private val storeIdList = mutableListOf<String>()

    /**
     * Set once the picker returns a valid size, so that initView stops overwriting the pick with
     * the size already saved on the reservation.
     */
    private var isSizeSelected = false
    /**
     * Display text for a size picked in this session. It is shown by the formattedSize block at
     * the end of initView when the view is next built.
     */
    private var formattedSize: String? = null

    private fun checkIfPushNotificationEnabled() {
        validatedActivity?.let { activity ->
            val notificationManager = NotificationManagerCompat.from(activity)
            // The warning appears when either the push helper's own setting or the system
            // notification setting for the app is off.
            if (!UrbanAirshipAutoPilot.isNotificationsEnabled(activity) ||
                !notificationManager.areNotificationsEnabled()
            ) {
                showWarningPushNotificationDialog()
            }
        }
    }

    private fun showWarningPushNotificationDialog() {
        if (isAttached().not()) {
            return
        }
        val message = getString(R.string.reservation_entry_submit_reservation_push_notification_warning)
        showAlert(
            title = null,
            message = message,
            confirmText = getString(R.string.generic_settings),
            onConfirmClick = DialogInterface.OnClickListener { _, _ ->
                startActivity(Intent(context, AppSettingsActivity::class.java))
            },
            cancelText = getString(R.string.generic_cancel),
            onCancelClick = DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }

    private fun updateSelectedStores(storeList: List<StoreWS>) {
        if (isAttached().not()) {
            return
        }
        // The list is cleared before it is rebuilt, so ids from an earlier selection do not pile
        // up across repeated calls.
        storeIdList.clear()
        for (store in storeList) {
            store.id?.let { storeId ->
                storeIdList.add(storeId)
            }
        }
        // Marks each store as reserved, which changes the same StoreWS objects the caller passed
        // in.
        storeList.forEach { store -> store.isStoreReserved = true }
        currentSelectedStoreList = storeList
        // Writes the list back into the model, so the selectedStores block near the end of
        // initView applies it again after the view is rebuilt.
        currentPDPModel?.eventReservationInfo?.selectedStores = currentSelectedStoreList
        purchaseOptionStoreRVAdapter.whereToBuyStoreList = currentSelectedStoreList as ArrayList<StoreWS>
        purchaseOptionStoreRVAdapter.notifyDataSetChanged()

        view?.findViewById<RecyclerView>(R.id.recyclerViewSelectedStore)!!.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.text_view_store_detail)!!.visibility = View.GONE
        view?.findViewById<AppCompatButton>(R.id.button_store_select)!!.text =
            getString(R.string.reservation_entry_change_store)
        // The store side is taken as satisfied by this call, so the submit button is enabled only
        // when a size is also set.
        view?.findViewById<AppCompatButton>(R.id.button_submit_entry)!!.isEnabled = selectedSize != null
    }

    override fun createUpdateReservation(productSku: String?) {
        // Copied into locals so the null checks smart-cast. When both an existing reservation id
        // and a size are present, the request is an update keyed by that id.
        val reservationId = reservationId
        val selectedSize = selectedSize
        if (reservationId != null && selectedSize != null) {
            val reservationAttributesWS = SubmitReservationAttributesWS(
                size = selectedSize,
                storeIds = storeIdList
            )
            val reservationDataWS = SubmitReservationDataWS(
                id = reservationId,
                attributes = reservationAttributesWS
            )
            return presenter.updateReservation(
                reservationId,
                SubmitReservationWS(null, null, reservationDataWS)
            )
        }

        // Otherwise a new reservation is submitted, but only if a size is set; with no size
        // nothing is sent. The launch event id comes from the SKU argument held in productId.
        selectedSize?.let {
            val reservationAttributesWS = SubmitReservationAttributesWS(
                launchEventId = productId,
                platform = "android",
                storeIds = storeIdList,
                size = it
            )
            val reservationDataWS = SubmitReservationDataWS(
                attributes = reservationAttributesWS
            )
            presenter.submitReservation(
                SubmitReservationWS(productSku, null, reservationDataWS),
                false
            )
        }
    }

    override fun hideProgressDialog() {
        if (isAttached().not()) {
            return
        }
        dismissProgressDialog()
    }

    fun initView() {
        // Everything runs only while validatedActivity is non-null. Inside the block, "this" is
        // that activity, so it is the context for the adapter, the Intents and the PDPUtils calls.
        validatedActivity?.run {
            // set up recycler view adapter
            purchaseOptionStoreRVAdapter = PurchaseOptionStoreRVAdapter(this, null, InitViewListener())

            // set gender
            if (currentPDPModel?.gender.isNullOrBlank().not()) {
                view?.findViewById<TextView>(R.id.text_view_gender)?.text = currentPDPModel?.gender?.trim()
                view?.findViewById<TextView>(R.id.text_view_gender)?.visibility = View.VISIBLE
            }

            // init reservation info
            currentPDPModel?.eventReservationInfo?.reservationId?.let {
                // An existing reservation id switches the button to update wording and makes
                // createUpdateReservation send an update instead of a new submission.
                reservationId = it
                view?.findViewById<AppCompatButton>(R.id.button_submit_entry)!!.text =
                    getString(R.string.reservation_entry_update_entry)
            }

            // init selected size
            val reservedSize = currentPDPModel?.eventReservationInfo?.selectedSize
            // The saved size is applied only until the user picks one. After that, the
            // formattedSize block at the end shows the pick instead.
            if (reservedSize != null && isSizeSelected.not()) {
                view?.findViewById<TextView>(R.id.tv_selected_size)?.text =
                    getString(R.string.native_shopping_pdp_reserve_size).formatWithMap(
                        mapOf(
                            StringResourceTokenConstants.PRODUCT_RESERVED_SELECTED_SIZE to PDPUtils.getProductSelectedSize(
                                this,
                                reservedSize
                            )
                        )
                    )
                view?.findViewById<TextView>(R.id.tv_selected_size)?.contentDescription =
                    getString(R.string.native_shopping_pdp_reserve_size).formatWithMap(
                        mapOf(
                            StringResourceTokenConstants.PRODUCT_RESERVED_SELECTED_SIZE to PDPUtils.getProductSelectedSizeContentDescription(
                                this,
                                reservedSize
                            )
                        )
                    )

                // Restores the saved size as the current selection, so submit and the picker start
                // from it.
                selectedSize = reservedSize
                selectedProductSizeSystem = PDPUtils.getProductSelectedSizeSystem(reservedSize)

                currentPDPModel?.eventReservationInfo?.sizes?.let {
                    // Finds the saved size's position in the sizes list, so the picker can open on
                    // it.
                    selectedProductSizePosition = PDPUtils.getPositionOfSelectedSize(it, reservedSize)
                }
                view?.findViewById<AppCompatButton>(R.id.button_size_select)!!.text =
                    getString(R.string.reservation_entry_change_size)
            }

            // set up store select button
            view?.findViewById<AppCompatButton>(R.id.button_store_select)!!.let { buttonStoreSelect ->
                buttonStoreSelect.setOnClickListener {
                    val intent = Intent(this, StoreLocatorActivity::class.java)
                    // The store locator gets the flow flag, the search location and the SKU. The
                    // current stores are passed as well when there are any.
                    intent.putExtra("IsAppReservationFlow", true)
                    intent.putExtra("CurrentPurchaseOptionSearchLocation", currentSearchLocation)
                    intent.putExtra("PRODUCT_SKU_KEY", productId)
                    currentSelectedStoreList?.let {
                        intent.putParcelableArrayListExtra("SelectedStoreListKey", it as ArrayList<StoreWS>)
                    }
                    // Uses request code 1, whose result is handled in onActivityResult.
                    this@ReservationEntryFragment.startActivityForResult(intent, 1)
                }
            }

            // set up select size button
            view?.findViewById<AppCompatButton>(R.id.button_size_select)!!.let { buttonSizeSelect ->
                buttonSizeSelect.setOnClickListener {
                    val fragment = ReservationSelectSizeFragment.newInstance(
                        currentPDPModel,
                        selectedProductSizePosition ?: -1,
                        selectedProductSizeSystem
                    )
                    val transaction = this@ReservationEntryFragment.activity?.supportFragmentManager?.beginTransaction()
                    // Request code 2 routes the picker's result to onActivityResult case 2.
                    // Because of addToBackStack, pressing back returns here and rebuilds the view,
                    // which runs initView again and shows the new size.
                    fragment.setTargetFragment(this@ReservationEntryFragment, 2)
                    transaction?.addToBackStack(TAG)
                    transaction?.replace(com.footaction.footaction.R.id.frame_layout_content, fragment)
                    transaction?.commit()
                }
            }

            // set up recycler view
            view?.findViewById<RecyclerView>(R.id.recyclerViewSelectedStore)?.layoutManager = LinearLayoutManager(activity)
            view?.findViewById<RecyclerView>(R.id.recyclerViewSelectedStore)?.adapter = purchaseOptionStoreRVAdapter
            // A null or empty store list hides the list and shows the placeholder store text.
            if (currentSelectedStoreList.isNullOrEmpty()) {
                view?.findViewById<RecyclerView>(R.id.recyclerViewSelectedStore)!!.visibility = View.GONE
                view?.findViewById<AppCompatTextView>(R.id.text_view_store_detail)!!.visibility = View.VISIBLE
            } else {
                updateSelectedStores(currentSelectedStoreList as List<StoreWS>)
            }

            // enable submit reservation button
            view?.findViewById<Button>(R.id.button_submit_entry)!!.let { buttonSubmitEntry ->
                buttonSubmitEntry.isEnabled = currentSelectedStoreList != null && currentSelectedStoreList?.isNotEmpty() == true && selectedSize != null
                // Submission starts by asking the presenter for user info. The button above is
                // enabled only with at least one store and a size.
                buttonSubmitEntry.setOnClickListener {
                    presenter.getUserInfo()
                }
            }

            // set up selected store list
            currentPDPModel?.eventReservationInfo?.selectedStores?.let {
                // Runs after the branch above. Stores saved on the reservation, or written back by
                // updateSelectedStores, are therefore applied again and override the enablement
                // just set.
                updateSelectedStores(it)
            }

            // set up selected size
            formattedSize?.let { size ->
                view?.findViewById<AppCompatTextView>(R.id.tv_selected_size)!!.text = size
                // The accessibility text is rebuilt from selectedSize, while the visible text uses
                // the stored formattedSize.
                view?.findViewById<AppCompatTextView>(R.id.tv_selected_size)!!.contentDescription =
                    PDPUtils.getProductSelectedSizeContentDescription(this, selectedSize)
                view?.findViewById<AppCompatButton>(R.id.button_size_select)!!.text =
                    getString(R.string.reservation_entry_change_size)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                // The result is ignored on cancel, on missing data or when the store list extra is
                // absent.
                if (data == null || resultCode != Activity.RESULT_OK || data.hasExtra("SelectedStoreListKey").not()) {
                    return
                }
                data.getParcelableArrayListExtra<StoreWS>("SelectedStoreListKey")?.let { storeList ->
                    updateSelectedStores(storeList)
                }
            }
            2 -> {
                // Both the position and the size system extras are required; if either is missing,
                // nothing changes.
                if (data == null || resultCode != Activity.RESULT_OK || data.hasExtra("SelectedProductSizePositionKey").not() || data.hasExtra(
                        "SelectedProductSizeSystemKey"
                    ).not()
                ) {
                    return
                }
                val productSizePosition = data.getIntExtra("SelectedProductSizePositionKey", -1)
                val productSizeSystem = data.getSerializableExtra("SelectedProductSizeSystemKey") as? ProductSizeSystem
                // Without a sizes list there is nothing to index, so the result is dropped.
                val productSizes = currentPDPModel?.eventReservationInfo?.sizes ?: return
                context?.let { context ->
                    if (productSizeSystem == null || productSizePosition < 0 || productSizePosition >= productSizes.size) {
                        return
                    }
                    selectedProductSizePosition = productSizePosition
                    selectedProductSizeSystem = productSizeSystem
                    // Only state is updated here. The screen shows the new size when initView next
                    // runs.
                    selectedSize = currentPDPModel?.eventReservationInfo?.sizes?.get(productSizePosition)
                    // The region is the size system's enum name, lowercased using the locale from
                    // LocaleUtils.
                    selectedSize?.selectedRegion = selectedProductSizeSystem?.name?.lowercase(LocaleUtils.getLocaleEncode(context))
                    if (selectedProductSizeSystem != null) {
                        formattedSize = PDPUtils.getProductSelectedSize(context, selectedSize)
                    }
                    isSizeSelected = true
                }
            }
            else -> {
                // For any other request code, the placeholder store text is shown when the adapter
                // has no stores.
                if (purchaseOptionStoreRVAdapter.itemCount <= 0) {
                    view?.findViewById<AppCompatTextView>(R.id.text_view_store_detail)!!.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments leave all three fields null.
        val data = arguments
        if (data != null) {
            currentSearchLocation = data.getString("CurrentPurchaseOptionSearchLocation")
            productId = data.getString("PRODUCT_SKU_KEY")
            currentPDPModel = data.getParcelable("PDP_MODEL_KEY")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_app_reservation_entry, container, false)

    override fun onResume() {
        super.onResume()
        if (isAttached().not()) {
            return
        }
        dismissProgressDialog()
        // Runs on every resume, so the warning can appear again after the user returns from the
        // settings screen.
        checkIfPushNotificationEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created here but not stored. The presenter field is filled only through
        // setPresenter, and getFullName below needs it set. If application is null, no presenter
        // is created at all.
        this.application?.let { app ->
            ReservationEntryPresenter(app, this)
        }

        presenter.getFullName()

        // Must run after the view exists, since every step in it looks up views.
        initView()
    }

    override fun showFullName(fullName: String) {
        if (isAttached().not()) {
            return
        }
        view?.findViewById<AppCompatTextView>(R.id.text_view_pickup_person_detail)!!.text = fullName
    }

    override fun showProgressDialogSubmitReservation() {
        if (isAttached().not()) {
            return
        }
        super.showProgressDialogWithMessage(getString(R.string.reservation_entry_submit_reservation_message))
    }

    override fun submitReservationFail(error: WebServiceError) {
        if (isAttached().not()) {
            return
        }
        // Shows the service's own message when it has one, otherwise a generic failure message.
        if (error.displayMessage().isNotNullOrBlank()) {
            error.displayMessage()?.let { showErrorDialog(it) }
        } else {
            showErrorDialog(getString(R.string.generic_service_fail))
        }
    }

    override fun submitReservationSuccess(eventReservationInfoWS: EventReservationInfoWS) {
        if (isAttached().not()) {
            return
        }
        val intent = Intent()
        // The host activity reads this extra from the OK result before this activity finishes.
        intent.putExtra("eventReservationInfo", eventReservationInfoWS)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // A presenter of any other type makes this cast throw ClassCastException.
        this.presenter = presenter as ReservationEntryContract.ReservationEntryPresenter
    }

    /**
     * Store selection callbacks from this list are ignored, so tapping a store in it has no
     * effect.
     */
    private inner class InitViewListener : OnHeaderActionListener {
        override fun onWhereToBuyStoreSelected(storeWS: StoreWS, position: Int) {}
    }
}
