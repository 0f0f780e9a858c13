package com.solbevex.app.domain.repository

import androidx.test.core.app.ApplicationProvider
import com.solbevex.app.TestApp
import com.solbevex.app.TestApp.io
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorageImpl
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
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

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()
    private fun names(list: List<VarietyImageCriteria>) = list.map { it.varietyImages.variety.name }

    @Test
    fun categoriesTypesVarietiesAndCriteria() {
        TestApp.signUpWithDatabase("FR")
        val seeds = get<SeedRepository>()
        io {
            val categories = seeds.getAllCategoriesImage()
            assertEquals(listOf("Carrot", "Lettuce", "Tomato"), categories.map { it.category.name })
            val tomato = categories[2]
            assertEquals("species-1.png", tomato.image.filename)
            assertEquals(listOf(2, 3, 1, 1), tomato.run {
                listOf(countTypesBySpecie, countVarietiesByCategory, countCultureAdvicesByCategory, countPhytoAdvicesBySpecie)
            })
            assertEquals(0, categories[0].countPhytoAdvicesBySpecie)

            val types = seeds.getAllTypesImage(1)
            assertEquals(listOf("direct_sowing" to 2, "transplanting" to 1), types.map { it.type.name to it.type.countVarietiesByType })
            assertEquals("type-1.png", types[0].image?.filename)

            val varieties = seeds.getAllVarietyImagesCriteria(1)
            assertEquals(listOf("Cerise", "Coeur de Boeuf"), names(varieties))
            val heart = varieties[1]
            assertEquals("calendar-1.png", heart.varietyImages.image?.filename)
            assertEquals(setOf("variety-1a.png", "variety-1b.png"), heart.varietyImages.imagesForVariety.map { it.filename }.toSet())
            // icons: criteria flagged is_icon (Resistance); pictos: is_picto (Earliness)
            val mildew = heart.criteriaImages.single()
            assertEquals(listOf("Mildew", "Resistance", "icon-mildew.png", "Diseases"),
                listOf(mildew.criteriaValue.name, mildew.criteria.name, mildew.image?.filename, mildew.criteriaValueGroup?.name))
            assertEquals(listOf("Early"), heart.allCriteriaImagesForVarietyPictoList.map { it.criteriaValue.name })
            assertEquals(listOf(1, 3), seeds.getAllVarietyImagesCriteriaList(1)[1].criteriaImages.map { it.criteriaValue.id })
            assertNull(seeds.getVarietyImagesCriteria(99))

            assertEquals(setOf(1, 6), seeds.getAllCriteriaLabelValue(2).map { it.criteriaValue.id }.toSet())
            assertEquals(listOf("direct_sowing", "transplanting"), seeds.getSowingTypeForSpecie(1).map { it.sowingType.name })
        }
    }

    @Test
    fun varietalChoiceFilter() {
        TestApp.signUpWithDatabase("FR")
        val seeds = get<SeedRepository>()
        io {
            suspend fun filter(and: List<Int>?, or: List<Int>) = names(seeds.getAllVarietiesForCategoryAndCriteriaValuesId(1, and, or)).toSet()
            assertEquals(setOf("Cerise", "Coeur de Boeuf", "Roma"), filter(null, emptyList()))
            assertEquals(setOf("Coeur de Boeuf"), filter(listOf(1, 5), emptyList()))
            assertEquals(setOf("Roma"), filter(null, listOf(4)))
            assertEquals(setOf("Cerise", "Roma"), filter(emptyList(), listOf(4, 6, 2)))
            assertEquals(setOf("Roma"), filter(listOf(5), listOf(4, 6)))
            assertEquals(listOf("Batavia"), names(seeds.getAllVarietiesForCategoryAndCriteriaValuesId(2, listOf(1), emptyList())))
            assertEquals(listOf(2, 4), seeds.getAllVarietiesForCategoryAndCriteriaValuesId(1, null, listOf(4))
                .single().criteriaImages.map { it.criteriaValue.id })

            assertEquals(listOf(1, 2, 3, 5, 6), seeds.getAvailableForSelectionCriterias(1, listOf(1), emptyList()))
            assertEquals(emptyList<Int>(), seeds.getAvailableForSelectionCriterias(1, emptyList(), emptyList()))
        }
    }

    @Test
    fun adviceSalesPointsVideosAndFavourites() {
        TestApp.signUpWithDatabase("FR")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        io {
            val dictionary = get<DictionaryRepository>()
            assertEquals(listOf("Watering"), dictionary.getAllAdvicesByType("culture", 1).map { it.advice.term })
            val phyto = dictionary.getAllAdvicesByType("phyto", null)
            assertEquals(listOf("Aphids", "Mildew"), phyto.map { it.advice.term })
            assertEquals(listOf(null, "advice-2.png"), phyto.map { it.image?.filename })

            val sales = get<PointOfSalesRepository>()
            assertEquals("Semences de France", sales.getPartner("FR")?.partner?.name)
            assertEquals(listOf("Jardinerie du Centre", "Graines du Sud"), sales.getAllPointOfSales().map { it.name })
            val shop = sales.getPointOfSales(2)!!
            assertEquals(listOf("Graines du Sud", "referent-2.png", "shop-2.png"),
                listOf(shop.pointOfSales.name, shop.referentImage.filename, shop.headerImage.filename))

            val videos = get<VideosRepository>().getVarietyVideos(1).single()
            assertEquals(listOf("Coeur de Boeuf", "Tomato", "direct_sowing"),
                listOf(videos.variety.variety.name, videos.variety.specie.name, videos.variety.type.name))
            assertEquals(setOf(103, 104), videos.videosForVariety.map { it.id }.toSet())
            assertTrue(get<VideosRepository>().getVarietyVideos(3).isEmpty())
            val launch = get<VideosRepository>().getLaunchVideo()!!
            assertEquals(listOf("launchVid01", 101, "Welcome"), listOf(launch.id, launch.video?.id, launch.video?.label))
            assertEquals(listOf(102), get<VideosRepository>().getHighlightedVideos().map { it.video?.id })

            val seeds = get<SeedRepository>()
            listOf(2, 1, 2, 99).forEach { seeds.saveFavoriteVariety(it) }
            assertEquals(listOf("Roma", "Coeur de Boeuf"), seeds.getFavoriteVarieties().map { it.variety.name })
            seeds.deleteFavoriteVariety(2)
            assertFalse(seeds.varietyIsInFavorite(2))
            assertEquals(listOf(1, 99), SharedPreferencesLocalStorageImpl(context).getFavoriteVarietiesList())
        }
    }

    @Test
    fun otherCountryDatabaseReplacesTheFirstAndEmptyOneIsRefused() {
        TestApp.signUpWithDatabase("FR")
        TestApp.signUpWithDatabase("BE")
        val sales = get<PointOfSalesRepository>()
        io {
            assertEquals("Zaden Belgie", sales.getPartner("BE")?.partner?.name)
            assertEquals(listOf("Tuincentrum Gent"), sales.getAllPointOfSales().map { it.name })
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        File(context.filesDir, "solbevex.db").writeBytes(ByteArray(0))
        val error = assertThrows(IllegalStateException::class.java) { io { SolbevexDatabase.updateDatabase(context) } }
        assertEquals("Database is empty", error.message)
    }
}
