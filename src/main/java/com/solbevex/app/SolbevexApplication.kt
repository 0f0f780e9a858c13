/*
 * Starts dependency injection when the process starts, then installs the logging tree, which takes
 * its local storage from the container that was just started.
 */
package com.solbevex.app

import android.app.Application

import com.solbevex.app.di.moduleApp
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.utils.CrashReportingTree

import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin

import timber.log.Timber

class SolbevexApplication : Application(), KoinComponent {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@SolbevexApplication)
            modules(moduleApp)
        }
        // Must follow startKoin, because get resolves from the running container and fails before
        // it starts.
        Timber.plant(CrashReportingTree(get<SharedPreferencesLocalStorage>()))
    }
}
