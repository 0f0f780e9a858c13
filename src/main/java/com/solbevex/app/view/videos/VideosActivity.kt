/*
 * Drives one list through four levels. Each step sets level and the heading, then asks the
 * ViewModel for that level's rows, and the ViewModel's states then refill the shared data source.
 * A tapped row moves one level down and saves the ids and names that back needs to rebuild the
 * level above. onBackPressed walks up through those saved values until it reaches startLevel. The
 * highlighted carousel and the species title arrive through their own observers, and each shows
 * only while its matching level is current.
 */
package com.solbevex.app.view.videos

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible

import com.afollestad.recyclical.datasource.emptyDataSource
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.solbevex.app.R
import com.solbevex.app.adapter.VideoListItem
import com.solbevex.app.adapter.VideoListItemViewHolder
import com.solbevex.app.data.models.Radius
import com.solbevex.app.databinding.ActivityVideosBinding
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.videos.adapter.VideoCategoryListItem
import com.solbevex.app.view.videos.adapter.VideoCategoryListItemViewHolder
import com.solbevex.app.view.videos.adapter.VideoTypeListItem
import com.solbevex.app.view.videos.adapter.VideoTypeListItemViewHolder
import com.solbevex.app.view.videos.adapter.VideoVarietyListItem
import com.solbevex.app.view.videos.adapter.VideoVarietyListItemViewHolder

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The videos by species, then type, then variety, then the videos themselves. Opened from home
 * with all species and the highlighted videos, from a variety screen with a species' types or
 * with a variety's videos. Back goes up one level, and leaves from the level it was opened at.
 */
class VideosActivity : BottomBarBaseActivity() {

    /**
     * Ordered from top to bottom; onBackPressed moves one step towards CATEGORY.
     */
    enum class ListLevel {
        CATEGORY,
        TYPE,
        VARIETY,
        VIDEO
    }

    private lateinit var binding: ActivityVideosBinding
    private val myViewModel by viewModel<VideosViewModel>()

    /**
     * One data source serves every level, so a level change replaces its rows in place.
     */
    private val dataSource = emptyDataSource()
    /**
     * Set once in onCreate from the extras; back leaves the screen when level returns to it.
     */
    private lateinit var startLevel: ListLevel
    private lateinit var level: ListLevel
    /**
     * Stays -1 until showTypes runs. It is kept so back from VARIETY can reload that species'
     * types.
     */
    private var categoryId: Int = -1
    /**
     * Null when the screen started at TYPE, until categoryTitle arrives. Until then the heading
     * falls back to the generic videos string.
     */
    private var categoryName: String? = null
    /**
     * Set only by showVarieties. Back from VIDEO needs it non-null, which holds because VIDEO
     * differs from startLevel only after a variety row was reached through showVarieties.
     */
    private var typeId: Int? = null
    private var typeName: String? = null

    override fun getLayoutId(): Int = R.layout.activity_videos

    /**
     * -1 matches no bar item, so setupBottomNavigation leaves every item unchecked and any item
     * tapped opens its section.
     */
    override fun getBottomNavigationMenuItemId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBottomNavigation(binding.navigation.navigation)
        showActionBar(binding.toolbar.toolbar, getString(R.string.videos_toolbar_title))
        setupUi()

