/*
 * Loads varietal-choice data from the seed repository on the IO dispatcher and reports it through
 * one LiveData of ViewModelState values. The category and criteria loads post Loading first, then
 * either their result type or Failed with the exception. The compatible-criteria update posts only
 * its result. All three share the states stream, so observers tell the results apart by the posted
 * subclass.
 */
package com.solbevex.app.view.varietalChoice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.CriteriaLabelImageValue
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VarietalChoiceViewModel(private val seedRepository: SeedRepository) : BaseViewModel() {
    val states = MutableLiveData<ViewModelState>()

    fun getAllCategories() {
        // postValue keeps only the latest pending value, so a fast result can replace Loading
        // before observers ever see it.
        states.postValue(Loading)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val categories : List<Category> = seedRepository.getAllCategories()
                states.postValue(VarietalChoiceCategoryListResult(categories))
            } catch (e : Exception) {
                states.postValue(Failed(e))
            }
        }
    }

    fun getCriteria(id: Int) {
        states.postValue(Loading)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val criteriaLabelImageValue : List<CriteriaLabelImageValue> = seedRepository.getAllCriteriaLabelValue(id)
                states.postValue(VarietalChoiceCategoryResult(criteriaLabelImageValue))
            } catch (e : Exception) {
                states.postValue(Failed(e))
            }
        }
    }

    /**
     * Unlike the loads above, this posts no Loading; it posts the criteria ids the repository
     * reports as still selectable for this species and choice.
     */
    fun updateCompatibleCriteriasId(specieId: Int, criteriaValuesIdList: List<Int>, grouped: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures are ignored; no state is posted in that case
            runCatching {
                val availableCriterias : List<Int> = seedRepository.getAvailableForSelectionCriterias(specieId , criteriaValuesIdList , grouped)
                states.postValue(VarietalChoiceCompatibleCriteriasId(availableCriterias))
            }
        }
    }

    /**
     * Nested result states sit alongside Loading and Failed in the same stream.
     */
    data class VarietalChoiceCategoryListResult(val categories: List<Category>) : ViewModelState()
    data class VarietalChoiceCategoryResult(val criterias: List<CriteriaLabelImageValue>) : ViewModelState()
    data class VarietalChoiceCompatibleCriteriasId(val compatibleCriteriasId: List<Int>) : ViewModelState()
}
