/*
 * Gets the description and theme through its arguments bundle from newInstance, and reads both
 * back when the dialog is created. The web view renders the description as HTML, and a single OK
 * button closes the dialog.
 */
package com.pelvarel.mobileapp.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pelvarel.mobileapp.widgets.databinding.PromotionDialogFragmentBinding

/**
 * Shows the HTML description of a promotion in a web view.
 */
class PromotionDialogFragment : DialogFragment() {

    companion object {
        private const val PROMO_DESCRIPTION = "promo_description"
        private const val THEME_RES_ID = "theme_res_id"

        /**
         * Stores the values in arguments, so a recreated fragment can still read them.
         */
        fun newInstance(promoDescription: String, themeResId: Int) = PromotionDialogFragment().apply {
            arguments = bundleOf(PROMO_DESCRIPTION to promoDescription, THEME_RES_ID to themeResId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = PromotionDialogFragmentBinding.inflate(LayoutInflater.from(requireContext()))
        // A null base URL gives the page no origin to resolve relative links against. A missing
        // description loads an empty page.
        binding.wvPromotions.loadDataWithBaseURL(null, requireArguments().getString(PROMO_DESCRIPTION) ?: "", "text/html", "UTF-8", null)
        // A missing theme id reads as 0, which falls back to the default dialog theme.
        return AlertDialog.Builder(requireContext(), requireArguments().getInt(THEME_RES_ID))
            .setView(binding.root)
            .setPositiveButton(R.string.generic_ok, null)
            .create()
    }
}
