/*
 * Builds a Material alert dialog whose custom view holds two buttons. Each tap is logged with
 * Timber and passed to the host through listener. The negative button only cancels the dialog.
 */
package com.solbevex.app.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solbevex.app.R
import com.solbevex.app.databinding.FragmentDialogAdviceBinding
import androidx.fragment.app.DialogFragment
import timber.log.Timber

class AdviceDialogFragment(context: Context? = null) : DialogFragment() {

    /**
     * Read on every click rather than captured, so the host may set it after the dialog is
     * created; while it is null, taps are only logged.
     */
    var listener: AdviceDialogListener? = null

    private lateinit var binding: FragmentDialogAdviceBinding

    interface AdviceDialogListener {
        fun onCultureClicked()
        fun onPhytosanitaryClicked()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get the layout inflater
        binding = FragmentDialogAdviceBinding.inflate(LayoutInflater.from(context))

        binding.cultureButton.setOnClickListener {
            Timber.i("Alert Dialog => Go to Culture")
            listener?.onCultureClicked()
        }

        binding.phytosButton.setOnClickListener {
            Timber.i("Alert Dialog => Go to Phytos")
            listener?.onPhytosanitaryClicked()
        }

        // Built around the inflated binding root, so the click handlers set above stay attached to
        // the shown buttons.
        return MaterialAlertDialogBuilder(requireContext())

            .setView(binding.root)

            .setNegativeButton(resources.getString(R.string.advice_button_cancel)) { dialog, _ -> dialog.cancel() }.create()
    }
}
