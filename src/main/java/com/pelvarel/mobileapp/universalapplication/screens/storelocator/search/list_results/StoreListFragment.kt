/*
 * Shows store search results in a list and lets the user pick a preferred store or change cart
 * entries for a store. In onCreate a presenter is built with this fragment as its view, and
 * storeListPresenter is only set when setPresenter is called with it. onViewCreated loads the
 * preselected stores from the arguments, subscribes the presenter to the activity's observable
 * stores, builds the list adapter and then asks the presenter for data. The presenter answers
 * through updateData or updateSCoreData. Those methods refresh whichever adapter exists and pass
 * the results on to the host activity through StoreLocatorActivityCallbacks.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.list_results

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivityCallbacks
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorItemClickListener
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.appendUserSelectedStores
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isCartCore
import com.pelvarel.mobileapp.universalapplication.utils.isShopStoreInventory
import com.pelvarel.mobileapp.universalapplication.utils.isStoresCore
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.SetPreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

import io.realm.Realm

/**
 * Handles two store models, StoreWS and SCoreStoreWS, with matching overloads. Row clicks for
 * details, directions and calls are passed straight to the host activity's callbacks.
 */
class StoreListFragment : BaseFragment(), StoreListContract.View, StoreLocatorItemClickListener {

    /**
     * Set only in setPresenter; until then every storeListPresenter call is skipped with no error.
     */
    private var storeListPresenter: StoreListContract.Presenter? = null
    /**
     * setupRecyclerView creates only one of adapter and sCoreStoreAdapter, so the other stays null
     * and calls on it do nothing.
     */
    var adapter: StoreListResultsRecyclerViewAdapter? = null
    var sCoreStoreAdapter: SCoreStoreListAdapter? = null
    /**
     * Assigned in onAttach from the host context, so it is non-null once the fragment is attached.
     */
    var storeLocatorActivityCallbacks: StoreLocatorActivityCallbacks? = null
    /**
     * Starts as the preselected stores from the arguments; updateData replaces it with search
     * results merged with the reserved stores.
     */
    private var stores: List<StoreWS> = emptyList()
    /**
     * When true, the shop-store button is never shown after a preferred store is set.
     */
    private var isISAVersion: Boolean = false
    /**
     * Chooses the StoreWS adapter even on stores-core builds, and a fixed results title in
     * updateData.
     */
    private var isAppReservationFlow: Boolean = false

