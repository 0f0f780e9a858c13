/*
 * Supplies the two calculator pages for the activity's ViewPager2: position 0 is the planche
 * calculator and position 1 the semis calculator. Any other position falls back to the planche
 * page, and every page receives the same species id.
 */
package com.solbevex.app.view.calculator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CalculatorTabsPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val speciesId :Int?
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PlanchesCalculatorFragment.newInstance(speciesId)
            1 -> SemisCalculatorFragment.newInstance(speciesId)
            else -> PlanchesCalculatorFragment.newInstance(speciesId)
        }
    }
}
