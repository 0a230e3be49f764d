/*
 * Builds its view from the message and theme fields when the dialog is created. Callers set both
 * before the dialog is shown; a change made afterwards does not reach a dialog that is already
 * created.
 */
package com.pelvarel.mobileapp.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelvarel.mobileapp.widgets.databinding.ProgressDialogBinding

/**
 * A dialog with a spinning progress bar and a message, shown while work runs.
 */
class ProgressDialog : DialogFragment() {

    /**
     * Read only in onCreateDialog; a null message leaves the text empty.
     */
    var message: String? = null
    /**
     * 0 lets AlertDialog.Builder use the context's default alert dialog theme.
     */
    private var themeResId = 0

    fun setThemeResId(themeResId: Int) {
        this.themeResId = themeResId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ProgressDialogBinding.inflate(LayoutInflater.from(requireContext()))
        binding.progressBarMessage.text = message
        return AlertDialog.Builder(requireContext(), themeResId)
            .setView(binding.root)
            .create()
    }
}
