/*
 * Shows a non-cancelable bottom sheet that lists addresses in a vertical RecyclerView backed by
 * SelectAddressBottomSheetAdapter. Callers open and close it through the companion's show and
 * dismiss, which find the sheet by a shared tag; inside the sheet, only the close icon dismisses
 * it. The list is built in onViewCreated, after onCreateView has set the binding.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentSelectAddressBinding
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectAddressBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentSelectAddressBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Shared by show and dismiss, so dismiss can find the sheet in the same FragmentManager.
         */
        private const val TAG = "SelectAddressBottomSheetFragment"
        fun show(fragmentManager: FragmentManager) {
            val dialog: BottomSheetDialogFragment = SelectAddressBottomSheetFragment().apply {
                // With isCancelable false, back presses and touches outside the sheet do not close
                // it.
                isCancelable = false
            }
            dialog.show(fragmentManager, TAG)
        }

        fun dismiss(fragmentManager: FragmentManager) {
            // If no fragment carries the tag, the safe call makes this a no-op.
            val dialog = fragmentManager.findFragmentByTag(TAG) as SelectAddressBottomSheetFragment?
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        _binding = FragmentSelectAddressBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvAddressList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)

            // dummy data
            val addressList = listOf<AddressWS>(
                AddressWS(
                    firstName = "Jonny Appleseed",
                    line1 = "123 Sample Street",
                    line2 = "Anytown, ST 00001",
                    setAsBilling = true,
                    id = null,
                    lastName = null,
                    postalCode = null,
                    country = null,
                    email = null,
                    defaultAddress = true
                ),
                AddressWS(
                    firstName = "Jonny Appleseed",
                    line1 = "456 Placeholder Road Unit 7",
                    line2 = "Anytown, ST 00002",
                    setAsBilling = false,
                    id = null,
                    lastName = null,
                    postalCode = null,
                    country = null,
                    email = null,
                    defaultAddress = false
                )
            )
            // Inside apply, context is the RecyclerView's own. The first entry has setAsBilling
            // and defaultAddress both true, so it shows the selected label and the default tag;
            // the second entry shows the select button without the tag.
            adapter = SelectAddressBottomSheetAdapter(context, addressList)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
