/*
 * Lists the entries handed over in its arguments and offers two exits: remove every listed entry
 * from the cart, or go to the shipping address form. Removal fires one presenter delete per entry.
 * Each successful reply calls back continueThroughFlow or goToCart, and once all replies are
 * counted the screen sets an activity result and finishes. The bundle written by newInstance is
 * the only source of the flags and address id read later, so its keys and those in the result
 * intents must match what the launching screen expects.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View as AndroidView
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.cart.CartActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeActivity.Companion.ARGUMENT_EDIT_REQUEST
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeActivity.Companion.ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeActivity.Companion.ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS

class ShippingNoticeFragment : BaseFragment(), ShippingNoticeContract.View {
    companion object {
        fun newInstance(
            bossProductEntries: ArrayList<Entry>?,
            editRequestArgument: String?,
            checkAddress: Boolean,
            editShippingAddressId: String?
        ): ShippingNoticeFragment {
            return ShippingNoticeFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS,
                        bossProductEntries
                    )
                    putString(ARGUMENT_EDIT_REQUEST, editRequestArgument)
                    putBoolean(ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS, checkAddress)
                    putString("ARGUMENT_EDIT_SHIPPING_ADDRESS_ID", editShippingAddressId)
                }
            }
        }
    }

    /**
     * Assigned only in setPresenter; a remove click before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shippingNoticePresenter: ShippingNoticeContract.Presenter
    private var shippingNoticeRecyclerViewAdapter: ShippingNoticeRecyclerViewAdapter? = null
    /**
     * Counts delete replies that reported a non-empty cart; it is compared with the list size to
     * decide when every entry is gone.
     */
    private var bossProductCount: Int = 0
    var bossProductList = ArrayList<Entry>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter isn't stored here; its init passes this fragment to setView, and
        // shippingNoticePresenter is set only when setPresenter is called. With no application, no
        // presenter is made.
        application?.let {
            ShippingNoticePresenter(
                it,
                this
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AndroidView? {
        return inflater.inflate(R.layout.fragment_shipping_notice, container, false)
    }

    override fun onViewCreated(view: AndroidView, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatButton>(R.id.btn_edit_shipping_address).setOnClickListener {
            goToShippingForm()
        }

        // Falls back to an empty list when no entries were passed; the remove button then sends no
        // requests and continueThroughFlow is never reached.
        bossProductList = arguments?.getParcelableArrayList<Entry>(ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS) ?: ArrayList()

        requireView().findViewById<AppCompatButton>(R.id.btn_remove_items).setOnClickListener {
            // Requests go out back to back without waiting for replies; each reply arrives
            // separately through the presenter, and the list itself is not shrunk.
            bossProductList.forEach { entry -> shippingNoticePresenter.deleteItemFromCart(entry.entryNumber) }
        }

        context?.let {
            // The adapter gets this same list instance; with no context, neither the adapter nor
            // the layout manager is set.
            shippingNoticeRecyclerViewAdapter = ShippingNoticeRecyclerViewAdapter(bossProductList, it)
            requireView().findViewById<RecyclerView>(R.id.rv_boss_items).adapter = shippingNoticeRecyclerViewAdapter
            requireView().findViewById<RecyclerView>(R.id.rv_boss_items).layoutManager = LinearLayoutManager(it)
        }
    }

    override fun continueThroughFlow() {
        // Example: with three entries, replies one and two raise the count to 1 and 2 and do
        // nothing; the third makes it 3, equal to the size, and the screen finishes. A failed
        // delete never calls here, so the count then stays short and the screen stays open.
        bossProductCount++
        if (bossProductCount == bossProductList.size) {
            if (arguments?.getBoolean(ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS).nullSafe()) {
                val intent = Intent()
                // The address id and the entry list are sent back only when an id was passed in;
                // the navigate flag is set in this branch either way.
                if (arguments?.getString("ARGUMENT_EDIT_SHIPPING_ADDRESS_ID") != null) {
                    intent.putExtra(
                        "ARGUMENT_EDIT_SHIPPING_ADDRESS_ID",
                        arguments?.getString("ARGUMENT_EDIT_SHIPPING_ADDRESS_ID")
                    )
                    intent.putExtra(
                        ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS,
                        bossProductList
                    )
                }
                intent.putExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_NAVIGATE_SHIPPING_SCREEN, true)
                if (arguments?.getBoolean(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS).nullSafe()) {
                    intent.putExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS, true)
                }

                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {
                // Without the check-address flag, the result carries no data.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    override fun goToCart() {
        val intent = Intent(context, CartActivity::class.java)
        startActivity(intent)
    }

    override fun goToShippingForm() {
        val activity = getValidatedActivity()
        activity?.let {
            // When the screen was opened for an address edit, editing cancels back to the caller;
            // otherwise it returns OK with the navigate flag and the same optional id and entries
            // as continueThroughFlow, but without the check-address flag.
            if (arguments?.getString(ARGUMENT_EDIT_REQUEST).ifNull() == ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_EDIT_ADDRESS) {
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            } else {
                val intent = Intent()
                if (arguments?.getString("ARGUMENT_EDIT_SHIPPING_ADDRESS_ID") != null) {
                    intent.putExtra(
                        "ARGUMENT_EDIT_SHIPPING_ADDRESS_ID",
                        arguments?.getString("ARGUMENT_EDIT_SHIPPING_ADDRESS_ID")
                    )
                    intent.putExtra(
                        ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS,
                        bossProductList
                    )
                }
                intent.putExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_NAVIGATE_SHIPPING_SCREEN, true)
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if a presenter of another contract is passed.
        this.shippingNoticePresenter = presenter as ShippingNoticeContract.Presenter
    }
}
