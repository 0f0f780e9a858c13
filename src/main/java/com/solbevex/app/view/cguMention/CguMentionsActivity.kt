/*
 * Shows one of three static legal texts (CGU, mentions or privacy) under a toolbar. Callers build
 * the launch intent with getStartIntent, which stores a DISPLAY_TYPE value as an extra. onCreate
 * reads that value back, sets the matching toolbar title and renders the matching HTML string
 * resource. Each onResume logs a screen view to Firebase Analytics.
 */
package com.solbevex.app.view.cguMention

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.util.Linkify
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.databinding.ActivityCguMentionsBinding
import com.solbevex.app.view.AppBaseActivity

class CguMentionsActivity : AppBaseActivity() {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityCguMentionsBinding

    enum class DISPLAY_TYPE {
        CGU, MENTIONS, PRIVACY
    }

    companion object {
        private const val DISPLAY_TYPE_KEY = "DISPLAY_TYPE"
        fun getStartIntent(ctx: Context, displayType: DISPLAY_TYPE): Intent {
            val i = Intent(ctx, CguMentionsActivity::class.java)
            // Enum values are Serializable, so this uses the Serializable overload, which matches
            // the getSerializableExtra read in onCreate.
            i.putExtra(DISPLAY_TYPE_KEY, displayType)
            return i
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCguMentionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each Linkify flag is a distinct bit, so adding them acts as a bitwise OR. The mask is
        // set before any text is assigned because auto-linking is applied when the text is set.
        binding.content.autoLinkMask =
            Linkify.PHONE_NUMBERS + Linkify.EMAIL_ADDRESSES + Linkify.WEB_URLS + Linkify.MAP_ADDRESSES

        // Without an extra the CGU are shown; an unknown extra leaves the screen as is
        when (intent.getSerializableExtra(DISPLAY_TYPE_KEY)) {
            DISPLAY_TYPE.CGU -> {
                showActionBar(binding.toolbar.toolbar, getString(R.string.cgu))
                binding.content.text = Html.fromHtml(getString(R.string.cguContent))
            }
            DISPLAY_TYPE.MENTIONS -> {
                showActionBar(binding.toolbar.toolbar, getString(R.string.mentions))
                binding.content.text = Html.fromHtml(getString(R.string.mentionsContent))
            }
            DISPLAY_TYPE.PRIVACY -> {
                showActionBar(binding.toolbar.toolbar, getString(R.string.privacy))
                binding.content.text = Html.fromHtml(getString(R.string.privacyContent))
            }
            null -> {
                showActionBar(binding.toolbar.toolbar, getString(R.string.cgu))
                binding.content.text = Html.fromHtml(getString(R.string.cguContent))
            }
        }
    }

    override fun onResume() {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // The same screen name is logged whichever of the three texts is displayed.
            param(FirebaseAnalytics.Param.SCREEN_NAME, "CGU")  // The name of the current screen
        }
        super.onResume()
    }
}
