/*
 * Serves the plant catalogue to the rest of the app from the Room database, and keeps favourite
 * varieties as a list of ids in SharedPreferencesLocalStorage. Category and type lists are built
 * in three steps: fetch the ids that appear on varieties, load each row with its counts, then sort
 * the list by name. Variety results are wrapped in VarietyImageCriteria, which pairs the variety
 * with its criteria list and its pictogram list, so each variety costs two extra queries. Criteria
 * filtering builds a raw SQL string from criteria value ids. Unit lists come from string array
 * resources.
 */
package com.solbevex.app.domain.repository

import android.content.Context

import androidx.sqlite.db.SimpleSQLiteQuery

import com.solbevex.app.R
import com.solbevex.app.data.local.SolbevexDatabase
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.CategoryImage
import com.solbevex.app.data.models.CriteriaLabelImageValue
import com.solbevex.app.data.models.SowingTypeBySpecie
import com.solbevex.app.data.models.TypeImage
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.data.models.VarietyImages
import com.solbevex.app.domain.dao.SharedPreferencesLocalStorage

import timber.log.Timber

/**
 * Every DAO call goes through SolbevexDatabase.getDatabaseInstance(context), so this repository
 * holds no database handle of its own. Favourites are stored in shared preferences, not in the
 * database.
 */
