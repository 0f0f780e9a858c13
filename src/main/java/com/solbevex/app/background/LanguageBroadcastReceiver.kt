package com.solbevex.app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.repository.UserRepository
import com.solbevex.app.utils.helper.LocaleHelper
import com.solbevex.app.view.splash.SplashDatabaseUpdateActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguageBroadcastReceiver: BroadcastReceiver(), KoinComponent {

    private val userRepository: UserRepository by inject()
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage by inject()
    override fun onReceive(context: Context, intent: Intent) {
        // Other broadcast actions are ignored; only a system locale change resets content.
        if(intent.action == Intent.ACTION_LOCALE_CHANGED) {
            //Map the system language to a supported language, English by default
            val systemLocale = LocaleHelper.getLocaleFromSystem()
            // Unsupported languages fall back to English, e.g. a system locale of "de" yields
            // "en".
            val locale = when(systemLocale) {
                "fr" -> "fr"
                "en" -> "en"
                "es" -> "es"
                "pt" -> "pt"
                else -> "en"
            }

            //Reset the database version for the new language
            sharedPreferencesLocalStorage.resetCurrentDatabaseVersion(locale)

            //Change user locale, keeping the broadcast alive until it is done
            val pendingResult = goAsync()
            GlobalScope.launch {
                // With no stored user, the language is not saved and the splash screen is not
                // started. A failed server update leaves the stored language for the next start.
                sharedPreferencesLocalStorage.getUser()?.let { user ->
                    runCatching { userRepository.updateUser(user.copy(language = locale)) }

                    sharedPreferencesLocalStorage.setHasSeenLaunchVideo(false)
                    context.startActivity(SplashDatabaseUpdateActivity.getStartIntent(context), null)
                }
                pendingResult.finish()
            }
        }
    }
}
