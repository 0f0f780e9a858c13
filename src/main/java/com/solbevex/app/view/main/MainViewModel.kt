/*
 * Loads news for the signed-in user's country and turns it into items for the home screen.
 * getAllNewsCountry reads the user and posts the saved news together with country info as a
 * NewsListCountryResult. It then fetches online news and posts a second state only if that result
 * differs; an error outside the online fetch posts Failed. formatHomeNews takes a NewsCountry,
 * looks up each item's advice and video, and posts the list to homeNews. Both methods run on the
 * IO dispatcher and publish with postValue, so observers receive results on the main thread.
 */
package com.solbevex.app.view.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbevex.app.R
import com.solbevex.app.data.models.NewsCountry
import com.solbevex.app.domain.repository.CountryRepository
import com.solbevex.app.domain.repository.DictionaryRepository
import com.solbevex.app.domain.repository.NewsRepository
import com.solbevex.app.domain.repository.UserRepository
import com.solbevex.app.domain.repository.VideosRepository
import com.solbevex.app.utils.helper.LocaleHelper
import com.solbevex.app.utils.helper.sliceTo
import com.solbevex.app.utils.mvvm.BaseViewModel
import com.solbevex.app.view.Failed
import com.solbevex.app.view.ViewModelState
import com.solbevex.app.view.dictionary.adapter.TermListItem
import com.solbevex.app.view.main.adapter.HomeNewsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    private val newsRepository: NewsRepository,
    private val countryRepository: CountryRepository,
    private val userRepository: UserRepository,
    private val dictionaryRepository: DictionaryRepository,
    private val videoRepository: VideosRepository,
): BaseViewModel() {
    /**
     * Observers get either a NewsListCountryResult or Failed; because values are posted from
     * background coroutines, reading value may not yet show the last post.
     */
    val states = MutableLiveData<ViewModelState>()

    fun getAllNewsCountry() {
        val systemLang = LocaleHelper.getLocaleFromSystem()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                /* get user first to get their selected country */
                val user = userRepository.getUser()
                // With no user there is no country to query, so loading stops with Failed wrapping
                // a bare Exception.
                if (user == null) {
                    Timber.w("User is null")
                    states.postValue(Failed(Exception()))
                    return@launch
                }

                val country = user.country

                /* first, check what news we have saved */
                val cachedNews = newsRepository.getAllSavedNews(systemLang, country).sliceTo(3)
                Timber.d("${cachedNews.size} cached news")

                val countryInfo = countryRepository.getCountry()

                val startingState = NewsListCountryResult(NewsCountry(cachedNews, countryInfo))

                // Skips a repost when the current value already equals this state, which relies on
                // data class equality down to NewsCountry.
                if (states.value != startingState) {
                    states.postValue(startingState)
                }

                /* now try to get news from repo */
                runCatching {
                    val onlineNews = newsRepository.getAllNews(systemLang, country).sliceTo(3)
                    Timber.d("${onlineNews.size} online news")

                    // List equality compares element by element in order, so an online result is
                    // posted only when its content or order differs from the cached slice; country
                    // info is read again for it.
                    if (cachedNews != onlineNews) {
                        Timber.d("The online news and cached news are different")
                        Timber.d(cachedNews.toString())
                        Timber.d(onlineNews.toString())

                        states.postValue(NewsListCountryResult(NewsCountry(onlineNews, countryRepository.getCountry())))
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex,"Error getting news")
                states.postValue(Failed(ex))
            }

        }
    }

    fun formatHomeNews(context: Context, newsCountry: NewsCountry) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each step appends one item, so the output keeps the source order with one entry per
            // news.
            val formattedNews = newsCountry.news.fold(listOf<HomeNewsItem>()) { acc, news ->

                val advice = news.advice?.let {
                    // A failed lookup drops only this item's advice rather than failing the whole
                    // list.
                    try {
                        dictionaryRepository.getAdviceById(it)
                    } catch (ex: Exception) {
                        null
                    }
                }?.let {
                     TermListItem(
                        itemId = it.image?.id,
                        label = it.advice.term,
                        value = it.advice.description
                    )
                }

                val video = news.video?.let {
                    // Like advice, a failed video lookup leaves video null for this item only.
                    try {
                        videoRepository.getVideoById(it)
                    } catch (ex: Exception) {
                        null
                    }
                }

                acc + HomeNewsItem(
                    title = news.title,
                    text = news.text,
                    link = news.link ?: "",
                    variety = news.variety,
                    advice = advice,
                    video = video,
                    imageUrl = (news.safeImageUrl ?: "").toByteArray()
                )
            }

            // With no news, a single placeholder built from string resources is shown, so the list
            // is never empty.
            val correctedNews = if (formattedNews.isEmpty()) {
                formattedNews +
                    HomeNewsItem(
                        title = context.getString(R.string.defaultNewsTitle),
                        text = context.getString(R.string.defaultNewsBody),
                        link = "",
                        variety = null,
                        advice = null,
                        video = null,
                        imageUrl = "".toByteArray()
                    )
            } else { formattedNews }

            homeNews.postValue(correctedNews)
        }
    }


    val homeNews = MutableLiveData<List<HomeNewsItem>>()

    /**
     * As a data class, its equality drives the duplicate check in getAllNewsCountry.
     */
    data class NewsListCountryResult(val newsCountry: NewsCountry): ViewModelState()
}
