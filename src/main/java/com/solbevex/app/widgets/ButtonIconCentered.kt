/*
 * Compound view that inflates a label-and-icon layout as its child, reads text, icon and tint from
 * XML attributes once in init, then shows them. setup() later swaps in text and icon from code,
 * reusing the tint read at inflation.
 */
package com.solbevex.app.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solbevex.app.R
import com.solbevex.app.databinding.ButtonIconCenteredWidgetBinding

class ButtonIconCentered(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ButtonIconCenteredWidgetBinding

    private var buttonText: Int = 0
    private var buttonIcon: Int = 0
    private var tint = 0

    init {
        // Inflated with attachToParent false and then added by hand, so the layout root becomes
        // this view's child.
        binding = ButtonIconCenteredWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        context.obtainStyledAttributes(
            attrs, R.styleable.ButtonIconCentered, 0, 0
        ).apply {
            try {
                buttonText = getResourceId(R.styleable.ButtonIconCentered_buttonText, 0)
                buttonIcon = getResourceId(R.styleable.ButtonIconCentered_buttonIcon, 0)
                tint = getColor(
                    R.styleable.ButtonIconCentered_android_tint,
                    ContextCompat.getColor(context, android.R.color.white)
                )

            } finally {
                // Recycling in finally releases the TypedArray even when a read throws.
                recycle()
            }
        }
        display()
    }

    private fun display() {
        binding.label.setText(buttonText)
        binding.icon.setImageResource(buttonIcon)
        // White is also the default, so a white or missing tint leaves the icon's own colours; any
        // other colour, such as a red tint, is applied as a single-colour list.
        if (tint != ContextCompat.getColor(context, android.R.color.white)) {
            binding.icon.imageTintList = ColorStateList.valueOf(tint)
        }
    }

    fun setup(icon: Drawable, text: String) {
        this.binding.label.text = text
        this.binding.icon.setImageDrawable(icon)
        if (tint != ContextCompat.getColor(context, android.R.color.white)) {
            this.binding.icon.imageTintList = ColorStateList.valueOf(tint)
        }
    }
}
