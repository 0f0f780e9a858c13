/*
 * Shows a searchable list of advice terms for one of three categories, chosen by the extras that
 * getStartIntent puts on the launching intent. onCreate sets the toolbar title from the category
 * and asks the view model for that category's advices. It then observes the view model's states to
 * drive the loader and the list. fillList relies on the adapter that setupUI creates. Search text
 * from the options menu is debounced and sent through the same view model call with the query
 * added.
 */
package com.solbevex.app.view.dictionary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.data.models.AdviceImage
import com.solbevex.app.databinding.ActivityDictionaryBinding
import com.solbevex.app.utils.helper.afterTextChangedDebounced
import com.solbevex.app.utils.helper.hideView
import com.solbevex.app.utils.helper.showView
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.dictionary.adapter.TermListItem
import com.solbevex.app.view.dictionary.adapter.TermsAdapter
import com.solbevex.app.view.dictionary.details.DictionaryDetailsActivity
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class DictionaryActivity : BottomBarBaseActivity() {

    private val myViewModel: DictionaryViewModel by viewModel()
    private lateinit var adapter: TermsAdapter

    /**
     * Each value string is the type argument passed to getAllAdvicesByType, both on load and on
     * search.
     */
    enum class AdviceAction(val value: String) {
        DICTIONARY("dico"),
        CULTURE("culture"),
        PHYTOS("phyto"),
    }

    private lateinit var binding: ActivityDictionaryBinding

    /**
     * True only for DICTIONARY; it is forwarded to the details screen when a term is tapped.
     */
    private var isDico: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictionaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBottomNavigation(binding.navigation.navigation)

        // The cast yields null when the launching intent carried no ADVICE extra.
        val adviceAction: AdviceAction? = intent.getSerializableExtra(ADVICE) as AdviceAction?
        Timber.i("advice : $adviceAction")

        // A null or unmatched action falls into else, which leaves the action bar title unset.
        when(adviceAction) {
            AdviceAction.DICTIONARY -> {
                isDico = true
                showActionBar(binding.toolbar.toolbar, getString(R.string.dictionary_toolbar_title_dico_agri))
            }
            AdviceAction.CULTURE -> {
                showActionBar(binding.toolbar.toolbar, getString(R.string.dictionary_toolbar_title_advice_culture))
            }
            AdviceAction.PHYTOS -> {
                showActionBar(binding.toolbar.toolbar, getString(R.string.dictionary_toolbar_title_advice_phytos))
            }
            else -> {

            }
        }

        // The ADVICE extra is required here. The item id falls back to -1 when ITEM_ID is absent
        // or was put as null.
        myViewModel.getAllAdvicesByType(adviceAction!!.value, intent.getIntExtra(ITEM_ID, -1))

        myViewModel.states.observe(this) {
            when (it) {
                is Loading -> {
                    binding.loader.setState(true)
                }
                is DictionaryViewModel.TermListResult -> {
                    fillList(it.terms)
                }
                is Failed -> {
                    binding.loader.setState(false)
                }
            }
        }

        setupUI()
    }

    override fun onResume() {
        // Logged on every resume, so returning to this screen counts as another screen view.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Dictionnaire")
        }
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dictionary
    }

    override fun getBottomNavigationMenuItemId(): Int {
        // DICTIONARY yields -1 instead of a menu id. Every other value, including a missing extra,
        // yields action_advice.
        return when (intent.getSerializableExtra(ADVICE)) {
            AdviceAction.DICTIONARY -> {
                -1
            }
            else -> {
                R.id.action_advice
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_bar, menu)
        val searchItem = menu.findItem(R.id.search)
        onSearch(searchItem)
        return true
    }

    private fun setupUI() {
        adapter = TermsAdapter(mutableListOf()) {
            // The tapped item and isDico are handed to the details screen.
            startActivity(DictionaryDetailsActivity.getStartIntent(this, it, isDico))
        }

        binding.rvTerms.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.rvTerms.adapter = adapter
    }

    private fun fillList(terms: List<AdviceImage>) {
        // The adapter's list is replaced in place, and notifyDataSetChanged then redraws every
        // row.
        adapter.list.clear()
        adapter.list.addAll(
            terms.map {
                TermListItem(
                    it.image?.id,
                    it.advice.term,
                    it.advice.description
                )
            }
        )
        adapter.notifyDataSetChanged()

        // An empty result, such as a search with no matches, shows the hint instead of an empty
        // list.
        if (terms.isEmpty()) {
            binding.noItemHint.showView()
        } else {
            binding.noItemHint.hideView()
        }

        // The loader is switched on by Loading and off here, after a list result arrives, or on Failed.
        binding.loader.setState(false)

    }

    private fun onSearch(search: MenuItem) {
        val sv = search.actionView as SearchView
        sv.afterTextChangedDebounced {
            // The extras are re-read on each debounced change. Without an ADVICE extra the search
            // sends nothing.
            val adviceAction: AdviceAction? = intent.getSerializableExtra(ADVICE) as AdviceAction?
            val itemId = intent.getIntExtra(ITEM_ID, -1)

            // The third argument, it, is the debounced search text, added to the same type and
            // item id as the first load.
            adviceAction?.let {action -> myViewModel.getAllAdvicesByType(action.value, itemId, it) }
        }
    }

    companion object {
        private const val ADVICE = "ADVICE"
        private const val ITEM_ID = "ITEM_ID"

        /**
         * A null itemId is read back in onCreate and onSearch as -1.
         */
        fun getStartIntent(ctx: Context, adviceAction: AdviceAction, itemId: Int?): Intent {
            return Intent(ctx, DictionaryActivity::class.java).apply {
                putExtra(ADVICE, adviceAction)
                putExtra(ITEM_ID, itemId)
            }
        }
    }


}
