/*
 * Detail page for one variety. It shows an image carousel with an indicator, criteria icons,
 * description, an optional calendar image and up to three videos, plus buttons for advice, points
 * of sale, calculator, videos and favorites. onViewCreated wires the clicks, observes the view
 * model's variety and favorite states, requests the variety by the id taken from the arguments,
 * then binds the three lists. The variety result feeds fillVarietyData and fillVideos. specieId
 * stays -1 until that data arrives, so calculator, video and advice taps made earlier pass -1.
 */
package com.solbevex.app.view.variety

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.afollestad.recyclical.datasource.emptyDataSourceTyped
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.solbevex.app.R
import com.solbevex.app.adapter.VideoListItem
import com.solbevex.app.adapter.VideoListItemViewHolder
import com.solbevex.app.data.models.Radius
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.databinding.FragmentVarietyBinding
import com.solbevex.app.utils.helper.showView
import com.solbevex.app.utils.helper.toSliceListToMax
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.calculator.CalculatorActivity
import com.solbevex.app.view.dictionary.DictionaryActivity
import com.solbevex.app.view.pointOfSales.PointOfSalesActivity
import com.solbevex.app.view.variety.adapter.VarietyIconListItem
import com.solbevex.app.view.variety.adapter.VarietyIconListItemViewHolder
import com.solbevex.app.view.variety.adapter.VarietyImageListItem
import com.solbevex.app.view.variety.adapter.VarietyImageListItemViewHolder
import com.solbevex.app.view.videos.VideoPlayerActivity
import com.solbevex.app.view.videos.VideosActivity
import com.solbevex.app.widgets.AdviceDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Holds the same string as the companion's VARIETY_ID, so the argument key matches whichever
 * declaration a reference resolves to.
 */
private const val VARIETY_ID = "VARIETY_ID"

class VarietyFragment : Fragment() {

