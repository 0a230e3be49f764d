/*
 * Shows the user's saved payment methods, lets them add new ones up to Constants.MAXIMUM_PAYMENT
 * through AddEditPaymentActivity, and finishes with a security code for the chosen method as the
 * activity result. onResume asks the presenter for the list, and the presenter answers through
 * setPaymentData. On the first load, setPaymentData builds the adapter; on later loads it updates
 * the adapter, or it shows the empty or error state instead. The adapter's click callback stores
 * the chosen PaymentWS in paymentWS, which the continue button then reads. Request code 1 is
 * shared by pushToAddPaymentView, the presenter's result check and finishActivity(1).
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymenteditform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.addeditpayment.AddEditPaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.PaymentDetail
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.widgets.InfoCard
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

class PaymentEditFragment : BaseFragment(), PaymentEditContract.View {
    /**
     * Created in onCreate when an application is available, or replaced through setPresenter;
     * while it is null, every presenter call here is skipped.
     */
    private var paymentEditPresenter: PaymentEditContract.Presenter? = null
    private var paymentEditAdapter: PaymentEditAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Stored only for the first load, which builds the adapter; later responses go straight to
     * showPaymentEditList.
     */
    private var paymentResponseWS: PaymentResponseWS? = null
    /**
     * Id returned by the add screen; passed to the adapter as the selected item, and required
     * before the security-code dialog opens.
     */
    private var initialPaymentId: String? = null
    /**
     * Set only by the adapter's onDefaultPayment callback; while it is null, continuing just
     * finishes the activity.
     */
    private var paymentWS: PaymentWS? = null
    /**
     * The returned id is stored before the presenter is told, because the reload the presenter
     * starts reads initialPaymentId when its response arrives in showPaymentEditList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            if (it.hasExtra("ARGUMENT_ADD_PAYMENT_ID")) {
                val paymentId =
                    it.getStringExtra("ARGUMENT_ADD_PAYMENT_ID")
                paymentId?.let { it1 -> updateSelectedPaymentId(it1) }
            }
        }
        // On RESULT_OK the presenter reloads the list, and for request code 1 it also shows the
        // saved message.
        paymentEditPresenter?.result(requestCode, resultCode)
    }

    /**
     * Called by the presenter when a default-payment update reports the complete status; the list
     * is fetched again so it shows the new state.
     */
    override fun defaultPaymentResponse() {
        showMessage(resources.getString(R.string.checkout_review_card_updating))
        paymentEditPresenter?.getPaymentMethodData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter's constructor hands this fragment to its base class as the view.
        getApplication()?.let { paymentEditPresenter = PaymentEditPresenter(it, this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_paymentedit,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the add screen, so a reload can happen
        // here as well as through presenter.result.
        paymentEditPresenter?.getPaymentMethodData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view?.findViewById<AppCompatButton>(R.id.button_continue_payment_method)?.isEnabled = true
        // The count of items already in the adapter is used both for the limit check and as the
        // total sent to the add screen; with no adapter yet, the total is 0. For example, if the
        // limit is 5 and the adapter holds 5 items, the warning shows and nothing is launched.
        view?.findViewById<FloatingActionButton>(R.id.floating_action_button_add_payment)?.setOnClickListener {
            context?.let {
                paymentEditAdapter?.let { adapter ->
                    if (adapter.itemCount >= Constants.MAXIMUM_PAYMENT) {
                        showWarningDialog(
                            resources.getString(R.string.payment_methods_maximum_reached),
                            resources.getString(R.string.checkout_shipping_form_max_payment_methods_reached),
                            resources.getString(R.string.generic_ok),
                            R.style.MyWarningAlertDialogTheme
                        )
                        return@setOnClickListener
                    }

                    pushToAddPaymentView(
                        it,
                        adapter.itemCount
                    )
                } ?: pushToAddPaymentView(it, 0)
            }
        }

        view?.findViewById<AppCompatButton>(R.id.button_continue_payment_method)?.setOnClickListener {
            continuePaymentMethod()
        }
    }

    /**
     * Asks for the security code of the selected payment method and then returns to the cart;
     * finishes the screen when no payment method is selected.
     */
    private fun continuePaymentMethod() {
        // With a selected method, the dialog asks for the security code; on entry, the method is
        // saved in PaymentDetail and the code is returned to the caller.
        this.paymentWS?.let { paymentWS ->
            val paymentEditCscDialogFragment = PaymentEditCscDialogFragment()
            paymentEditCscDialogFragment.setListener(object :
                PaymentEditCscDialogFragment.PaymentEditCscDialogFragmentListener {
                override fun onSecurityCodeSet(csc: String) {
                    PaymentDetail.setSavedPayment(paymentWS)
                    returnToCart(csc)
                }
            })
            // The dialog opens only once an id has come back from the add screen.
            if (initialPaymentId != null) {
                paymentEditCscDialogFragment.show(
                    this.parentFragmentManager,
                    "CSC_DIALOG"
                )
            }
        } ?: activity?.finish()
    }

    /**
     * Launches the add screen with the current number of methods under NUMBER_PAYMENT_TOTAL, using
     * request code 1.
     */
    fun pushToAddPaymentView(
        context: Context,
        total: Int
    ) {
        val i = Intent(context, AddEditPaymentActivity::class.java)
        i.putExtra(
            "NUMBER_PAYMENT_TOTAL",
            total
        )
        startActivityForResult(
            i,
            1
        )
    }

    override fun returnToCart() {
        activity?.finish()
    }

    /**
     * Puts the security code under ARGUMENT_EDIT_PAYMENT_CSC with RESULT_OK, closes any activity
     * this one started with request code 1, and then finishes.
     */
    override fun returnToCart(csc: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("ARGUMENT_EDIT_PAYMENT_CSC", csc)
        getValidatedActivity()?.let {
            it.setResult(Activity.RESULT_OK, returnIntent)
            it.finishActivity(1)
            it.finish()
        }
    }

    override fun setLoadingIndicator(isLoading: Boolean) {
        if (isAttached()) {
            view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Null payments show the empty state. When an adapter already exists, only its items are
     * updated. Otherwise this is the first load: the response is stored and setAdapter builds the
     * list, and setAdapter also shows the empty state when the list is present but empty.
     */
    override fun setPaymentData(paymentResponseWS: PaymentResponseWS) {
        when {
            paymentResponseWS.payments == null -> showEmptyPaymentEdit()
            paymentEditAdapter != null -> showPaymentEditList(paymentResponseWS)
            else -> {
                this.paymentResponseWS = paymentResponseWS
                setAdapter()
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // An unchecked cast: any presenter that does not implement PaymentEditContract.Presenter
        // throws ClassCastException here.
        this.paymentEditPresenter = presenter as PaymentEditContract.Presenter
    }

    /**
     * Disables continue, because nothing can be selected.
     */
    override fun showEmptyPaymentEdit() {
        if (isAttached()) {
            view?.findViewById<AppCompatButton>(R.id.button_continue_payment_method)?.isEnabled = false
            view?.findViewById<InfoCard>(R.id.info_card_error)?.visibility = View.GONE
            view?.findViewById<View>(R.id.view_empty_payment)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
        }
    }

    /**
     * Unexpected errors show the generic message with the card's button and image. Other errors
     * show only the given text.
     */
    override fun showErrorCard(errorMessage: String, isUnexpectedError: Boolean) {
        if (isAttached()) {
            view?.findViewById<InfoCard>(R.id.info_card_error)?.visibility = View.VISIBLE
            view?.findViewById<FloatingActionButton>(R.id.floating_action_button_add_payment)?.hide()
            view?.findViewById<ConstraintLayout>(R.id.constraint_layout_button_continue_payment_method)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.frame_layout_shimmer)?.visibility = View.GONE
            view?.findViewById<InfoCard>(R.id.info_card_error)?.setText(if (isUnexpectedError) getString(R.string.generic_error_message) else errorMessage)
            view?.findViewById<InfoCard>(R.id.info_card_error)?.setButtonVisibility(if (isUnexpectedError) View.VISIBLE else View.GONE)
            view?.findViewById<InfoCard>(R.id.info_card_error)?.setImageVisibility(if (isUnexpectedError) View.VISIBLE else View.GONE)
            // tapping the card hides it and reloads the payment methods
            view?.findViewById<InfoCard>(R.id.info_card_error)?.setOnClickListener {
                view?.findViewById<InfoCard>(R.id.info_card_error)?.visibility = View.GONE
                view?.findViewById<FloatingActionButton>(R.id.floating_action_button_add_payment)?.show()
                view?.findViewById<ConstraintLayout>(R.id.constraint_layout_button_continue_payment_method)?.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)?.visibility = View.VISIBLE
                paymentEditPresenter?.getPaymentMethodData()
            }
            view?.findViewById<View>(R.id.view_empty_payment)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)?.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
            view?.findViewById<AppCompatButton>(R.id.button_continue_payment_method)?.isEnabled = false
        }
    }

    /**
     * The adapter is refreshed only when initialPaymentId is set; otherwise only the visibility of
     * the views changes.
     */
    override fun showPaymentEditList(paymentDetailsWS: PaymentResponseWS) {
        if (isAttached()) {
            initialPaymentId?.let { paymentIdNonNull ->
                paymentEditAdapter?.updatePaymentEditListItems(
                    paymentDetailsWS,
                    paymentIdNonNull
                )
            }
            view?.findViewById<View>(R.id.view_empty_payment)?.visibility = View.GONE
            view?.findViewById<InfoCard>(R.id.info_card_error)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)?.visibility = View.VISIBLE
            setLoadingIndicator(false)
            view?.findViewById<AppCompatButton>(R.id.button_continue_payment_method)?.isEnabled = true
        }
    }

    override fun showSuccessfullySavedMessage() {
        showMessage(resources.getString(R.string.payment_methods_saved))
    }

    fun updateSelectedPaymentId(selectedPaymentId: String) {
        initialPaymentId = selectedPaymentId
    }

    /**
     * Shows the payment method list with a new adapter, or the empty state when there are no payments.
     */
    private fun setAdapter() {
        // Runs only while attached. It does nothing when no response has been stored, and it shows
        // the empty state when the stored list is null or empty.
        if (isAttached()) {
            paymentResponseWS?.let { paymentResponse ->
                if (paymentResponse.payments.isNullOrEmpty().not()) {
                    view?.findViewById<AppCompatButton>(R.id.button_continue_payment_method)?.isEnabled =
                        true
                    view?.findViewById<InfoCard>(R.id.info_card_error)?.visibility = View.GONE
                    view?.findViewById<View>(R.id.view_empty_payment)?.visibility = View.GONE
                    view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)?.visibility =
                        View.VISIBLE
                    // Stays null when there is no context; the list is then bound to no adapter,
                    // and later loads skip the adapter update.
                    paymentEditAdapter = context?.let {
                        PaymentEditAdapter(
                            it,
                            paymentResponse,
                            initialPaymentId,
                            object : PaymentEditClickListener {
                                // Records the method picked as default so that
                                // continuePaymentMethod can use it.
                                override fun onDefaultPayment(paymentWS: PaymentWS) {
                                    this@PaymentEditFragment.paymentWS = paymentWS
                                }
                            })
                    }
                    view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)
                        ?.setHasFixedSize(true)
                    // LinearLayoutManager is vertical by default, so the divider takes that
                    // orientation and separates rows.
                    layoutManager = LinearLayoutManager(activity)
                    view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)?.layoutManager = layoutManager
                    view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)?.adapter = paymentEditAdapter
                    layoutManager?.let { lmanager ->
                        val itemDecor = DividerItemDecoration(activity, lmanager.orientation)
                        view?.findViewById<RecyclerView>(R.id.recycler_view_list_payment)?.addItemDecoration(itemDecor)
                    }
                } else {
                    showEmptyPaymentEdit()
                }
            }
        }
    }

    /**
     * Does nothing once the view is gone, so late presenter callbacks show no message.
     */
    private fun showMessage(text: String) {
        view?.let {
            Snackbar.make(it, text, Snackbar.LENGTH_LONG)
                .show()
        }
    }
}
