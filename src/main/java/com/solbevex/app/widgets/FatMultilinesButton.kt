/*
 * Compound view that inflates a multiline label-and-icon layout as its child, reads the text and
 * icon resource IDs from its fatButton XML attributes during init, and shows them; it has no tint
 * and no setter for code.
 */
package com.solbevex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevex.app.R
import com.solbevex.app.databinding.FatMultilineButtonsWidgetBinding

class FatMultilinesButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: FatMultilineButtonsWidgetBinding

    private var buttonText: Int = 0
    private var buttonIcon: Int = 0

    init {
        binding = FatMultilineButtonsWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        // Added by hand after inflating with attachToParent false, so the root is already this
        // view's child before display runs.
        addView(binding.root)

        context.obtainStyledAttributes(
            attrs, R.styleable.FatMultilinesButton, 0, 0
        ).apply {
            try {
                buttonText = getResourceId(R.styleable.FatMultilinesButton_fatButtonText, 0)
                buttonIcon = getResourceId(R.styleable.FatMultilinesButton_fatButtonIcon, 0)
            } finally {
                recycle()
            }
        }
        display()
    }

    private fun display() {
        binding.label.setText(buttonText)
        binding.icon.setImageResource(buttonIcon)
    }
}
