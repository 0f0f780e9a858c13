/*
 * Fetches one image by id from ImagesRepository and publishes it as an ImageResult on states for
 * the details activity to observe.
 */
package com.solbevex.app.view.dictionary.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.data.models.Image
import com.solbevex.app.domain.repository.ImagesRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.ViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DictionaryDetailsViewModel(
    private val imagesRepository: ImagesRepository
) : BaseViewModel() {


    val states = MutableLiveData<ViewModelState>()


    data class ImageResult(val image: Image?) : ViewModelState()

    /**
     * A non-null id is looked up on the IO dispatcher, so the result goes out with postValue; a
     * null id posts an empty ImageResult at once.
     */
    fun getImage(id: Int?) {
        if (id != null)
            viewModelScope.launch(Dispatchers.IO) { states.postValue(ImageResult(imagesRepository.getImageById(id))) }
        else
            states.postValue(ImageResult(null))

    }

}
