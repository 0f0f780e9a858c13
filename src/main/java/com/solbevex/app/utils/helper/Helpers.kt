package com.solbevex.app.utils.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.SearchView

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import coil3.transform.RoundedCornersTransformation

import com.androidbuts.multispinnerfilter.KeyPairBoolData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ImageView.displayImage(url: String, round: Boolean) {
    val imageLoader = SingletonImageLoader.get(context)
    val imageRequestBuilder = ImageRequest.Builder(context)
        .data(url).target(this)
    if(round)
        // Corner radius is 24 pixels and applies only when round is true.
        imageRequestBuilder.transformations(RoundedCornersTransformation(24f))
    imageLoader.enqueue(imageRequestBuilder.build())
}

fun ImageView.displayImage(byteArray:ByteArray?, round:Boolean) {
    // Null input hides the view; INVISIBLE keeps its layout space.
    if(byteArray != null) {
        val bitmap =  BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        val imageLoader = SingletonImageLoader.get(context)
        val imageRequestBuilder = ImageRequest.Builder(context)
            .data(bitmap).target(this)
        if(round)
            imageRequestBuilder.transformations(RoundedCornersTransformation(24f))
        imageLoader.enqueue(imageRequestBuilder.build())
        showView()
    }else
        hideView()
}

fun ImageView.loadByteArray(byteArray: ByteArray?, round: Boolean, circle: Boolean, thumbnail: Boolean = false) {
    // Null or empty input hides the view and skips decoding entirely.
    if (byteArray == null || byteArray.isEmpty()) {
        this.hideView()
        return
    }

    GlobalScope.launch {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565
            // Sample size 2 halves width and height, e.g. 1000x800 decodes to 500x400; thumbnails
            // use 4 for 250x200. RGB_565 takes 2 bytes per pixel instead of 4.
            inSampleSize = 2
            // Thumbnails are decoded at a lower resolution
            if (thumbnail) inSampleSize = 4
        }
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
        val imageLoader = SingletonImageLoader.get(context)
        val imageRequestBuilder = ImageRequest.Builder(context)
            .data(bitmap)
            .target(this@loadByteArray)
            .apply {
                crossfade(true)
                if (round) transformations(RoundedCornersTransformation(24f))
                // With both round and circle set, this later transformations call replaces the
                // list, so the circle crop wins.
                if (circle) transformations(CircleCropTransformation())
            }

        imageLoader.enqueue(imageRequestBuilder.build())
        this@loadByteArray.post { this@loadByteArray.showView() }
    }
}

/**
 * Slices the first 'max' values from a list,
 * ensuring it doesn't exceed the available size.
 *
 * @param max The number of elements to slice.
 * @return A new [List] containing the first 'max' elements,
 * or all elements if the list size is smaller.
 */
fun <T> List<T>.sliceTo(max:Int):List<T> {
    // Returns the same list instance when it already has max or fewer elements; a max of zero or
    // less gives an empty list.
    return if(this.size > max) {
        this.slice(0 until max)
    }else this
}

fun <T> List<T>.toSliceListToMax(max:Int):List<T> {
    return if(this.size > max)
        this.slice(0 until max)
    else this
}

/**
 * Extension function for a [SearchView] to add a text listener
 * with a debounce mechanism.
 *
 * @param callback A function to execute after the user
 * has stopped typing for a specified duration.
 * The text to be processed is passed as a [String] parameter.
 */
fun SearchView.afterTextChangedDebounced(callback: (String) -> Unit) {
    // The callback fires 300 ms after the last query change; each keystroke restarts the wait.
    val debounceTime: Long = 300
    val debounceFun =
        debounce<String>(debounceTime, CoroutineScope(Dispatchers.Main)) {
            callback(it)
    }
    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning false leaves submit to the SearchView's default handling; submitting does
            // not trigger the callback.
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            debounceFun(newText.toString())
            return true
        }
    })
}

/**
 * Creates a debounced version of a lambda function.
 *
 * This function will delay the execution of the provided lambda function
 * until a specified amount of time has passed since the last invocation.
 * It is useful for optimizing performance by preventing excessive function
 * calls in scenarios such as search input handling.
 *
 *  @param waitMs The debounce time in milliseconds. Default is 300ms.
 *  @param coroutineScope A CoroutineScope on which the delayed action will be launched.
 *  @param destinationFunction The lambda function to be debounced, which takes a parameter of type T.
 */
fun <T> debounce(
    waitMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    // Shared by every call of the returned function, so only the latest value is delivered.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(waitMs)
            destinationFunction(param)
        }
    }
}

/**
 * Compares ignoring letter case only.
 */
val caseInsensitiveComparator: Comparator<String> = Comparator<String> { s1, s2 ->
    s1.compareTo(other = s2, ignoreCase = true)
}

fun View.showView() {
    this.visibility = View.VISIBLE
}
fun View.hideView() {
    // INVISIBLE keeps the view's layout space, unlike GONE.
    this.visibility = View.INVISIBLE
}

fun List<KeyPairBoolData>.sortByNamesByAlphaNumeric():List<KeyPairBoolData> {
    // Lists under two items are returned as is; longer ones get a new sorted copy.
    if (this.size < 2)
        return this
    return this.sortedWith { o1, o2 -> compareByAlphanumeric(o1.name, o2.name)}
}

/**
 * Natural order: runs of digits compare by their value, so "Type 2" comes before "Type 10"; the
 * rest compares ignoring letter case.
 */
fun compareByAlphanumeric(s1: String, s2: String): Int {
    val chunks = Regex("\\d+|\\D+")
    val parts1 = chunks.findAll(s1).map { it.value }.toList()
    val parts2 = chunks.findAll(s2).map { it.value }.toList()
    for (i in 0 until minOf(parts1.size, parts2.size)) {
        val a = parts1[i]
        val b = parts2[i]
        val result = if (a[0].isDigit() && b[0].isDigit())
            a.toBigInteger().compareTo(b.toBigInteger())
        else
            a.compareTo(b, ignoreCase = true)
        if (result != 0)
            return result
    }
    return parts1.size - parts2.size
}
