/*
 * Loads one variety for display: its favorite flag, its image and criteria record, and a list of
 * its videos joined with fetched video details by link. The result is published as one state
 * through LiveData. getVariety must run first: sendStats and sendFavoriteStat only log when
 * varietyState holds a VarietyResult, and getVariety records the start time that sendStats
 * subtracts. Adding or removing a favorite runs in the background and posts only the new flag to
 * varietyFavoriteState.
 */
package com.solbevex.app.view.variety

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.adapter.VideoListItem
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.domain.repository.VideosRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import com.solbevex.app.view.main.VideoDownloader
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.schabi.newpipe.extractor.NewPipe

class VarietyViewModel(
    private val seedRepository: SeedRepository,
    private val videosRepository: VideosRepository,
) : BaseViewModel() {

    /**
     * Posted from background coroutines, so observers receive each value later, on the main
     * thread.
     */
    val varietyFavoriteState = MutableLiveData<VarietyIsInFavoriteResult>()
    val varietyState = MutableLiveData<ViewModelState>()
    /**
     * Epoch milliseconds; it is set just before a VarietyResult is posted, so any VarietyResult
     * seen by sendStats comes with a matching start time.
     */
    private var startShowVariety: Long = 0

    fun getVariety(itemId: Int) {
        // Set synchronously so observers see Loading at once; later updates use postValue because
        // they come from the IO coroutine.
        varietyState.value = Loading
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val isInFavorite = seedRepository.varietyIsInFavorite(itemId)
                val variety = seedRepository.getVarietyImagesCriteria(itemId)
                val varietyVideos = getVideos(itemId)
                // A null variety is reported as a failure after the favorite flag and videos were
                // already fetched; an exception from any of the three calls goes to the catch
                // instead.
                if (variety != null) {
                    startShowVariety = Date().time
                    varietyState.postValue(VarietyResult(variety, varietyVideos, isInFavorite))
                } else {
                    varietyState.postValue(Failed(Exception("Item Not Found")))
                }
            } catch (exception: Exception) {
                varietyState.postValue(Failed(exception))
            }
        }
    }

    // Called from getVariety's IO coroutine; the list is complete when it is returned.
    private suspend fun getVideos(varietyId: Int): List<VideoListItem> {
        val result = mutableListOf<VideoListItem>()
        // Runs on every call, before the video details are fetched.
        NewPipe.init(VideoDownloader.getInstance())
        run {
            val varietyVideos = videosRepository.getVarietyVideos(varietyId)
            val videos = varietyVideos.flatMap { it.videosForVariety }
            // A video with a null link is requested with an empty string in its place.
            val videosDetails = videosRepository.getVideosDetails(videos.map { it.link ?: "" })
            varietyVideos.forEach { variety ->
                variety.videosForVariety.forEach { videoData ->
                    videosDetails.find { videoData.link == it.link }?.apply {
                        result.add(
                            VideoListItem(
                                videoData.id,
                                variety.variety.variety.name,
                                videoData.label,
                                this.thumbnail,
                                this.id,
                            )
                        )
                    }
                }
            }
            // Sorts by variety name ignoring case, so "apple" comes before "Banana"; sortWith is
            // stable, so equal names keep their fetch order.
            result.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.varietyName })
        }
        return result
    }

    fun saveFavoriteVariety(itemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            seedRepository.saveFavoriteVariety(itemId)
            // Logs only if varietyState holds a VarietyResult at this moment; if the save throws,
            // neither the stat nor the new flag is posted.
            sendFavoriteStat()
            varietyFavoriteState.postValue(VarietyIsInFavoriteResult(true))
        }
    }

    fun deleteFavoriteVariety(itemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            seedRepository.deleteFavoriteVariety(itemId)
            varietyFavoriteState.postValue(VarietyIsInFavoriteResult(false))
        }
    }

    fun sendStats() {
        varietyState.value.let {
            when (it) {
                is VarietyResult -> {
                    Firebase.analytics.logEvent("viewed_variety") {
                        param("variety_name", it.varietyImagesCriteria.varietyImages.variety.name)
                        // Elapsed display time, e.g. loaded at 1000 and called at 6000 logs 5000
                        // ms.
                        param("time_spent", Date().time - startShowVariety)
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    private fun sendFavoriteStat() {
        varietyState.value.let {
            when (it) {
                is VarietyResult -> {
                    Firebase.analytics.logEvent("add_variety_to_favorite") {
                        param("variety_name", it.varietyImagesCriteria.varietyImages.variety.name)
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Complete screen state posted by getVariety on success.
     */
    data class VarietyResult(
        val varietyImagesCriteria: VarietyImageCriteria,
        val varietyVideos: List<VideoListItem>,
        val isInFavorite: Boolean,
    ) : ViewModelState()

    /**
     * Carries only the new flag after a save or delete, separate from varietyState.
     */
    data class VarietyIsInFavoriteResult(
        val isInFavorite: Boolean,
    ) : ViewModelState()
}
