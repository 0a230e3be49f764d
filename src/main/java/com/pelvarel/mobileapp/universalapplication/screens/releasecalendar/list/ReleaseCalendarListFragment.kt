/*
 * Shows one release calendar tab as a sectioned list of products and acts as the view for
 * ReleaseCalendarListPresenter. A product list enters through updateForList and goes to the
 * presenter, which computes section headers and calls back into refreshReleaseResults. That method
 * fills the inner adapter, sets the sections on the wrapping sectioned adapter and switches
 * between the list, the empty card and the login card. The tab type, pending product id and
 * pending sku are set through setters before data arrives, and all click routing depends on the
 * tab type.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.ProductCorePDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.ProductUpcomingPDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.ReleaseCalendarFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.isOnlineReservation
import com.pelvarel.mobileapp.universalapplication.utils.isProductCorePDP
import com.pelvarel.mobileapp.universalapplication.utils.ShareUtils
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.InfoCard
import com.pelvarel.mobileapp.widgets.SimpleSectionedRecyclerViewAdapter

/**
 * A fragment showing one tab of the release calendar
 * (0 = upcoming, 1 = my releases, 2 = launched).
 */
class ReleaseCalendarListFragment : BaseFragment(), ReleaseCalendarListContract.View {

    /**
     * Tab index that drives empty messages, click routing, login checks and which pending lookup
     * runs; it stays 0 unless setTabType is called.
     */
    private var tabType = 0
    /**
     * Pending product id for tab 0; it is opened once on the next non-empty refresh and then
     * cleared.
     */
    private var productId: String? = null
    /**
     * Pending sku for tab 2; it is opened once on the next refresh and then cleared.
     */
    private var sku: String? = null

    /**
     * Inner item adapter; it stays null until a context is available in setupAdapters.
     */
    private var adapter: ReleaseCalendarListRecyclerViewAdapter? = null
    /**
     * Wraps adapter to insert section headers; this is the adapter attached to the RecyclerView.
     */
    private var sectionedAdapter: SimpleSectionedRecyclerViewAdapter? = null

    private var presenter: ReleaseCalendarListContract.Presenter? = null
    /**
     * Created fresh in every onResume and unbound in onPause, so it is only initialized after the
     * first resume.
     */
    private lateinit var customTabsManager: CustomTabsManager