class SeedRepositoryImpl(
    private val context: Context,
    private val sharedPreferencesLocalStorage: SharedPreferencesLocalStorage,
) : SeedRepository {

    /**
     * The `!!` throws a NullPointerException when no category has this name, whereas
     * getCategoryById returns null for a missing id.
     */
    override suspend fun getCategory(nameCategory: String): Category {
        return SolbevexDatabase.getDatabaseInstance(context).catalogDao().getCategory(nameCategory)!!
    }

    override suspend fun getCategoryById(categoryId: Int): Category? {
        return SolbevexDatabase.getDatabaseInstance(context).catalogDao().getCategoryById(categoryId)
    }

    override suspend fun getAllCategoriesImage(): List<CategoryImage> {
        val list: MutableList<CategoryImage> = mutableListOf()
        // The ids come from the variety table, so only categories that have at least one variety
        // are listed. Each id costs one category query plus the four count queries in
        // getCategoryImage.
        getAllCategoriesIdFromVariety().forEach {
            list.add(getCategoryImage(it))
        }
        // sortBy sorts this mutable list in place by category name. Lists of zero or one element
        // are returned as built.
        if (list.size > 1) list.sortBy { it.category.name }
        return list
    }

    override suspend fun getCategoryImage(categoryId: Int): CategoryImage {
        // Throws a NullPointerException when the DAO returns null for this id. The four counts
        // below are written into the loaded object before it is returned.
        val categoryImage = SolbevexDatabase.getDatabaseInstance(context).catalogDao().getCategoryImage(categoryId)!!
        // The advice type is passed to adviceDao as the literal string "culture" here and "phyto"
        // on the next line, so these strings must match what that DAO expects.
        categoryImage.countCultureAdvicesByCategory = getCountAdvices(categoryImage.category.id, "culture")
        categoryImage.countPhytoAdvicesBySpecie = getCountAdvices(categoryImage.category.id, "phyto")
        categoryImage.countTypesBySpecie = getCountTypesBySpecie(categoryImage.category.id)
        categoryImage.countVarietiesByCategory = getCountVarietiesByCategory(categoryImage.category.id)
        return categoryImage
    }

    /**
     * filterNotNull drops any null entries the DAO list may hold, so callers get a list of
     * non-null categories.
     */
    override suspend fun getAllCategories(): List<Category> = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getAllCategories().filterNotNull()

    override suspend fun getAllCategoriesIdFromVariety(): List<Int> = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getAllCategoriesIdFromVariety().filterNotNull()

    override suspend fun getAllTypesImage(categoryId: Int): List<TypeImage> {
        val list: MutableList<TypeImage> = mutableListOf()
        // Same pattern as getAllCategoriesImage, limited to the types of one category that occur
        // on varieties, and sorted by type name.
        getAllTypesIdFromVariety(categoryId).forEach {
            list.add(getTypeImage(it))
        }
        if (list.size > 1) list.sortBy { it.type.name }

        return list
    }

    override suspend fun getTypeImage(typeId: Int): TypeImage {
        // Throws a NullPointerException for an id with no type row. The variety count is stored on
        // the nested type object, not on the TypeImage itself.
        val typeImage = SolbevexDatabase.getDatabaseInstance(context).catalogDao().getTypeImage(typeId)!!
        typeImage.type.countVarietiesByType = getCountVarietiesByType(typeImage.type.id)
        return typeImage
    }

    override suspend fun getAllTypesIdFromVariety(categoryId: Int): List<Int> = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getAllTypesIdFromVariety(categoryId)

    override suspend fun getVarietyImage(varietyId: Int): VarietyImages? = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getVarietyImage(varietyId)

    override suspend fun getVarietyImagesCriteria(varietyId: Int): VarietyImageCriteria? {
        val varietyImages = getVarietyImage(varietyId)
        // Both criteria queries run only when the variety exists. Otherwise orEmpty yields empty
        // lists, which are unused because the method then returns null.
        val criteriaImages = varietyImages?.let { getAllCriteriaImagesForVariety(varietyId) }.orEmpty()
        val pictoImages = varietyImages?.let { getAllCriteriaImagesForVarietyPictoList(it.variety.id) }.orEmpty()
        return if (varietyImages != null) VarietyImageCriteria(
            varietyImages,
            criteriaImages,
            pictoImages
        ) else null
    }

    override suspend fun getCountVarietiesByType(typeId: Int): Int = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getCountVarietiesByType(typeId)

    override suspend fun getCountVarietiesByCategory(specieId: Int): Int = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getCountVarietiesByCategory(specieId)

    override suspend fun getCountTypesBySpecie(specieId: Int): Int = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getCountTypesBySpecie(specieId)

    override suspend fun getAllVarietiesImages(typeId: Int): List<VarietyImages> = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getAllVarietyImage(typeId)

    /**
     * Uses the DAO's criteria-icons query. The nullable "List" variant below is a different query,
     * and callers turn its null into an empty list.
     */
    override suspend fun getAllCriteriaImagesForVariety(varietyId: Int): List<CriteriaLabelImageValue> = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getAllCriteriaIconsForVariety(varietyId)

    override suspend fun getAllCriteriaImagesForVarietyList(varietyId: Int): List<CriteriaLabelImageValue>? =
        SolbevexDatabase.getDatabaseInstance(context).catalogDao()
            .getAllCriteriaIconsForVarietyList(varietyId)

    override suspend fun getAllCriteriaImagesForVarietyPictoList(varietyId: Int): List<CriteriaLabelImageValue> =
        SolbevexDatabase.getDatabaseInstance(context).catalogDao()
            .getAllCriteriaLabelValuePictoList(varietyId)

    /**
     * For N varieties of the type this runs 1 + 2N queries. Criteria come from
     * getAllCriteriaImagesForVariety, unlike getAllVarietyImagesCriteriaList, which uses the
     * "List" query.
     */
    override suspend fun getAllVarietyImagesCriteria(typeId: Int): List<VarietyImageCriteria> {
        val list = mutableListOf<VarietyImageCriteria>()
        for (varietyImage in getAllVarietiesImages(typeId)) {
            val criteriaImage = getAllCriteriaImagesForVariety(varietyImage.variety.id)
            val pictoImages = getAllCriteriaImagesForVarietyPictoList(varietyImage.variety.id)
            list.add(VarietyImageCriteria(varietyImage, criteriaImage, pictoImages))
        }
        return list
    }

    override suspend fun getAllVarietyImagesCriteriaList(typeId: Int): List<VarietyImageCriteria> {
        val list = mutableListOf<VarietyImageCriteria>()
        for (varietyImage in getAllVarietiesImages(typeId)) {
            // A null result from the "List" query becomes an empty criteria list, so every variety
            // still gets an entry.
            val criteriaImages = getAllCriteriaImagesForVarietyList(varietyImage.variety.id).orEmpty()
            val pictoImages = getAllCriteriaImagesForVarietyPictoList(varietyImage.variety.id)
            list.add(VarietyImageCriteria(varietyImage, criteriaImages, pictoImages))
        }
        return list
    }

    override suspend fun getAllCriteriaLabelValue(specieId: Int): List<CriteriaLabelImageValue> = SolbevexDatabase.getDatabaseInstance(context).catalogDao()
        .getAllCriteriaLabelValueForCategory(specieId)

    override suspend fun getAllCriteriaLabelValueForVariety(varietyId: Int): List<CriteriaLabelImageValue> =
        SolbevexDatabase.getDatabaseInstance(context).catalogDao()
            .getAllCriteriaLabelValueForVariety(varietyId)

    override suspend fun getCountAdvices(specieId: Int, adviceType: String): Int = SolbevexDatabase.getDatabaseInstance(context).adviceDao()
        .getCountAdvices(specieId, adviceType)

    /**
     * Copies the resource array into a new mutable list in resource order. The two methods below
     * do the same for their arrays.
     */
    override suspend fun getSurfaceUnits(): List<String> {
        val surfaceUnits = mutableListOf<String>()
        context.resources.getStringArray(R.array.surface).forEach { surfaceUnits.add(it) }
        return surfaceUnits
    }

    override suspend fun getPlanchesUnits(): List<String> {
        val planches = mutableListOf<String>()
        context.resources.getStringArray(R.array.planches).forEach { planches.add(it) }
        return planches
    }

    override suspend fun getQuantitySeedUnits(): List<String> {
        val quantitySeedUnits = mutableListOf<String>()
        context.resources.getStringArray(R.array.quantity_seeds).forEach { quantitySeedUnits.add(it) }
        return quantitySeedUnits
    }

    /**
     * Keeps the stored order of favourites. Ids with no matching variety are skipped without
     * error, so the result can be shorter than the stored list.
     */
    override suspend fun getFavoriteVarieties(): List<VarietyImages> {
        val list = mutableListOf<VarietyImages>()
        for (varietyId in sharedPreferencesLocalStorage.getFavoriteVarietiesList()) {
            getVarietyImage(varietyId)?.let { list.add(it) }
        }
        return list
    }

    override suspend fun saveFavoriteVariety(itemId: Int) {
        // The early return stops the same id from being stored twice.
        if (varietyIsInFavorite(itemId)) return
        // add is applied to the list returned by getFavoriteVarietiesList, which is then saved
        // back whole.
        val newList = sharedPreferencesLocalStorage.getFavoriteVarietiesList().apply {
            add(itemId)
        }
        sharedPreferencesLocalStorage.saveFavoriteVarietiesList(newList)
    }

    override suspend fun deleteFavoriteVariety(itemId: Int) {
        val list = sharedPreferencesLocalStorage.getFavoriteVarietiesList()
        // Builds a new list without any occurrence of itemId. The list is saved even when the id
        // was absent, which leaves it unchanged.
        val newList = ArrayList<Int>().apply { list.forEach { if (it != itemId) add(it) } }
        sharedPreferencesLocalStorage.saveFavoriteVarietiesList(newList)
    }

    override suspend fun varietyIsInFavorite(itemId: Int): Boolean =
        sharedPreferencesLocalStorage.getFavoriteVarietiesList().contains(itemId)

    override suspend fun getAllVarietiesForCategoryAndCriteriaValuesId(
        specieId: Int,
        criteriaValuesIdList: List<Int>?,
        criteriaValuesIdListForORCondition: List<Int>,
    ): List<VarietyImageCriteria> {
        val varietyImageList =
            if (criteriaValuesIdList.isNullOrEmpty() && criteriaValuesIdListForORCondition.isEmpty()) {
                // With no criteria at all, whether the first list is null or empty, the DAO
                // returns every variety of the species.
                SolbevexDatabase.getDatabaseInstance(context).catalogDao().getAllVarietiesForCategory(specieId)
            } else {
                // Every criterion of the first list must match; the OR criteria form one parenthesised group
                var request = "SELECT variety.* FROM variety WHERE variety.species_id = $specieId "

                if (criteriaValuesIdList != null) {
                    // Each id adds its own AND subquery, so a variety must carry every listed
                    // criteria value. For example, ids [5, 6] keep only varieties that have both
                    // value 5 and value 6.
                    for (criteriaId in criteriaValuesIdList) {
                        request += "AND variety.id in (" +
                                " SELECT variety_criteria_value.variety_id FROM variety_criteria_value" +
                                " WHERE variety_criteria_value.variety_id = variety.id AND variety_criteria_value.criteria_value_id = $criteriaId" +
                                ") "
                    }
                }

                // The OR ids form one parenthesised group. Index 0 opens it with "AND (", and the
                // last index closes it with " )". For OR [7, 9] the group is "AND (variety.id in
                // (... = 7) OR variety.id in (... = 9) )". Middle elements add plain OR clauses.
                for ((index, criteriaIdForOR) in criteriaValuesIdListForORCondition.withIndex()) {
                    // This branch is tested first, so with a single OR id, index 0 is also the
                    // last index but never reaches the closing branch.
                    if (index == 0) {
                        request += "AND (variety.id in (" +
                                " SELECT variety_criteria_value.variety_id FROM variety_criteria_value" +
                                " WHERE variety_criteria_value.variety_id = variety.id AND variety_criteria_value.criteria_value_id = $criteriaIdForOR) "
                    } else if (index == criteriaValuesIdListForORCondition.size - 1) {
                        request += "OR variety.id in (" +
                                " SELECT variety_criteria_value.variety_id FROM variety_criteria_value" +
                                " WHERE variety_criteria_value.variety_id = variety.id AND variety_criteria_value.criteria_value_id = $criteriaIdForOR) )"
                    } else {
                        request += "OR variety.id in (" +
                                " SELECT variety_criteria_value.variety_id FROM variety_criteria_value" +
                                " WHERE variety_criteria_value.variety_id = variety.id AND variety_criteria_value.criteria_value_id = $criteriaIdForOR)"
                    }
                }

                // Closes the group left open when the single OR id went through the index 0
                // branch. For OR [7] the text ends "... = 7) )GROUP BY variety.id".
                if (criteriaValuesIdListForORCondition.size  == 1) {
                    request += ")"
                }
                // No leading space is needed because every earlier fragment ends in a space or a
                // parenthesis. GROUP BY returns one row per variety id.
                request += "GROUP BY variety.id"
                // Writes the full generated SQL to the debug log.
                Timber.d(request)
                SolbevexDatabase.getDatabaseInstance(context).catalogDao().getAllVarietiesForCategoryAndCriteriaValuesId(SimpleSQLiteQuery(request))
            }
        val list = mutableListOf<VarietyImageCriteria>()
        varietyImageList.forEach {
            // Filtered results use the nullable "List" criteria query, coerced to empty, like
            // getAllVarietyImagesCriteriaList.
            var criteriaImages = getAllCriteriaImagesForVarietyList(it.variety.id).orEmpty()
            var pictoImages = getAllCriteriaImagesForVarietyPictoList(it.variety.id)
            list.add(VarietyImageCriteria(it, criteriaImages, pictoImages))
        }

        return list
    }

    override suspend fun getAvailableForSelectionCriterias(
        specieId: Int,
        criteriaValuesIdList: List<Int>,
        criteriaValuesIdListForORCondition: List<Int>
    ): List<Int> {
        // With both lists empty this returns no ids rather than every criteria value, so the
        // unfiltered branch above is never reached from here.
        if (criteriaValuesIdList.isEmpty() && criteriaValuesIdListForORCondition.isEmpty()) return emptyList()

        val varietyImageCriteriaList = getAllVarietiesForCategoryAndCriteriaValuesId(specieId, criteriaValuesIdList, criteriaValuesIdListForORCondition)

        // Collects the matching variety ids in ascending order. toSet removes duplicates and keeps
        // that order.
        val availableVarietiesIdList = varietyImageCriteriaList.map {
            it.varietyImages.variety.id
        }.sorted().toSet().toList()

        // Runs one query per matching variety and returns the union of their criteria value ids in
        // ascending order, without duplicates. For example, varieties carrying values [5, 7] and
        // [5, 9] give [5, 7, 9].
        return availableVarietiesIdList.map {
            getAllCriteriaLabelValueForVariety(it)
        }.flatten().map {
            it.criteriaValue.id
        }.sorted().toSet().toList()
    }

    /**
     * Hands the DAO result back unchanged, with no null filtering or sorting.
     */
    override suspend fun getSowingTypeForSpecie(specieId: Int): List<SowingTypeBySpecie> {
        return SolbevexDatabase.getDatabaseInstance(context).catalogDao().getSowingTypeForSpecie(specieId)
    }
}
