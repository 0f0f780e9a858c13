/*
 * Shows the user's favorite varieties as one grouped list in which each category row is followed
 * by its type rows and each type row by its variety rows. The list is rebuilt from scratch each
 * time the view model emits a result. onResume and the debounced search field both ask the view
 * model for favorites, and the observer set up in setupUi routes Loading, result and Failed states
 * to the loader and to fillFavoritesVarieties. The same data source feeds the adapter and is read
 * back by the click handler to build the ids passed to VarietyActivity. setupUi must run after the
 * binding is inflated in onCreate.
 */
package com.solbevex.app.view.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.data.models.Radius
import com.solbevex.app.data.models.VarietyImages
import com.solbevex.app.databinding.ActivityFavoritesVarietiesListBinding
import com.solbevex.app.utils.helper.afterTextChangedDebounced
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.favorite.adapter.FavoritesCategoryItem
import com.solbevex.app.view.favorite.adapter.FavoritesCategoryItemViewHolder
import com.solbevex.app.view.favorite.adapter.FavoritesTypeItem
import com.solbevex.app.view.favorite.adapter.FavoritesTypeItemViewHolder
import com.solbevex.app.view.favorite.adapter.FavoritesVarietyListItem
import com.solbevex.app.view.favorite.adapter.FavoritesVarietyListItemViewHolder
import com.solbevex.app.view.variety.VarietyActivity
import org.koin.android.viewmodel.ext.android.viewModel

class FavoritesVarietiesListActivity : BottomBarBaseActivity() {

    private lateinit var binding: ActivityFavoritesVarietiesListBinding
    /**
     * A single mutable list shared by the adapter, the fill step and the variety click handler,
     * whose order is also the display order.
     */
    private val dataSource = dataSourceOf()
    private val myViewModel by viewModel<FavoritesVarietiesListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoritesVarietiesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bottomNavigationView = binding.navigation.navigation
        setupBottomNavigation(bottomNavigationView)
        val toolbar = binding.toolbar.toolbar
        val toolbarTitle = getString(R.string.favorites)
        showActionBar(toolbar, toolbarTitle)
        setupUi()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun getStartIntent(ctx: Context): Intent =
            Intent(ctx, FavoritesVarietiesListActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_favorites_varieties_list
    }

