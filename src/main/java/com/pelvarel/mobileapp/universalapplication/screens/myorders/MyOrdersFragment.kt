/*
 * Order screen that shows either the user's order list, an empty state, an error card or a guest
 * order-status form, as directed by MyOrdersPresenter through the MyOrdersContract.View callbacks.
 * The presenter is created in onCreate and hands itself back through setPresenter. onResume
 * subscribes it, and each show* callback picks which parts of the layout are visible. A tapped row
 * or a submitted form asks the presenter for an order, and goToOrderDetails pushes the details
 * fragment with the email stored by setUserEmail. The binding exists only while the view does, so
 * callbacks check isAttached or getValidatedActivity before touching it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentMyOrdersBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.webservice.models.OrderActivityItemWS
import com.pelvarel.mobileapp.webservice.models.OrderDetailsWS
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.EmailValidator

/**
 * Order history of the signed-in user, or for guests a lookup of one order by its number and
 * email. Either way a chosen order opens its details.
 */
class MyOrdersFragment : BaseFragment(), MyOrdersContract.View, OnRecyclerViewItemClickListener {

    /**
     * Set to null in onDestroyView so the fragment does not keep the old view hierarchy after its
     * view is gone.
     */
    private var _binding: FragmentMyOrdersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Null until the presenter built in onCreate calls setPresenter, and stays null if no
     * application was available; hence the safe calls.
     */
    private var presenter: MyOrdersContract.Presenter? = null
    /**
     * Built in onViewCreated over the order-number and email fields, with btnCheckStatus handed to
     * it.
     */
    private var validationForm: RequiredValidationForm? = null
    /**
     * The account email for the history, or the email a guest looked an order up with; the
     * details screen needs it for returns.
     */
    private var userEmail: String? = null

    companion object {
        fun newInstance(): MyOrdersFragment = MyOrdersFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself through setPresenter.
        application?.let { MyOrdersPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMyOrders.layoutManager = LinearLayoutManager(context)
        // Nothing but the list shows until the presenter says which state applies.
        binding.emptyViewMyOrders.root.visibility = View.GONE
        binding.viewMyOrderStatus.root.visibility = View.GONE
        binding.infoCardError.visibility = View.GONE
        binding.emptyViewMyOrders.btnStartShopping.setOnClickListener { startShopping() }

        // The form requires both fields, and the email field additionally gets an EmailValidator.
        with(binding.viewMyOrderStatus) {
            validationForm = RequiredValidationForm(btnCheckStatus).apply {
                ffvEmailAddress.addValidator(EmailValidator(view.context))
                add(ffvOrderNumber)
                add(ffvEmailAddress)
            }
            btnCheckStatus.setOnClickListener { onCheckStatusClicked() }
        }
    }

    /**
     * Subscribing loads the history again, so it is fresh each time the screen shows.
     */
    override fun onResume() {
        super.onResume()
        presenter?.subscribe()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if the given presenter is not a
        // MyOrdersContract.Presenter.
        this.presenter = presenter as MyOrdersContract.Presenter
    }

    private fun onCheckStatusClicked() {
        // A failed validation and a missing form both stop here, because only an explicit true
        // passes.
        if (validationForm?.validate() != true) {
            return
        }
        with(binding.viewMyOrderStatus) {
            // A null text on either field ends the click without a request. Both values are
            // trimmed, so surrounding spaces are not sent.
            val orderNumber = ffvOrderNumber.text ?: return
            val emailAddress = ffvEmailAddress.text ?: return
            presenter?.getOrderStatus(orderNumber.trim(), emailAddress.trim())
        }
    }

    /**
     * Reopens MainActivity with the shop menu item selected. FLAG_ACTIVITY_CLEAR_TOP clears the
     * activities above an existing MainActivity, and this activity is finished.
     */
    private fun startShopping() {
        getValidatedActivity()?.let { activity ->
            startActivity(Intent(activity, MainActivity::class.java).apply {
                putExtra(Constants.SELECTED_ITEM, R.id.menu_shop)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            activity.finish()
        }
    }

    override fun onItemClick(position: Int, orderNumber: String) {
        // Only the order number reaches the presenter; the position is not passed on.
        presenter?.getOrderDetails(orderNumber)
    }

    override fun showMyOrderStatusView() {
        if (isAttached()) {
            binding.rvMyOrders.visibility = View.GONE
            binding.emptyViewMyOrders.root.visibility = View.GONE
            binding.viewMyOrderStatus.root.visibility = View.VISIBLE
        }
    }

    /**
     * getValidatedActivity is used because the adapter needs the activity as its context. A new
     * adapter replaces the old one on every call.
     */
    override fun showMyOrderHistory(orderHistory: List<OrderActivityItemWS>) {
        getValidatedActivity()?.let { activity ->
            binding.viewMyOrderStatus.root.visibility = View.GONE
            binding.emptyViewMyOrders.root.visibility = View.GONE
            binding.infoCardError.visibility = View.GONE
            binding.rvMyOrders.visibility = View.VISIBLE
            binding.rvMyOrders.adapter = MyOrdersAdapter(activity, orderHistory, this)
        }
    }

    override fun showEmptyView() {
        if (isAttached()) {
            binding.rvMyOrders.visibility = View.GONE
            binding.viewMyOrderStatus.root.visibility = View.GONE
            binding.emptyViewMyOrders.root.visibility = View.VISIBLE
        }
    }

    override fun setUserEmail(userEmail: String?) {
        this.userEmail = userEmail
    }

    /**
     * userEmail is whatever setUserEmail last stored and may be null.
     */
    override fun goToOrderDetails(orderDetails: OrderDetailsWS) {
        if (isAttached()) {
            pushFragment(MyOrdersDetailsFragment.newInstance(orderDetails, userEmail), R.id.contentFrame, true, true)
        }
    }

    /**
     * The history failed to load: the card replaces the list, and tapping it loads again.
     */
    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        // An unexpected error shows the generic message with the card's button. Any other error
        // shows the given message without the button. The click listener is replaced on each call.
        if (isAttached()) {
            binding.rvMyOrders.visibility = View.GONE
            binding.infoCardError.visibility = View.VISIBLE
            binding.infoCardError.setText(if (unexpected) getString(R.string.generic_error_message) else errorMessage)
            binding.infoCardError.setButtonVisibility(if (unexpected) View.VISIBLE else View.GONE)
            binding.infoCardError.setOnClickListener {
                // The tap can arrive after the view is destroyed, so attachment is checked again
                // before the binding is used.
                if (isAttached()) {
                    binding.infoCardError.visibility = View.GONE
                    presenter?.getOrderHistory()
                }
            }
        }
    }
}
