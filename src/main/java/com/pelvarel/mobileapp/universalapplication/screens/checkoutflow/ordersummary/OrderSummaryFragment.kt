/*
 * Fills the order confirmation screen once from the OrderSummaryWS passed in its arguments.
 * newInstance puts the order into the Bundle, onCreate reads it back, and onViewCreated writes
 * every field from it. The presenter is used only for the gift-card number text. The view binding
 * exists between onCreateView and onDestroyView.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.ordersummary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentOrderSummaryBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeRecyclerViewAdapter
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.formatPhoneNumber
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.OrderSummaryWS
import com.pelvarel.mobileapp.webservice.models.PriceWS

/**
 * Order confirmation: order number, items, shipping and payment details and the totals of the
 * placed order.
 */
class OrderSummaryFragment : BaseFragment(), OrderSummaryContract.View {

    private var _binding: FragmentOrderSummaryBinding? = null
    /**
     * checkNotNull throws IllegalStateException when the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var presenter: OrderSummaryContract.Presenter
    /**
     * Null when the arguments held no order; onViewCreated then leaves the layout as inflated.
     */
    private var orderSummaryWS: OrderSummaryWS? = null

    companion object {
        private const val ARGUMENT_ORDER_SUMMARY = "order_summary"

        fun newInstance(orderSummaryWS: OrderSummaryWS?): OrderSummaryFragment = OrderSummaryFragment().apply {
            // The order travels as a Parcelable under ARGUMENT_ORDER_SUMMARY, so it is restored
            // with the fragment's arguments.
            arguments = Bundle().apply { putParcelable(ARGUMENT_ORDER_SUMMARY, orderSummaryWS) }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The only assignment of the lateinit presenter; getGiftCardNumbersString in onViewCreated
        // needs it.
        this.presenter = presenter as OrderSummaryContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderSummaryWS = arguments?.getParcelable(ARGUMENT_ORDER_SUMMARY)
        // The presenter is built only when application is non-null.
        application?.let { OrderSummaryPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrderSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy isn't held by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val order = orderSummaryWS ?: return
        val context = requireContext()
        binding.frameLayoutShimmer.visibility = View.GONE
        binding.infoCardError.visibility = View.GONE
        binding.tvOrderNumber.text = order.code

        binding.recyclerViewProductEntries.layoutManager = LinearLayoutManager(context)
        // The order's entries are turned into cart Entry objects for the shipping-notice row
        // adapter.
        binding.recyclerViewProductEntries.adapter = ShippingNoticeRecyclerViewAdapter(Entry.parseList(order.entries), context)

        // Pickup-only orders have no delivery address.
        binding.clgShippingAddressInfo.visibility = if (order.deliveryAddress != null) View.VISIBLE else View.GONE
        order.deliveryAddress?.let {
            showAddress(it, binding.tvShippingInformationName, binding.tvShippingInformationAddressLine1,
                binding.tvShippingInformationAddressLine2, binding.tvShippingInformationCountry, binding.tvShippingInformationPhoneNumber)
        }
        order.paymentAddress?.let {
            showAddress(it, binding.tvPaymentInformationName, binding.tvPaymentInformationAddressLine1,
                binding.tvPaymentInformationAddressLine2, binding.tvPaymentInformationCountry, binding.tvPaymentInformationPhoneNumber)
        }
        // A card shows the "ending in" text with its last four characters; for example,
        // "4111111111111111" shows 1111. A shorter number shows whole. With no card the user's uid
        // is shown.
        binding.tvPaymentInformationCardNumberOrEmail.text = order.paymentInfo?.cardNumber?.let { number ->
            getString(R.string.generic_payment_card_ending_number).formatWithMap(
                mapOf(StringResourceTokenConstants.MYORDER_DETAILS_CARDLAST4 to number.takeLast(4)))
        } ?: order.user?.uid

        val giftCardNumbers = presenter.getGiftCardNumbersString(order)
        // Gift-card details appear only when the presenter returns non-empty text. The gift-card
        // total row copies this visibility below.
        binding.llGiftCardInfo.visibility = if (giftCardNumbers.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvGiftCardNumber.text = giftCardNumbers

        showPrice(binding.tvProductSubTotal, binding.tvProductSubTotalValue, order.subTotal)
        showPrice(binding.tvProductDiscounts, binding.tvProductDiscountsValue, order.totalDiscounts)
        showPrice(binding.tvProductShippingHandling, binding.tvProductShippingHandlingValue, order.deliveryCost)
        showPrice(binding.tvProductTax, binding.tvProductTaxValue, order.totalTax)
        showPrice(binding.tvProductTotal, binding.tvProductTotalValue, order.totalPriceWithTax)
        binding.tvProductGiftCards.visibility = binding.llGiftCardInfo.visibility
        binding.tvProductGiftCardsValue.visibility = binding.llGiftCardInfo.visibility
        // Deduced amounts are joined with ", ", skipping nulls. The text is null when the order
        // has no gift-card payments.
        binding.tvProductGiftCardsValue.text = order.gfPaymentInfo?.mapNotNull { it.formattedDeducedAmount }?.joinToString(", ")

        // A guest can turn the order's email into an account.
        binding.llCreateAccount.visibility = if (order.guestCustomer.nullSafe()) View.VISIBLE else View.GONE
        binding.btnCreateAccount.setOnClickListener {
            startActivity(Intent(context, CreateAccountActivity::class.java))
        }
    }

    private fun showAddress(address: AddressWS, name: AppCompatTextView, line1: AppCompatTextView, line2: AppCompatTextView,
                            country: AppCompatTextView, phone: AppCompatTextView) {
        // Missing name parts are dropped rather than printed as "null", so a first name alone
        // shows with no trailing space.
        name.text = listOfNotNull(address.firstName, address.lastName).joinToString(" ")
        // Both street lines fill one template; a missing line becomes empty.
        line1.text = getString(R.string.order_details_street).formatWithMap(mapOf(
            StringResourceTokenConstants.ADDRESS_LINE_ONE to address.line1.orEmpty(),
            StringResourceTokenConstants.ADDRESS_LINE_TWO to address.line2.orEmpty()))
        // The state uses the region's short ISO code. Missing city, state or postal code parts
        // become empty strings.
        line2.text = getString(R.string.order_details_city_state_zip).formatWithMap(mapOf(
            StringResourceTokenConstants.CITY to address.town.orEmpty(),
            StringResourceTokenConstants.STATE to address.region?.isocodeShort.orEmpty(),
            StringResourceTokenConstants.ZIP_CODE to address.postalCode.orEmpty()))
        country.text = address.country?.name
        phone.text = formatPhoneNumber(address.phone)
    }

    private fun showPrice(label: View, value: AppCompatTextView, price: PriceWS?) {
        // The label and value are shown or hidden together, so a null price, such as missing
        // discounts, removes the whole row.
        val visibility = if (price?.formattedValue == null) View.GONE else View.VISIBLE
        label.visibility = visibility
        value.visibility = visibility
        value.text = price?.formattedValue
    }
}
