/*
 * Loads seed-calculator data from SeedRepository and publishes each outcome as a ViewModelState on
 * the single states LiveData that the screen observes. Category and sowing-type loads first post
 * Loading, then call the repository on the IO dispatcher and post either a typed result or Failed
 * carrying the exception. Spinner unit lists load on the main dispatcher with no Loading state,
 * and each public spinner method requests two lists, which arrive as separate states.
 */
package com.solbevex.app.view.calculator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.SowingTypeBySpecie
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CalculatorViewModel(private val seedRepository: SeedRepository) : BaseViewModel() {

    /**
     * Results, loading markers and failures all share this one stream, so observers must branch on
     * the state's type; with postValue, a quickly following post can replace Loading before
     * observers see it.
     */
    val states = MutableLiveData<ViewModelState>()

    fun getAllCategories() {
        states.postValue(Loading)
        // The repository call runs off the main thread, so results are delivered with postValue
        // rather than by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                states.postValue(CalculatorCategoryListResult(seedRepository.getAllCategories()))
            }catch (e: Exception) {
                states.postValue(Failed(e))
            }
        }
    }

    fun getCategory(nameCategory: String) {
        states.postValue(Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                states.postValue(
                    CalculatorCategoryResult(seedRepository.getCategory(nameCategory))
                )
            }catch (e: Exception) {
                states.postValue(Failed(e))
            }

        }
    }

    data class CalculatorCategoryListResult(val categories: List<Category>) : ViewModelState()

    data class CalculatorCategoryResult(val category: Category) : ViewModelState()

    /**
     * Any exception from the repository becomes Failed, so the observer shows the error instead of
     * the app crashing.
     */
    fun getSowingTypeBySpecie(specieId: Int) {
        states.postValue(Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                states.postValue(
                    CalculatorSowingTypeBySpecieResult(
                    seedRepository.getSowingTypeForSpecie(specieId)
                )
                )
            }catch (e: Exception) {
                states.postValue(Failed(e))
            }

        }
    }

    data class CalculatorSowingTypeBySpecieResult(val sowingTypeBySpecies: List<SowingTypeBySpecie>) : ViewModelState()

    data class SurfaceUnitsResult(val surfacesUnits: List<String>) : ViewModelState()

    data class PlanchesUnitsResult(val planchesUnits: List<String>) : ViewModelState()

    data class QuantitySeedUnitsResult(val quantitySeedUnits: List<String>) : ViewModelState()

    private fun getSurfaceUnits() {
        /**
         * This runs on the main thread, so assigning value delivers the result at once; no Loading
         * is posted first.
         */
        viewModelScope.launch(Dispatchers.Main) {
            try {
                states.value = SurfaceUnitsResult(seedRepository.getSurfaceUnits())
            }catch (e: Exception) {
                states.postValue(Failed(e))
            }

        }
    }

    private fun getPlanchesUnits() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                states.value = PlanchesUnitsResult(seedRepository.getPlanchesUnits())
            }catch (e: Exception) {
                states.postValue(Failed(e))
            }

        }
    }

    private fun getQuantitySeedUnits() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val quantitySeedUnits = seedRepository.getQuantitySeedUnits()
                Timber.i("quantity $quantitySeedUnits" )
                states.value = QuantitySeedUnitsResult(quantitySeedUnits)
            }catch (e: Exception) {
                states.postValue(Failed(e))
            }

        }
    }

    fun getSpinnerUnitsValues () {
        // Each call launches its own coroutine, so observers receive two distinct result states
        // rather than one combined state.
        getSurfaceUnits()
        getQuantitySeedUnits()
    }

    fun getPlanchesSpinnerUnitsValues () {
        // The quantity-seed list is requested for both spinner setups; only the first list
        // differs.
        getPlanchesUnits()
        getQuantitySeedUnits()
    }
}
