/*
 * Shows a bottom-sheet menu whose rows are BottomSheetListItem entries held in one shared data
 * source and drawn by a RecyclerView set up with recyclical. onCreateView inflates the binding.
 * onActivityCreated then wires the close button, fills the data source with the main menu and
 * binds each row's icon, title and divider, sending taps to that item's own action. Five of the
 * six main entries start another activity and dismiss the sheet. The contact entry instead calls
 * openContact, which changes the title and the list contents in place, and its rows pass a URI to
 * openLink.
 */
package com.solbevex.app.view.main.bottomSheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solbevex.app.R
import com.solbevex.app.databinding.InfoBottomSheetBinding
import com.solbevex.app.view.cguMention.CguMentionsActivity
import com.solbevex.app.view.main.adapter.BottomSheetListItemViewHolder
import com.solbevex.app.view.main.adapter.BottomSheetListItem
import com.solbevex.app.view.profile.ProfileActivity
import com.solbevex.app.view.splash.SplashImagesUpdateActivity

class InfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onActivityCreated, so every later use finds it
     * set.
     */
    private lateinit var binding: InfoBottomSheetBinding
    /**
     * The same instance backs both the main menu and the contact list, so replacing its contents
     * in openContact redraws rvItems without setting the adapter up again.
     */
    private val dataSource = dataSourceOf()

    companion object {
        const val TAG = "InfoBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InfoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.close.setOnClickListener {
            this.dismiss()
        }

        // The third argument sets whether the row's divider is shown; only the last row of each
        // list passes false.
        dataSource.addAll(
            listOf(
                BottomSheetListItem(
                    R.drawable.icon_item_user,
                    getString(R.string.profil),
                    true,
                    {
                        startActivity(ProfileActivity.getStartIntent(requireActivity(), false))
                        // Dismissing after starting the activity means the sheet is already closed
                        // when the user returns.
                        this.dismiss()
                    }
                ),

                BottomSheetListItem(
                    R.drawable.icon_item_mail,
                    getString(R.string.contact),
                    true,
                    {
                        // Does not dismiss, so the sheet stays open and shows the contact rows in
                        // place of the menu.
                        openContact()
                    }
                ),

                BottomSheetListItem(
                    R.drawable.icon_item_cgu,
                    getString(R.string.cgu),
                    true,
                    {
                        startActivity(
                            CguMentionsActivity.getStartIntent(
                                requireActivity(),
                                CguMentionsActivity.DISPLAY_TYPE.CGU
                            )
                        )
                        this.dismiss()
                    }
                ),

                BottomSheetListItem(
                    R.drawable.icon_item_legal_notice,
                    getString(R.string.mentions),
                    true,
                    {
                        startActivity(
                            CguMentionsActivity.getStartIntent(
                                requireActivity(),
                                CguMentionsActivity.DISPLAY_TYPE.MENTIONS
                            )
                        )
                        this.dismiss()
                    }
                ),

                BottomSheetListItem(
                    R.drawable.ic_outline_privacy_tip_24,
                    getString(R.string.privacy),
                    true,
                    {
                        startActivity(
                            CguMentionsActivity.getStartIntent(
                                requireActivity(),
                                CguMentionsActivity.DISPLAY_TYPE.PRIVACY
                            )
                        )
                        this.dismiss()
                    }
                ),

                BottomSheetListItem(
                    R.drawable.icon_item_website,
                    getString(R.string.download_images),
                    false,
                    {
                        startActivity(
                            SplashImagesUpdateActivity.getStartIntent(requireActivity())
                        )
                        this.dismiss()
                    }
                ),
            )
        )

        binding.rvItems.setup {
            withDataSource(dataSource)
            withItem<BottomSheetListItem, BottomSheetListItemViewHolder>(R.layout.icon_label_item) {
                // Views are recycled, so both branches must set the divider's visibility or a
                // reused row would keep its previous state; INVISIBLE keeps the row height the
                // same as rows with a divider.
                onBind(::BottomSheetListItemViewHolder) { _, item ->
                    title.text = item.title
                    icon.setImageResource(item.icon)
                    if (item.divider)
                        divider.visibility = View.VISIBLE
                    else
                        divider.visibility = View.INVISIBLE
                }
                onClick {
                    // item is the model of the tapped row, so each row runs the lambda it was
                    // built with.
                    item.action()
                }
            }
        }
    }

    private fun openContact() {
        binding.title.text = getString(R.string.contact)

        // set replaces the whole list rather than appending, so the main menu rows are gone after
        // this call.
        dataSource.set(
            listOf(
                BottomSheetListItem(
                    R.drawable.icon_item_mail,
                    getString(R.string.email),
                    true,
                    {
                        // The email string resource is used both as the row label and as the
                        // mailto address.
                        openLink("mailto:${getString(R.string.email)}")
                    }
                ),

                BottomSheetListItem(
                    R.drawable.icon_item_position,
                    getString(R.string.address),
                    true,
                    {
                        // A geo: URI with fixed coordinates and a search query, which a maps app
                        // can open.
                        val geoIntentUri = "geo:45.0000000,1.0000000?q=example-company"
                        openLink(geoIntentUri)
                    }
                ),

                BottomSheetListItem(
                    R.drawable.icon_item_phone,
                    getString(R.string.phone),
                    true,
                    {
                        openLink("tel:${getString(R.string.phone)}")
                    }
                ),

                BottomSheetListItem(
                    R.drawable.icon_item_website,
                    getString(R.string.website),
                    false,
                    {
                        // The string is parsed as-is, so it needs a full URL with a scheme for a
                        // browser to match the intent.
                        openLink(getString(R.string.website))
                    }
                )
            )
        )
    }


    private fun openLink(path: String) {
        // If no app can handle the URI, startActivity throws ActivityNotFoundException; the empty
        // catch leaves the sheet open without any message.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(path)
                )
            )
        } catch (e: Exception) { }
    }
}
