/*
 * Shows a form to create or edit the user's profile, with required names, phone and terms
 * checkbox, a checked email field, and country and job spinners filled from the view model.
 * setupUi sets up validation and the view-model observer, then asks for data. UiDataResults flows
 * through fillUiData, which fills the spinners and then the fields via fillUserData. Submitting
 * runs saveProfile, which builds a User and calls createUser or updateUser; the resulting
 * ActionResult opens the next screen and closes this one. countriesApi and the user id and base
 * values loaded here are read again at save time.
 */
package com.solbevex.app.view.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.afollestad.vvalidator.form
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.solbevex.app.R
import com.solbevex.app.data.local.Languages
import com.solbevex.app.data.models.CountryApi
import com.solbevex.app.data.models.User
import com.solbevex.app.databinding.ActivityProfileBinding
import com.solbevex.app.view.AppBaseActivity
import com.solbevex.app.view.Failed
import com.solbevex.app.view.Loading
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.splash.SplashDatabaseUpdateActivity
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

class ProfileActivity: AppBaseActivity() {

    companion object {

        private const val IS_CREATE_USER = "IS_CREATE_USER"

        /**
         * In create mode the NEW_TASK and CLEAR_TASK flags make this screen the only activity in a
         * fresh task; the boolean extra is read back by isCreateUser.
         */
        fun getStartIntent(ctx: Context, createUser: Boolean): Intent {
            return Intent(ctx, ProfileActivity::class.java).apply {
                if (createUser) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                putExtra(IS_CREATE_USER, createUser)
            }
        }
    }

