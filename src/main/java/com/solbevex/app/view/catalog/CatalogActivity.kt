/*
 * Shows a three-level catalog in one RecyclerView: categories, then the types of a chosen
 * category, then the varieties of a chosen type, and opens a variety screen from the last level. A
 * click sets listItem and saveItemId, asks CatalogViewModel for the next level and retitles the
 * toolbar. Results arrive through the states LiveData, and one fill method replaces the whole
 * shared dataSource. Back and the toolbar home button walk one level up using the same two fields,
 * and the search field reloads the current level with a query.
 */
package com.solbevex.app.view.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.datasource.emptyDataSource
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.adapter.CategoryListItem
import com.solbevex.app.adapter.CategoryListItemViewHolder
import com.solbevex.app.adapter.CriteriaImageListItem
import com.solbevex.app.adapter.CriteriaImageListItemViewHolder
import com.solbevex.app.adapter.TypeListItem
import com.solbevex.app.adapter.TypeListItemViewHolder
import com.solbevex.app.adapter.VarietyListItem
import com.solbevex.app.adapter.VarietyListItemViewHolder
import com.solbevex.app.data.models.CategoryImage
import com.solbevex.app.data.models.Radius
import com.solbevex.app.data.models.TypeImage
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.databinding.ActivityCatalogBinding
import com.solbevex.app.utils.helper.afterTextChangedDebounced
import com.solbevex.app.utils.helper.toSliceListToMax
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.variety.VarietyActivity
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class CatalogActivity : BottomBarBaseActivity() {
    /**
     * The drill-down level whose items dataSource currently holds; back navigation and search
     * branch on it.
     */
    enum class ListItem {
        CATEGORY,
        TYPE,
        VARIETY
    }

    private lateinit var binding: ActivityCatalogBinding
    private val myViewModel by viewModel<CatalogViewModel>()

    /**
     * One data source serves all three levels. Each fill method replaces its whole content, so it
     * only ever holds items of one level.
     */
    private val dataSource = emptyDataSource()
    /**
     * Starts at CATEGORY to match the getAllCategories call at the end of setupUI.
     */
    private var listItem = ListItem.CATEGORY
    /**
     * Category name kept from the category click so the types title can be rebuilt when backing
     * out of the variety level.
     */
    private var itemLabel: String? = null
    /**
     * Parent id used to reload or search the current level. A category click stores the category
     * id and a type click the type id; fillVarietyList then overwrites it with speciesId.
     */
    private var saveItemId: Int? = null

    companion object {
        fun getStartIntent(ctx: Context): Intent {
            return Intent(ctx, CatalogActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_catalog
    }

    /**
     * The binding must be inflated before the navigation and toolbar calls, which read views from
     * it. setupUI comes last because it starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatalogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBottomNavigation(binding.navigation.navigation)
        showActionBar(binding.toolbar.toolbar, getString(R.string.catalog))
        setupUI()
    }

    override fun getBottomNavigationMenuItemId(): Int {
        return R.id.action_catalog
    }

    override fun onResume() {
        // Logs a screen view on every resume, including returns from VarietyActivity, before the
        // superclass runs.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Catalogue")
        }
        super.onResume()
    }

    /**
     * At CATEGORY the superclass back handling runs. At the deeper levels back reloads the parent
     * level instead of leaving the screen.
     */
    override fun onBackPressed() {
        when (listItem) {
            ListItem.CATEGORY -> {
                super.onBackPressed()
            }
            ListItem.TYPE -> {
                listItem = ListItem.CATEGORY
                myViewModel.getAllCategories()
                showActionBar(binding.toolbar.toolbar, getString(R.string.catalog))
            }
            ListItem.VARIETY -> {
                listItem = ListItem.TYPE
                Timber.i("saveItemId $saveItemId")
                // saveItemId was set by the clicks that reached this level. After a non-empty
                // variety list it holds the last variety's speciesId.
                myViewModel.getAllTypes(saveItemId!!)
                showActionBar(binding.toolbar.toolbar, getString(R.string.catalog_toolbar_title_types, itemLabel))
            }
        }
    }

    /**
     * The search action comes from the search_bar menu. onSearch receives listItem and saveItemId
     * as they stand when the menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.search_bar, menu)
        val search = menu.findItem(R.id.search)
        onSearch(search, listItem, saveItemId)
        return true
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so it steps up one level like the back
     * key. Other items return false and are reported as not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    private fun setupUI() {
        // Registers one binder per item class; recyclical picks the binder by the class of each
        // item in dataSource.
        binding.rvCatalog.setup {
            withDataSource(dataSource)
            withItem<CategoryListItem, CategoryListItemViewHolder>(R.layout.category_list_item) {
                onBind(::CategoryListItemViewHolder) { _, item ->
                    setIsRecyclable(false)
                    categoryLogo.display(item.image.orEmpty(), Radius.ROUNDED)
                    label.text = item.name
                    // Two plural strings joined with spaces. getQuantityString picks the plural
                    // form from the count and formats the same count into it: totalTypes 3 chooses
                    // the form for 3 and inserts 3.
                    totalTypes.text = resources.getQuantityString(R.plurals.catalog_item_total_types, item.totalTypes, item.totalTypes) +
                            " " + resources.getQuantityString(R.plurals.catalog_item_total_varieties, item.totalVarieties, item.totalVarieties) + " "
                }
                // Moving to types: the label is kept for the later back title and the id for back
                // and search, then the view model loads the types.
                onClick {
                    itemLabel = item.name
                    listItem = ListItem.TYPE
                    saveItemId = item.id
                    myViewModel.getAllTypes(item.id)
                    showActionBar(binding.toolbar.toolbar, getString(R.string.catalog_toolbar_title_types, item.name))
                }
            }
            withItem<TypeListItem, TypeListItemViewHolder>(R.layout.type_list_item) {
                onBind(::TypeListItemViewHolder) { _, item ->
                    setIsRecyclable(false)
                    typeLogo.display(item.image.orEmpty(), Radius.ROUNDED, true)
                    label.text = item.label
                    totalTypeVarieties.text = resources.getQuantityString(R.plurals.varieties, item.totalTypeVarieties, item.totalTypeVarieties)
                }
                onClick {
                    // itemLabel is not touched here, so it keeps the category name for the title
                    // shown when backing out.
                    listItem = ListItem.VARIETY
                    saveItemId = item.id
                    myViewModel.getAllVarieties(item.id)
                    showActionBar(binding.toolbar.toolbar, getString(R.string.catalog_toolbar_title_varieties, item.label))
                }
            }
            withItem<VarietyListItem, VarietyListItemViewHolder>(R.layout.variety_list_item) {
                onBind(::VarietyListItemViewHolder) { _, item ->
                    setIsRecyclable(false)
                    varietyLogo.display(item.image.orEmpty(), Radius.ROUNDED)
                    label.text = item.label
                    description.text = item.description
                    // Each variety row gets its own nested list of criteria pictograms. It is
                    // rebuilt from the item's criteriaImages every time the row is bound.
                    rvVariety.setup {
                        withDataSource(
                            dataSourceOf(item.criteriaImages.toSliceListToMax(2).map {
                                // it.image may be null, so the link passed into the nested item
                                // may be null.
                                CriteriaImageListItem(
                                    it.criteria.id,
                                    it.image?.download_link,
                                    it.criteria.name
                                )
                            })
                        )
                        withItem<CriteriaImageListItem, CriteriaImageListItemViewHolder>(R.layout.variety_icon_list_item) {
                            onBind(::CriteriaImageListItemViewHolder) { _, itemCriteria ->
                                setIsRecyclable(false)
                                varietyCriteriaIcon.display(itemCriteria.icons.orEmpty(), Radius.CIRCLE, true)
                            }
                        }
                    }
                }
                onClick {
                    // Passes the ids of all loaded varieties plus the clicked item's position. For
                    // example, ids 7, 9, 12 and a click on the second row give index 1. The cast
                    // holds because at this level dataSource contains only VarietyListItem
                    // entries.
                    startActivity(
                        VarietyActivity.getStartIntent(
                            this@CatalogActivity,
                            dataSource.toList().map { (it as VarietyListItem).id }.toIntArray(), true, dataSource.indexOf(item)
                        )
                    )
                }
            }
        }

        // Loading turns the loader on. Each fill method turns it off after replacing the list, and
        // Failed turns it off leaving the list as it was.
        myViewModel.states.observe(this) { state ->
            if (state is Loading)
                binding.loader.setState(true)
            else if (state is Failed)
                binding.loader.setState(false)
            else if (state is CatalogViewModel.CategoryListResult)
                fillCategoryList(state.categoriesImages)
            else if (state is CatalogViewModel.TypeListResult)
                fillTypeList(state.typesImages)
            else if (state is CatalogViewModel.VarietyListResult)
                fillVarietyList(state.varietiesImagesCriteria)
        }

        myViewModel.getAllCategories()
    }

    private fun fillCategoryList(categories: List<CategoryImage>) {
        // Each CategoryImage becomes one row with its category id, image link, name and the two
        // counts that the binder formats.
        dataSource.set(categories.map {
            CategoryListItem(
                it.category.id, it.image.download_link,
                it.category.name, it.countTypesBySpecie, it.countVarietiesByCategory,
                0, 0
            )
        })
        binding.loader.setState(false)
    }

    private fun fillTypeList(types: List<TypeImage>) {
        // The image link is null when the type has no image; the binder passes it through orEmpty.
        dataSource.set(types.map {
            TypeListItem(
                it.type.id,
                it.image?.download_link, it.type.name, it.type.countVarietiesByType
            )
        })
        binding.loader.setState(false)
    }

    private fun fillVarietyList(varieties: List<VarietyImageCriteria>) {
        dataSource.set(varieties.map {
            // This runs once per variety, so the last mapped variety sets the final value. On an
            // empty list saveItemId keeps the type id from the click.
            saveItemId = it.varietyImages.variety.speciesId
            // Only the first entry of imagesForVariety is shown, and an empty list gives a null
            // link.
            VarietyListItem(
                it.varietyImages.variety.id, if (it.varietyImages.imagesForVariety.isNotEmpty()) it.varietyImages.imagesForVariety[0].download_link else null,
                it.varietyImages.variety.name, it.varietyImages.variety.description, it.allCriteriaImagesForVarietyPictoList
            )
        })
        binding.loader.setState(false)
    }

    /**
     * The debounced listener routes the query to the loader of the level passed in. Its results
     * come back through states like any other load and replace the list.
     */
    private fun onSearch(search: MenuItem, listItem: ListItem, saveItemId: Int?) {
        val searchView = search.actionView as SearchView
        searchView.afterTextChangedDebounced {
            when (listItem) {
                ListItem.CATEGORY -> {
                    myViewModel.getAllCategories(it)
                }
                ListItem.TYPE -> {
                    myViewModel.getAllTypes(saveItemId!!, it)
                }
                ListItem.VARIETY -> {
                    myViewModel.getAllVarieties(saveItemId!!, it)
                }
            }
        }
    }
}