    private var _binding: FragmentVarietyBinding? = null
    /**
     * Non-null only from onCreateView until onDestroy clears _binding; reading it outside that
     * span throws.
     */
    private val binding get() = _binding!!
    /**
     * Stays -1 when the fragment has no arguments.
     */
    private var varietyId: Int = -1
    /**
     * Set only by fillVarietyData, from the loaded variety.
     */
    private var specieId: Int = -1
    private val myViewModel: VarietyViewModel by viewModel()
    /**
     * Backing lists for the carousel, the criteria icons and the videos; setupUI binds them, and
     * the fill methods replace their contents.
     */
    private val dataSource = emptyDataSourceTyped<VarietyImageListItem>()
    private val dataSourceIcon = emptyDataSourceTyped<VarietyIconListItem>()
    private val dataSourceVideos = emptyDataSourceTyped<VideoListItem>()
    /**
     * Mirrors the last favorite state shown and decides which action toggleFavorite sends.
     */
    private var isFavorite: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 if the key is absent.
            varietyId = it.getInt(VARIETY_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVarietyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.varietyAdvice.setOnClickListener {
            showAdviceDialog(activity as Context)
        }
        binding.varietyPointOfSales.setOnClickListener {
            startActivity(PointOfSalesActivity.getStartIntent(activity as Context))
        }
        binding.varietyCalculator.setOnClickListener {
            startActivity(CalculatorActivity.getStartIntent(activity as Context, specieId))
        }
        binding.varietyVideo.setOnClickListener {
            // Sends -1 in the first id slot and the species id in the second; the see-all button
            // in fillVideos does the reverse, using the variety id.
            startActivity(
                VideosActivity.getStartIntent(
                    activity as Context,
                    -1,
                    specieId
                )
            )
        }
        binding.floatingButton.setOnClickListener {
            toggleFavorite()
        }
        // Favorite changes only update the button icon and isFavorite.
        myViewModel.varietyFavoriteState.observe(viewLifecycleOwner) {
            isInFavorite(it.isInFavorite)
        }
        // Loading shows the loader, Failed closes the whole host activity together with every
        // page, and a result fills the page.
        myViewModel.varietyState.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    binding.loader.setState(true)
                }
                is Failed -> {
                    (activity as AppCompatActivity).finish()
                }
                is VarietyViewModel.VarietyResult -> {
                    val varietyResult = it
                    fillVarietyData(varietyResult.varietyImagesCriteria)
                    fillVideos(varietyResult.varietyVideos)
                    isInFavorite(varietyResult.isInFavorite)
                    binding.toolbar.title =
                        varietyResult.varietyImagesCriteria.varietyImages.variety.name
                }
                else -> {}
            }
        }
        // The request comes after both observers are attached.
        myViewModel.getVariety(varietyId)
        // setupUI also turns the loader on; only fillVarietyData turns it off.
        setupUI()
    }

    override fun onPause() {
        super.onPause()
        // Stats are sent on every pause, including when the user swipes away in the pager.
        myViewModel.sendStats()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setupUI() {
        binding.loader.setState(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_outline_arrow_back_ios_24)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Makes the carousel settle on one image at a time; the indicator reuses the same helper
        // to track the current image.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvVariety)
        binding.rvVariety.setup {
            withDataSource(dataSource)
            withItem<VarietyImageListItem, VarietyImageListItemViewHolder>(R.layout.seed_image_list_item) {
                // Each holder is marked non-recyclable, and a null image becomes an empty string.
                onBind(::VarietyImageListItemViewHolder) { _, item ->
                    setIsRecyclable(false)
                    varietyImage.display(
                        item.image ?: "",
                        radius = Radius.NONE,
                        backgroundColor = R.color.colorPrimary
                    )
                }
            }
        }
        binding.rvVarietyIcon.setup {
            withDataSource(dataSourceIcon)
            withItem<VarietyIconListItem, VarietyIconListItemViewHolder>(R.layout.seed_icon_list_item) {
                // Icons are drawn as circles; the criterion name and value fill the two labels.
                onBind(::VarietyIconListItemViewHolder) { _, item ->
                    setIsRecyclable(false)
                    varietyIcon.display(
                        item.icon ?: "",
                        Radius.CIRCLE,
                        true
                    )
                    varietyIconLabel.text = item.iconLabel
                    varietyIconValueLabel.text = item.iconValueLabel
                }
            }
        }

        binding.rvVarietyVideos.setup {
            withDataSource(dataSourceVideos)
            withItem<VideoListItem, VideoListItemViewHolder>(R.layout.video_list_item) {
                onBind(::VideoListItemViewHolder) { _, item ->
                    setIsRecyclable(false)
                    videoImage.display(item.videoThumbnail, radius = Radius.NONE)
                    videoTitle.text = item.videoTitle
                }
                // Only videos that have a link open the player.
                onClick {
                    val url = item.videoLink
                    if (url != null) {
                        startActivity(if (context != null) VideoPlayerActivity.getStartIntent(
                            context as Context, url
                        ) else null)
                    }
                }
            }
        }

        binding.varietyIndicator.attachToRecyclerView(binding.rvVariety, snapHelper)
    }

    private fun fillVarietyData(varietyImageAndCriteria: VarietyImageCriteria) {
        // From here on, the calculator, video and advice actions get the real species id.
        specieId = varietyImageAndCriteria.varietyImages.variety.speciesId
        binding.toolbar.title = varietyImageAndCriteria.varietyImages.variety.name
        binding.descriptionLabel.text = varietyImageAndCriteria.varietyImages.variety.description
        // The calendar image and its title are shown only when the variety has an image, with 50
        // px of bottom padding.
        if (varietyImageAndCriteria.varietyImages.image != null) {
            binding.calendarImage.showView()
            binding.calendarImage.display(
                varietyImageAndCriteria.varietyImages.image.download_link,
                radius = Radius.ROUNDED
            )
            binding.calendarImage.setPadding(0, 0, 0, 50)
            binding.calendarTitle.showView()
        }

        // Each image link becomes one carousel page.
        val streams = varietyImageAndCriteria.varietyImages.imagesForVariety
            .map { VarietyImageListItem(it.download_link) }
        dataSource.set(streams)
        // Criteria pass through toSliceListToMax(7) before each becomes an icon item; the image
        // link may be null.
        val criteria = varietyImageAndCriteria.criteriaImages.toSliceListToMax(7)
        val criteriaStreams = criteria
            .map {
                VarietyIconListItem(
                    it.criteria.name,
                    it.criteriaValue.name,
                    it.image?.download_link
                )
            }
        dataSourceIcon.set(criteriaStreams)
        // One indicator dot per carousel image, with the first one selected.
        binding.varietyIndicator.createIndicators(dataSource.size(), 0)
        binding.line1.showView()
        binding.line2.showView()
        binding.loader.setState(false)
    }

    private fun fillVideos(videos: List<VideoListItem>) {
        // With 5 videos, 3 are shown and See all appears. With 2, both are shown, the list gets 30
        // px of bottom padding and See all stays hidden. With none, the section stays hidden.
        val videoToShow = videos.take(3)
        dataSourceVideos.set(videoToShow)
        if (videos.isNotEmpty()) {
            binding.videosTitle.showView()
            binding.rvVarietyVideos.showView()
            binding.rvVarietyVideos.setPadding(0, 0, 0, if (videos.size > 3) 0 else 30)
            if (videos.size > 3) {
                binding.seeAllVideos.showView()
                binding.seeAllVideos.setPadding(0, 10, 0, 30)
                binding.seeAllVideos.setOnClickListener {
                    startActivity(
                        VideosActivity.getStartIntent(
                            activity as Context,
                            varietyId,
                            -1
                        )
                    )
                }
            }
        }
    }

    private fun showAdviceDialog(context: Context) {
        // Both choices open the dictionary for the current species and then dismiss the dialog.
        val dialogFragment = AdviceDialogFragment(context);
        dialogFragment.listener = object : AdviceDialogFragment.AdviceDialogListener {
            override fun onCultureClicked() {
                startActivity(
                    DictionaryActivity.getStartIntent(
                        context,
                        DictionaryActivity.AdviceAction.CULTURE,
                        specieId
                    )
                )
                dialogFragment.dismiss()
            }

            override fun onPhytosanitaryClicked() {
                Timber.i( "showAdviceDialog Got to Phytos "+specieId)
                startActivity(
                    DictionaryActivity.getStartIntent(
                        context,
                        DictionaryActivity.AdviceAction.PHYTOS,
                        specieId
                    )
                )
                dialogFragment.dismiss()
            }
        }
        // Back presses and taps outside cannot cancel the dialog, so it closes through the
        // listener's dismiss calls.
        dialogFragment.isCancelable = false
        // The passed context must be an AppCompatActivity, because the dialog is shown on that
        // activity's fragment manager.
        dialogFragment.show((context as AppCompatActivity).supportFragmentManager, "AdviceDialog")

    }

    /**
     * Sets the heart icon to filled or outlined from the flag and stores the flag.
     */
    private fun isInFavorite(isInFavorite: Boolean) {
        isFavorite = isInFavorite
        if (isFavorite) {
            binding.floatingButton.setImageResource(R.drawable.favorites_heart_icon)
        } else {
            binding.floatingButton.setImageResource(R.drawable.icon_navigation_bar_favorite)
        }
    }

    /**
     * The icon flips at once, but isFavorite changes only when varietyFavoriteState reports back;
     * a second tap before that repeats the same action.
     */
    private fun toggleFavorite() {
        Timber.i( "isFavorite "+isFavorite)
        if (isFavorite) {
            binding.floatingButton.setImageResource(R.drawable.icon_navigation_bar_favorite)
            myViewModel.deleteFavoriteVariety(varietyId)
        } else {
            binding.floatingButton.setImageResource(R.drawable.favorites_heart_icon)
            myViewModel.saveFavoriteVariety(varietyId)
        }
    }

    companion object {
        private const val VARIETY_ID = "VARIETY_ID"
        /**
         * Stores the id in the arguments, where onCreate reads it.
         */
        @JvmStatic
        fun newInstance(varietyId: Int) =
            VarietyFragment().apply {
                arguments = Bundle().apply {
                    putInt(VARIETY_ID, varietyId)
                }
            }
    }
}