    private val myViewModel: ProfileViewModel by viewModel<ProfileViewModel>()
    private var jobsAdapter: ArrayAdapter<String>? = null
    private var countriesAdapter: ArrayAdapter<String>? = null
    private var jobs: List<String> = mutableListOf()
    private var countries: List<String> = mutableListOf()
    /**
     * Full country objects kept after loading so spinner labels can be turned back into ISO codes
     * and the reverse.
     */
    private var countriesApi: MutableList<CountryApi> = mutableListOf()
    /**
     * Id and uid are copied from the loaded user and sent back unchanged in the saved User; they
     * stay empty when no user was loaded.
     */
    private var userId: String = ""
    private var userUid: String = ""
    /**
     * The base language and country are set only when the loaded user has a non-empty id, so
     * otherwise any saved value counts as a change.
     */
    private var userBaseLanguage: String = ""
    private var userBaseCountry: String = ""
    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUi()
    }

    override fun onResume() {
        // Logs a screen_view event named "Profil" on every resume.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", "Profil")
        }
        super.onResume()
    }

    private fun setupUi() {
        val activity = this
        with(binding) {
            // Submit calls saveProfile only after every rule below passes.
            form {
                inputLayout(R.id.lastname) {
                    isNotEmpty().description(R.string.form_cannot_be_empty)
                }
                inputLayout(R.id.firstname) {
                    isNotEmpty().description(R.string.form_cannot_be_empty)
                }
                inputLayout(R.id.phone) {
                    isNotEmpty().description(R.string.form_phone_must_be_provided)
                }

                inputLayout(R.id.email, null, true) {
                    isEmail().description(R.string.form_email_must_be_valid)
                }

                // The terms checkbox must be checked; onErrors shows the terms error text while
                // any error is present and hides it once there is none.
                checkable(R.id.cgu) {
                    isChecked()
                    onErrors { _, errors ->
                        if (errors.isNotEmpty())
                            activity.binding.errorMessageCGU.visibility = View.VISIBLE
                        else
                            activity.binding.errorMessageCGU.visibility = View.GONE
                    }
                }

                submitWith(R.id.submit) {
                    activity.saveProfile()
                }
            }
        }

        // The label is built as HTML so that only the link part uses the app's own scheme;
        // LinkMovementMethod below is what makes that link respond to taps.
        binding.cguLabel.text = HtmlCompat.fromHtml("${getString(R.string.profile_cgu)} <a href='com.solbevex.app://CGU'>${getString(R.string.profile_cgu_link)}</a>"  , HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.cguLabel.movementMethod = LinkMovementMethod.getInstance();

        // Create mode shows the register headings and hides the toolbar. Edit mode shows the
        // action bar and turns the loader on until data arrives.
        if (isCreateUser()) {
            binding.registerTitle.visibility = View.VISIBLE
            binding.registerSubTitle.visibility = View.VISIBLE
            binding.toolbar.toolbar.visibility = View.GONE
        } else {
            binding.registerTitle.visibility = View.GONE
            binding.registerSubTitle.visibility = View.GONE
            showActionBar(binding.toolbar.toolbar, getString(R.string.profil))
            binding.loader.setState(true)
        }

        // Loading disables submit; ActionResult opens the update or home screen and finishes;
        // UiDataResults re-enables submit and fills the form; Failed is handled below.
        myViewModel.states.observe(this) { state ->
            if (state is Loading) {
                binding.submit.isEnabled = false
                binding.loader.setState(true)
            } else if (state is ProfileViewModel.ActionResult) {
                when (state.continueAction) {
                    ProfileViewModel.ContinueAction.UPDATE -> {
                        startActivity(
                            SplashDatabaseUpdateActivity.getStartIntent(this)
                        )
                    }
                    ProfileViewModel.ContinueAction.HOME -> {
                        startActivity(
                            MainActivity.getStartIntent(this)
                        )
                    }
                }
                finish()

            } else if (state is ProfileViewModel.UiDataResults) {
                binding.submit.isEnabled = true
                fillUiData(state.countries, state.languages, resources.getStringArray(R.array.profile_jobs).toList(), state.user)
            } else if (state is Failed) {
                // With no country selected the data never loaded, so submit stays disabled and the
                // country and job errors are shown. In both cases the loader is stopped and a
                // toast is shown.
                if (binding.spinnerCountry.selectedItem == null) {
                    binding.submit.isEnabled = false
                    binding.errorMessageCountry.visibility = View.VISIBLE
                    binding.errorMessageJob.visibility = View.VISIBLE
                } else {
                    binding.submit.isEnabled = true
                    binding.errorMessageCountry.visibility = View.GONE
                    binding.errorMessageJob.visibility = View.GONE
                }
                binding.loader.setState(false)
                Toast.makeText(this, getString(R.string.error_occured), Toast.LENGTH_LONG).show()
            }
        }

        // Called after the observer is registered, so the result of this request reaches it.
        myViewModel.getUiData()
    }

    /**
     * Builds new adapters each time from the current countries and jobs fields, which start empty;
     * fillUiData clears and refills them right after.
     */
    private fun setupSpinner() {
        countries?.let {
            createAdapter(it)
                .also { adapter ->
                    binding.spinnerCountry.adapter = adapter
                    countriesAdapter = adapter
                }

        }
        createAdapter(jobs)
            .also { adapter ->
                binding.spinnerJob.adapter = adapter
                jobsAdapter = adapter
            }
    }

    /**
     * Generic helper that uses the platform dropdown item layout, so each row shows the item's
     * toString().
     */
    private fun <T> createAdapter(data: List<T>) : ArrayAdapter<T> {
        return  ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, data)
    }

    private fun fillUiData(countries: List<CountryApi>, languages: Array<Languages>, jobs: List<String>, userData:User?) {
        setupSpinner()

        // Must be set before fillUserData, because getCountryNameByIso searches this list.
        countriesApi = countries.toMutableList()

        countriesAdapter?.clear()
        // Spinner labels come from CountryApi.toString(). getCountryIsoByName and
        // getCountryNameByIso match on the same string, so all three must stay in step.
        countriesAdapter?.addAll(countriesApi.map { it.toString() })
        jobsAdapter?.clear()
        jobsAdapter?.addAll(jobs)

        // A null user leaves the fields empty, which is the create case.
        userData?.let {
            fillUserData(it)
        }

        binding.loader.setState(false)
    }

    private fun fillUserData(userData: User) {
        userId = userData.id
        userUid = userData.uid
        if (userData.id.isNotEmpty()) {
            userBaseLanguage = userData.language
            userBaseCountry = userData.country
        }

        // Each selection is wrapped in runCatching, so a failed lookup leaves that spinner as is
        // and the remaining fields are still filled.
        runCatching {
            binding.spinnerCountry.setSelection(countriesAdapter!!.getPosition(getCountryNameByIso(userData.country)))
        }

        runCatching {
            binding.spinnerJob.setSelection(jobsAdapter!!.getPosition(userData.job))
        }

        // Text fields and checkboxes are copied straight from the user, including the terms flag.
        binding.notifications.isChecked = userData.notifications
        binding.updateOnlyWifi.isChecked = userData.updateOnlyWifi

        binding.firstnameField.setText(userData.firstname)
        binding.lastnameField.setText(userData.lastname)
        binding.emailField.setText(userData.email)
        binding.phoneNumberField.setText(userData.phoneNumber)
        binding.cgu.isChecked = userData.cgu
    }

    private fun saveProfile() {
        // Only French and English are kept. Any other device language, such as "de", is saved as
        // "en".
        val language = when (Locale.getDefault().language) {
            "fr" -> "fr"
            "en" -> "en"
            else -> "en"
        }

        // The country is stored as an ISO code taken from the selected label. The job is stored as
        // its label text.
        val user = User (
            id = userId,
            uid = userUid,
            country = getCountryIsoByName(binding.spinnerCountry.selectedItem.toString()),
            language = language,
            job = binding.spinnerJob.selectedItem.toString(),
            notifications = binding.notifications.isChecked,
            updateOnlyWifi = binding.updateOnlyWifi.isChecked,
            firstname = binding.firstnameField.text.toString(),
            lastname = binding.lastnameField.text.toString(),
            email = binding.emailField.text.toString(),
            phoneNumber = binding.phoneNumberField.text.toString(),
            cgu = binding.cgu.isChecked
        )

        // Update passes a flag that is true when the language or country differs from the loaded
        // values. For example, loaded "fr" and "CMR" with the device now in English gives "en" !=
        // "fr", so the flag is true.
        if (isCreateUser()) {
            myViewModel.createUser(user)
        } else {
            myViewModel.updateUser(user, user.language != userBaseLanguage || user.country != userBaseCountry)
        }
    }

    /**
     * Linear search over countriesApi where the first matching label wins. A label that matches
     * nothing is saved as "CMR".
     */
    private fun getCountryIsoByName(name: String): String {
        countriesApi.forEach {
            if (it.toString() == name) {
                return it.codeIso
            }
        }
        return "CMR"
    }

    /**
     * This is the reverse of getCountryIsoByName: it turns a stored code into the spinner label. An
     * unknown code falls back to "Cameroon", which is a label only if that exact string is in the
     * list.
     */
    private fun getCountryNameByIso(codeIso: String): String {
        countriesApi.forEach {
            if (it.codeIso == codeIso) {
                return it.toString()
            }
        }
        return "Cameroon"
    }

    /**
     * False when the extra is absent, so the screen opens in edit mode unless create mode was
     * asked for.
     */
    private fun isCreateUser(): Boolean {
        return intent.getBooleanExtra(IS_CREATE_USER, false)
    }

    /**
     * The insets include the keyboard (ime) as well as the system bars and cutout, so the root
     * padding grows while the keyboard is open.
     */
    override fun addInsetForSystemBars() {
        findViewById<View>(android.R.id.content)?.rootView?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v: View, windowInsets: WindowInsetsCompat ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
                )

                // Apply the insets paddings to the view.
                v.updatePadding(
                    left = insets.left,
                    top = insets.top,
                    right = insets.right,
                    bottom = insets.bottom,
                )

                // Return CONSUMED so the window insets are not passed down to descendant views.
                WindowInsetsCompat.CONSUMED
            }
        }
    }
}
