/*
 * Declares the suspending queries for seed data, covering categories, types and varieties with
 * their images, the criteria used to filter varieties, sowing types, unit lists, advice counts and
 * favorite varieties. A nullable return type marks a lookup that may find nothing, such as a
 * category by id or a variety image. Lookups with non-null return types, such as a category by
 * name or a type image, promise a value.
 */
package com.solbevex.app.domain.repository

import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.CategoryImage
import com.solbevex.app.data.models.CriteriaLabelImageValue
import com.solbevex.app.data.models.SowingTypeBySpecie
import com.solbevex.app.data.models.TypeImage
import com.solbevex.app.data.models.VarietyImageCriteria
import com.solbevex.app.data.models.VarietyImages

interface SeedRepository {

    suspend fun getAllCategories(): List<Category>
    /**
     * The nullable result lets an implementation report an id that matches no category.
     */
    suspend fun getCategoryById(idCategory: Int): Category?
    suspend fun getCategory(nameCategory: String): Category
    suspend fun getCategoryImage(categoryId: Int): CategoryImage
    suspend fun getCountVarietiesByType(typeId: Int): Int
    /**
     * Returns ids only; category details need separate lookups.
     */
    suspend fun getAllCategoriesIdFromVariety(): List<Int>
    suspend fun getAllTypesIdFromVariety(categoryId: Int): List<Int>
    suspend fun getAllCriteriaImagesForVariety(varietyId: Int): List<CriteriaLabelImageValue>
    suspend fun getAllCriteriaImagesForVarietyPictoList(varietyId: Int): List<CriteriaLabelImageValue>
    /**
     * Unlike the two sibling criteria queries above it, this one may return null instead of a
     * list.
     */
    suspend fun getAllCriteriaImagesForVarietyList(varietyId: Int): List<CriteriaLabelImageValue>?
    suspend fun getSowingTypeForSpecie(specieId: Int): List<SowingTypeBySpecie>
    /**
     * The unit lists take no parameters, so they do not depend on species or category, and they
     * come back as plain strings.
     */
    suspend fun getQuantitySeedUnits(): List<String>
    suspend fun getSurfaceUnits(): List<String>
    suspend fun getPlanchesUnits(): List<String>

    suspend fun getAllCategoriesImage(): List<CategoryImage>
    suspend fun getVarietyImage(varietyId: Int): VarietyImages?
    suspend fun getTypeImage(typeId: Int): TypeImage
    suspend fun getCountTypesBySpecie(specieId: Int): Int
    suspend fun getCountVarietiesByCategory(specieId: Int): Int
    suspend fun getAllTypesImage(categoryId: Int): List<TypeImage>
    /**
     * The count is narrowed both by specie and by the advice type string.
     */
    suspend fun getCountAdvices(specieId: Int, adviceType: String): Int
    suspend fun getVarietyImagesCriteria(varietyId: Int): VarietyImageCriteria?

    // Criteria
    suspend fun getAllVarietyImagesCriteria(typeId: Int): List<VarietyImageCriteria>
    suspend fun getAllVarietyImagesCriteriaList(typeId: Int): List<VarietyImageCriteria>
    suspend fun getAllVarietiesImages(typeId: Int): List<VarietyImages>
    /**
     * The first criteria id list may be null; the second is a separate argument, not part of the
     * first.
     */
    suspend fun getAllVarietiesForCategoryAndCriteriaValuesId(
        specieId: Int,
        criteriaValuesIdList: List<Int>?,
        criteriaValuesIdListForORCondition: List<Int>
    ): List<VarietyImageCriteria>

    /**
     * Lists criteria labels and values per specie here and per variety in the next query.
     */
    suspend fun getAllCriteriaLabelValue(specieId: Int): List<CriteriaLabelImageValue>
    suspend fun getAllCriteriaLabelValueForVariety(varietyId: Int): List<CriteriaLabelImageValue>
    /**
     * Takes the same two filter lists as the variety search; the result holds criteria value ids.
     */
    suspend fun getAvailableForSelectionCriterias(
        specieId: Int,
        criteriaValuesIdList: List<Int>,
        criteriaValuesIdListForORCondition: List<Int>
    ): List<Int>

    // Favorite
    suspend fun getFavoriteVarieties(): List<VarietyImages>
    /**
     * Favorites are keyed by the item id alone; these three calls check, add and remove
     * membership.
     */
    suspend fun varietyIsInFavorite(itemId: Int): Boolean
    suspend fun saveFavoriteVariety(itemId: Int)
    suspend fun deleteFavoriteVariety(itemId: Int)
}
