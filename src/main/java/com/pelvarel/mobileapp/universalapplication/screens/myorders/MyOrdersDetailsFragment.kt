/*
 * Shows the details of one order: its date, number and total, its line items grouped by status,
 * its payment methods, its billing address and an amount summary, plus buttons that open return
 * pages in custom tabs. The order and the user email arrive as fragment arguments set by
 * newInstance and are read in onCreate. onViewCreated then calls initView, which relabels and
 * sorts the line items through setGroupStatus and sortGroupItems and groups them by that label. It
 * then writes tracking links and addresses into those same item objects before handing the groups
 * to MyOrdersDetailsAdapter. The custom tabs helper exists only between onResume and onPause, and
 * the view binding only between onCreateView and onDestroyView.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvarel.mobileapp.core.extensions.isNotNullAndGreaterThanZero
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.extensions.toMinus
import com.pelvarel.mobileapp.core.utils.CreditCardTypeUtil
import com.pelvarel.mobileapp.core.utils.currentCurrencyFormat
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentMyOrderDetailsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.LineItemWS
import com.pelvarel.mobileapp.webservice.models.MyOrderDetailsAddress
import com.pelvarel.mobileapp.webservice.models.OrderDetailsWS
import com.pelvarel.mobileapp.webservice.models.PaymentAuthorizationWS
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.Locale

/**
 * Read-only screen for a single OrderDetailsWS; it has no network calls of its own and edits only
 * the in-memory line items it was given.
 */
class MyOrdersDetailsFragment : BaseFragment() {

    private var _binding: FragmentMyOrderDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so click handlers and view code
     * must run only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Filled from arguments in onCreate; when it is null, initView skips all order content but
     * still wires the two return buttons.
     */
    private var myOrderItemWS: OrderDetailsWS? = null
    private var userEmail: String? = null
    /**
     * Rank per display status label, rebuilt by every sortGroupItems call and read only by its
     * comparator.
     */
    private var sortOrder: HashMap<String, Int> = HashMap()

    /**
     * Recreated in each onResume and unbound in onPause, so links tapped while the screen is
     * paused or not yet resumed open nothing.
     */
    private var customTabsManager: CustomTabsManager? = null

