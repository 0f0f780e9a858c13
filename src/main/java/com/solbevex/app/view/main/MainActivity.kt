/*
 * Runs the home screen: a horizontally paged news carousel with a page indicator, menu buttons
 * that open other screens, and a shopping button shown only when the country data has a link.
 * onCreate inflates the binding and calls setupUi, which shows the loader, builds the carousel and
 * click listeners, and observes two LiveData streams from MainViewModel. Each onResume asks the
 * view model for country news. The resulting NewsCountry goes to fillNewsCountry, which adjusts
 * the menu and asks the view model to format the items. The homeNews observer then refills the
 * shared data source and hides the loader.
 */
package com.solbevex.app.view.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.PagerSnapHelper

import com.afollestad.recyclical.datasource.emptyDataSourceTyped
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.data.models.NewsCountry
import com.solbevex.app.data.models.Radius
import com.solbevex.app.databinding.ActivityMainBinding
import com.solbevex.app.utils.ConnectConstraint
import com.solbevex.app.utils.DisconnectConstraint
import com.solbevex.app.utils.updateConstraints
import com.solbevex.app.view.AppBaseActivity
import com.solbevex.app.view.calculator.CalculatorActivity
import com.solbevex.app.view.catalog.AdviceCatalogActivity
import com.solbevex.app.view.catalog.CatalogActivity
import com.solbevex.app.view.dictionary.DictionaryActivity
import com.solbevex.app.view.dictionary.details.DictionaryDetailsActivity
import com.solbevex.app.view.favorite.FavoritesVarietiesListActivity
import com.solbevex.app.view.main.adapter.HomeNewsItem
import com.solbevex.app.view.main.adapter.HomeNewsItemViewHolder
import com.solbevex.app.view.main.bottomSheet.InfoBottomSheet
import com.solbevex.app.view.pointOfSales.PointOfSalesActivity
import com.solbevex.app.view.utils.setMargins
import com.solbevex.app.view.varietalChoice.VarietalChoiceActivity
import com.solbevex.app.view.variety.VarietyActivity
import com.solbevex.app.view.videos.VideoPlayerActivity
import com.solbevex.app.view.videos.VideosActivity

import org.koin.android.viewmodel.ext.android.viewModel

class MainActivity : AppBaseActivity() {

  private lateinit var binding: ActivityMainBinding

  /**
   * The result callback is empty, so the user's answer is not acted on here. It is registered as a
   * property initializer so registration happens before the activity starts, as the Activity
   * Result API requires.
   */
  private val notificationPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { }
  private val myViewModel by viewModel<MainViewModel>()

  /**
   * This single list is shared: setupRv binds it to the carousel, fillNewsCountry clears it, and
   * the homeNews observer refills it.
   */
  private val dataSource = emptyDataSourceTyped<HomeNewsItem>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupUi()

