/*
 * Shows one image inside a layout that also holds a loader spinner and a fallback download icon.
 * Calls start at display(): URLs on YouTube hosts go straight to Glide, and all others go through
 * a Coil request that first forbids network reads, so only an already cached image can appear.
 * When that attempt fails, the image area shows a tinted download icon, and a tap calls
 * download(), which shows the spinner and repeats the request with network reads allowed. With
 * hideDownloadButton set, that retry starts by itself. The styled attributes read in init supply
 * the placeholder, scale type and colours that later requests reuse.
 */
package com.solbevex.app.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.toBitmap
import com.bumptech.glide.Glide
import com.solbevex.app.R
import com.solbevex.app.data.models.Radius
import com.solbevex.app.databinding.ImageViewDownloadableWidgetBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ImageViewDownloadable(context: Context, private val attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Runs on the main dispatcher because the request callbacks change views. The single job slot
     * lets display() cancel the previous Coil load.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null

    private lateinit var binding: ImageViewDownloadableWidgetBinding
    private var placeholder: Drawable? = null
    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    private var progressColor: Int = 0
    private var downloadImageColor: Int = 0
    /**
     * The callbacks read these two fields when they fire; a later display() call cancels a request
     * still in flight.
     */
    private var contentPhoto: Boolean = false
    private var hideDownloadButton: Boolean = false

    init {
        binding = ImageViewDownloadableWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        // The TypedArray must be recycled, which is why recycling sits in the finally block and
        // runs even if a lookup throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ImageViewDownloadable, 0, 0)
        try {
            placeholder = ta.getDrawable(R.styleable.ImageViewDownloadable_placeholderImage)

            // -1 marks a missing attribute. Any other value indexes the ScaleType enum, so 3 gives
            // FIT_CENTER and 6 gives CENTER_CROP.
            val scaleTypeAttr = ta.getInt(R.styleable.ImageViewDownloadable_android_scaleType, -1)
            scaleType = if (scaleTypeAttr > -1) {
                ImageView.ScaleType.values()[scaleTypeAttr]
            } else {
                ImageView.ScaleType.FIT_CENTER
            }

            // The spinner and the download icon both default to white when their attributes are
            // absent.
            progressColor = ta.getColor(
                R.styleable.ImageViewDownloadable_loaderColor,
                ContextCompat.getColor(context, android.R.color.white)
            )
            binding.loaderImage.indeterminateTintList = ColorStateList.valueOf(progressColor)
            downloadImageColor = ta.getColor(
                R.styleable.ImageViewDownloadable_downloadImageTint,
                ContextCompat.getColor(context, android.R.color.white)
            )
        } finally {
            ta.recycle()
        }
        // This first call has no URL, so a placeholder set in XML is shown straight away.
        display()
    }

    fun display(imageUrl: String? = null, radius: Radius = Radius.NONE, thumbnail: Boolean = false, contentPhoto: Boolean = false , hideDownloadButton : Boolean = false, backgroundColor : Int?=null) {
        this.contentPhoto = contentPhoto
        this.hideDownloadButton = hideDownloadButton
        // A request still running for an earlier image must not draw over this one.
        job?.cancel()

        binding.image.visibility = View.VISIBLE
        // backgroundColor is a colour resource id that is resolved here, not a colour value.
        if(backgroundColor != null) binding.containerImage.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        binding.loaderImage.visibility = View.GONE
        // Only the URL text is checked, so any string that contains either host name goes to
        // Glide. That path has no cache policy, no spinner and no download fallback.
        if (imageUrl != null && isYouTubeUrl(imageUrl)) {
            loadWithGlide(imageUrl, radius)
        } else {
            // The first Coil attempt disables network reads, so only a cached image can show;
            // download() is the path that fetches from the network.
            coilRequest(CachePolicy.DISABLED, radius, imageUrl)
        }
    }

    private fun isYouTubeUrl(url: String): Boolean {
        return url.contains("ytimg.com") || url.contains("youtube.com")
    }

    private fun loadWithGlide(imageUrl: String, radius: Radius) {
        binding.image.scaleType = scaleType
        binding.image.imageTintList = null
        // Uses the same corner sizes as the Coil success path: 50 for CIRCLE, 12 for ROUNDED and 0
        // for NONE.
        when(radius) {
            Radius.CIRCLE -> binding.containerImage.setRadius(50f)
            Radius.ROUNDED -> binding.containerImage.setRadius(12f)
            Radius.NONE -> binding.containerImage.setRadius(0f)
        }

        Glide.with(context)
            .load(imageUrl)
            .placeholder(placeholder)
            .into(binding.image)
    }

    private fun coilRequest(cachePolicy: CachePolicy, radius: Radius, image: String? = null) {
        // The placeholder is read again from the styled attributes here, not taken from the field.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ImageViewDownloadable, 0, 0)
        val placeholder =  ta.getDrawable(R.styleable.ImageViewDownloadable_placeholderImage)
        ta.recycle()

        // && binds tighter than ||, so a request is built when the URL is non-blank or a
        // placeholder exists. A blank URL with no placeholder leaves the view unchanged.
        if(image != null && image.trim().isNotEmpty() || placeholder != null) {
            val request = ImageRequest.Builder(context)
                .data(image)
                .placeholder(placeholder)
                .networkCachePolicy(cachePolicy)
                .target(
                    onStart = {
                        setOnClickListener { }
                        binding.image.scaleType = scaleType
                        binding.image.imageTintList = null
                        if (it != null) binding.image.setImageBitmap(it.toBitmap())
                    },
                    onError = {
                        binding.loaderImage.visibility = View.GONE
                        binding.image.visibility = View.VISIBLE
                        if(! hideDownloadButton) {
                            // Draws the icon centred, tinted with downloadImageColor, and sets a
                            // 20-pixel minimum height on the image view.
                            binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            binding.image.minimumHeight = 20

                            binding.image.imageTintList = ColorStateList.valueOf(downloadImageColor)

                            // Show the download icon in place of the failed image
                            val imageView = binding.image
                            val downloadIcon = ContextCompat.getDrawable(context, android.R.drawable.stat_sys_download_done)
                            // The icon is loaded through Coil's shared loader straight into the
                            // image view, with crossfade and transformations turned off.
                            val loader = SingletonImageLoader.get(imageView.context)
                            val builder = ImageRequest.Builder(imageView.context)
                                .data(downloadIcon)
                                .target(imageView)
                            builder.crossfade(false)
                            builder.transformations(emptyList())
                            loader.enqueue(builder.build())

                            // A tap retries the same URL and radius with network reads enabled.
                            setOnClickListener {
                                download(radius, image)
                            }
                        }
                    },
                    onSuccess = {
                        if(contentPhoto) {
                            binding.loaderImage.visibility = View.GONE
                            binding.image.visibility = View.GONE
                            binding.contentPhotoView.visibility = View.VISIBLE
                            binding.contentPhotoView.setImageBitmap(it.toBitmap())
                        } else {
                            binding.loaderImage.visibility = View.GONE
                            binding.image.visibility = View.VISIBLE

                            binding.image.scaleType = scaleType
                            when(radius) {
                                Radius.CIRCLE -> binding.containerImage.setRadius(50f)
                                Radius.ROUNDED -> binding.containerImage.setRadius(12f)
                                Radius.NONE -> binding.containerImage.setRadius(0f)
                            }

                            binding.image.setImageBitmap(it.toBitmap())
                        }
                    })
                .build()
            // The coroutine that executes the request is kept in job so that the next display()
            // call can cancel it.
            if(image != null && image.isNotEmpty()) {
                job = coroutineScope.launch {
                    val result =  SingletonImageLoader.get(context).execute(request)
                    // With the button hidden, a failed cache-only load calls download() right away
                    // instead of waiting for a tap; a failed download is not repeated.
                    if(result is ErrorResult && hideDownloadButton && cachePolicy == CachePolicy.DISABLED) {
                        Timber.w(result.throwable, "Can't load image ${image}")
                        // This download runs in a separate main-thread scope, so it is not part of
                        // job and a later job?.cancel() does not reach it.
                        MainScope().launch {
                            download(radius, image)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the image and shows the spinner until onSuccess or onError of the network-enabled
     * request swaps them back. It is public, so other code can call it as well as the download
     * icon's click handler.
     */
    fun download(radius: Radius, imageUrl: String? = null) {
        binding.image.visibility = View.GONE
        binding.loaderImage.visibility = View.VISIBLE
        coilRequest(CachePolicy.ENABLED, radius, imageUrl)
    }
}
