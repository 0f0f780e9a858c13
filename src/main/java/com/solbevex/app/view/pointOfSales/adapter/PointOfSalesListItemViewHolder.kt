/*
 * Caches one row's name and address labels so the adapter can bind text without calling
 * findViewById again on each bind.
 */
package com.solbevex.app.view.pointOfSales.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbevex.app.R

class PointOfSalesListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val pointOfSalesName: TextView = itemView.findViewById(R.id.nameLabel)
    val pointOfSalesAddress: TextView = itemView.findViewById(R.id.addressLabel)
}