    companion object {
        const val ARGUMENT_MYORDER = "ARGUMENT_MYORDER"
        const val USER_EMAIL = "USER_EMAIL"
        /**
         * Packs the order as a Parcelable and the email as a string under the two keys that
         * onCreate reads back.
         */
        fun newInstance(orderDetailsWS: OrderDetailsWS, userEmail: String?
        ): MyOrdersDetailsFragment {
            val fragment = MyOrdersDetailsFragment()
            val bundle = Bundle().apply {
                putParcelable(ARGUMENT_MYORDER, orderDetailsWS)
                putString(USER_EMAIL, userEmail)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Yields null when the key is missing, which leaves myOrderItemWS null.
            myOrderItemWS = (it.getParcelable(ARGUMENT_MYORDER) as OrderDetailsWS?)
            userEmail = it.getString(USER_EMAIL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMyOrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the fragment take part in the options menu so the up arrow set below can be
        // handled.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_primary_24dp)
        }
        toolbarEnableTitle(R.string.my_orders_details)

        // Runs after the binding exists and after the toolbar is set up.
        initView()
    }

    override fun onResume() {
        super.onResume()
        // setup custom tabs (Chrome tabs) for opening links in a browser
        customTabsManager = CustomTabsManager().apply {
            // A new manager is built on every resume, pairing with the unbind in onPause.
            setupCustomTab(context)
        }
    }

    override fun onPause() {
        // Unbinds before super.onPause so the service is released while the context is still
        // available.
        customTabsManager?.unbindService(context)
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the binding so the views can be released; any later binding access throws.
        _binding = null
        super.onDestroyView()
    }

    private fun initView() {
        // Without a validated activity nothing is bound, including the click listeners.
        val activity = getValidatedActivity() ?: return
        with(binding) {
            myOrderItemWS?.let { myOrder ->
                tvOrderDate.text = myOrder.orderDate
                // The order number and total replace their tokens in the localized template.
                tvOrderNumberAndTotal.text = getString(R.string.my_orders_order_number_order_total).formatWithMap(mapOf(
                            StringResourceTokenConstants.MYORDER_NUMBER to myOrder.orderNumber.ifNull(),
                            StringResourceTokenConstants.MYORDER_TOTAL to myOrder.orderTotalFormatted.ifNull()))
// Group items based on item status
                myOrder.lineItems?.let { lineItemList ->

                    val groupAdapter = setGroupStatus(lineItemList).groupBy { item -> item.itemGroupStatus }

                    // Second we take everything and set the right tracking link
                    lineItemList.forEach { it.apply {
                            // Every shipment is checked, so when several share this item's
                            // lineItemIndex the last one's link wins.
                            myOrder.shipments?.forEach { shipment ->
                                if (lineItemIndex == shipment.lineItemIndex) {
                                    // The item objects are the same references held in
                                    // groupAdapter, so this change is seen by the adapter even
                                    // though grouping already happened.
                                    trackingLink = shipment.trackingLink
                                }
                            }
                            // Ship addresses are only considered for SHIP or BOSS items that are
                            // not s2s and have no storeFulfillment, with the address chosen by
                            // matching shipToIndex to its index.
                            myOrder.shipAddresses?.let { shipAddresses ->
                                shipAddresses.forEach { shipAddress ->
                                    if (fullfillmentType == "SHIP"
                                        || fullfillmentType == "BOSS") {
                                        if (!s2s.nullSafe() && storeFulfillment == null && shipToIndex == shipAddress.index) {
                                            // The final argument joins street1, street2, city,
                                            // state and zip with no separator.
                                            addressLocation = MyOrderDetailsAddress( shipAddress.firstName,
                                                shipAddress.lastName, shipAddress.street1, shipAddress.street2,
                                                shipAddress.city, shipAddress.state, shipAddress.zip,
                                                shipAddress.countryName, shipAddress.countryCode, shipAddress.phone, null,
                                                shipAddress.street1 + shipAddress.street2 + shipAddress.city + shipAddress.state + shipAddress.zip)
                                        }
                                    }
                                }
                            }

                            // && binds tighter than ||, so this reads as (SHIP and s2s) or PICK. A
                            // PICK item enters whatever its s2s value, while a SHIP item enters
                            // only when s2s is true. Because the ship-address branch above
                            // excludes s2s and PICK, the two branches never both assign the same
                            // item.
                            if (fullfillmentType == "SHIP"
                                && s2s.nullSafe() || fullfillmentType == "PICK") {
                                // Nothing is set when storeFulfillment or its storeAddress is
                                // null, leaving addressLocation as it was.
                                storeFulfillment?.let { storeFulfillmentWS ->
                                    storeFulfillmentWS.storeAddress?.let {
                                        // The company name is uppercased with Locale.ROOT, so the
                                        // result does not change with the device language, and the
                                        // trailing true is passed only on this store path.
                                        addressLocation = MyOrderDetailsAddress(it.firstName, it.lastName,
                                            it.addressLine1, null, it.city, it.state, it.postalCode, null, null, it.phoneNumber,
                                            it.companyName?.uppercase(Locale.ROOT), it.companyName?.uppercase(Locale.ROOT) + it.addressLine1 + it.city + it.state + it.postalCode,  true)
                                    }
                                }
                            }
                        }
                    }

                    // Lets each group row ask the fragment to open a tracking URL in a custom tab.
                    val adapterListener = object : MyOrdersDetailsGroupAdapter.MyOrderDetailsTrackGroupAdapterListener {
                        override fun onTrackPackageClicked(url: String) {
                            // The activity is checked again at tap time because the tap can come
                            // long after initView ran.
                            getValidatedActivity()?.let { activity ->
                                customTabsManager?.showUrl(activity, url)
                            }
                        }
                    }
                    with(rvMyOrdersDetails) {
                        // Uses the fragment's context because `this` inside with() is the
                        // RecyclerView.
                        layoutManager = LinearLayoutManager(this@MyOrdersDetailsFragment.context)
                        // groupBy returns a LinkedHashMap in first-seen order, and its input is
                        // already sorted, so the groups reach the adapter in rank order.
                        adapter = MyOrdersDetailsAdapter(activity, groupAdapter,
                            adapterListener)
                    }
                }

                // Set all the payment info
                myOrder.payment.authorizations?.takeIf {it.isNotEmpty().nullSafe()}.let { authorizations ->
                    if (authorizations != null) {
                        // Reached only with a non-empty authorization list.
                        setPaymentInformation(activity, authorizations)
                    } else {
                        // A null or empty authorization list hides the whole payment section.
                        clOrderDetailsPayment.visibility = View.GONE
                    }
                }
                // Runs even when the order has no line items, because the summary fields are
                // filled on their own.
                setOrderSummaryData(myOrder)
            }

            // Opens the return guidelines page with a localized title.
            btnSeeGuidelines.setOnClickListener {
                getValidatedActivity()?.let { activity ->
                    customTabsManager?.showUrl(
                        activity,
                        HelpURL.getReturnGuideLinesUrl(activity),
                        getString(R.string.my_orders_returns_guidelines)
                    )
                }
            }

            btnStartReturnExchange.setOnClickListener {
                // A null or blank userEmail makes the tap do nothing.
                getValidatedActivity()?.let { activity ->
                    if (userEmail.isNotNullOrBlank()) {
                        // The returns URL gets the order number and email filled into its tokens.
                        val urlRework = HelpURL.getReturnsUrl(activity).formatWithMap(mapOf(
                                    StringResourceTokenConstants.ORDER_NUMBER to myOrderItemWS?.orderNumber.ifNull(),
                                    StringResourceTokenConstants.EMAIL_ADDRESS to userEmail.ifNull()
                        ))
                        customTabsManager?.showUrl(activity, urlRework, getString(R.string.my_orders_returns))
                    }
                }
            }
        }
    }

    /**
     * Mutates each item's itemGroupStatus in place, then returns a sorted copy of the list.
     * SUBMITTED and the three *_FAILED statuses share the processing label and rank 1, while
     * CREATED gets the submitted label and rank 0. So a CREATED item sorts before a SUBMITTED one.
     * An unmatched status, including null, is copied as is and sorts first.
     */
    private fun setGroupStatus(lineItemList: List<LineItemWS>): ArrayList<LineItemWS> {
        // We map the original itemStatus to a more human-friendly group status for the user.
        lineItemList.forEach { lineItem ->
            when (lineItem.itemStatus) {
                "SUBMITTED" -> lineItem.itemGroupStatus =
                        getString(R.string.my_orders_item_status_processing)
                "ASSIGNMENT_FAILED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_processing)
                "ACTIVATION_FAILED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_processing)
                "SUBMIT_FAILED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_processing)
                "CREATED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_submitted)
                "SHIPPED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_package_shipped)
                "PICKED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_ready_for_pick_up)
                "PICKED_BY_CUST" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_package_picked_up)
                "CANCEL_INITIATED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_cancellation_requested)
                "CANCELLED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_order_status_cancelled)
                "FULFILLED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_gift_card_issued)
                "ASSIGNED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_gift_card_processing)
                "ACTIVATED" -> lineItem.itemGroupStatus =
                    getString(R.string.my_orders_item_status_gift_card_activated)
                else -> {
                    //for any unidentified status
                    lineItem.itemGroupStatus = lineItem.itemStatus
                }
            }
        }
        // Sort the lineItem based on the ItemGroupStatus, so status will be correctly group
        return  sortGroupItems(lineItemList)
    }

    /**
     * Returns early when the fragment is detached, since getString and the currency format need
     * it.
     */
    private fun setOrderSummaryData(myOrder: OrderDetailsWS) {
        if (!isAttached()) {
            return
        }
        with(binding) {
            // Set BillingInfo

            val amountZeroBilling = 0.0.currentCurrencyFormat(activity)

            // A null or blank subtotal shows the formatted zero amount instead.
            if (myOrder.netAmountFormatted.isNotNullOrBlank()){
                tvProductSubTotalValue.text = myOrder.netAmountFormatted
            } else {
                tvProductSubTotalValue.text = amountZeroBilling
            }

            // Each address line is shown only when its filled template is not blank and is hidden
            // otherwise.
            myOrder.billContact?.let { billingInfo ->
                getString(R.string.order_details_street)
                    .formatWithMap(mapOf(
                            StringResourceTokenConstants.ADDRESS_LINE_ONE to billingInfo.street1.ifNull(),
                            StringResourceTokenConstants.ADDRESS_LINE_TWO to billingInfo.street2.ifNull()))
                    .takeIf { it.isNotNullOrBlank() }
                    ?.let {
                        tvBillingInfoAddressLine.visibility = View.VISIBLE
                        tvBillingInfoAddressLine.text = it
                    } ?: run {
                    tvBillingInfoAddressLine.visibility = View.GONE
                }

                getString(R.string.order_details_city_state_zip).formatWithMap(mapOf(
                            StringResourceTokenConstants.CITY to billingInfo.city.ifNull(),
                            StringResourceTokenConstants.STATE to billingInfo.state.ifNull(),
                            StringResourceTokenConstants.ZIP_CODE to billingInfo.zip.ifNull()))
                    .takeIf { it.isNotNullOrBlank() }
                    ?.let {
                        tvBillingInfoAddressCity.visibility = View.VISIBLE
                        tvBillingInfoAddressCity.text = it
                    } ?: run{
                    tvBillingInfoAddressCity.visibility = View.GONE
                }
            }

            // Without a bill contact the address card and its heading are both hidden.
            if (myOrder.billContact == null) {
                cvBillingAddress.visibility = View.GONE // Need to hide the card view with the address
                tvBillingAddress.visibility = View.GONE
            }

            // Set the product discount
            if (myOrder.discountAmount?.toDouble()?.isNotNullAndGreaterThanZero().nullSafe() && myOrder.discountAmountFormatted.isNotNullOrBlank()) {
                // Shown only when the amount is above zero and the formatted text is not blank;
                // otherwise the label and the value are both hidden.
                tvProductDiscountsValue.text = myOrder.discountAmountFormatted.toMinus()
            } else {
                tvProductDiscountsValue.visibility = View.GONE
                tvProductDiscounts.visibility = View.GONE
            }

            // set the number of items
            myOrder.lineItems?.let { lineItems ->
                if (lineItems.isNotEmpty()) {
                    // Counts line entries, not quantities; for an empty list the layout's default
                    // text stays.
                    tvProductItems.text =
                        context?.getString(R.string.my_orders_items_number)?.formatWithMap(mapOf(StringResourceTokenConstants.MYORDER_ITEM_NUMBER to lineItems.size.toString()))
                }
            }

            // Set Gift Card
            if (myOrder.giftCardAmount?.toDouble()?.isNotNullAndGreaterThanZero().nullSafe() && myOrder.giftCardAmountFormatted.isNotNullOrBlank()) {
                // Follows the same rule as the discount: a positive amount plus formatted text, or
                // both views are hidden.
                tvProductGiftCardsValue.text = myOrder.giftCardAmountFormatted.toMinus()
            } else {
                tvProductGiftCardsValue.visibility = View.GONE
                tvProductGiftCards.visibility = View.GONE
            }

            // Set Shipping, Tax, Order Total
            if (myOrder.shipAmountFormatted.isNotNullOrBlank()) {
                // Shipping, tax and total each fall back to the formatted zero amount when blank.
                tvProductShippingHandlingValue.text = myOrder.shipAmountFormatted
            } else {
                tvProductShippingHandlingValue.text = amountZeroBilling
            }

            if (myOrder.taxAmountFormatted.isNotNullOrBlank()) {
                tvProductTaxValue.text = myOrder.taxAmountFormatted
            } else {
                tvProductTaxValue.text = amountZeroBilling
            }

            if (myOrder.orderTotalFormatted.isNotNullOrBlank()) {
                tvProductTotalValue.text = myOrder.orderTotalFormatted
            } else {
                tvProductTotalValue.text = amountZeroBilling
            }
        }
    }

    /**
     * A single card view is shared, so each call overwrites the previous icon and text, and the
     * last authorization that reaches this call is what shows.
     */
    private fun setPaymentData(context: Context?, cardType: String?, cardNumber: String?) {
        // The card icon needs a context and a type to look up.
        if (context == null || cardType == null) return
        with(binding) {
            ivCardTypeIcon.setImageDrawable(CreditCardTypeUtil.getCardDrawable(context, cardType))
            ivCardTypeIcon.contentDescription = CreditCardTypeUtil.getCardContentDescription(context, cardType)
            tvPaymentCardNumberType.text = cardNumber
        }
    }

    /**
     * Loops over all authorizations and shows each recognized type by making its card visible.
     * Unrecognized or null types are ignored.
     */
    private fun setPaymentInformation(context: Context?, authorizations: List<PaymentAuthorizationWS>) {
        authorizations.forEach { authorization ->
            with(binding) {
                // Both sides are lowercased, so matching ignores case. For example, a paymentType
                // of "PayPal" becomes "paypal" and takes the PAYPAL branch.
                when (val paymentType = authorization.paymentType?.lowercase(Locale.ROOT)) {
                    "CREDITCARD".lowercase(Locale.ROOT) -> {
                        val text =
                            getString(R.string.generic_payment_card_ending_number).formatWithMap(mapOf(StringResourceTokenConstants.MYORDER_DETAILS_CARDLAST4 to authorization.attributes?.cardLast4.ifNull()))
                        // The card row appears only when attributes and cardType are present, and
                        // the icon uses the lowercased card type rather than the payment type.
                        authorization.attributes?.let { attributes ->
                            attributes.cardType?.let { type ->
                                cvCardPayment.visibility = View.VISIBLE
                                setPaymentData(context, type.lowercase(Locale.ROOT), text)
                            }
                        }
                    }
                    "PAYPAL".lowercase(Locale.ROOT) -> {
                        cvCardPayment.visibility = View.VISIBLE
                        // The wallet branches pass the lowercased payment type itself as the icon
                        // key.
                        setPaymentData(context, paymentType, getString(R.string.order_details_paypal))
                    }
                    "paywithgoogle".lowercase(Locale.ROOT) -> {
                        cvCardPayment.visibility = View.VISIBLE
                        setPaymentData(context, paymentType, getString(R.string.order_details_gpay))
                    }
                    "klarna_account".lowercase(Locale.ROOT) -> {
                        cvCardPayment.visibility = View.VISIBLE
                        setPaymentData(context, paymentType, getString(R.string.order_details_klarna))
                    }
                    "APPLEPAY".lowercase(Locale.ROOT) -> {
                        cvCardPayment.visibility = View.VISIBLE
                        setPaymentData(context, paymentType, getString(R.string.order_details_applepay))
                    }
                    "GIFTCARD".lowercase(Locale.ROOT) -> {
                        // Gift cards use their own view and never touch the shared card row.
                        cvGiftCardPayment.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Ranks come from the same localized strings that setGroupStatus assigns, so any label change
     * must be made in both places. If two resource strings are equal, hashMapOf keeps the later
     * rank.
     */
    fun sortGroupItems(lineItemList: List<LineItemWS>): ArrayList<LineItemWS> {
        // Define the sortOrder map with keys being strings and values being integers
        // This map defines the desired sorting order for item status
        val submittedOrder = getString(R.string.my_orders_item_status_submitted) to 0
        // The ranks run from 0 for submitted up to 9 for gift card issued, in the order the arrays
        // list them.
        val processingOrder = getString(R.string.my_orders_item_status_processing) to 1
        val packageShippedOrder = getString(R.string.my_orders_item_status_package_shipped) to 2
        val readyForPickUpOrder = getString(R.string.my_orders_item_status_ready_for_pick_up) to 3
        val packagePickedUpOrder = getString(R.string.my_orders_item_status_package_picked_up) to 4
        val cancellationRequestedOrder = getString(R.string.my_orders_item_status_cancellation_requested) to 5
        val cancelledOrder = getString(R.string.my_orders_order_status_cancelled) to 6
        val giftCardProcessingOrder = getString(R.string.my_orders_item_status_gift_card_processing) to 7
        val giftCardActivatedOrder = getString(R.string.my_orders_item_status_gift_card_activated) to 8
        val giftCardIssuedOrder = getString(R.string.my_orders_item_status_gift_card_issued) to 9
        val pairs = arrayOf(
            submittedOrder,
            processingOrder,
            packageShippedOrder,
            readyForPickUpOrder,
            packagePickedUpOrder,
            cancellationRequestedOrder,
            cancelledOrder,
            giftCardProcessingOrder,
            giftCardActivatedOrder,
            giftCardIssuedOrder
            )
        // The field is replaced on every call, so it always matches the current locale's strings.
        sortOrder = hashMapOf(*pairs)

        // Sort the items list based on the sort order
        val comparatorSort = Comparator<LineItemWS> { item0, item1 ->
            when {
                // If both items have their status in the sort order, compare their positions
                sortOrder.containsKey(item0.itemGroupStatus) && sortOrder.containsKey(item1.itemGroupStatus) ->
                    sortOrder[item0.itemGroupStatus]!! - sortOrder[item1.itemGroupStatus]!!
                // Otherwise an item whose status is not listed is placed before a listed one
                else -> (if (sortOrder.containsKey(item0.itemGroupStatus)) 1 else 0) -
                        (if (sortOrder.containsKey(item1.itemGroupStatus)) 1 else 0)
            }
        }
        // Sort the list using the custom comparator
        val myNewList = ArrayList<LineItemWS>()
        // Copies references into a new list, so the caller's list order is unchanged while the
        // items stay shared.
        myNewList.addAll(lineItemList)
        // Ranked pairs compare by rank difference, for example shipped (2) against submitted (0)
        // gives 2, so submitted goes first. An unranked item against a ranked one gives 0 - 1 =
        // -1, placing the unranked item first. Two unranked items give 0, and since sortWith is
        // stable they keep their input order.
        myNewList.sortWith(comparatorSort)
        // Hands the sorted copy back to setGroupStatus, whose caller groups it by status.
        return myNewList // Return: the new sorted list
    }
}