    companion object {
        /**
         * Writes the selection into the caller's bundle and uses that bundle as the arguments. If
         * bundle is null, the selected stores are dropped and arguments stay null.
         */
        fun newInstance(bundle: Bundle?, selectedStores: ArrayList<StoreWS>) = StoreListFragment().apply {
            bundle?.putParcelableArrayList("SelectedStoreListKey", selectedStores)
            arguments = bundle
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the callbacks fails at attach time with a message
            // that names the context.
            storeLocatorActivityCallbacks = context as StoreLocatorActivityCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement StoreLocatorActivityCallbacks")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isISAVersion = it.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY").nullSafe()
            // Defaults to false when the key is missing, which selects the normal search flow.
            isAppReservationFlow = it.getBoolean("IsAppReservationFlow", false)
        }
        // If application is null, no presenter is created and the fragment shows only the
        // preselected stores.
        application?.let { app ->
            StoreListPresenter(app, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_store_list, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with subscribe in onViewCreated, so a recreated view subscribes again without
        // leaving the old subscription behind.
        storeListPresenter?.unSubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stores = (arguments?.getParcelableArrayList("SelectedStoreListKey"))
                ?: emptyList()
        // The adapter is built before subscribeToData, so it already exists if results come back
        // at once.
        storeListPresenter?.subscribe(storeLocatorActivityCallbacks?.observableStores)
        setupRecyclerView()
        storeListPresenter?.subscribeToData(isAppReservationFlow)
    }

    /**
     * Drops search results and goes back to the initial selection from the arguments. Only the
     * StoreWS adapter is refreshed here.
     */
    override fun clearListData() {
        stores = arguments?.getParcelableArrayList("SelectedStoreListKey") ?: emptyList()
        adapter?.updateStoreSearchData(stores)
    }

    override fun dismissActivity() {
        if (isAttached()) {
            activity?.finish()
        }
    }

    /**
     * Sets the preferred store. Signed-in users are saved on the server first; guests are saved
     * only on the device. Either way the id goes to shared preferences and a
     * PreferredStoreTransactions record to Realm. Then the active adapter is redrawn, the host is
     * told the position, and the activity finishes with RESULT_OK when fromPreferences is true.
     */
    override fun setMyStoreClicked(fromPreferences: Boolean, storeWS: StoreWS, position: Int?) {
        getValidatedActivity()?.let { activity ->
            context?.let { context ->
                storeListPresenter?.sendPreferredStoreAnalytics(WebServiceSharedPrefManager(activity).getPreferredStoreId(), context)
            }
            if (WebService.isAuthenticated(activity)) {
                UserWebService.setPreferredStore(activity, SetPreferredStoreWS(storeWS.storeNumber),
                        object : CallFinishedCallback<PreferredStoreWS> {
                            // Runs when the server responds, using the activity captured at click
                            // time.
                            override fun onSuccess(result: PreferredStoreWS) {
                                WebServiceSharedPrefManager(activity).setPreferredStoreId(result.storeId)
                                val db = PreferredStoreTransactions.convertFromWS(result)
                                PreferredStoreTransactions.save(Realm.getDefaultInstance(), db)
                                // Redraws whichever adapter setupRecyclerView created for this
                                // build type.
                                if (activity.isStoresCore()) {
                                    sCoreStoreAdapter?.notifyDataSetChanged()
                                } else {
                                    adapter?.notifyDataSetChanged()
                                }
                                storeLocatorActivityCallbacks?.setPreferredStorePosition(position)
                                storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()
                                if (fromPreferences) {val intent = Intent()
                                    activity.setResult(RESULT_OK, intent)
                                    activity.finish() }
                            }

                            override fun onFailure(error: WebServiceError) {
                                // Nothing is shown when the error has no display message.
                                error.displayMessage()?.let { errorMessage -> showErrorDialog(errorMessage) }
                            }
                        })
            } else {
                // Guest path: builds the preferred-store record locally from the StoreWS address,
                // and line2 is always null.
                val preferredStoreWS = PreferredStoreWS(storeNumber = storeWS.storeNumber,
                        name = storeWS.displayName, phone = storeWS.address?.phone,
                        line1 = storeWS.address?.line1, line2 = null, town = storeWS.address?.town,
                        region = storeWS.address?.region?.name,
                        country = storeWS.address?.country?.name, postalCode = storeWS.address?.postalCode,
                        isocodeShort = storeWS.address?.region?.isocodeShort)

                // Stores the storeId of the locally built record, since no server id exists for
                // guests.
                WebServiceSharedPrefManager(activity).setPreferredStoreId(preferredStoreWS.storeId)
                val pStore = PreferredStoreTransactions.convertFromWS(preferredStoreWS)
                PreferredStoreTransactions.save(Realm.getDefaultInstance(), pStore)
                // Here the host gets the position before the adapter redraws; the signed-in path
                // redraws first.
                storeLocatorActivityCallbacks?.setPreferredStorePosition(position)
                if (activity.isStoresCore()) {
                    sCoreStoreAdapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyDataSetChanged()
                }
                storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()
                if (fromPreferences) {
                    val intent = Intent()
                    activity.setResult(RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * SCoreStoreWS variant. It also swaps the set-store button for the my-store icon and label in
     * the fragment's view, may show the shop-store button, and calls
     * setNotifyPreferredStoreChanged on the host.
     */
    override fun setMyStoreSCoreClicked(fromPreferences: Boolean, storeWS: SCoreStoreWS, position: Int?) {
        getValidatedActivity()?.let { activity ->
            storeListPresenter?.sendPreferredStoreAnalytics(WebServiceSharedPrefManager(activity).getPreferredStoreId(), activity)
            if (WebService.isAuthenticated(activity)) {
                UserWebService.setPreferredStore(activity, SetPreferredStoreWS(storeWS.storeNumber),
                        object : CallFinishedCallback<PreferredStoreWS> {
                            override fun onSuccess(result: PreferredStoreWS) {
                                // The activity is checked again because the response can arrive
                                // after the fragment has detached. The view lookups below are
                                // skipped if the view has been destroyed while the fragment is still
                                // attached.
                                getValidatedActivity()?.let { validatedActivity ->
                                    WebServiceSharedPrefManager(validatedActivity).setPreferredStoreId(result.storeId)
                                    val db = PreferredStoreTransactions.convertFromWS(result)
                                    PreferredStoreTransactions.save(Realm.getDefaultInstance(), db)
                                    // findViewById searches from the fragment's root view, so the
                                    // first view in the hierarchy with each id is the one changed.
                                    view?.findViewById<AppCompatButton>(R.id.btn_set_store)?.visibility = View.GONE
                                    view?.findViewById<AppCompatImageView>(R.id.iv_my_store)?.visibility = View.VISIBLE
                                    view?.findViewById<AppCompatTextView>(R.id.tv_my_store)?.visibility = View.VISIBLE
                                    if (!isISAVersion && validatedActivity.isShopStoreInventory()) {
                                        view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.visibility = View.VISIBLE
                                        // The listener opens product search for db.storeId, taken
                                        // from the record just saved, then finishes the activity.
                                        view?.findViewById<AppCompatButton>(R.id.btn_shop_store)?.setOnClickListener {
                                            getValidatedActivity()?.let {
                                                startActivity(ProductSearchFragment.shopStoreInventoryIntent(it, db.storeId))
                                                it.finish()
                                            }

                                        }
                                    }


                                    // Decides which adapter to redraw from the activity captured
                                    // at click time.
                                    if (activity.isStoresCore()) {
                                        sCoreStoreAdapter?.notifyDataSetChanged()
                                    } else {
                                        adapter?.notifyDataSetChanged()
                                    }

                                    storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()
                                    storeLocatorActivityCallbacks?.setNotifyPreferredStoreChanged()

                                    if (fromPreferences) {
                                        val intent = Intent()
                                        validatedActivity.setResult(RESULT_OK, intent)
                                        validatedActivity.finish()
                                    }
                                }

                            }

                            override fun onFailure(error: WebServiceError) {
                                // If the fragment has detached by the time the error arrives, the
                                // error is dropped.
                                getValidatedActivity()?.let {
                                    error.displayMessage()?.let { errorMessage -> showErrorDialog(errorMessage) }
                                }

                            }
                        })
            } else {
                // Guest mapping from SCoreStoreWS: stateName becomes region and the state code
                // becomes isocodeShort.
                val preferredStoreWS = PreferredStoreWS(storeNumber = storeWS.storeNumber,
                        name = storeWS.storeName, phone = storeWS.phone,
                        line1 = storeWS.addressLine1, line2 = null, town = storeWS.city,
                        region = storeWS.stateName,
                        country = storeWS.countryName, postalCode = storeWS.zipCode,
                        isocodeShort = storeWS.state)

                WebServiceSharedPrefManager(activity).setPreferredStoreId(preferredStoreWS.storeId)
                val pStore = PreferredStoreTransactions.convertFromWS(preferredStoreWS)
                PreferredStoreTransactions.save(Realm.getDefaultInstance(), pStore)
                // Runs right after the click, with no network wait. Only visibility is changed
                // here; the shop-store button gets no click listener on this path.
                view!!.findViewById<AppCompatButton>(R.id.btn_set_store).visibility = View.GONE
                view!!.findViewById<AppCompatImageView>(R.id.iv_my_store).visibility = View.VISIBLE
                view!!.findViewById<AppCompatTextView>(R.id.tv_my_store).visibility = View.VISIBLE
                if (!isISAVersion && activity.isShopStoreInventory()) {
                    view!!.findViewById<AppCompatButton>(R.id.btn_shop_store).visibility = View.VISIBLE
                }

                if (activity.isStoresCore()) {
                    sCoreStoreAdapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyDataSetChanged()
                }

                storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()
                storeLocatorActivityCallbacks?.setNotifyPreferredStoreChanged()

                if (fromPreferences) {
                    val intent = Intent()
                    activity.setResult(RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Merges new search results with the stores the user already reserved. Example: stores holds
     * A, reserved, and B, not reserved, and the search returns C and D. The filter keeps only A,
     * and appendUserSelectedStores combines C and D with A. B is gone.
     */
    override fun updateData(searchResultStores: List<StoreWS>) {
        if (isAttached()) {
            // Keep the stores the user already reserved along with the new search results
            val reservedOrSelectedStores = stores.filter { it.isStoreReserved == true }
            stores = searchResultStores.appendUserSelectedStores(reservedOrSelectedStores)
            // With no results the list is hidden and the title and adapter are left as they were,
            // but the merged list still goes to the host below.
            if (searchResultStores.isEmpty()) {
                view!!.findViewById<RecyclerView>(R.id.rv_store_list).visibility = View.GONE
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.tv_list_store_title).text =
                        if (isAppReservationFlow) {
                            getString(R.string.store_locator_search_results)
                        } else {
                            storeLocatorActivityCallbacks?.searchTitle
                        }
                adapter?.updateStoreSearchData(stores)
                view!!.findViewById<RecyclerView>(R.id.rv_store_list).visibility = View.VISIBLE
            }
            // The host always gets the merged list, even when the search came back empty.
            storeLocatorActivityCallbacks?.updateStoreData(stores)
        }
    }

    /**
     * SCore results are not merged with reserved stores; the host gets the array as a List.
     */
    override fun updateSCoreData(sCoreStores: Array<SCoreStoreWS>) {
        if (isAttached()) {
            if (sCoreStores.isEmpty()) {
                view!!.findViewById<RecyclerView>(R.id.rv_store_list)?.visibility = View.GONE
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.tv_list_store_title).text = storeLocatorActivityCallbacks?.searchTitle
                sCoreStoreAdapter?.updateStoreSearchData(sCoreStores)
                view!!.findViewById<RecyclerView>(R.id.rv_store_list)?.visibility = View.VISIBLE
            }
            storeLocatorActivityCallbacks?.updateSCoreStoresData(sCoreStores.asList())
        }
    }

    /**
     * Passes the presenter's reserved-store change straight to the host, with the position of the
     * changed row.
     */
    override fun reservedStoreDataChanged(stores: List<StoreWS>, position: Int) {
        storeLocatorActivityCallbacks?.updateStoreData(stores, position)
    }

    /**
     * Shows a long toast when the presenter reports the reservation limit was reached; nothing
     * happens if no valid activity is available.
     */
    override fun reservedStoreMaxReached() {
        getValidatedActivity()?.let {activity ->
            Toast.makeText(activity, getString(R.string.store_locator_select_stores_max_reached), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The activity is cast to BaseActivity?, so a non-null host that is not a BaseActivity throws
     * ClassCastException.
     */
    override fun onDetailClicked(adapterPosition: Bundle?, storeWS: StoreWS?, position: Int) {
        storeLocatorActivityCallbacks?.handleStoreDetailClick(adapterPosition, storeWS, position,
                activity as BaseActivity?, R.id.coordinator_layout_store_root)
    }

    override fun onDirectionsClicked(storeWS: StoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreDirectionsClick(storeWS)
    }

    override fun onPhoneClicked(storeWS: StoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreCallClick(storeWS)
    }

    /**
     * Same as the StoreWS overload but for SCoreStoreWS rows, with the same cast and root layout
     * id.
     */
    override fun onDetailClicked(adapterPosition: Bundle?, storeWS: SCoreStoreWS?, position: Int) {
        storeLocatorActivityCallbacks?.handleStoreDetailClick(adapterPosition, storeWS, position,
                activity as BaseActivity?, R.id.coordinator_layout_store_root)
    }

    override fun onDirectionsClicked(storeWS: SCoreStoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreDirectionsClick(storeWS)
    }

    override fun onPhoneClicked(storeWS: SCoreStoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreCallClick(storeWS)
    }

    /**
     * Any presenter that does not implement StoreListContract.Presenter throws ClassCastException
     * here.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        storeListPresenter = presenter as StoreListContract.Presenter
    }

    /**
     * Does nothing if detached or productId is null, so no progress dialog is left open. The
     * store's name goes into the CartAddWS store slot, and qty goes through checkForNull first.
     */
    override fun addProductToCart(storeWS: StoreWS?, productId: String?, qty: Int?, productSku: String) {

        if (isAttached() && productId != null) {
            super.showProgressDialogWithMessage(getString(R.string.generic_adding_to_cart))
            val cartAddWS = CartAddWS(productId, qty.checkForNull(), storeWS?.name, null, null, null)
            storeListPresenter?.addCartEntry(cartAddWS, productSku)
        }
    }

    /**
     * Closes the dialog opened in addProductToCart before the alert. If the fragment is detached,
     * the failure is ignored.
     */
    override fun onProductAddToCartFailure(errorMessage: String) {
        if (!isAttached()) {
            return
        }
        super.dismissProgressDialog()
        showAlert("", errorMessage, getString(R.string.generic_ok))
    }

    /**
     * Every argument except storeWS must be non-null, or the call is ignored. entryNumber is
     * narrowed to Int for CartEditWS.
     */
    override fun editProductInCart(entryNumber: Long?, storeWS: StoreWS?, productId: String?, quantity: Int?, productName: String?, productSKU: String?) {

        if (isAttached() && entryNumber != null && productId != null && quantity != null && productName != null && productSKU != null) {
            super.showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
            // The StoreWS path sends the store name; the SCore path below sends storeNumber in the
            // same slot.
            val cartEditWS = CartEditWS(entryNumber.toInt(), productId, quantity, storeWS?.name, productName, productSKU, null)
            storeListPresenter?.editCartEntry(cartEditWS)
        }
    }

    /**
     * Shared failure handler for both edit paths; the dialog is closed only while attached.
     */
    override fun onEditCartProductFailure(errorMessage: String) {
        if (!isAttached()) {
            return
        }
        super.dismissProgressDialog()
        showAlert("", errorMessage, getString(R.string.generic_ok))
    }

    /**
     * SCore add: storeNumber identifies the store. isCartCore chooses the cart-core call, which
     * also takes the size, or the ordinary addCartEntry.
     */
    override fun addSCoreProductToCart(storeWS: SCoreStoreWS?, productId: String?, qty: Int?, productSku: String, productSize: String) {
        if(isAttached() && productId != null) {
            super.showProgressDialogWithMessage(getString(R.string.generic_adding_to_cart))
            val cartAddWS = CartAddWS(productId, qty.checkForNull(), storeWS?.storeNumber, null, null, null)
            getValidatedActivity()?.let { activity ->
                if (activity.isCartCore()) {
                    storeListPresenter?.addCCoreCartEntry(cartAddWS, productSku, productSize)
                } else {
                    storeListPresenter?.addCartEntry(cartAddWS, productSku)

                }
            }

        }
    }

    /**
     * Like editProductInCart, but the designator fills the slot that the StoreWS path fills with
     * productName.
     */
    override fun editSCoreProductInCart(entryNumber: Long?, storeWS: SCoreStoreWS?, productId: String?, quantity: Int?, designator: String?, productName: String?) {
        if (isAttached() && entryNumber != null && productId != null && quantity != null && designator != null && productName != null) {
            super.showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
            val cartEditWS = CartEditWS(entryNumber.toInt(), productId, quantity, storeWS?.storeNumber, designator, productName, null)
            storeListPresenter?.editCartEntry(cartEditWS)
        }
    }

    /**
     * Runs once per view, in onViewCreated. The SCore adapter is used only on stores-core builds
     * outside the reservation flow. Both adapters get this fragment as their item click listener
     * and the arguments bundle.
     */
    private fun setupRecyclerView() = getValidatedActivity()?.let { activity ->
        if (activity.isStoresCore() && !isAppReservationFlow) {
            sCoreStoreAdapter = SCoreStoreListAdapter(activity, arguments, this)
            view!!.findViewById<RecyclerView>(R.id.rv_store_list).adapter = sCoreStoreAdapter
        } else  {
            adapter = StoreListResultsRecyclerViewAdapter(activity, arguments, this)
            view!!.findViewById<RecyclerView>(R.id.rv_store_list).adapter = adapter
        }
        // A LinearLayoutManager gives the list a single vertical column.
        view!!.findViewById<RecyclerView>(R.id.rv_store_list).layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Opens product search limited to the given store id, then closes the store locator activity.
     */
    override fun shopStoreInventory(id: String?) {
        getValidatedActivity()?.let {
            startActivity(ProductSearchFragment.shopStoreInventoryIntent(it,id))
            it.finish()
        }
    }

    /**
     * Replaces the list held by the StoreWS adapter without touching this.stores or redrawing;
     * call updateStoreListInAdapter afterwards to refresh.
     */
    fun updateStoreData(stores: List<StoreWS>) { adapter?.stores = stores }

    /**
     * Returns null when the SCore adapter is in use, because then adapter is null.
     */
    fun updateStoreListInAdapter() = adapter?.notifyStoreDataSetChanged()
}
