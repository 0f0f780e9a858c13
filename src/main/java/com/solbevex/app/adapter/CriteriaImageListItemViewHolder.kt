/*
 * Caches the criterion icon view, found once per created row so that rebinding a recycled row
 * skips the lookup.
 */
package com.solbevex.app.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class CriteriaImageListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val varietyCriteriaIcon: ImageViewDownloadable = itemView.findViewById(R.id.varietyCriteriaIcon)
}
