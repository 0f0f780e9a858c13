package com.solbevex.app.view.main.adapter

import androidx.annotation.DrawableRes

/**
 * A row of the info sheet: its icon, its title, whether a line is drawn under it, and what a tap
 * does.
 */
data class BottomSheetListItem(
    @DrawableRes val icon: Int,
    val title: String,
    val divider: Boolean,
    val action: () -> Unit
)
