/*
 * Loads the favourite varieties from the seed repository on the IO dispatcher and reports progress
 * through the states LiveData: Loading first, then either a FavoritesVarietiesListResult or
 * Failed. The result carries the varieties, whether a name filter was applied, and maps from
 * species ids and type ids to their display names. Those maps are built from the whole favourites
 * list before filtering, so they also cover varieties the filter drops.
 */
package com.solbevex.app.view.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solbevex.app.data.models.VarietyImages
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesVarietiesListViewModel(private val seedRepository: SeedRepository) : BaseViewModel() {

    val states = MutableLiveData<ViewModelState>()

    fun getFavoriteVarieties(filter: String = "") {
        states.postValue(Loading)
        // Repository work runs off the main thread, and postValue is used because LiveData accepts
        // it from background threads.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val favoriteVarieties = seedRepository.getFavoriteVarieties()
                // Names of the categories and types the favourites are grouped under
                val categories = favoriteVarieties.map { it.variety.speciesId }.distinct()
                    .associateWith { seedRepository.getCategoryById(it)?.name.orEmpty() }
                // Varieties with a null typeId get no entry, and distinct keeps it to one
                // repository lookup per id.
                val types = favoriteVarieties.mapNotNull { it.variety.typeId }.distinct()
                    .associateWith { seedRepository.getTypeImage(it).type.name }
                if (filter.isNotEmpty()) {
                    // Filtrer sur le nom de la variété
                    val filteredList = favoriteVarieties.filter {
                        // This is a case-insensitive substring match, so the filter "tom" keeps a
                        // variety named "Cherry Tomato".
                        it.variety.name.contains(filter, ignoreCase = true)
                    }
                    // withFilter is true even when nothing matches and the list is empty.
                    states.postValue(FavoritesVarietiesListResult(filteredList, true, categories, types))
                } else {
                    // Tout
                    states.postValue(FavoritesVarietiesListResult(favoriteVarieties, false, categories, types))
                }
            } catch (e : Exception) {
                // Erreur lors de la récupération des variétés
                states.postValue(Failed(e))
            }
        }
    }

    // Données renvoyées au format "standard"
    data class FavoritesVarietiesListResult(
        val favoriteVarieties: List<VarietyImages>,
        val withFilter: Boolean,
        val categoryNames: Map<Int, String>,
        val typeNames: Map<Int, String>
    ) : ViewModelState()
}
