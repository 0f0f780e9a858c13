/*
 * Shows the advice categories in a recycler list, with bottom navigation and a search box in the
 * toolbar. On creation it binds the list to a typed data source, observes the view model's states
 * and asks for all categories. Loading states show the loader, while category results are
 * filtered, mapped to list items and pushed into the data source. Tapping a row stores its id in
 * itemId and opens a dialog whose two choices start the dictionary screen for cultures or phytos
 * with that id. Search text calls getAllCategories again, so the same observer refreshes the list.
 */
package com.solbevex.app.view.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import com.afollestad.recyclical.datasource.emptyDataSourceTyped
import com.afollestad.recyclical.setup
import com.solbevex.app.R
import com.solbevex.app.adapter.CategoryListItem
import com.solbevex.app.adapter.CategoryListItemViewHolder
import com.solbevex.app.data.models.CategoryImage
import com.solbevex.app.data.models.Radius
import com.solbevex.app.databinding.ActivityCatalogAdviceBinding
import com.solbevex.app.utils.helper.afterTextChangedDebounced
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.Loading
import com.solbevex.app.view.dictionary.DictionaryActivity
import com.solbevex.app.widgets.AdviceDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

class AdviceCatalogActivity : BottomBarBaseActivity() {

    companion object {
        fun getStartIntent(ctx: Context) = Intent(ctx, AdviceCatalogActivity::class.java)
    }

    private val myViewModel: CatalogViewModel by viewModel()
    /**
     * The rows the recycler shows; fillCategoryList replaces its contents with each new result.
     */
    private val dataSource = emptyDataSourceTyped<CategoryListItem>()
    private lateinit var binding: ActivityCatalogAdviceBinding
    /**
     * Id of the last tapped category, read later by the dialog callbacks; null until a row is
     * tapped.
     */
    private var itemId: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_catalog_advice
    }

    /**
     * Tells the base activity which bottom navigation item belongs to this screen.
     */
    override fun getBottomNavigationMenuItemId(): Int {
        return R.id.action_advice
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatalogAdviceBinding.inflate(layoutInflater)
        // The binding is set as content before the navigation and toolbar setup, since both take
        // their views from it.
        setContentView(binding.root)
        setupBottomNavigation(binding.navigation.navigation)
        showActionBar(
            binding.toolbar.toolbar,
            getString(R.string.catalog_toolbar_title_advices)
        )
        // Runs after the binding exists so the recycler and the observer can use its views.
        setupUI()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.search_bar, menu)
        // The search view exists only after the menu is inflated, so its listener is attached here
        // rather than in onCreate.
        onSearch(menu.findItem(R.id.search))
        return true
    }

    private fun setupUI() {
        binding.rvAdviceCatalog.setup {
            withDataSource(dataSource)
            withItem<CategoryListItem, CategoryListItemViewHolder>(R.layout.category_list_item) {
                onBind(::CategoryListItemViewHolder) { index, item ->
                    this.setIsRecyclable(false)
                    // A missing image link is passed as an empty string, so display always gets a
                    // non-null value.
                    this.categoryLogo.display(item.image ?: "", Radius.ROUNDED)
                    this.label.text = item.name
                    // Builds the counts line from the two plurals: with 2 cultures and 5 phytos it
                    // joins both strings with ", ", with one count at zero it shows the other
                    // alone, and with both counts at zero the text is empty.
                    this.totalCultures.text = StringBuilder().append(
                        if (item.totalCultures > 0) {
                            "${resources.getQuantityString(
                                R.plurals.catalog_item_total_cultures,
                                item.totalCultures,
                                item.totalCultures
                            )}${if (item.totalPhytos > 0) ", " else ""}"
                        } else ""
                    ).append(
                        if (item.totalPhytos > 0) {
                            resources.getQuantityString(
                                R.plurals.catalog_item_total_phytos,
                                item.totalPhytos,
                                item.totalPhytos
                            )
                        } else ""
                    ).toString()
                }
                // The tapped id goes into a field instead of the dialog, and the listener
                // callbacks read it when a choice is made.
                onClick { index ->
                    itemId = this.item.id
                    showAdviceDialog(this@AdviceCatalogActivity)
                }
            }
        }

        // Loading shows the loader and a category result refills the list; any other state leaves
        // the screen unchanged.
        myViewModel.states.observe(this) {


            when (it) {
                is Loading -> {
                    binding.loader.setState(true)
                }
                is CatalogViewModel.CategoryListResult -> {
                    fillCategoryList(it.categoriesImages)
                }
            }

        }

        // First load with no search text; later searches feed results into the observer above.
        myViewModel.getAllCategories()
    }

    private fun fillCategoryList(categories: List<CategoryImage>) {

        // Only categories that have at least one culture or phyto advice are listed
        dataSource.set(
            categories.filter {
                // Example: a category with 0 culture advices and 3 phyto advices is kept, while
                // one with 0 and 0 is dropped.
                it.countCultureAdvicesByCategory > 0 || it.countPhytoAdvicesBySpecie > 0
            }.map {
                CategoryListItem(
                    it.category.id,
                    it.image.download_link,
                    it.category.name,
                    0,
                    0,
                    it.countCultureAdvicesByCategory,
                    it.countPhytoAdvicesBySpecie
                )
            }
        )

        // The loader shown on Loading is hidden only after a result has been put into the list.
        binding.loader.setState(false)
    }

    private fun showAdviceDialog(context: Context) {
        val dialogFragment = AdviceDialogFragment(context)
        dialogFragment.listener = object : AdviceDialogFragment.AdviceDialogListener {
            override fun onCultureClicked() {
                Timber.i("showAdviceDialog Got to Culture ${itemId.toString()}")
                // itemId is read when the button is pressed, so it is the id of the row that
                // opened this dialog.
                startActivity(
                    DictionaryActivity.getStartIntent(
                        context,
                        DictionaryActivity.AdviceAction.CULTURE,
                        itemId
                    )
                )

                dialogFragment.dismiss()
            }

            override fun onPhytosanitaryClicked() {
                Timber.i("showAdviceDialog Got to Phytos ${itemId.toString()}")
                startActivity(
                    DictionaryActivity.getStartIntent(
                        context,
                        DictionaryActivity.AdviceAction.PHYTOS,
                        itemId
                    )
                )
                dialogFragment.dismiss()
            }
        }
        // Back and outside taps do not close the dialog, so it closes through one of the two
        // choices, each of which dismisses it after starting the dictionary screen.
        dialogFragment.isCancelable = false
        dialogFragment.show(supportFragmentManager, "AdviceDialog")
    }

    private fun onSearch(search: MenuItem) {
        val searchView = search.actionView as SearchView
        searchView.afterTextChangedDebounced {
            // Each search text reloads categories, and the result passes through the same filter
            // in fillCategoryList.
            myViewModel.getAllCategories(it)
        }
    }

}
