/*
 * Shows the user's preferred store, or a prompt to set one, and sends the user to the store
 * locator to pick or change it. onCreate builds a PreferencesPresenter, and once the view exists
 * the fragment asks it for the store; the answer arrives through updateForPreferredStore or
 * updateForNoPreferredStore, which switch between the two layout groups. A successful return from
 * the locator runs the lookup again, and the remove button asks the presenter to delete the store.
 * Views are only reachable between onCreateView and onDestroyView.
 */
package com.pelvarel.mobileapp.universalapplication.screens.preferences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentPreferencesBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.CITY
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.STATE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.ZIP_CODE
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

class PreferencesFragment : BaseFragment(), PreferencesContract.View {

    /**
     * Filled only through setPresenter; it must be set before onViewCreated uses it.
     */
    private lateinit var presenter: PreferencesContract.Presenter
    private var _binding: FragmentPreferencesBinding? = null
    /**
     * Throws NullPointerException if read outside the view lifecycle, for example after
     * onDestroyView cleared the backing field.
     */
    private val binding: FragmentPreferencesBinding get() = _binding!!

    /**
     * Open Store Locator screen for either Set or Update of My Store
     */
    private fun openStoreLocator() {
        // Does nothing when getValidatedActivity returns null.
        getValidatedActivity()?.let { wActivity ->
            val storeLocatorIntent = Intent(wActivity, StoreLocatorActivity::class.java)
            // Marks this launch as coming from the preferences screen.
            storeLocatorIntent.putExtra("STORE_LOCATOR_FROM_PREFERENCES", true)
            // Started for a result, so the locator's outcome comes back to onActivityResult under
            // MY_STORE_REQUEST_CODE.
            startActivityForResult(storeLocatorIntent, MY_STORE_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK for this request code reloads the store; a cancel or any other request
        // leaves the shown store as it is.
        if (requestCode == MY_STORE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.getPreferredStore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        application?.let {
            // The instance is not kept here; the presenter field gets it only through
            // setPresenter.
            PreferencesPresenter(it, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        // Inflated with attachToParent false because the fragment system adds the returned root to
        // the container itself.
        _binding = FragmentPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the store once the views exist, since both update callbacks write into the
        // binding.
        presenter.getPreferredStore()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if a presenter of another contract is passed in.
        this.presenter = presenter as PreferencesContract.Presenter
    }

    override fun updateForNoPreferredStore() {
        // Skips all view work when the fragment is not attached, as this can be reached from the
        // presenter's deletion callback.
        if (isAttached()) {
            binding.clgUpdateStore.visibility = android.view.View.GONE
            binding.clgSetStore.visibility = android.view.View.VISIBLE
            binding.btnSetStore.setOnClickListener { openStoreLocator() }
        }
    }

    override fun updateForPreferredStore(preferredStoreDB: PreferredStoreDB) {
        getValidatedActivity()?.let { wActivity ->
            with(binding) {
                // Saves the shown store's ID to shared preferences on each display, keeping the
                // stored ID in step with the screen.
                WebServiceSharedPrefManager(wActivity)
                    .setPreferredStoreId(preferredStoreDB.storeId)

                clgSetStore.visibility = android.view.View.GONE
                clgUpdateStore.visibility = android.view.View.VISIBLE

                // Uppercased with the locale from LocaleUtils; a null name leaves the title text
                // null.
                tvStoreTitle.text = preferredStoreDB.name?.uppercase(LocaleUtils.getLocaleEncode(wActivity))

                tvMyStoreLine1.text = preferredStoreDB.line1

                // The second address line is shown only when it has non-blank content, otherwise
                // it is removed from the layout.
                if (preferredStoreDB.line2.isNotNullOrBlank()) {
                    tvMyStoreLine2.text = preferredStoreDB.line2
                    tvMyStoreLine2.visibility = android.view.View.VISIBLE
                } else {
                    tvMyStoreLine2.visibility = android.view.View.GONE
                }

                when {

                    // Picks the fullest format: city, state code and zip all present gives
                    // city/state/zip; else city and zip gives city/zip; with city or zip missing
                    // neither branch runs and the text keeps whatever it held before.
                    arrayOf(
                        preferredStoreDB.city,
                        preferredStoreDB.isocodeShort,
                        preferredStoreDB.zipcode
                    ).all { it.isNotNullOrBlank() } -> {

                        // Visible text uses the uppercased short state code.
                        tvMyStoreCityStateZip.text = getString(R.string.generic_city_state_zipcode)
                            .formatWithMap(
                                mapOf(
                                    CITY to preferredStoreDB.city.toTitleCase(),
                                    STATE to preferredStoreDB.isocodeShort?.uppercase(LocaleUtils.getLocaleEncode(wActivity)).ifNull(),
                                    ZIP_CODE to preferredStoreDB.zipcode.ifNull()
                                )
                            )

                        // The spoken description uses the full state field and passes the zip
                        // through formatSpacingNumbers, so it can differ from the visible text.
                        tvMyStoreCityStateZip.contentDescription =
                            getString(R.string.generic_city_state_zipcode)
                                .formatWithMap(
                                    mapOf(
                                        CITY to preferredStoreDB.city.toTitleCase(),
                                        STATE to preferredStoreDB.state.ifNull(),
                                        ZIP_CODE to preferredStoreDB.zipcode.formatSpacingNumbers()
                                    )
                                )
                    }

                    // Reached when the state code is blank, for example a city and zip set with
                    // isocodeShort null.
                    arrayOf(
                        preferredStoreDB.city,
                        preferredStoreDB.zipcode
                    ).all { it.isNotNullOrBlank() } -> {

                        tvMyStoreCityStateZip.text = getString(R.string.generic_city_zip)
                            .formatWithMap(
                                mapOf(
                                    CITY to preferredStoreDB.city.toTitleCase(),
                                    ZIP_CODE to preferredStoreDB.zipcode.ifNull()
                                )
                            )

                        tvMyStoreCityStateZip.contentDescription = getString(R.string.generic_city_zip)
                            .formatWithMap(
                                mapOf(
                                    CITY to preferredStoreDB.city.toTitleCase(),
                                    ZIP_CODE to preferredStoreDB.zipcode.formatSpacingNumbers()
                                )
                            )
                    }
                }
                // Listeners are set again on every update, replacing the earlier ones.
                binding.btnRemoveStore.setOnClickListener { presenter.deletePreferredStore() }
                binding.btnUpdateStore.setOnClickListener { openStoreLocator() }
            }
        }

    }

    companion object {
        /**
         * Matched against requestCode in onActivityResult to recognise the locator's result.
         */
        const val MY_STORE_REQUEST_CODE = 1

        fun newInstance() = PreferencesFragment()
    }
}