        // A missing extra reads as -1, the same as passing -1. Example: varietyId 12 with specieId
        // 3 starts at VIDEO, since the variety is checked first.
        val varietyId = intent.getIntExtra(VARIETY_ID, -1)
        val specieId = intent.getIntExtra(SPECIE_ID, -1)
        startLevel = when {
            varietyId != -1 -> ListLevel.VIDEO
            specieId != -1 -> ListLevel.TYPE
            else -> ListLevel.CATEGORY
        }
        when (startLevel) {
            ListLevel.VIDEO -> showVideos(varietyId, null, null)
            ListLevel.TYPE -> {
                showTypes(specieId, null)
                // Started here, the species name is unknown, so it is fetched; the categoryTitle
                // observer fills the heading when it arrives.
                myViewModel.getSpecieTitleById(specieId)
            }
            else -> showCategories()
        }
    }

    /**
     * Registers one row type per level with its layout, binder and tap action. The list shows
     * whichever item class the ViewModel's result contains.
     */
    private fun setupUi() {
        binding.rvVideos.setup {
            withDataSource(dataSource)
            withItem<VideoCategoryListItem, VideoCategoryListItemViewHolder>(R.layout.video_category_list_item) {
                onBind(::VideoCategoryListItemViewHolder) { _, item ->
                    categoryImage.display(item.specieImage, Radius.ROUNDED)
                    categoryTitle.text = item.specieName
                    // The plural form follows the count, and the count is also the format
                    // argument. For example, 1 and 5 each pick their own wording with the number
                    // inside.
                    videoNumber.text = resources.getQuantityString(R.plurals.videos_category_total, item.videoNumber, item.videoNumber)
                }
                // Each tap moves one level down; the name given becomes the heading and is saved
                // for back.
                onClick { showTypes(item.id, item.specieName) }
            }
            withItem<VideoTypeListItem, VideoTypeListItemViewHolder>(R.layout.video_category_list_item) {
                onBind(::VideoTypeListItemViewHolder) { _, item ->
                    categoryImage.display(item.typeImage, Radius.ROUNDED)
                    categoryTitle.text = item.typeName
                    videoNumber.text = resources.getQuantityString(R.plurals.videos_category_total, item.videoNumber, item.videoNumber)
                }
                onClick { showVarieties(item.id, item.typeName) }
            }
            withItem<VideoVarietyListItem, VideoVarietyListItemViewHolder>(R.layout.video_category_list_item) {
                onBind(::VideoVarietyListItemViewHolder) { _, item ->
                    varietyImage.display(item.varietyImage, Radius.ROUNDED)
                    varietyTitle.text = item.varietyName
                    videoNumber.text = resources.getQuantityString(R.plurals.videos_category_total, item.videoNumber, item.videoNumber)
                }
                onClick { showVideos(item.id, item.typeId, item.varietyName) }
            }
            withItem<VideoListItem, VideoListItemViewHolder>(R.layout.video_list_item) {
                onBind(::VideoListItemViewHolder) { _, item ->
                    videoImage.display(item.videoThumbnail, Radius.NONE)
                    videoTitle.text = item.videoTitle
                }
                onClick {
                    // A video opens the player instead of a deeper level, so VIDEO is the bottom
                    // of the list levels.
                    startActivity(VideoPlayerActivity.getStartIntent(this@VideosActivity, item.videoLink))
                }
            }
        }

        // Loading empties the list but leaves the empty text as it was. A failure shows the empty
        // text, just like an empty result.
        myViewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> dataSource.clear()
                is Failed -> fillList(emptyList())
                is VideosViewModel.CategoriesVideosListResult -> fillList(state.videos)
                is VideosViewModel.TypesVideosListResult -> fillList(state.videos)
                is VideosViewModel.VarietyVideosListResult -> fillList(state.videos)
                is VideosViewModel.VideosListResult -> fillList(state.videos)
            }
        }

        myViewModel.highlightedVideos.observe(this) { state ->
            val videos = (state as? VideosViewModel.HighlightedListResult)?.videos.orEmpty()
            // The highlighted row belongs to the top level only.
            binding.videoCarousel.isVisible = videos.isNotEmpty() && level == ListLevel.CATEGORY
            // setContent runs on every result, so an empty one still replaces the earlier carousel
            // content even while it is hidden.
            binding.videoCarousel.setContent { VideoCarousel(videos) }
        }

        // The title is stored even after the user has moved below TYPE, so going back to TYPE
        // later shows it. The heading changes only while TYPE is current.
        myViewModel.categoryTitle.observe(this) { state ->
            if (state is VideosViewModel.CategoryTitleResult) {
                categoryName = state.title
                if (level == ListLevel.TYPE) showHeading(state.title)
            }
        }
    }

    private fun showCategories() {
        level = ListLevel.CATEGORY
        // showHeading hides the carousel first. The highlighted result then shows it again if it
        // has videos and CATEGORY is still current.
        showHeading(null)
        myViewModel.getHighlightedVideos()
        myViewModel.getCategoriesVideos()
    }

    private fun showTypes(categoryId: Int, title: String?) {
        level = ListLevel.TYPE
        this.categoryId = categoryId
        categoryName = title
        showHeading(title)
        myViewModel.getTypesVideos(categoryId)
    }

    private fun showVarieties(typeId: Int, title: String?) {
        level = ListLevel.VARIETY
        this.typeId = typeId
        typeName = title
        showHeading(title)
        myViewModel.getVarietyVideos(typeId)
    }

    private fun showVideos(varietyId: Int, typeId: Int?, title: String?) {
        // varietyId is not saved, since no level below VIDEO needs it.
        level = ListLevel.VIDEO
        showHeading(title)
        myViewModel.getVideos(varietyId, typeId)
    }

    /**
     * The heading names the species, type or variety whose content is listed.
     */
    private fun showHeading(title: String?) {
        binding.videosTitle.text = title ?: getString(R.string.videos)
        // Every level change hides the carousel; only the highlighted observer turns it back on.
        binding.videoCarousel.isVisible = false
    }

    private fun fillList(items: List<Any>) {
        dataSource.set(items)
        // The empty text follows the last filled list. For example, a type with 0 varieties shows
        // it.
        binding.emptyTextView.isVisible = items.isEmpty()
    }

    override fun onBackPressed() {
        // Example: opened with a species (TYPE), tapping a type and then back returns to TYPE, and
        // one more back leaves the screen.
        if (level == startLevel) {
            super.onBackPressed()
            return
        }
        when (level) {
            // typeId is set at this point, because VIDEO differs from startLevel only when it was
            // reached via showVarieties.
            ListLevel.VIDEO -> showVarieties(typeId!!, typeName)
            // With categoryName still null, the heading falls back to the generic title.
            ListLevel.VARIETY -> showTypes(categoryId, categoryName)
            else -> showCategories()
        }
    }

    companion object {
        private const val VARIETY_ID = "VARIETY_ID"
        private const val SPECIE_ID = "SPECIE_ID"

        /**
         * varietyId lists that variety's videos; else specieId lists that species' types; with
         * both -1 every species is listed, with the highlighted videos.
         */
        fun getStartIntent(ctx: Context, varietyId: Int, specieId: Int): Intent {
            // Both extras are always written, so a caller wanting one level must pass -1 for the
            // other.
            return Intent(ctx, VideosActivity::class.java).apply {
                putExtra(VARIETY_ID, varietyId)
                putExtra(SPECIE_ID, specieId)
            }
        }
    }
}
