/*
 * Pager adapter that builds one VarietyFragment per id, keeping the order of the array.
 */
package com.solbevex.app.view.variety

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class VarietyCollectionAdapter(fa: FragmentActivity, private val varietiesIds: IntArray) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = varietiesIds.size

    override fun createFragment(position: Int): Fragment =
        VarietyFragment.newInstance(varietiesIds[position])
}
