/*
 * Loads advice entries of one type for a species on the IO dispatcher and reports progress through
 * states. It posts Loading first, then either TermListResult with the optionally filtered entries
 * or Failed carrying the exception. Each call cancels the previous fetch before starting its own.
 */
package com.solbevex.app.view.dictionary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.data.models.AdviceImage
import com.solbevex.app.domain.repository.DictionaryRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class DictionaryViewModel(private val dictionaryRepository: DictionaryRepository) :
    BaseViewModel() {

    val states = MutableLiveData<ViewModelState>()
    // The fetch still running; a newer search cancels it so its late result cannot replace the list.
    private var job: Job? = null

    fun getAllAdvicesByType(adviceType: String, specieId: Int?, filter: String = "") {
        states.postValue(Loading)
        var advices = listOf<AdviceImage>()
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                advices = dictionaryRepository.getAllAdvicesByType(adviceType , specieId)
                Timber.i("getAllTerms $adviceType specieId $specieId")

                // An empty filter keeps every entry. Otherwise an entry stays when its term or
                // description contains the filter, ignoring case, so "ROT" keeps a term "Root
                // rot".
                if (filter.isNotEmpty()) advices = advices.filter {
                    it.advice.term.contains(filter, true) || it.advice.description.contains(
                        filter, true
                    )
                }
                // The check skips posting when a newer call cancelled this job after its fetch
                // returned.
                if (isActive) states.postValue(TermListResult(advices))
            } catch (e: Exception) {
                Timber.i("getAllTerms Exception $e")
                states.postValue(Failed(e))
            }
        }
    }

    /**
     * Success state holding the entries that passed the filter, in the order the repository
     * returned them.
     */
    data class TermListResult(val terms: List<AdviceImage>) : ViewModelState()


}
