/*
 * Shows one dictionary term: onCreate reads a TermListItem from the launching intent, puts its
 * label in the toolbar and its value in the content view, and asks the view model for an image by
 * the item's id. The view model answers through its states LiveData, and fillImage either shows or
 * hides the image view. LiveData only delivers to an observer once the activity is started, so
 * fillImage runs after binding has been assigned, even though the observer is registered before
 * inflation.
 */
package com.solbevex.app.view.dictionary.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solbevex.app.R
import com.solbevex.app.data.models.Image
import com.solbevex.app.data.models.Radius
import com.solbevex.app.databinding.ActivityDictionaryDetailsBinding
import com.solbevex.app.utils.helper.hideView
import com.solbevex.app.utils.helper.showView
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.dictionary.adapter.TermListItem
import org.koin.android.viewmodel.ext.android.viewModel

class DictionaryDetailsActivity : BottomBarBaseActivity() {

    private val myViewModel: DictionaryDetailsViewModel by viewModel()

    private lateinit var binding: ActivityDictionaryDetailsBinding


    override fun getLayoutId() = R.layout.activity_dictionary_details

    /**
     * A missing IS_DICO extra counts as false, so only launches with isDico true get -1 instead of
     * the advice menu item id.
     */
    override fun getBottomNavigationMenuItemId(): Int {
        return if (intent.getBooleanExtra(IS_DICO, false))
            -1
        else
            R.id.action_advice
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        myViewModel.states.observe(this) {
            when (it) {
                is DictionaryDetailsViewModel.ImageResult -> fillImage(it.image)

            }
        }


        binding = ActivityDictionaryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val termsItem = intent.getParcelableExtra<TermListItem>(ITEM)
        // Without an ITEM extra the activity closes at once, before any image request, toolbar or
        // text setup.
        if (termsItem == null) {
            finish()
            return
        }

        // itemId may be null, in which case the view model posts an empty result that hides the
        // image.
        myViewModel.getImage(termsItem.itemId)
        val toolbar = binding.toolbar.toolbar
        showActionBar(toolbar, termsItem.label)

        binding.content.setText(termsItem.value)
    }


    /**
     * A null image hides contentImage; otherwise it is shown and loaded from download_link with no
     * corner radius and no download button.
     */
    fun fillImage(image: Image?) {
        image?.let {
            binding.contentImage.showView()
            binding.contentImage.display(
                image.download_link,
                Radius.NONE,
                hideDownloadButton = true
            )
        } ?: run {
            binding.contentImage.hideView()
        }

    }

    companion object {

        private const val ITEM = "ITEM"
        private const val IS_DICO = "IS_DICO"

        /**
         * Stores termsItem as a parcelable extra, which onCreate reads back.
         */
        fun getStartIntent(ctx: Context, termsItem: TermListItem, isDico: Boolean): Intent {
            val intent =
                Intent(ctx, DictionaryDetailsActivity::class.java)
            intent.putExtra(ITEM, termsItem)
            intent.putExtra(IS_DICO, isDico)
            return intent
        }
    }

}
