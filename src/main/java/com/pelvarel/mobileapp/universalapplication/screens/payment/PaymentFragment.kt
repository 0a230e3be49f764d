/*
 * Shows the user's saved payment methods and passes each user action to a PaymentContract
 * presenter, which calls back into the view methods here. Resuming the fragment subscribes the
 * presenter, which loads the list and answers with showPaymentList, showEmptyPayment or
 * showErrorCard. The add button sends currentNumberOfPayment to the presenter, which either warns
 * about the maximum or opens the add form; the form's result comes back through onActivityResult.
 * Delete and set-default clicks on list items reach the presenter through
 * paymentRecycleItemClickListener. The binding exists only between onCreateView and onDestroyView,
 * so methods that can run after a web call first check isAttached().
 */
package com.pelvarel.mobileapp.universalapplication.screens.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentPaymentMethodsBinding
import com.pelvarel.mobileapp.universalapplication.listener.RecyclerItemClickListener
import com.pelvarel.mobileapp.universalapplication.screens.addeditpayment.AddEditPaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.google.android.material.snackbar.Snackbar

class PaymentFragment : BaseFragment(), PaymentContract.View {

    private var _binding: FragmentPaymentMethodsBinding? = null

    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding: FragmentPaymentMethodsBinding
        get() = _binding!!

    companion object {
        fun newInstance(): PaymentFragment {
            return PaymentFragment()
        }
    }

    private val paymentDBList = ArrayList<PaymentWS>()
    /**
     * Count sent to addNewPayment; the presenter shows the maximum warning once it reaches
     * Constants.MAXIMUM_PAYMENT. showPaymentList and deletePaymentCompleted keep it in step with
     * the list.
     */
    private var currentNumberOfPayment: Int = 0
    private lateinit var paymentPresenter: PaymentContract.Presenter
    private lateinit var paymentAdapter: PaymentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize presenter when the fragment is created
        application?.let { PaymentPresenter(it, this) }
        // Initialize payment adapter
        context?.let {
            paymentAdapter = PaymentAdapter(paymentDBList, it)
        }
        // Needs the adapter assigned just above, so context must be available here or the lateinit
        // access throws.
        paymentAdapter.setRecyclerItemClickListener(paymentRecycleItemClickListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        /**
         * Specify a setHasFixedSize(true) when the changes
         * in content cannot change the layout
         */
        binding.recyclerViewListPayment.setHasFixedSize(true)
        // use a linear layout manager
        val layoutManager = LinearLayoutManager(activity)
        // LinearLayoutManager is vertical by default, so the divider built from the local
        // layoutManager's orientation matches this list.
        binding.recyclerViewListPayment.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewListPayment.adapter = paymentAdapter
        // Divider in Recycle View
        val dividerItemDecoration = DividerItemDecoration(activity,layoutManager.orientation)
        binding.recyclerViewListPayment.addItemDecoration(dividerItemDecoration)
        // Click Listener
        binding.floatingActionButtonAddPayment.setOnClickListener {
            AppAnalytics.getInstance(requireContext()).trackEvent("add_payment_method")
            paymentPresenter.addNewPayment(currentNumberOfPayment)
        }
    }

