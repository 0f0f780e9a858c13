/*
 * Extension that changes a view's margins, keeping any side the caller leaves out at its current
 * value, or 0 when the view has no margin params.
 */
package com.solbevex.app.view.utils

import android.view.View
import android.view.ViewGroup

fun View.setMargins(
    left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (this.layoutParams as ViewGroup.MarginLayoutParams)
        .apply { setMargins(left, top, right, bottom) }
        .also { this.layoutParams = it }
}