    override fun getBottomNavigationMenuItemId(): Int {
        return -1
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.search_bar, menu)
        val search = menu.findItem(R.id.search)
        // The search hook can only be attached here, because the SearchView exists only once the
        // search_bar menu is inflated.
        onSearch(search)
        return true
    }

    private fun setupUi() {
        binding.rvFavorites.setup {
            withDataSource(dataSource)

            withItem<FavoritesCategoryItem, FavoritesCategoryItemViewHolder>(
                R.layout.favorites_category_item
            ) {
                onBind(::FavoritesCategoryItemViewHolder) { _, item: FavoritesCategoryItem ->
                    favoritesCategoryTitleLabel.text = item.name
                    // The quantity both picks the plural form and fills the number into the text,
                    // so a count of 1 selects the singular form of the types string.
                    favoritesCategoryTypeQuantity.text = resources.getQuantityString(
                        R.plurals.types,
                        item.quantity,
                        item.quantity
                    )
                }
            }

            withItem<FavoritesTypeItem, FavoritesTypeItemViewHolder>(
                R.layout.favorites_type_item
            ) {
                onBind(::FavoritesTypeItemViewHolder) { _, item ->
                    favoritesTypeTitleLabel.text = item.name
                    favoritesTypeVarietyTitleQuantity.text = resources.getQuantityString(
                        R.plurals.varieties,
                        item.quantity,
                        item.quantity
                    )
                }
            }

            withItem<FavoritesVarietyListItem, FavoritesVarietyListItemViewHolder>(
                R.layout.favorites_variety_list_item
            ) {
                onBind(::FavoritesVarietyListItemViewHolder) { _, item ->
                    setIsRecyclable(false)
                    // A variety with no image reaches display with an empty string instead of
                    // null.
                    favoritesVarietiesLogo.display(
                        item.logo ?: "",
                        Radius.ROUNDED
                    )
                    favoritesVarietiesLabel.text = item.name
                    favoritesVarietiesDescription.text = item.description

                }
                onClick {
                    // The category and type rows are left out of the pages
                    val varietyItems = dataSource.toList().filterIsInstance<FavoritesVarietyListItem>()
                    val idVarietyList = varietyItems
                        .map { it.id }
                        .toIntArray()
                    // Rows [category, type, A, type, B] with B tapped pass ids [A, B] and index 1,
                    // so the index counts only variety rows.
                    startActivity(
                        VarietyActivity.getStartIntent(
                            this@FavoritesVarietiesListActivity,
                            idVarietyList,
                            true,
                            varietyItems.indexOf(item)
                        )
                    )
                }
            }
        }

        // The observer is bound to this activity's lifecycle. Failed only hides the loader and
        // leaves the previous rows in place.
        myViewModel.states.observe(this) { result ->
            when (result) {
                is Loading -> binding.favoriteLoader.setState(true)
                is FavoritesVarietiesListViewModel.FavoritesVarietiesListResult -> {
                    fillFavoritesVarieties(result.favoriteVarieties, result.withFilter, result.categoryNames, result.typeNames)
                }
                is Failed -> {
                    binding.favoriteLoader.setState(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with no argument, so the list is fetched again whenever the screen
        // comes back to the foreground.
        myViewModel.getFavoriteVarieties()
        // Logs a screen_view analytics event carrying this screen's name on every resume.
        Firebase.analytics.logEvent("screen_view") {
            param("screen_name", "Favoris")
        }
    }

    private fun onSearch(search: MenuItem) {
        // The cast throws if the search item's action view is not a SearchView.
        val searchView = search.actionView as SearchView
        // Each debounced text change starts a new fetch with that text, and the answer arrives
        // through the same observer in setupUi.
        searchView.afterTextChangedDebounced {
            myViewModel.getFavoriteVarieties(it)
        }
    }

    private fun fillFavoritesVarieties(
        varieties: List<VarietyImages>,
        withFilter: Boolean,
        categoryNames: Map<Int, String>,
        typeNames: Map<Int, String>
    ) {
        dataSource.apply {
            // Clearing first makes each emission replace the rows instead of appending to them.
            clear()
            // With an empty list the hint replaces the list. Its text depends on withFilter: the
            // no-results message after a search, otherwise the general favorites hint.
            if (varieties.isEmpty()) {
                binding.favoriteLoader.setState(false)
                binding.favoriteHint.visibility = View.VISIBLE
                binding.rvFavorites.visibility= View.GONE
            } else{
                binding.rvFavorites.visibility= View.VISIBLE
                binding.favoriteHint.visibility = View.GONE
            }
            if (withFilter) {
                binding.favoriteHint.setText(R.string.no_results)
            } else {
                binding.favoriteHint.setText(R.string.favorite_title_label_hint)
            }
            // Each category row counts its types, each type row its varieties
            varieties.groupBy { it.variety.speciesId }.forEach { (categoryId, inCategory) ->
                val byType = inCategory.groupBy { it.variety.typeId }
                // A missing name becomes an empty string. groupBy keeps first-appearance order, so
                // varieties in (species 1, type 10), (1, 11) and (2, 10) give category 1 (2
                // types), type 10 (1), its variety, type 11 (1), its variety, category 2 (1), type
                // 10 (1), its variety.
                add(FavoritesCategoryItem(categoryId, categoryNames[categoryId].orEmpty(), byType.size))
                byType.forEach { (typeId, inType) ->
                    add(FavoritesTypeItem(typeId, typeNames[typeId].orEmpty(), inType.size))
                    // map is run only for its add calls, and its result is discarded. Only the
                    // first image's link becomes the logo, and a variety with no images gets null.
                    inType.map {
                        add(
                            FavoritesVarietyListItem(
                                id = it.variety.id,
                                logo = if (it.imagesForVariety.isNotEmpty()) {
                                    it.imagesForVariety[0].download_link
                                } else {
                                    null
                                },
                                name = it.variety.name,
                                description = it.variety.description
                            )
                        )
                    }
                }
            }
        }
        // The loader is hidden after the rows are added, whether or not the list was empty.
        binding.favoriteLoader.setState(false)
    }


}
