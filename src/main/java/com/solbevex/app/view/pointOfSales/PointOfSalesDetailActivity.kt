/*
 * Shows the details of one point of sale, identified by an integer id carried in the launching
 * intent. onCreate inflates the binding and sets up the toolbar, then setupUI reads the id,
 * observes the view model's states and requests that point of sale. A single-result state fills
 * the mail, address, phone, photo and referent views, each contact view opening a matching link
 * when tapped. A failed load or a null result closes the screen. Callers build the launching
 * intent with getStartIntent, which stores the id under the key setupUI reads back.
 */
package com.solbevex.app.view.pointOfSales

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.maps.GoogleMap
import com.solbevex.app.R
import com.solbevex.app.data.models.PointOfSalesImage
import com.solbevex.app.data.models.Radius
import com.solbevex.app.databinding.ActivityPointOfSalesDetailBinding
import com.solbevex.app.view.BottomBarBaseActivity
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading

import org.koin.android.viewmodel.ext.android.viewModel

class PointOfSalesDetailActivity : BottomBarBaseActivity() {

    private val myViewModel: PointOfSalesViewModel by viewModel()
    private lateinit var binding: ActivityPointOfSalesDetailBinding
    private var map: GoogleMap? = null
    private var itemId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPointOfSalesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showActionBar(binding.toolbar.toolbar, getString(R.string.pointOfSales))

        setupUI()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_point_of_sales_detail
    }

    override fun getBottomNavigationMenuItemId(): Int {
        return -1
    }

    private fun setupUI() {

        // When the extra is missing, the id falls back to 0, and 0 is still passed to
        // getPointOfSales.
        itemId = intent.getIntExtra(ITEM_ID, 0)

        // Only a finished single point-of-sales result fills the views; a failed load closes the
        // screen like an unknown point of sale.
        myViewModel.states.observe(this) { state ->
            if (state !is Loading && state is PointOfSalesViewModel.OnePointOfSalesResult)
                fillPointOfSalesData(state.pointOfSales)
            else if (state is Failed)
                finish()
        }
        // The request comes after the observer is registered, so its result state reaches
        // fillPointOfSalesData.
        myViewModel.getPointOfSales(itemId)
    }

    private fun fillPointOfSalesData(pointOfSalesImage: PointOfSalesImage?) {
        if (pointOfSalesImage == null) {
            finish()
            return
        }

        val mailText = binding.pointOfSalesMail
        val email = pointOfSalesImage.pointOfSales.email
        mailText.text = email
        mailText.setOnClickListener { openLink("mailto:$email") }

        val addressText = binding.pointOfSalesAddress
        addressText.text = pointOfSalesImage.pointOfSales.address

        // Missing coordinates become empty text, so a null latitude with longitude "9.19" gives
        // the link "geo:,9.19".
        val lat = pointOfSalesImage.pointOfSales.latitude ?: ""
        val lng = pointOfSalesImage.pointOfSales.longitude ?: ""
        addressText.setOnClickListener { openLink("geo:$lat,$lng") }

        val phone = binding.pointOfSalesPhone
        val phoneNumber = pointOfSalesImage.pointOfSales.phone
        phone.text = phoneNumber
        phone.setOnClickListener { openLink("tel:$phoneNumber") }

        binding.headerPhoto.display(pointOfSalesImage.headerImage.download_link, Radius.ROUNDED, false, true)
        binding.referentPhoto.display(pointOfSalesImage.referentImage.download_link, Radius.ROUNDED)
        binding.referentName.text = pointOfSalesImage.pointOfSales.referentName
    }

    companion object {
        private const val ITEM_ID = "ITEM_ID"

        /**
         * The id goes under ITEM_ID, which is the key setupUI reads with getIntExtra.
         */
        fun getStartIntent(ctx: Context, itemId: Int): Intent {
            val intent =
                Intent(ctx, PointOfSalesDetailActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            return intent
        }
    }


}
