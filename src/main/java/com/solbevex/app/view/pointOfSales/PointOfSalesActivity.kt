/*
 * Shows one partner's contact details above a list of its points of sale, and each row opens a
 * detail screen for that point of sale. onCreate inflates the binding and sets up the toolbar and
 * bottom bar. It then calls setupUI, which links the list to the shared dataSource, observes two
 * view model streams and starts both loads. The states stream drives the loader and replaces the
 * list contents. The partnerState stream fills the header and sets click listeners that pass links
 * to openLink.
 */
package com.solbevex.app.view.pointOfSales

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.emptyDataSourceTyped
import com.afollestad.recyclical.setup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.data.models.PartnerImage
import com.solbevex.app.data.models.PointOfSales
import com.solbevex.app.data.models.Radius
import com.solbevex.app.databinding.ActivityPointOfSalesBinding
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.pointOfSales.adapter.PointOfSalesListItem
import com.solbevex.app.view.pointOfSales.adapter.PointOfSalesListItemViewHolder
import org.koin.android.viewmodel.ext.android.viewModel
import java.net.URLEncoder
import kotlin.text.Charsets

class PointOfSalesActivity : BottomBarBaseActivity() {

    private lateinit var binding: ActivityPointOfSalesBinding

    private val myViewModel by viewModel<PointOfSalesViewModel>()
    /**
     * Starts empty and changes only when fillPointOfSalesList replaces its whole contents; the
     * list reads its rows from here.
     */
    private val dataSource: DataSource<PointOfSalesListItem> = emptyDataSourceTyped()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPointOfSalesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBottomNavigation(binding.navigation.navigation)
        val toolBar = binding.toolbar.toolbar
        showActionBar(toolBar, getString(R.string.pointOfSales))

        setupUI()
    }

    override fun onResume() {
        // Runs on every resume, so coming back from a detail screen logs another screen view.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Points de ventes")
        }
        super.onResume()
    }

    override fun getBottomNavigationMenuItemId() = -1

    override fun getLayoutId(): Int = R.layout.activity_point_of_sales

    private fun setupUI() {
        binding.rvPointOfSales.setup {
            withDataSource(dataSource)
            withItem<PointOfSalesListItem, PointOfSalesListItemViewHolder>(R.layout.point_of_sales_list_item) {
                // Each row shows only the item's name and address.
                onBind(::PointOfSalesListItemViewHolder) { index, item ->
                    this.pointOfSalesName.text = item.name
                    this.pointOfSalesAddress.text = item.address
                }
                // Reads the clicked row's bound item, so the detail screen gets the id of the row
                // that was tapped.
                onClick {
                    startActivity(
                        PointOfSalesDetailActivity.getStartIntent(
                            this@PointOfSalesActivity,
                            this.item.id
                        )
                    )
                }
            }
        }

        // A failed load hides the loader and leaves the list as it was.
        myViewModel.states.observe(this) {
            when (it) {
                is Loading -> binding.loaderPointOfSales.setState(true)
                is PointOfSalesViewModel.PointOfSalesResult -> {
                    fillPointOfSalesList(it.pointOfSales)
                }
                is Failed -> binding.loaderPointOfSales.setState(false)
            }
        }
        // Only PartnerResult is handled here, so any other partner state leaves the header and
        // loader as they are.
        myViewModel.partnerState.observe(this) {
            when (it) {
                is PointOfSalesViewModel.PartnerResult -> fillPartnerData(
                    it.partner
                )
            }
        }

        // Both loads start only after their observers are attached, so the screen receives each
        // result.
        myViewModel.getPartner()
        myViewModel.getAllPointOfSales()
    }

    private fun fillPartnerData(partnerImage: PartnerImage?) {
        // Without a partner the screen closes instead of showing an empty header.
        if (partnerImage == null) {
            finish()
            return
        }
        binding.partnerLogo.display(
            partnerImage.image.download_link,
            Radius.CIRCLE
        )

        binding.partnerName.text = partnerImage.partner.name
        val websiteUrl = partnerImage.partner.websiteUrl
        binding.partnerWebSite.text = websiteUrl
        binding.partnerWebSite.setOnClickListener { openLink(websiteUrl) }
        val email = partnerImage.partner.email
        binding.partnerMail.text = email
        // The mailto: and tel: prefixes turn the raw email and phone into URIs, while the website
        // URL is passed on as it is.
        binding.partnerMail.setOnClickListener { openLink("mailto:$email") }
        val address = partnerImage.partner.address
        binding.partnerAddress.text = address
        // The address becomes a maps search link rather than being opened directly.
        binding.partnerAddress.setOnClickListener { openLink(encodeUrl(address)) }
        val phone = partnerImage.partner.phone
        binding.partnerPhone.text = phone
        binding.partnerPhone.setOnClickListener { openLink("tel:$phone") }
    }

    /**
     * Replaces the whole list, so an empty result clears it, and hides the loader a Loading state
     * showed.
     */
    private fun fillPointOfSalesList(pointOfSales: List<PointOfSales>) {
        dataSource.set(pointOfSales.map {
            return@map PointOfSalesListItem(it.id, it.name, it.address)
        })
        binding.loaderPointOfSales.setState(false)
    }

    private fun encodeUrl(address: String): String {
        // URLEncoder uses form encoding, so "1 Main St" becomes ".../search/1+Main+St" and
        // reserved characters such as "," become %2C.
        return "https://www.google.com/maps/search/" + URLEncoder.encode(
            address,
            Charsets.UTF_8.toString()
        )
    }

    companion object {
        fun getStartIntent(ctx: Context): Intent {
            // Carries no extras, because the activity loads the partner and its points of sale
            // itself.
            return Intent(ctx, PointOfSalesActivity::class.java)
        }
    }
}
