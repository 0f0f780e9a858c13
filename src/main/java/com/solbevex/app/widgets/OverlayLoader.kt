/*
 * Wraps a loading spinner whose visibility follows one flag, which is read first from the visible
 * XML attribute (default false) and later changed through setState(). display() maps true to
 * VISIBLE and false to GONE, so a hidden spinner takes no layout space.
 */
package com.solbevex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbevex.app.R
import com.solbevex.app.databinding.WidgetLoadingBinding

class OverlayLoader(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var binding: WidgetLoadingBinding

    var visible: Boolean = false

    init {
        binding = WidgetLoadingBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.Overlayloader, 0, 0)
        try {
            visible = ta.getBoolean(R.styleable.Overlayloader_visible, false)
        } finally {
            ta.recycle()
        }
        display()
    }

    /**
     * Assigning visible directly does not update the spinner, because only setState() and init
     * call display().
     */
    fun setState(visible: Boolean) {
        this.visible = visible

        display()
    }

    private fun display() {
        if(visible) {
            binding.loader.visibility = View.VISIBLE
        } else {
            binding.loader.visibility = View.GONE
        }
    }
}