    /**
     * The cast throws ClassCastException if any other presenter type is passed in.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        paymentPresenter = presenter as PaymentContract.Presenter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from the add form shows the new list.
        paymentPresenter.subscribe()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    /**
     * While loading, the list and error card are hidden behind the shimmer; turning loading off
     * brings back only the list.
     */
    override fun setLoadingIndicator(isLoading: Boolean) {
        if (isAttached()) {
            if (isLoading) {
                binding.recyclerViewListPayment.visibility = View.GONE
                binding.infoCardError.visibility = View.GONE
                binding.frameLayoutShimmer.visibility = View.VISIBLE
            } else {
                binding.frameLayoutShimmer.visibility = View.GONE
                binding.recyclerViewListPayment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Remove the deleted payment from the list
     */
    override fun deletePaymentCompleted(position: Int) {
        super.dismissProgressDialog()
        // removePaymentAt returns the remaining items, which are passed straight back to the
        // adapter.
        paymentAdapter.updatePaymentListItems(paymentAdapter.removePaymentAt(position))
        currentNumberOfPayment = paymentAdapter.itemCount
        // Deleting the last item, say position 0 of a one-item list, leaves itemCount 0 and
        // switches to the empty layout.
        if (paymentAdapter.itemCount == 0) {
            showEmptyPayment()
        }
    }

    /**
     * Show error card view with a specific message
     */
    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        if (this.isAttached()) {
            binding.recyclerViewListPayment.visibility = View.GONE
            binding.infoCardError.visibility = View.VISIBLE
            binding.frameLayoutShimmer.visibility = View.GONE
            binding.floatingActionButtonAddPayment.hide()
            // Unexpected errors show the generic message with a button and image; otherwise only
            // the server's message is shown.
            binding.infoCardError.setText(
                if (unexpected) getString(R.string.generic_error_message) else errorMessage)
            binding.infoCardError.setButtonVisibility(if (unexpected) View.VISIBLE else View.GONE)
            binding.infoCardError.setImageVisibility(if (unexpected) View.VISIBLE else View.GONE)
            binding.infoCardError.setOnClickListener {
                if (this.isAttached()) {
                    binding.infoCardError.visibility = View.GONE
                    binding.floatingActionButtonAddPayment.show()
                    binding.floatingActionButtonAddPayment.visibility = View.VISIBLE
                    binding.recyclerViewListPayment.visibility = View.VISIBLE
                    // Tapping the card retries, and loadAllPayments turns the shimmer back on.
                    paymentPresenter.loadAllPayments()
                }
            }
        }
    }

    /**
     * Display the list of all user payments
     */
    override fun showPaymentList(paymentList: List<PaymentWS>) {
        if (this.isAttached()) {
            // Save the number of payment that we have
            this.currentNumberOfPayment = paymentList.size
            // Add all payments to the view
            paymentAdapter.updatePaymentListItems(paymentList)
            // Show payment list
            binding.viewEmptyPayment.root.visibility = View.GONE
            binding.recyclerViewListPayment.visibility = View.VISIBLE
            setLoadingIndicator(false)
        }
    }

    /**
     * Show empty Layout payment
     */
    override fun showEmptyPayment() {
        if (this.isAttached()) {
            binding.viewEmptyPayment.root.visibility = View.VISIBLE
            binding.recyclerViewListPayment.visibility = View.GONE
            setLoadingIndicator(false)
        }
    }

    /**
     * Show add payment form
     */
    override fun showAddPaymentForm() {
        val intent = Intent(context, AddEditPaymentActivity::class.java)
        // Passes the current count to the form under the key NUMBER_PAYMENT_TOTAL.
        intent.putExtra("NUMBER_PAYMENT_TOTAL", paymentAdapter.itemCount)
        // Request code 1 matches the only branch in the presenter's result method.
        startActivityForResult(intent, 1)
    }

    /**
     * Show warning dialog asking user to make another payment a default one before attempting an
     * delete opt.
     */
    override fun showWarningDeleteDefaultPayment() {
        // deletePayment turned the loading indicator on before deciding to warn, so it is turned
        // off here.
        setLoadingIndicator(false)
        super.dismissProgressDialog()
        val title = getString(R.string.payment_methods_unable_to_delete)
        val desc = getString(R.string.payment_methods_unable_to_delete_desc)
        val okText = getString(R.string.generic_ok)
        showWarningDialog(title, desc, okText, R.style.MyWarningAlertDialogTheme)
    }

    /**
     * Show warning to user, that he/she has reach the maximum number os payments
     *
     */
    override fun showWarningMaximumPayment() {
        val title = getString(R.string.payment_methods_maximum_reached)
        val desc = getString(R.string.payment_methods_unable_to_add)
        val okText = getString(R.string.generic_ok)
        showWarningDialog(title, desc, okText, R.style.MyWarningAlertDialogTheme)
    }

    /**
     * Show successfully payment save
     */
    override fun showSuccessfullySavedMessage() {
        if (this.isAttached()) {
            // Scroll to the top with a slow animation
            if (paymentAdapter.itemCount > 0) {
                binding.recyclerViewListPayment.smoothScrollToPosition(0)
            }
            // Message to the user
            val successfullySavedMessage = getString(R.string.payment_methods_saved)
            showMessage(successfullySavedMessage)
        }
    }

    /**
     * Handle activities results
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The returned Intent is ignored; the presenter acts only on RESULT_OK with request code
        // 1.
        paymentPresenter.result(requestCode, resultCode)
    }

    /**
     * Handles the delete and set-default clicks on payment items
     */
    private val paymentRecycleItemClickListener: RecyclerItemClickListener =
        object : RecyclerItemClickListener() {
            override fun onItemClickListener(view: View, position: Int) {
                // Clicks are dropped when validatedActivity is null.
                val currentActivity = validatedActivity ?: return
                val paymentList: List<PaymentWS> = if (paymentAdapter.paymentList != null) {
                    paymentAdapter.paymentList
                } else {
                    ArrayList()
                }
                // The clicked child's id picks the action, so other taps on an item do nothing.
                when (view.id) {
                    R.id.tv_delete_payment -> if (paymentList != null) {
                        AppAnalytics.getInstance(currentActivity)
                            .trackEvent("event-delete-payment-method")
                        // The presenter refuses to delete the default item while others remain: in
                        // a list of three with a default at position 0, deleting position 0 shows
                        // the warning, but a one-item list can be emptied.
                        paymentPresenter.deletePayment(paymentList, position)
                    }
                    R.id.btn_set_default_payment -> if (paymentList != null) {
                        AppAnalytics.getInstance(currentActivity)
                            .trackEvent("event-set-default-payment-method")
                        // The flag is set on the local item before it is sent; on a "complete"
                        // status the presenter reloads the list without the shimmer.
                        paymentList[position].defaultPayment = true
                        paymentPresenter.setDefaultOptionsToPayment(paymentList[position])
                    }
                }
            }
        }

    /**
     * Show message details
     */
    private fun showMessage(message: String) {
        // view is null once the view is destroyed, and then no snackbar is shown.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }
}
