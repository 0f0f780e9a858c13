package com.solbevex.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.google.firebase.perf.metrics.HttpMetric
import com.solbevex.app.data.models.User
import com.solbevex.app.di.DownloadProgressListener
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage
import com.solbevex.app.domain.repository.DatabaseFileRepository
import com.solbevex.app.widgets.OverlayLoader
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Test helpers: the stub server of stubs/server on this machine, and waiting for the app's work. */
object TestApp {

    private var baseUrl: String? = null

    /** Starts stubs/server once per test JVM and points the app's two settings at it. */
    @Synchronized
    fun startServer(): String {
        baseUrl?.let { return it }
        val port = ServerSocket(0).use { it.localPort }
        val script = File("stubs/server/server.py").absolutePath
        val process = ProcessBuilder("python3", script, port.toString())
            .redirectErrorStream(true)
            .redirectOutput(File(System.getProperty("java.io.tmpdir"), "solbevex-stub-$port.log"))
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val url = "http://127.0.0.1:$port/"
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            try {
                (URL(url + "api/version/check").openConnection() as HttpURLConnection).apply {
                    connectTimeout = 500
                }.responseCode
                break
            } catch (e: Exception) {
                check(process.isAlive && System.currentTimeMillis() < deadline) { "stub server did not start" }
                Thread.sleep(100)
            }
        }
        // The app asks for news pictures over https: the JVM trusts the stub's certificate for the run.
        val certificate = URL(url + "certificate.pem").openStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
        val trustStore = File.createTempFile("solbevex-stub", ".p12").apply { deleteOnExit() }
        trustStore.outputStream().use {
            KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("stub", certificate) }.store(it, "stub".toCharArray())
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stub")
        System.setProperty("solbevex.backoffice.url", url)
        System.setProperty("solbevex.database.url", url + "api/database/")
        baseUrl = url
        return url
    }

    /** Runs [block] off the main thread, where the app's database may be read, and waits for it. */
    fun <R> io(block: suspend () -> R): R = runBlocking(Dispatchers.IO) { block() }

    /** A progress listener that ignores progress. */
    val noProgress = object : DownloadProgressListener {
        override fun update(httpMetric: HttpMetric?, downloadIdentifier: String, bytesRead: Long, contentLength: Long, done: Boolean) {}
    }

    /** A signed-up user of [country] stored on the device, as sign-up leaves it. */
    fun storeUser(country: String = "FR", language: String = "en", updateOnlyWifi: Boolean = false): User {
        val user = User(
            id = "1", uid = "test-uid", country = country, language = language, job = "Producer",
            updateOnlyWifi = updateOnlyWifi, firstname = "Ana", lastname = "Grower",
            email = "ana@example.com", phoneNumber = "0600000000", cgu = true
        )
        GlobalContext.get().get<SharedPreferencesLocalStorage>().saveUser(user)
        return user
    }

    /** [storeUser], then the user's database downloaded from the stub and installed by the app's own repository. */
    fun signUpWithDatabase(country: String = "FR"): User {
        val user = storeUser(country)
        io { GlobalContext.get().get<DatabaseFileRepository>().databaseSynchronization(noProgress) }
        return user
    }

    /** Makes Koin hand out [fake] as the app's [T] from now on. */
    inline fun <reified T : Any> replace(fake: T) = loadKoinModules(module(override = true) { single { fake } })

    /** [loader] shows while the app's request waits on [gate], then goes once the request fails. */
    fun loaderGoesOnFailure(loader: OverlayLoader, gate: CountDownLatch) {
        waitUntil { loader.visible }
        gate.countDown()
        waitUntil { !loader.visible }
    }

    /** Runs the main looper until [done] holds (work on other threads posts back to it). */
    fun waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The activity that [activity] starts next, waiting for the app's work. */
    fun startedBy(activity: Activity): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The device's active network uses [transport] (NetworkCapabilities.TRANSPORT_*). */
    fun setNetwork(transport: Int) {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Opens the search spinner [spinner]'s dialog once it lists [name] and returns the dialog's list. */
    fun openSearchSpinner(spinner: View, name: String): ListView {
        lateinit var list: ListView
        waitUntil {
            spinner.performClick()
            list = findView(ShadowDialog.getLatestDialog().window!!.decorView, ListView::class.java)!!
            (name in entryNames(list)).also { if (!it) ShadowDialog.getLatestDialog().dismiss() }
        }
        return list
    }

    /** The names of the entries a search spinner's dialog lists. */
    fun entryNames(list: ListView) = (0 until list.count).map { (list.getItemAtPosition(it) as KeyPairBoolData).name }

    /** Taps the entry [name] of a search spinner's dialog. */
    fun tapEntry(list: ListView, name: String) = list.performItemClick(null, entryNames(list).indexOf(name), 0)

    /** The first view of [type] in [view]'s tree. */
    fun <T : View> findView(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findView(g.getChildAt(it), type) } }

    /** The texts of the shown TextViews (buttons included) under [view], in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
