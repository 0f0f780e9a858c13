/*
 * Fills Coil's disk cache with every image the repository returns and reports progress as a
 * percentage. preloadImages starts one IO coroutine that loads the image list and then launches a
 * child job per image, with a semaphore capping how many downloads run at once. Each job counts
 * itself as treated whether its request succeeded or threw, and posts the running percentage to
 * downloadState. After all jobs are joined, a final 100 is posted.
 */
package com.solbevex.app.view.splash

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.solbevex.app.domain.repository.ImagesRepository
import com.solbevex.app.utils.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class SplashImagesUpdateViewModel(private val imagesRepository: ImagesRepository) : BaseViewModel()
{
    /**
     * Holds a percentage from 0 to 100; postValue is used because updates come from background
     * threads.
     */
    val downloadState = MutableLiveData<Int>()

    fun preloadImages(context: Context)
    {
        viewModelScope.launch(Dispatchers.IO)
        {
            // Limits the number of images downloaded at the same time
            val semaphore = Semaphore(5)

            val images = imagesRepository.getAllImages()
            val imagesTreated = AtomicInteger()
            coroutineScope {
                val downloadJobs = mutableListOf<Job>()

                for (image in images)
                {
                    val job = launch {
                        semaphore.acquire()
                        try
                        {
                            try
                            {
                                // Disk and network caching are on while memory caching is off, so
                                // the file is stored on disk without keeping decoded images in
                                // memory.
                                val request = ImageRequest.Builder(context)
                                    .data(image.download_link)
                                    .diskCachePolicy(CachePolicy.ENABLED)
                                    .networkCachePolicy(CachePolicy.ENABLED)
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .build()

                                val loader = SingletonImageLoader.get(context)
                                loader.execute(request)
                            }
                            catch (e: Exception)
                            {
                                Timber.e("Error downloading image: ${e.message}")
                            }
                            finally
                            {
                                // Runs after success or failure, so the count still reaches
                                // images.size; with 3 images, the second treated posts
                                // (2/3*100).toInt() = 66.
                                val treated = imagesTreated.incrementAndGet()
                                downloadState.postValue((treated.toDouble() / images.size.toDouble() * 100).toInt())
                            }
                        }
                        finally
                        {
                            // The outer finally returns the permit even if progress posting
                            // throws.
                            semaphore.release()
                        }
                    }
                    downloadJobs.add(job)
                }
                downloadJobs.joinAll()
                // With an empty list no job runs, so this is the only value posted.
                downloadState.postValue(100)
            }
        }
    }
}
