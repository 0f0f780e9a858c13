/*
 * Keeps the row's downloadable image view, found once by id, so an adapter can rebind it on reuse.
 */
package com.solbevex.app.view.variety.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solbevex.app.R
import com.solbevex.app.widgets.ImageViewDownloadable

class VarietyImageListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val varietyImage: ImageViewDownloadable = itemView.findViewById(R.id.varietyImage)

}
