/*
 * Each test signs up a user for a country, which downloads that country's database and installs it
 * through the app's repository. The test then reads the database through repositories taken from
 * Koin inside io, off the main thread. The tests cover favourite order and duplicates, per-type
 * variety counts, and the replacement of one country's database by another's, and they check that
 * an empty database file is refused.
 */
package com.solbevex.app.domain.repository

import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.TestApp
import com.solbevex.app.TestApp.io
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorageImpl
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The catalogue's rules through the app's repositories, on a database installed as the app installs it. */
@RunWith(RobolectricTestRunner::class)
class CatalogDataTest {
    companion object { @BeforeClass @JvmStatic fun server() { TestApp.startServer() } }

    @After fun tearDown() = stopKoin()

    /**
     * The reified type lets each call name only the repository it wants.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Test
    fun favouritesAreKeptOnceEachAndUnknownVarietiesAreNotListed() {
        TestApp.signUpWithDatabase("FR")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        io {
            val seeds = get<SeedRepository>()
            // Variety 2 is saved twice and variety 99 has no entry, so only two varieties are
            // listed, with the duplicate appearing once.
            listOf(2, 1, 2, 99).forEach { seeds.saveFavoriteVariety(it) }
            assertEquals(listOf("Roma", "Coeur de Boeuf"), seeds.getFavoriteVarieties().map { it.variety.name })
            seeds.deleteFavoriteVariety(2)
            assertFalse(seeds.varietyIsInFavorite(2))
            // After 2 is deleted, the stored ids are [1, 99]: the unknown id stays stored even
            // though it was never listed.
            assertEquals(listOf(1, 99), SharedPreferencesLocalStorageImpl(context).getFavoriteVarietiesList())
        }
    }

    @Test
    fun sowingTypesCountTheVarietiesOfEachType() {
        TestApp.signUpWithDatabase("FR")
        val tomatoTypes = io { get<SeedRepository>().getSowingTypeForSpecie(1) }
        // For specie 1, direct sowing counts two varieties and transplanting counts one.
        assertEquals(listOf("direct_sowing" to 2, "transplanting" to 1), tomatoTypes.map { it.sowingType.name to it.countVarieties })
    }

    @Test
    fun otherCountryDatabaseReplacesTheFirstAndEmptyOneIsRefused() {
        TestApp.signUpWithDatabase("FR")
        // Signing up again for BE installs its database over the FR one, so only the Belgian
        // partner and point of sale remain.
        TestApp.signUpWithDatabase("BE")
        val sales = get<PointOfSalesRepository>()
        io {
            assertEquals("Zaden Belgie", sales.getPartner("BE")?.partner?.name)
            assertEquals(listOf("Tuincentrum Gent"), sales.getAllPointOfSales().map { it.name })
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Leaves an empty file at the database path, which updateDatabase must refuse with
        // "Database is empty".
        File(context.filesDir, "solbevex.db").writeBytes(ByteArray(0))
        val error = assertThrows(IllegalStateException::class.java) { io { SolbevexDatabase.updateDatabase(context) } }
        assertEquals("Database is empty", error.message)
    }
}
