/*
 * Loads catalog lists at three levels from the seed repository on the IO dispatcher: categories,
 * types for a category id, and varieties for a type id. Each result goes to the observed states
 * LiveData as Loading, a typed list result or Failed. All three loaders share one job, so starting
 * any load cancels whichever is running, at any level. A non-empty search string fetches the full
 * list and keeps the items whose name contains it, ignoring case, without posting Loading first.
 */
package com.solbevex.app.view.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solbevex.app.data.models.CategoryImage
import com.solbevex.app.data.models.TypeImage
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CatalogViewModel(private val seedRepository: SeedRepository) : BaseViewModel() {

    /**
     * Written from background coroutines through postValue, so observers receive values on the
     * main thread.
     */
    val states = MutableLiveData<ViewModelState>()
    // The fetch still running; a newer one cancels it so its late result cannot replace the list.
    private var job: Job? = null

    fun getAllCategories(searchString: String = "") {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Both sides are lowercased, so a search for "Tom" keeps a category named
                // "tomato".
                val categoriesImages = if (searchString.isNotEmpty()) {
                    seedRepository.getAllCategoriesImage().filter{it.category.name.lowercase().contains(searchString.lowercase())}
                } else {
                    states.postValue(Loading)
                    seedRepository.getAllCategoriesImage()
                }
                // Checked after the fetch, so a run cancelled while fetching posts no stale list.
                if (isActive) states.postValue(CategoryListResult(categoriesImages))
            } catch (e: Exception) {
                states.postValue(Failed(e))
            }
        }
    }


    fun getAllTypes(itemId: Int, searchString: String = "") {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Filters on the type's name, the same way categories are filtered above.
                val typesImages = if (searchString.isNotEmpty()) {
                    seedRepository.getAllTypesImage(itemId).filter{it.type.name.lowercase().contains(searchString.lowercase())}
                } else {
                    states.postValue(Loading)
                    seedRepository.getAllTypesImage(itemId)
                }
                if (isActive) states.postValue(TypeListResult(typesImages))
            } catch (e: Exception) {
                states.postValue(Failed(e))
            }
        }
    }


    fun getAllVarieties(typeId: Int, searchString: String = "") {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val varietiesImagesByCriteria = if (searchString.isNotEmpty()) {
                    // Matches on the name of the variety nested inside each criteria entry.
                    seedRepository.getAllVarietyImagesCriteriaList(typeId).filter{it.varietyImages.variety.name.lowercase().contains(searchString.lowercase())}
                } else {
                    states.postValue(Loading)
                    seedRepository.getAllVarietyImagesCriteriaList(typeId)
                }
                if (isActive) states.postValue(VarietyListResult(varietiesImagesByCriteria))
            } catch (e: Exception) {
                states.postValue(Failed(e))
            }
        }
    }

    /**
     * A view tells these results apart by their type.
     */
    data class CategoryListResult(val categoriesImages: List<CategoryImage>) : ViewModelState()
    data class TypeListResult(val typesImages: List<TypeImage>) : ViewModelState()
    data class VarietyListResult(val varietiesImagesCriteria: List<VarietyImageCriteria>) : ViewModelState()
}
