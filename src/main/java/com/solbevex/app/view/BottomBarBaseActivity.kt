package com.solbevex.app.view

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solbevex.app.R
import com.solbevex.app.view.calculator.CalculatorActivity
import com.solbevex.app.view.catalog.AdviceCatalogActivity
import com.solbevex.app.view.catalog.CatalogActivity
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.varietalChoice.VarietalChoiceActivity

/**
 * A section screen with the bottom navigation bar between the app's sections.
 */
abstract class BottomBarBaseActivity : AppBaseActivity() {

    abstract fun getLayoutId(): Int

    /**
     * The bar item of this screen's section, or -1 when the screen belongs to none.
     */
    abstract fun getBottomNavigationMenuItemId(): Int

    /**
     * Shows this screen's section selected in the bar and opens the section of the item tapped.
     */
    fun setupBottomNavigation(bottomNavigationView: BottomNavigationView) {
        val selectedId = getBottomNavigationMenuItemId()
        val menu = bottomNavigationView.menu
        // The whole group is made non-exclusive for a moment so that no item stays checked.
        menu.setGroupCheckable(0, true, false)
        for (i in 0 until menu.size()) {
            menu.getItem(i).isChecked = menu.getItem(i).itemId == selectedId
        }
        menu.setGroupCheckable(0, true, true)

        bottomNavigationView.setOnItemSelectedListener { item ->
            if (item.itemId != selectedId) {
                val intent = when (item.itemId) {
                    R.id.action_home -> MainActivity.getStartIntent(this)
                    R.id.action_catalog -> CatalogActivity.getStartIntent(this)
                    R.id.action_advice -> AdviceCatalogActivity.getStartIntent(this)
                    R.id.action_calculator -> CalculatorActivity.getStartIntent(this, null)
                    R.id.action_varietal_choice -> VarietalChoiceActivity.getStartIntent(this)
                    else -> null
                }
                intent?.let { startActivity(it) }
            }
            // The bar keeps showing this screen's section; the opened screen shows its own.
            false
        }
    }
}
