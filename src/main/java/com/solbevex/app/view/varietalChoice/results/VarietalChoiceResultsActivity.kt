/*
 * Shows a searchable list of varieties matching a category and criteria value ids that arrive as
 * intent extras. getStartIntent packs those extras, onCreate inflates the binding and calls
 * setupUI, which observes the view model's states, configures the outer list with a nested icon
 * list per row, and asks for the first load with an empty query. Each debounced search change asks
 * again with the same extras plus the typed text. Results replace the shared data source and hide
 * the loader, a Failed state closes the screen, and tapping a row opens VarietyActivity.
 */
package com.solbevex.app.view.varietalChoice.results

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import androidx.lifecycle.Observer
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.datasource.emptyDataSource
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.solbevex.app.R
import com.solbevex.app.adapter.CriteriaImageListItem
import com.solbevex.app.adapter.CriteriaImageListItemViewHolder
import com.solbevex.app.adapter.VarietyListItem
import com.solbevex.app.adapter.VarietyListItemViewHolder
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.Radius
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.databinding.ActivityVarietalChoiceResultsBinding
import com.solbevex.app.utils.helper.afterTextChangedDebounced
import com.solbevex.app.utils.helper.toSliceListToMax
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.variety.VarietyActivity
import org.koin.android.viewmodel.ext.android.viewModel

class VarietalChoiceResultsActivity : BottomBarBaseActivity() {

    companion object {
        const val CATEGORY_KEY = "CATEGORY_KEY"
        const val CRITERIAS_VALUE_ID_KEY = "CRITERIAS_VALUE_ID_KEY"
        const val GROUPED_CRITERIAS_VALUE_ID_KEY = "GROUPED_CRITERIAS_VALUE_ID_KEY"

        /**
         * The lists become IntArray extras because the target getters read them back with
         * getIntArrayExtra, and the category is read back with getParcelableExtra.
         */
        fun getStartIntent(
            ctx: Context,
            category: Category,
            criterias: List<Int>,
            groupedCriterias: List<Int>
        ): Intent {
            return Intent(ctx, VarietalChoiceResultsActivity::class.java).apply {
                putExtra(CATEGORY_KEY, category)
                putExtra(CRITERIAS_VALUE_ID_KEY, criterias.toIntArray())
                putExtra(GROUPED_CRITERIAS_VALUE_ID_KEY, groupedCriterias.toIntArray())
            }
        }
    }

    private lateinit var binding: ActivityVarietalChoiceResultsBinding
    private val myViewModel: VarietalChoiceResultsViewModel by viewModel()

    /**
     * One data source is shared by setup, fillResults and the click handler, so a tap always sees
     * the rows currently shown.
     */
    private val dataSource = emptyDataSource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVarietalChoiceResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar.toolbar
        showActionBar(toolbar, getString(R.string.results))
        setupUI()
    }

    override fun getLayoutId(): Int = R.layout.activity_varietal_choice_results

    override fun getBottomNavigationMenuItemId(): Int = R.id.action_varietal_choice

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Wires the inflated search action through onSearch; returning true lets the menu be
        // displayed.
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.search_bar, menu)
        val searchItem = menu.findItem(R.id.search)
        onSearch(searchItem)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item behaves like Back; any other item returns false so it is reported as
            // unhandled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun setupUI() {
        // Only these three states are handled. The loader is switched on by Loading and switched
        // off only in fillResults, and Failed closes the screen without a message.
        myViewModel.states.observe(this, Observer { state ->
            when (state) {
                is Loading -> {
                    binding.loader.setState(true)
                }
                is Failed -> {
                    finish()
                }
                is VarietalChoiceResultsViewModel.VarietyListResult -> {
                    fillResults(state.varietiesImagesCriteria)
                }
            }
        })
        binding.rvCatalog.setup {
            withDataSource(dataSource)
            withItem<VarietyListItem, VarietyListItemViewHolder>(R.layout.variety_list_item) {
                // Each bind marks its holder as not recyclable, because every row builds its own
                // nested list from its own item.
                onBind(::VarietyListItemViewHolder) { _, item ->
                    setIsRecyclable(false)
                    // A missing image is passed to display as an empty string.
                    varietyLogo.display(item.image ?: "", Radius.ROUNDED)
                    label.text = item.label
                    description.text = item.description
                    rvVariety.setup {
                        // Criteria images are cut with toSliceListToMax(2) before mapping. Each
                        // entry becomes an item holding the criterion id, the image's download
                        // link (null when there is no image) and the criterion name.
                        withDataSource(
                            dataSourceOf(
                                item.criteriaImages.toSliceListToMax(2).map { value ->
                                    CriteriaImageListItem(
                                        value.criteria.id,
                                        value.image?.download_link,
                                        value.criteria.name
                                    )
                                }
                            )
                        )
                        withItem<CriteriaImageListItem, CriteriaImageListItemViewHolder>(R.layout.variety_icon_list_item) {
                            onBind(::CriteriaImageListItemViewHolder) { _, criteriaImage ->
                                setIsRecyclable(false)
                                varietyCriteriaIcon.display(criteriaImage.icons ?: "", Radius.CIRCLE)
                            }
                        }
                    }
                }
                onClick {
                    // Passes the ids of all rows in their shown order plus the tapped row's
                    // position. For example, rows with ids 7, 3 and 9 with the second one tapped
                    // give [7, 3, 9] and 1. The cast holds because fillResults only puts
                    // VarietyListItem into the source.
                    startActivity(
                        VarietyActivity.getStartIntent(
                            this@VarietalChoiceResultsActivity,
                            (dataSource.toList() as List<VarietyListItem>).map { it.id }.toIntArray(),
                            false,
                            dataSource.indexOf(item)
                        )
                    )
                }
            }

        }
        // The first load uses an empty query. Later loads come from onSearch.
        myViewModel.getAll(targetCategory, targetCriteriaValuesId, "", targetGroupedCriteriaValuesId)
    }

    /**
     * Replaces every row at once. Each row takes the first variety image's link, or null when the
     * variety has none.
     */
    private fun fillResults(results: List<VarietyImageCriteria>) {
        dataSource.set(
            results.map {
                VarietyListItem(
                    it.varietyImages.variety.id,
                    it.varietyImages.imagesForVariety.firstOrNull()?.download_link,
                    it.varietyImages.variety.name,
                    it.varietyImages.variety.description,
                    it.criteriaImages
                )
            }
        )
        binding.loader.setState(false)
    }

    private fun onSearch(search: MenuItem) {
        (search.actionView as SearchView).run {
            afterTextChangedDebounced {
                myViewModel.getAll(targetCategory, targetCriteriaValuesId, it, targetGroupedCriteriaValuesId)
            }
        }
    }

    /**
     * These getters read the intent on every access and yield null when an extra is absent.
     */
    private val targetCategory: Category?
        get() = intent.getParcelableExtra(CATEGORY_KEY)

    private val targetCriteriaValuesId: IntArray?
        get() = intent.getIntArrayExtra(CRITERIAS_VALUE_ID_KEY)

    private val targetGroupedCriteriaValuesId: IntArray?
        get() = intent.getIntArrayExtra(GROUPED_CRITERIAS_VALUE_ID_KEY)
}
