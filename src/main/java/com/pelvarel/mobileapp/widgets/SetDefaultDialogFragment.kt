/*
 * Created through newInstance, which stores the title, the options and their state in the
 * arguments bundle. onCreateDialog builds one check box per option from those arguments, and each
 * box writes its state back into the checked array as it is toggled. OK passes that array and the
 * caller's position to the target fragment; Cancel only tells it the dialog was dismissed. If no
 * target fragment implementing the listener is set, both buttons simply close the dialog.
 */
package com.pelvarel.mobileapp.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pelvarel.mobileapp.widgets.databinding.FragmentDialogDefaultOptionsBinding

/**
 * Lets the user tick which defaults (e.g. billing, shipping) an item becomes. One check box per
 * option; disabled options can't be changed. The choice goes to the target fragment.
 */
class SetDefaultDialogFragment : DialogFragment() {

    /**
     * Implemented by the target fragment. The boolean array lines up index for index with the
     * options given to newInstance.
     */
    interface SetDefaultDialogFragmentListener {
        fun onPositiveButtonDialogClicked(selectedItemsArrayList: BooleanArray, position: Int)
        fun onNegativeButtonDialogClicked()
    }

    companion object {
        private const val TITLE = "title"
        private const val OPTIONS = "options"
        private const val CHECKED_OPTIONS = "checked_options"
        private const val ENABLED_OPTIONS = "enabled_options"
        private const val POSITION = "position"
        private const val THEME_RES_ID = "theme_res_id"

        /**
         * checkedOptions and enabledOptions must each hold at least as many entries as options; a
         * shorter array makes onCreateDialog throw an index error. The position is stored only so
         * it can be handed back on OK.
         */
        fun newInstance(
            title: String,
            options: Array<String>,
            checkedOptions: BooleanArray,
            enabledOptions: BooleanArray,
            position: Int,
            themeResId: Int
        ) = SetDefaultDialogFragment().apply {
            // Copies, so ticking boxes doesn't change the caller's arrays
            arguments = bundleOf(
                TITLE to title,
                OPTIONS to options,
                CHECKED_OPTIONS to checkedOptions.copyOf(),
                ENABLED_OPTIONS to enabledOptions.copyOf(),
                POSITION to position,
                THEME_RES_ID to themeResId
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Missing arguments fall back to no options, all unchecked and all enabled.
        val options = args.getStringArray(OPTIONS) ?: emptyArray()
        val checked = args.getBooleanArray(CHECKED_OPTIONS) ?: BooleanArray(options.size)
        val enabled = args.getBooleanArray(ENABLED_OPTIONS) ?: BooleanArray(options.size) { true }
        val binding = FragmentDialogDefaultOptionsBinding.inflate(LayoutInflater.from(requireContext()))

        options.forEachIndexed { index, option ->
            binding.checkAddLayout.addView(AppCompatCheckBox(requireContext()).apply {
                text = option
                // Each box starts from the stored state at the same index as its label.
                isChecked = checked[index]
                isEnabled = enabled[index]
                // The listener writes into checked, so OK passes the ticks as they stand at that
                // moment, disabled boxes keeping their initial state.
                setOnCheckedChangeListener { _, isChecked -> checked[index] = isChecked }
            })
        }

        // The target fragment is looked up at creation. If it is absent or does not implement the
        // listener, the button callbacks do nothing beyond closing the dialog.
        val listener = targetFragment as? SetDefaultDialogFragmentListener
        return AlertDialog.Builder(requireContext(), args.getInt(THEME_RES_ID))
            .setTitle(args.getString(TITLE))
            .setView(binding.root)
            .setPositiveButton(R.string.generic_ok) { _, _ ->
                listener?.onPositiveButtonDialogClicked(checked, args.getInt(POSITION))
            }
            .setNegativeButton(R.string.generic_cancel) { _, _ -> listener?.onNegativeButtonDialogClicked() }
            .create()
    }
}
