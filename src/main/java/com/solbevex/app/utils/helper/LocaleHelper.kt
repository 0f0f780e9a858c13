package com.solbevex.app.utils.helper

import java.util.Locale

object LocaleHelper {
    /**
     * The device's language code, such as "fr" or "en".
     */
    fun getLocaleFromSystem(): String = Locale.getDefault().language
}
