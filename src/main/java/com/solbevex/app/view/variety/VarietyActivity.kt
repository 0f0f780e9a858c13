/*
 * Screen that lets the user swipe between variety detail pages, one fragment per id, inside the
 * app's bottom-bar layout. Callers build it with getStartIntent. onCreate reads the ids and the
 * start position from the intent, and the catalog flag picks which bottom-bar item is highlighted.
 * Each resume logs a screen_view analytics event.
 */
package com.solbevex.app.view.variety

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.databinding.ActivityVarietyBinding
import com.solbevex.app.view.BottomBarBaseActivity

class VarietyActivity : BottomBarBaseActivity() {

    companion object {
        /**
         * Intent extra keys, used both to write the intent and to read it back.
         */
        private const val ALL_VARIETIES_IDS = "ALL_VARIETIES_IDS"
        private const val IS_CATALOG = "IS_CATALOG"
        private const val CURRENT_POSITION = "CURRENT_POSITION"
        /**
         * The ids array is required, because onCreate dereferences it with !! and fails without
         * it; currentPosition should be a valid index into that array.
         */
        fun getStartIntent(
            ctx: Context,
            varietiesId: IntArray,
            isCatalog: Boolean,
            currentPosition: Int
        ): Intent {
            val intent = Intent(ctx, VarietyActivity::class.java)
            intent.putExtra(ALL_VARIETIES_IDS, varietiesId)
            intent.putExtra(IS_CATALOG, isCatalog)
            intent.putExtra(CURRENT_POSITION, currentPosition)
            return intent
        }
    }

    private lateinit var binding: ActivityVarietyBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVarietyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBottomNavigation(binding.navigation.navigation)
        // One page per variety id, opened at the requested position.
        binding.pager.adapter =
            VarietyCollectionAdapter(this, intent.getIntArrayExtra(ALL_VARIETIES_IDS)!!)
        // Jumps straight to the page, without a smooth scroll; if the extra is missing, the pager
        // opens on page 0.
        binding.pager.setCurrentItem(intent.getIntExtra(CURRENT_POSITION, 0), false)
        // Keeps one neighbouring page on each side built, so the next variety is ready before the
        // user swipes.
        binding.pager.offscreenPageLimit = 1
    }

    override fun onResume() {
        Firebase.analytics.logEvent("screen_view") {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Variété")
        }
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_variety
    }

    override fun getBottomNavigationMenuItemId(): Int {
        // Highlights Catalog when the flag is set and Varietal Choice otherwise, including when
        // the extra is absent.
        return if (intent.getBooleanExtra(IS_CATALOG, false)) R.id.action_catalog else R.id.action_varietal_choice
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Other items are reported as not handled here.
        return false
    }
}
