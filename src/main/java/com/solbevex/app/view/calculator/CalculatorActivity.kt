/*
 * Hosts the calculator screen. It reads an optional species id from its start intent, sets up the
 * bottom navigation and toolbar, and shows two calculator pages in a ViewPager2 paired with a
 * fixed, full-width tab strip. CalculatorTabsPagerAdapter supplies the pages and passes the same
 * species id to each one. TabLayoutMediator labels tab 0 and tab 1 to match the adapter's
 * positions. A screen-view event is logged on every resume, and the root view is padded by the
 * system bar, cutout and keyboard insets.
 */
package com.solbevex.app.view.calculator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.databinding.ActivityCalculatorBinding
import com.solbevex.app.view.BottomBarBaseActivity

class CalculatorActivity : BottomBarBaseActivity() {

    private lateinit var binding: ActivityCalculatorBinding

    /**
     * Holds -1 when the intent carries no id. The fragments preselect only a category whose id
     * equals this value.
     */
    private var specieId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getStartIntent stores speciesId as a nullable Int, so it goes in as a boxed extra. A
        // null id stores a null value, which getIntExtra reads back as -1, the same as a missing
        // extra.
        specieId = intent.getIntExtra(SPECIE_ID, -1)

        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBottomNavigation(binding.navigation.navigation)

        // ActionBar
        showActionBar(binding.toolbar.toolbar, getString(R.string.calculator))
        // Swiping is turned off below, so pages change only from the tab strip.
        binding.tabLayout.apply {
            setSelectedTabIndicatorColor(ContextCompat.getColor(this@CalculatorActivity, R.color.colorPrimary))
            setBackgroundColor(ContextCompat.getColor(this@CalculatorActivity, android.R.color.white))
            setTabTextColors(ContextCompat.getColorStateList(this@CalculatorActivity, R.color.colorPrimary))
        }
        binding.tabsViewpager.apply {
            isUserInputEnabled = false
        }
        // GRAVITY_FILL with MODE_FIXED splits the strip's width evenly between the two tabs, so
        // the tabs do not scroll.
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        binding.tabLayout.setInlineLabel(false)

        // View Pager & TabLayout
        val tabsPagerAdapter = CalculatorTabsPagerAdapter(supportFragmentManager, lifecycle, specieId)
        binding.tabsViewpager.adapter = tabsPagerAdapter
        // The mediator creates one tab per adapter page and calls this block for each position.
        // The cases must stay in step with CalculatorTabsPagerAdapter, which puts the planche page
        // at 0 and the semis page at 1. Any other position would get a tab with no text or icon.
        TabLayoutMediator(
            binding.tabLayout,
            binding.tabsViewpager
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.calculator_planche)
                    tab.setCustomView(R.layout.calculator_tab)
                    tab.setIcon(R.drawable.ic_calculator_planche)
                }
                1 -> {
                    tab.text = getString(R.string.calculator_semis)
                    tab.setCustomView(R.layout.calculator_tab)
                    tab.setIcon(R.drawable.ic_calculator_semis)
                }
            }
        }.attach()
    }

    override fun getLayoutId(): Int = R.layout.activity_calculator

    override fun getBottomNavigationMenuItemId(): Int = R.id.action_calculator

    companion object {
        private const val SPECIE_ID: String = "SPECIE_ID"

        /**
         * Builds the intent that opens this screen. Passing null opens it with no preselected
         * species.
         */
        fun getStartIntent(ctx: Context, speciesId: Int?) : Intent
            = Intent(ctx, CalculatorActivity::class.java).apply {
                putExtra(SPECIE_ID, speciesId)
            }
    }

    override fun onResume() {
        // Logs the screen view before super.onResume. This makes it fire every time the screen
        // returns to the foreground, not only on first creation.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Calculatrice")
        }
        super.onResume()
    }

    override fun addInsetForSystemBars() {
        val rootView = findViewById<View>(android.R.id.content)?.rootView
        rootView?.let {
            // Merges the system bar, display cutout and IME insets into one padding on the root
            // view. Content stays clear of the status and navigation bars and is lifted above the
            // keyboard.
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                val systemBarsInsets =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                v.setPadding(
                    systemBarsInsets.left,
                    systemBarsInsets.top,
                    systemBarsInsets.right,
                    systemBarsInsets.bottom
                )
                // Returning CONSUMED stops these insets from reaching child views, so no child
                // adds the same padding a second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

}
