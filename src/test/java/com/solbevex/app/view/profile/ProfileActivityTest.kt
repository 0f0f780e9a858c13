/*
 * Exercises the profile form in both its modes: creating a user and editing the stored one.
 * start() builds the activity and waits for the country spinner to fill. Small extensions read
 * spinners, fields and the submit button by id. Submitting stores the user locally through
 * SharedPreferencesLocalStorage and starts the next screen. A new user, or a change of country,
 * leads to the database update splash, while an edit that keeps the country leads home. Validation
 * errors and a server failure start nothing and leave the stored user as it was.
 */
package com.solbevex.app.view.profile

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.solbevex.app.R
import com.solbevex.app.TestApp
import com.solbevex.app.TestApp.startedBy
import com.solbevex.app.data.models.User
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.repository.UserRepository
import com.solbevex.app.view.main.MainActivity
import com.solbevex.app.view.splash.SplashDatabaseUpdateActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Resolved from the global Koin context on every read, because stopKoin runs after each test
     * and each test works against a fresh container.
     */
    private val storage get() = GlobalContext.get().get<SharedPreferencesLocalStorage>()

    /**
     * The countries arrive asynchronously. Setting the country selection before the spinner has
     * items would pick nothing.
     */
    private fun start(create: Boolean) = Robolectric.buildActivity(
        ProfileActivity::class.java, ProfileActivity.getStartIntent(ctx, create)
    ).setup().get().also { a -> TestApp.waitUntil { a.spinner(R.id.spinnerCountry).count > 0 } }

    private fun ProfileActivity.spinner(id: Int) = findViewById<Spinner>(id)
    /**
     * Reads every adapter entry as its string, so both spinners can be compared to plain lists.
     */
    private fun ProfileActivity.items(id: Int) = spinner(id).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }
    private fun ProfileActivity.field(id: Int) = findViewById<EditText>(id)
    private fun ProfileActivity.submit() = findViewById<View>(R.id.submit).performClick()

    @Test
    fun signUpCreatesUserOnServerStoresItThenUpdatesDatabase() {
        val activity = start(create = true)
        assertEquals(listOf("Belgium", "France", "Other"), activity.items(R.id.spinnerCountry))
        assertEquals(ctx.resources.getStringArray(R.array.profile_jobs).toList(), activity.items(R.id.spinnerJob))
        activity.field(R.id.lastnameField).setText("Grower")
        activity.field(R.id.firstnameField).setText("Ana")
        activity.field(R.id.emailField).setText("ana@example.com")
        activity.field(R.id.phoneNumberField).setText("0600000000")
        // Index 1 of Belgium, France, Other is France, and it is stored as country code "FR".
        activity.spinner(R.id.spinnerCountry).setSelection(1)
        activity.findViewById<CheckBox>(R.id.cgu).isChecked = true
        activity.submit()
        // Creating a user leads to the database update splash, not home.
        assertEquals(SplashDatabaseUpdateActivity::class.java.name, startedBy(activity).component!!.className)
        val user = storage.getUser()!!
        assertTrue(user.uid.isNotEmpty())
        assertEquals(listOf("FR", "Ana", "Grower", "0600000000"), listOf(user.country, user.firstname, user.lastname, user.phoneNumber))
    }

    @Test
    fun formRefusesEmptyFieldsBadEmailAndUncheckedTerms() {
        val activity = start(create = true)
        // Only the email is typed, and it is malformed. The other required fields stay empty and
        // the terms box stays unchecked.
        activity.field(R.id.emailField).setText("not-an-email")
        activity.submit()
        TestApp.waitUntil { true }
        // The errors sit on the TextInputLayout wrappers (lastname, firstname, phone, email), not
        // on the EditText fields the values are typed into.
        mapOf(R.id.lastname to R.string.form_cannot_be_empty, R.id.firstname to R.string.form_cannot_be_empty,
            R.id.phone to R.string.form_phone_must_be_provided, R.id.email to R.string.form_email_must_be_valid
        ).forEach { (id, error) -> assertEquals(ctx.getString(error), activity.findViewById<TextInputLayout>(id).error) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorMessageCGU).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Validation failed, so nothing was written to storage.
        assertNull(storage.getUser())
    }

    @Test
    @Config(qualifiers = "fr")
    fun countriesAreSortedByNameWithOtherLast() {
        // Under a French locale the repository still returns the country codes in the order BE,
        // FR, OTH.
        val countries = runBlocking { GlobalContext.get().get<UserRepository>().getAllCountriesWithDatabase() }
        assertEquals(listOf("BE", "FR", "OTH"), countries.map { it.codeIso })
    }

    @Test
    fun editShowsStoredUserSavesOnServerThenHomeOrUpdateOnCountryChange() {
        val repository = GlobalContext.get().get<UserRepository>()
        // The user is created through the repository, so the server knows this user and the later
        // edits can succeed.
        runBlocking { repository.createUser(User(country = "FR", language = "en", job = "Retailer", firstname = "Ana",
            lastname = "Grower", email = "ana@example.com", phoneNumber = "0600000000", cgu = true)) }
        var activity = start(create = false)
        TestApp.waitUntil { activity.field(R.id.firstnameField).text.toString() == "Ana" }
        assertEquals("France", activity.spinner(R.id.spinnerCountry).selectedItem.toString())
        assertEquals("Retailer", activity.spinner(R.id.spinnerJob).selectedItem.toString())
        assertEquals("0600000000", activity.field(R.id.phoneNumberField).text.toString())
        activity.field(R.id.firstnameField).setText("Anna")
        activity.submit()
        // Changing only the first name keeps the country, so the edit goes straight home and
        // stores the new name.
        assertEquals(MainActivity::class.java.name, startedBy(activity).component!!.className)
        assertEquals("Anna", storage.getUser()!!.firstname)

        activity = start(create = false)
        TestApp.waitUntil { activity.field(R.id.firstnameField).text.toString() == "Anna" }
        // Index 0 is Belgium. A new country leads to the database update splash and stores "BE".
        activity.spinner(R.id.spinnerCountry).setSelection(0)
        activity.submit()
        assertEquals(SplashDatabaseUpdateActivity::class.java.name, startedBy(activity).component!!.className)
        assertEquals("BE", storage.getUser()!!.country)

        // A user the server does not know: the failed update keeps the form open and the stored user.
        TestApp.storeUser()
        activity = start(create = false)
        TestApp.waitUntil { activity.field(R.id.firstnameField).text.toString() == "Ana" }
        activity.field(R.id.firstnameField).setText("Anna")
        activity.submit()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.error_occured) }
        assertNull(shadowOf(activity).nextStartedActivity)
        // After the failed update the stored first name is still "Ana", not the "Anna" typed into
        // the form.
        assertEquals("Ana", storage.getUser()!!.firstname)
    }
}
