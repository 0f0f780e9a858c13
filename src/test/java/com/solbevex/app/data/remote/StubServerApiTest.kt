package com.solbevex.app.data.remote

import com.solbevex.app.TestApp
import com.solbevex.app.TestApp.io
import com.solbevex.app.data.models.RemoteUser
import com.solbevex.app.domain.repository.DatabaseFileRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The stub server's calls, through the app's own Retrofit API and database download. */
@RunWith(RobolectricTestRunner::class)
class StubServerApiTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()


    @Test
    fun versionCountriesAndNews() = io {
        val api = GlobalContext.get().get<SolbevexRemoteApi>()
        val version = api.getLastDatabaseVersion()
        assertEquals(listOf("3.0.0", "1", "fr"), listOf(version.databaseVersion, version.catalogVersion, version.language))
        assertEquals(mapOf("FR" to "France", "BE" to "Belgium", "OTH" to "Other"), api.getAllCountriesWithDatabase("en"))
        assertEquals("Belgique", api.getAllCountriesWithDatabase("fr")["BE"])

        assertEquals(listOf(1, 3), api.getAllNews("en", "BE").map { it.id })
        val news = api.getAllNews("fr", "FR")
        assertEquals(listOf("Nouveau catalogue", "Variete du mois", "En video"), news.map { it.title })
        assertEquals("https://news.example/catalogue", news[0].link)
        assertEquals(listOf(2, 2, 104), listOf(news[1].variety, news[1].advice, news[2].video))
        assertTrue(news[0].image!!.startsWith(TestApp.startServer() + "images/"))
    }

    @Test
    fun usersAreCreatedAndEdited() = io {
        val api = GlobalContext.get().get<SolbevexRemoteApi>()
        val user = RemoteUser.mapFromLocalUser(TestApp.storeUser("BE"))
        val created = api.createUser(user).result!!
        assertTrue(created.uid.isNotEmpty())
        assertNotEquals(user.uid, created.uid)
        assertEquals(listOf("Ana", "BE", "0600000000"), listOf(created.firstName, created.country, created.whatsApp))

        assertNotNull(api.updateUser(created.uid, user.copy(lastName = "Planter")).result)
        assertEquals(404, assertThrows(HttpException::class.java) { io { api.updateUser("unknown", user) } }.code())
    }

    @Test
    fun noDatabaseForAnUnknownCountry() {
        TestApp.storeUser("OTH")
        val repository = GlobalContext.get().get<DatabaseFileRepository>()
        assertFalse(io { repository.startDownloadDatabaseFile(TestApp.noProgress) })
        assertThrows(Exception::class.java) { io { repository.databaseSynchronization(TestApp.noProgress) } }
    }
}
