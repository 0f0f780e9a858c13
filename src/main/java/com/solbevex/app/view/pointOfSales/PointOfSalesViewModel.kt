/*
 * Loads point-of-sale data, and the partner for the current user's country, from repositories and
 * publishes progress through two LiveData streams. Each public method first posts Loading, then
 * runs the repository call in viewModelScope on Dispatchers.IO. It then posts either a result
 * state or Failed wrapping the caught exception. The single-item and all-items loads share states,
 * so an observer tells them apart by result type. The partner load has its own partnerState.
 */
package com.solbevex.app.view.pointOfSales

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.data.models.PartnerImage
import com.solbevex.app.data.models.PointOfSales
import com.solbevex.app.data.models.PointOfSalesImage
import com.solbevex.app.domain.repository.PointOfSalesRepository
import com.solbevex.app.domain.repository.UserRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class PointOfSalesViewModel(
    private val pointOfSalesRepository: PointOfSalesRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * Receives Loading, OnePointOfSalesResult, PointOfSalesResult and Failed; if both loads run at
     * once, the value posted last is the one observers keep.
     */
    val states: MutableLiveData<ViewModelState> = MutableLiveData()
    val partnerState: MutableLiveData<ViewModelState> = MutableLiveData()

    data class PointOfSalesResult(val pointOfSales: List<PointOfSales>) : ViewModelState()
    /**
     * The item is nullable, so observers of getPointOfSales must handle a null result as well as
     * Failed.
     */
    data class OnePointOfSalesResult(val pointOfSales: PointOfSalesImage?) : ViewModelState()
    data class PartnerResult(val partner: PartnerImage?) : ViewModelState()

    fun getPointOfSales(itemId: Int) {
            states.postValue(Loading)
            // postValue is used rather than setValue because the result is posted from an IO
            // worker thread.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val pointOfSales = pointOfSalesRepository.getPointOfSales(itemId)
                    states.postValue(OnePointOfSalesResult(pointOfSales))
                } catch (e: Exception) {
                    Timber.i("Exception getPointOfSales $e")
                    states.postValue(Failed(e))
                }
            }
    }
    fun getAllPointOfSales() {
        states.postValue(Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
               val pointOfSales =  pointOfSalesRepository.getAllPointOfSales()
                states.postValue(PointOfSalesResult(pointOfSales))
            } catch (e: Exception) {
                Timber.i("Exception getAllPointOfSales $e")
                states.postValue(Failed(e))
            }
        }
    }
    fun getPartner() {
        partnerState.postValue(Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val user = userRepository.getUser()
                // Without a stored user there is no country to query, so the failure carries a
                // bare Exception with no message.
                if (user == null) {
                    partnerState.postValue(Failed(Exception()))
                    return@launch
                }
                val partner = pointOfSalesRepository.getPartner(user.country)
                partnerState.postValue(PartnerResult(partner))
            } catch (e: Exception) {
                partnerState.postValue(Failed(e))
            }
        }
    }
}