    // notifications
    if (checkSelfPermission(
        Manifest.permission.POST_NOTIFICATIONS
      ) != PackageManager.PERMISSION_GRANTED
        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    ) {
      // The request is launched only when the permission is not yet granted and the device runs
      // Android 13 (Tiramisu) or later.
      notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so the news and shopping link reload after returning from another
    // screen. The answer arrives through the states observer registered in setupUi.
    myViewModel.getAllNewsCountry()

    Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
      param(FirebaseAnalytics.Param.SCREEN_NAME, "Accueil")
    }
  }

  /**
   * Ui
   */
  private fun setupUi() {
    // The loader stays visible until the homeNews observer delivers a list.
    binding.mainLoader.setState(true)
    setupRv()
    attachActions()
    // Only NewsListCountryResult is handled; any other state emitted here is ignored.
    myViewModel.states.observe(this) { state ->
      if (state is MainViewModel.NewsListCountryResult) {
        fillNewsCountry(state.newsCountry)
      }
    }
    myViewModel.homeNews.observe(this) { homeNews ->
      dataSource.clear()
      dataSource.addAll(homeNews)
      // The indicator dots are rebuilt to match the new item count, with page 0 selected. For
      // example, three items give three dots with the first one active.
      binding.indicator.createIndicators(dataSource.size(), 0)
      binding.mainLoader.setState(false)
    }
  }

  private fun attachActions() {
    binding.informationButton.setOnClickListener {
      InfoBottomSheet().show(supportFragmentManager, "InfoBottomSheet")
    }
    binding.advice.setOnClickListener {
      startActivity(AdviceCatalogActivity.getStartIntent(this))
    }
    binding.calculator.setOnClickListener {
      startActivity(CalculatorActivity.getStartIntent(this, null))
    }
    binding.catalog.setOnClickListener {
      startActivity(CatalogActivity.getStartIntent(this))
    }
    binding.pointOfSales.setOnClickListener {
      startActivity(PointOfSalesActivity.getStartIntent(this))
    }
    binding.videos.setOnClickListener {
      startActivity(VideosActivity.getStartIntent(this, -1, -1))
    }
    binding.varietyChoice.setOnClickListener {
      startActivity(VarietalChoiceActivity.getStartIntent(this))
    }
    binding.favorites.setOnClickListener {
      startActivity(FavoritesVarietiesListActivity.getStartIntent(this))
    }
    binding.dictionary.setOnClickListener {
      startActivity(DictionaryActivity.getStartIntent(this, DictionaryActivity.AdviceAction.DICTIONARY, null))
    }
  }

  private fun setupRv() {
    val snapHelper = PagerSnapHelper()
    // The snap helper makes the carousel settle on one item at a time. The same helper is passed
    // to the indicator at the end of setupRv so the active dot follows the snapped page.
    snapHelper.attachToRecyclerView(binding.rvNews)
    binding.rvNews.setup {
      withDataSource(dataSource)

      withItem<HomeNewsItem, HomeNewsItemViewHolder>(R.layout.news_home_item) {
        onBind(::HomeNewsItemViewHolder) { _, item ->
          title.text = item.title
          content.text = item.text
          // The title is offset by the header's height plus 10. The height is read at bind time,
          // so it is 0 if the header has not been laid out yet.
          title.setMargins(top = binding.mainHeader.height + 10)

          // The target of the more button is chosen by priority: a non-empty link, then variety,
          // then advice, then video. For example, an item with both a link and a variety opens the
          // link. Each branch sets visibility explicitly, because recycled view holders would
          // otherwise keep the previous item's state.
          if (item.link.isNotEmpty()) {
            more.isVisible = true
            more.setOnClickListener {
              openLink(item.link)
            }

          } else if (item.variety != null) {
            more.isVisible = true
            more.setOnClickListener {
              startActivity(VarietyActivity.getStartIntent(this@MainActivity, intArrayOf(item.variety), true, 0))
            }

          } else if (item.advice != null) {
            more.isVisible = true
            more.setOnClickListener {
              startActivity(DictionaryDetailsActivity.getStartIntent(this@MainActivity, item.advice, false))
            }

          } else if (item.video != null) {
            more.isVisible = true
            more.setOnClickListener {
              startActivity(VideoPlayerActivity.getStartIntent(this@MainActivity, item.video.id, VideoPlayerActivity.Companion.Redirect.SPLASH_IMAGES))
            }

          } else {
            // isInvisible keeps the button's space in the layout, unlike GONE, so the card's
            // layout does not shift.
            more.isInvisible = true
          }

          // The image URL is stored as bytes and decoded as UTF-8. A null value is replaced by an
          // empty byte array before decoding.
          picture.display(
            imageUrl = String(item.imageUrl ?: byteArrayOf(), Charsets.UTF_8),
            radius = Radius.NONE,
            hideDownloadButton = true
          )
        }
      }
    }
    binding.indicator.attachToRecyclerView(binding.rvNews, snapHelper)
  }

  /**
   * Manage shopping link and news
   */
  private fun fillNewsCountry(newsCountry: NewsCountry) {
    // The carousel is emptied before reformatting; the homeNews observer refills it once
    // formatHomeNews produces the new list.
    dataSource.clear()

    val shoppingLink = newsCountry.country?.shoppingLink
    // Without a shopping link, the shopping button is hidden and the menu is rewired. Calculator
    // and favorites are pinned to the parent's bottom, and dictionary moves into the freed slot:
    // right of favorites, at the parent's end, and top-aligned with calculator. Removing the old
    // constraints first keeps them from conflicting with the new ones.
    if (shoppingLink == null) {
      // shopping
      binding.shopping.isInvisible = true

      // reorganize menu layout
      binding.subMenu.updateConstraints(
        listOf(
          DisconnectConstraint(R.id.calculator, ConstraintSet.BOTTOM),
          DisconnectConstraint(R.id.favorites, ConstraintSet.BOTTOM),
          DisconnectConstraint(R.id.shopping, ConstraintSet.BOTTOM),

          DisconnectConstraint(R.id.dictionary, ConstraintSet.START),
          DisconnectConstraint(R.id.dictionary, ConstraintSet.TOP),
          DisconnectConstraint(R.id.dictionary, ConstraintSet.END),

          ConnectConstraint(R.id.calculator, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM),
          ConnectConstraint(R.id.favorites, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM),
          ConnectConstraint(
            R.id.favorites,
            ConstraintSet.END,
            R.id.dictionary,
            ConstraintSet.START
          ),

          ConnectConstraint(
            R.id.dictionary,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
          ),
          ConnectConstraint(
            R.id.dictionary,
            ConstraintSet.START,
            R.id.favorites,
            ConstraintSet.END
          ),
          ConnectConstraint(
            R.id.dictionary,
            ConstraintSet.TOP,
            R.id.calculator,
            ConstraintSet.TOP
          )
        )
      )

      // The buttons container's vertical chain weight is set to 0.35 for the reorganized menu.
      binding.mainButtonsContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
        verticalWeight = 0.35f
      }

    } else {
      // The click listener is attached only when a link exists; otherwise the button is invisible.
      binding.shopping.setOnClickListener {
        openLink(shoppingLink)
      }
    }

    // The activity is passed as context. The formatted list comes back through the homeNews
    // LiveData, not as a return value.
    myViewModel.formatHomeNews(this, newsCountry)
  }

  companion object {
    /**
     * @return Intent to start this activity
     */
    fun getStartIntent(ctx: Context): Intent {
      return Intent(ctx, MainActivity::class.java).apply {
        // NEW_TASK together with CLEAR_TASK discards the existing task, so this activity becomes
        // its root and Back leaves the app instead of returning to the caller.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      }
    }
  }
}
