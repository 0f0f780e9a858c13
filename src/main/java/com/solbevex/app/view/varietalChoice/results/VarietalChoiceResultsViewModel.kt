/*
 * Loads the varieties of one category, optionally narrowed by criteria values, on the IO
 * dispatcher, then filters them by name and publishes the outcome through one LiveData. Callers
 * observe states and call getAll; each run posts Loading, then either a VarietyListResult or
 * Failed.
 */
package com.solbevex.app.view.varietalChoice.results

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.domain.repository.SeedRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the varietal choice results screen.
 *
 */
class VarietalChoiceResultsViewModel(
    private val seedRepository: SeedRepository
) : BaseViewModel() {
    /**
     * Every outcome goes through postValue, because most are produced on a background thread.
     */
    val states = MutableLiveData<ViewModelState>()

    fun getAll(
        targetCategory: Category?, targetCriteriaValuesId: IntArray?, filter: String = "",
        targetGroupedCriteriaValuesId: IntArray?
    ) {
        // A missing category fails at once, without launching a coroutine or posting Loading.
        if (targetCategory == null) {
            states.postValue(Failed(Exception("Target Category must be provided")))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            states.postValue(Loading)
            val allVarieties: List<VarietyImageCriteria> = try {
                // Null criteria ids reach the repository as null, while null grouped ids become an
                // empty list.
                seedRepository.getAllVarietiesForCategoryAndCriteriaValuesId(
                    targetCategory.id,
                    targetCriteriaValuesId?.toList(),
                    targetGroupedCriteriaValuesId?.toList() ?: listOf()
                )
            } catch (e: Exception) {
                // A repository failure posts Failed and ends the coroutine, so no result follows.
                states.postValue(Failed(Exception("Target Category must be provided")))
                return@launch
            }
            try {
                if (filter.isNotEmpty()) {
                    states.postValue(
                        VarietyListResult(
                            allVarieties.filter {
                                // The match ignores case and may sit anywhere in the name, so
                                // "tom" keeps "Tomate".
                                it.varietyImages.variety.name.contains(filter, true)
                            }
                        )
                    )
                } else {
                    states.postValue(
                        VarietyListResult(allVarieties)
                    )
                }
            } catch (e: Exception) {
                states.postValue(Failed(Exception("Target Category must be provided")))
            }
        }
    }

    /**
     * Success state that carries the list as it was after filtering.
     */
    data class VarietyListResult(
        val varietiesImagesCriteria: List<VarietyImageCriteria>
    ) : ViewModelState()
}