    /**
     * Builds each adapter only once, when it is still null and a context exists, so it can be
     * called again from refreshReleaseResults without replacing live adapters. The item adapter
     * keeps the tabType it was built with.
     */
    private fun setupAdapters() {
        if (adapter == null) {
            adapter = context?.let { context ->
                ReleaseCalendarListRecyclerViewAdapter(context, tabType, false, false,
                    object : OnListFragmentInteractionListener {
                        // A link starting with "/" is treated as relative and prefixed with the
                        // service base URL, so "/p/1" becomes base URL plus "/p/1". Any other link
                        // is shared as is. A missing link falls back to the release calendar page
                        // URL.
                        override fun onShareListFragmentInteraction(item: ReleaseCalendarProductWS) {
                            this@ReleaseCalendarListFragment.context?.let { context ->
                                val linkUrl = if (item.pdpLink != null) {
                                    if (item.pdpLink!!.startsWith("/")) {
                                        WebService.getBaseUrl(context) + item.pdpLink
                                    } else {
                                        item.pdpLink!!
                                    }
                                } else {
                                    WebService.getBaseUrl(context) + context.getString(R.string.url_release_calendar)
                                }
                                ShareUtils.share(context, item.name.toString(), linkUrl, item.image.toString())
                            }
                        }
                        // Routes a tapped product by tab and activity capability. Launched items
                        // open the product core page when it is supported, upcoming and
                        // my-releases items open the reservation page when online reservation
                        // applies, and everything else opens the generic product page.
                        override fun onReleaseProductClicked(pdpModel: PDPModel, pCoreOutOfStock: PCoreOutOfStock, product: ReleaseCalendarProductWS) {
                            validatedActivity?.let { validatedActivity ->
                                if (isProductCorePDP(validatedActivity) && tabType == 2) {
                                    // When the sku is blank, this branch starts nothing and does
                                    // not fall back to the generic page.
                                    pdpModel.currentSku.ifNull().let { productSku ->
                                        if (productSku.isNotNullOrBlank()) {
                                            startActivity(ProductCorePDPActivity.newIntent(validatedActivity,
                                                    productSku,
                                                    pCoreOutOfStock = pCoreOutOfStock))
                                        }
                                    }
                                } else if (isOnlineReservation(validatedActivity) && (tabType == 0 || tabType == 1)) {
                                    // The whole product object is passed here, not only the page
                                    // model.
                                    startActivity(ProductUpcomingPDPActivity.newIntent(validatedActivity, productWS = product))
                                } else {
                                    // The generic page reads its model from the "PDP_MODEL_KEY"
                                    // extra.
                                    val intent = Intent(validatedActivity, PDPActivity::class.java)
                                    intent.putExtra("PDP_MODEL_KEY", pdpModel)
                                    validatedActivity.startActivity(intent)
                                }
                            }
                        }
                    })
            }
        }

        // The cast makes the inner adapter the wrapped source of rows, and header positions come
        // from setSections.
        if (sectionedAdapter == null) {
            sectionedAdapter = context?.let { SimpleSectionedRecyclerViewAdapter(it, R.layout.section_header, R.id.section_text, adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the presenter with this fragment as its view. The presenter field itself is
        // filled only through setPresenter, so the calls below depend on that having happened.
        application?.let { ReleaseCalendarListPresenter(it, this) }

        // Asks for loyalty data only when the stored user has a truthy loyalty status; with no
        // user, nothing is requested.
        if (UserDB.getDefaultInstance()?.loyaltyStatus.nullSafe()) {
            presenter?.getLoyaltyInfo()
        }

        // Builds the adapters here so onViewCreated has a sectioned adapter to attach.
        setupAdapters()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_release_calendar_list, container, false)
    }

    /**
     * Releases the custom tab service bound in onResume; each pause follows a resume, so the
     * lateinit field is set by then.
     */
    override fun onPause() {
        super.onPause()
        customTabsManager.unbindService(context)
    }

    /**
     * Each resume binds a new manager and hands it to the adapter, replacing the one unbound on
     * the last pause.
     */
    override fun onResume() {
        super.onResume()
        customTabsManager = CustomTabsManager()
        customTabsManager.setupCustomTab(context)
        adapter?.setCustomTabsManager(customTabsManager)
    }

    /**
     * Attaches whatever sectioned adapter setupAdapters produced in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar).adapter = sectionedAdapter
    }

    /**
     * Ignored unless the fragment is attached, so a callback arriving after detach touches no
     * views.
     */
    override fun refreshReleaseResults(list: MutableList<ReleaseCalendarProductWS>, sections: MutableList<SimpleSectionedRecyclerViewAdapter.Section>) {
        if (isAttached()) {
            setupAdapters()

            // Items are updated before the sections so that header positions apply to the new
            // list.
            adapter?.updateList(list)

            sectionedAdapter?.setSections(sections.toTypedArray())

            // An unknown tab type yields an empty string, which setupEmptyView treats as "keep the
            // current text".
            if (list.isEmpty()) {
                val emptyViewMessage = when {
                    tabType == 0 -> {
                        getString(R.string.release_calendar_upcoming_empty_msg)
                    }
                    tabType == 1 -> {
                        getString(R.string.release_calendar_my_releases_empty_msg)
                    }
                    tabType == 2 -> {
                        getString(R.string.release_calendar_launched_empty_msg)
                    }
                    else -> {
                        ""
                    }
                }

                setupEmptyView(emptyViewMessage)
            } else {
                hideEmptyCardView()
            }

            // Runs after the empty/list toggle so the login card can override it on the
            // my-releases tab.
            if (tabType == 1) {
                presenter?.verifyUserLoggedIn()
            }

            // A deep-linked product on the upcoming tab opens once and is cleared so later
            // refreshes do not reopen it.
            if (tabType == 0 && productId.isNotNullOrBlank()) {
                    adapter?.handleClick(adapter?.getProductById(productId.toString()))
                productId = null
            }

            // The same one-shot pattern applies to the launched tab, keyed by sku.
            if (tabType == 2 && sku.isNotNullOrBlank()) {
                adapter?.handleClick(adapter?.getProductBySku(sku.toString()))
                sku = null
            }
        }
    }

    /**
     * The cast throws if a presenter of another contract is passed.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ReleaseCalendarListContract.Presenter
    }

    override fun setupEmptyView(emptyMessage: String) {
        if (isAttached()) {
            // A blank message leaves the previous text in place, but the empty card is still
            // shown.
            val hasMessage = emptyMessage.isNotNullOrBlank()
            if (hasMessage) {
                requireView().findViewById<AppCompatTextView>(R.id.info_card_empty).text = emptyMessage
            }

            requireView().findViewById<AppCompatTextView>(R.id.info_card_empty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar).visibility = View.GONE
            requireView().findViewById<InfoCard>(R.id.info_card_error).visibility = View.GONE
        }
    }

    /**
     * The error card is left as it is; only the empty card and the list are swapped.
     */
    override fun hideEmptyCardView() {
        if (isAttached() && view?.findViewById<View>(R.id.info_card_empty) != null) {
            requireView().findViewById<AppCompatTextView>(R.id.info_card_empty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar).visibility = View.VISIBLE
        }
    }

    /**
     * With show true, the error card becomes a sign-in prompt and the list and empty card are
     * hidden. With show false, the list is restored unless the adapter's list is empty, in which
     * case the empty card is shown instead.
     */
    override fun showLoginCard(show: Boolean) {
        if (isAttached()) {
            if (show) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.info_card_empty).visibility = View.GONE
                requireView().findViewById<InfoCard>(R.id.info_card_error).visibility = View.VISIBLE
                requireView().findViewById<InfoCard>(R.id.info_card_error).setText(getString(R.string.release_calendar_login_error_msg))
                requireView().findViewById<InfoCard>(R.id.info_card_error).setButtonText(getString(R.string.generic_sign_in))
                requireView().findViewById<InfoCard>(R.id.info_card_error).setButtonVisibility(View.VISIBLE)
                requireView().findViewById<InfoCard>(R.id.info_card_error).setOnClickListener { startSignInActivity() }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.info_card_empty).visibility = View.GONE
                requireView().findViewById<InfoCard>(R.id.info_card_error).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar).visibility = View.VISIBLE
                // With no adapter, this counts as not empty, so the list stays visible.
                val listEmpty = adapter?.getUpdatedList()?.isEmpty() ?: false
                if (listEmpty) {
                    requireView().findViewById<AppCompatTextView>(R.id.info_card_empty).visibility = View.VISIBLE
                    requireView().findViewById<InfoCard>(R.id.info_card_error).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar).visibility = View.GONE
                }
            }
        }
    }

    /**
     * All three views are hidden before sign-in starts; onActivityResult restores them on success
     * or cancel.
     */
    override fun startSignInActivity() {
        validatedActivity?.let {
            requireView().findViewById<RecyclerView>(R.id.recycler_view_release_calendar).visibility = View.GONE
            requireView().findViewById<InfoCard>(R.id.info_card_error).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.info_card_empty).visibility = View.GONE
            val intent = Intent(it, SignInActivity::class.java)
            // Sign-in is asked to dismiss when done rather than navigate elsewhere, so the result
            // returns here.
            intent.putExtra("shouldDismissInsteadOfNavigateToContent", true)
            // Request code 1 identifies the sign-in result in onActivityResult
            startActivityForResult(intent, 1)
        }
    }

    /**
     * Only request code 1 on the my-releases tab matters. Success asks a ReleaseCalendarFragment
     * parent to reload via getReleaseCalendar(true), and nothing happens if the parent is of
     * another type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                1 -> {
                    if (tabType == 1) {
                        (parentFragment as? ReleaseCalendarFragment)?.getReleaseCalendar(true)
                    }
                }
            }
        } else if (requestCode == 1 && tabType == 1) {
            // After a cancelled sign-in, re-checks auth so the login card reappears over the views
            // hidden in startSignInActivity.
            presenter?.verifyUserLoggedIn()
        }
    }

    /**
     * Callbacks for clicks on items of the release calendar list.
     */
    interface OnListFragmentInteractionListener {
        fun onReleaseProductClicked(pdpModel: PDPModel, pCoreOutOfStock: PCoreOutOfStock, product: ReleaseCalendarProductWS)
        fun onShareListFragmentInteraction(item: ReleaseCalendarProductWS)
    }

    /**
     * Must be called before onCreate, because the item adapter captures the tab type when it is
     * first built.
     */
    fun setTabType(tabType: Int) {
        this.tabType = tabType
    }

    /**
     * Stores a product to open automatically on the next refresh of tab 0.
     */
    fun setProductId(productId: String) {
        this.productId = productId
    }

    /**
     * Stores a sku to open automatically on the next refresh of tab 2.
     */
    fun setSku(sku: String) {
        this.sku = sku
    }

    /**
     * Starts the presenter round trip that ends in refreshReleaseResults; it does nothing while no
     * presenter is set.
     */
    fun updateForList(list: MutableList<ReleaseCalendarProductWS>) {
        presenter?.updateForList(list)
    }

    companion object {

        /**
         * Returns a bare fragment; the tab type and pending ids are set afterwards through the
         * setters.
         */
        fun newInstance(): ReleaseCalendarListFragment {
            return ReleaseCalendarListFragment()
        }
    }
}
