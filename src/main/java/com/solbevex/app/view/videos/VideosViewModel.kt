/*
 * Loads the video catalogue from two repositories on the IO dispatcher and turns it into list
 * items for a drill-down: species categories, then the types in a category, then the varieties of
 * a type, then the videos themselves. Each loader posts Loading, then either a result state or
 * Failed with the caught exception. The four drill-down loaders all post to `states`, so an
 * observer sees whichever of them posted last. Highlighted videos and the category title have
 * their own LiveData. Ids from one level's items feed the next loader: a category id, then a type
 * id, then a variety id (or -1 with a type id).
 */
package com.solbevex.app.view.videos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.adapter.VideoListItem
import com.solbevex.app.data.models.VideoDetails
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.domain.repository.VideosRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import com.solbevex.app.view.videos.adapter.VideoCategoryListItem
import com.solbevex.app.view.videos.adapter.VideoTypeListItem
import com.solbevex.app.view.videos.adapter.VideoVarietyListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideosViewModel(
    private val videosRepository: VideosRepository,
    private val seedRepository: SeedRepository
): BaseViewModel() {

    /**
     * Shared by getCategoriesVideos, getTypesVideos, getVarietyVideos and getVideos; each posts
     * Loading followed by its own result type or Failed.
     */
    val states = MutableLiveData<ViewModelState>()
    /**
     * Receives only the states posted by getHighlightedVideos.
     */
    val highlightedVideos = MutableLiveData<ViewModelState>()
    /**
     * Receives only the states posted by getSpecieTitleById.
     */
    val categoryTitle = MutableLiveData<ViewModelState>()

    fun getHighlightedVideos() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                highlightedVideos.postValue(Loading)
                // Orders the highlighted videos by ascending position, so a video at position 1
                // comes before one at position 3.
                val highlightedVideo = videosRepository.getHighlightedVideos().sortedBy { it.video!!.position }
                highlightedVideos.postValue(HighlightedListResult(highlightedVideo))
            } catch (exp: Exception) {
                highlightedVideos.postValue(Failed(exp))
            }
        }
    }

    /**
     * Builds one category item per species that has at least one video, with the species image and
     * the total video count across all its varieties.
     */
    fun getCategoriesVideos() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                states.postValue(Loading)

                val varietiesVideos = videosRepository.getAllVideos()

                // Groups by the species object itself, so entries fall into the same group only
                // when their species values are equal.
                val categories = varietiesVideos.groupBy {
                    it.variety.specie
                }

                val categoryListItems = mutableListOf<VideoCategoryListItem>()

                categories.forEach { categoryVideos ->
                    val allCategoryVideos = categoryVideos.value.sumOf { it.videosForVariety.count() }
                    // The image is fetched for every species group, including groups that the
                    // check below then leaves out.
                    val image = seedRepository.getCategoryImage(categoryVideos.key.id)
                    // Example: a species whose varieties hold 3 and 0 videos gets an item with
                    // videoNumber 3; one whose varieties hold 0 and 0 gets no item.
                    if (allCategoryVideos > 0) {
                        categoryListItems.add(
                            VideoCategoryListItem(
                                id = categoryVideos.key.id,
                                specieImage = image.image.download_link,
                                specieName = categoryVideos.key.name,
                                videoNumber = allCategoryVideos
                            )
                        )
                    }
                }

                // Sorts by name ignoring case, so "apple", "Banana", "cherry" keep that order.
                categoryListItems.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.specieName })

                val result = CategoriesVideosListResult(categoryListItems)
                states.postValue(result)

            } catch (exp: Exception) {
                states.postValue(Failed(exp))
            }
        }
    }

    /**
     * Same steps as getCategoriesVideos, narrowed to the varieties of one species and grouped by
     * type.
     */
    fun getTypesVideos(categoryId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                states.postValue(Loading)
                val varietiesVideos = videosRepository.getAllVideos()

                // Keeps only the entries whose species id equals the category id passed in.
                val filteredCategoryVarieties = varietiesVideos.filter {
                    it.variety.specie.id == categoryId
                }

                val types = filteredCategoryVarieties.groupBy {
                    it.variety.type
                }

                val typesListItems = mutableListOf<VideoTypeListItem>()

                types.forEach {
                    val amountOfVideos = it.value.sumOf { variety -> variety.videosForVariety.count() }
                    val typeImage = seedRepository.getTypeImage(it.key.id)
                    if (amountOfVideos > 0) {
                        typesListItems.add(
                            VideoTypeListItem(
                                id = it.key.id,
                                typeImage = typeImage.image!!.download_link,
                                typeName = it.key.name,
                                videoNumber = amountOfVideos
                            )
                        )
                    }
                }
                // Sorts by the id's text rather than its numeric value, so ids 2, 9 and 10 come
                // out as 10, 2, 9.
                typesListItems.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.id.toString() })
                val result = TypesVideosListResult(typesListItems)
                states.postValue(result)
            } catch (exp: Exception) {
                states.postValue(Failed(exp))
            }
        }
    }

    /**
     * Same steps again, narrowed to one type and grouped by variety; each item carries its type id
     * for the next level.
     */
    fun getVarietyVideos(typeId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                states.postValue(Loading)
                val varietiesVideos = videosRepository.getAllVideos()

                val filteredVarietyVideos = varietiesVideos.filter {
                    it.variety.type.id == typeId
                }

                val varieties = filteredVarietyVideos.groupBy {
                    it.variety.variety
                }

                val varietyListItems = mutableListOf<VideoVarietyListItem>()

                varieties.forEach {
                    val amountOfVideos = it.value.sumOf { variety -> variety.videosForVariety.count() }
                    // The variety image may be absent; the item then gets an empty link, and
                    // otherwise the first image's link.
                    val varietyImage = seedRepository.getVarietyImage(it.key.id)
                    if (amountOfVideos > 0) {
                        varietyListItems.add(
                            VideoVarietyListItem(
                                id = it.key.id,
                                varietyImage = varietyImage?.imagesForVariety?.getOrNull(0)?.download_link ?: "",
                                typeId = it.key.typeId,
                                varietyName = it.key.name,
                                videoNumber = amountOfVideos
                            )
                        )
                    }
                }
                // Sorts by id text in the same way as the types list.
                varietyListItems.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.id.toString() })
                val result = VarietyVideosListResult(varietyListItems)
                states.postValue(result)
            } catch (exp: Exception) {
                states.postValue(Failed(exp))
            }
        }
    }

    /**
     * Lists the playable videos of one variety, or of every variety of a type when varietyId is
     * -1. Only videos whose link is found among the fetched details are listed.
     */
    fun getVideos(varietyId: Int, typeId: Int? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                states.postValue(Loading)

                val resultList = mutableListOf<VideoListItem>()

                // -1 means no single variety: take all videos of the given type
                val varieties = when (varietyId) {
                    -1 -> {
                        // Compares against typeId as passed in, so this branch needs a type id to
                        // pick out any varieties.
                        videosRepository.getAllVideos().filter {
                            it.variety.variety.typeId == typeId
                        }
                    }
                    else -> {
                        videosRepository.getVarietyVideos(varietyId)
                    }
                }

                // Collects every video link across the chosen varieties into one lookup. Null
                // links become empty strings so that all entries stay strings.
                val searchValues = varieties.flatMap { variety ->
                    variety.videosForVariety.map {
                        it.link
                    }
                }.map { it ?: "" }

                // Fetches the details for all links in a single call. Matching below is done by
                // comparing links.
                val videosDetails = videosRepository.getVideosDetails(searchValues)

                varieties.forEach {
                    it.videosForVariety.forEach { video ->
                        val videoThumbnail = videosDetails.find { searchedVideo -> video.link == searchedVideo.link }
                        // A video with no matching detail is left out of the list rather than
                        // shown without a thumbnail.
                        if (videoThumbnail != null) {
                            resultList.add(
                                VideoListItem(
                                    videoId = video.id,
                                    varietyName = it.variety.variety.name,
                                    videoTitle = video.label,
                                    videoThumbnail = videoThumbnail.thumbnail,
                                    videoLink = videoThumbnail.id
                                )
                            )
                        }
                    }
                }

                // Sorts by variety name ignoring case. The sort is stable, so videos of the same
                // variety keep the order of the loops above.
                val result = VideosListResult(resultList.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.varietyName }))
                states.postValue(result)
            } catch (exp: Exception) {
                states.postValue(Failed(exp))
            }
        }
    }

    /**
     * Looks up the species by id; when none is found, an empty title is posted rather than Failed.
     */
    fun getSpecieTitleById(specieId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val title = seedRepository.getCategoryById(specieId)?.name ?: ""
                categoryTitle.postValue(CategoryTitleResult(title))
            } catch (exp: Exception) {
                categoryTitle.postValue(Failed(exp))
            }
        }
    }

    /**
     * Each result type wraps the list or value produced by one loader, so an observer can tell
     * which loader a state came from.
     */
    data class VideosListResult(
        val videos: List<VideoListItem>
    ): ViewModelState()

    data class TypesVideosListResult(
        val videos: List<VideoTypeListItem>
    ): ViewModelState()

    data class VarietyVideosListResult(
        val videos: List<VideoVarietyListItem>
    ): ViewModelState()

    data class CategoriesVideosListResult(
        val videos: List<VideoCategoryListItem>
    ): ViewModelState()

    data class HighlightedListResult(
        val videos: List<VideoDetails>
    ): ViewModelState()

    data class CategoryTitleResult(
        val title: String
    ): ViewModelState()
}
