/*
 * Room queries for the catalog hierarchy of species, sowing types, varieties and criteria values.
 * varieties.category_id ties a variety to its species, varieties_types ties varieties to types,
 * and varieties_criteria_values ties varieties to criteria values. Most queries therefore join
 * across these tables, filtered by a species, type or variety id. Methods marked @Transaction load
 * a row and its Room relations in one read, and the two @RawQuery methods take SQL built at
 * runtime.
 */
package com.solbevex.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.SkipQueryVerification
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.CategoryImage
import com.solbevex.app.data.models.CriteriaLabelImageValue
import com.solbevex.app.data.models.SowingTypeBySpecie
import com.solbevex.app.data.models.TypeImage
import com.solbevex.app.data.models.VarietyImages

@Dao
interface CatalogDao {

    /* -------------------------------------------------------------------------------------------*/
    /* -------------------------------------Categories ------------------------------------------------*/
    /* -------------------------------------------------------------------------------------------*/

    @Query("SELECT * FROM Species Order By name")
    fun getAllCategories(): List<Category?>

    /**
     * Only species whose id appears as some variety's category_id qualify. Unverified so that
     * Room reads the first column (id) of the species rows.
     */
    @SkipQueryVerification
    @Query("SELECT * FROM Species WHERE id IN (Select category_id From varieties)")
    fun getAllCategoriesIdFromVariety(): List<Int?>

    /**
     * SQLite's LIKE ignores ASCII case. When several species match, Room returns the first row,
     * and it returns null when none match.
     */
    @Transaction
    @Query("SELECT * FROM Species WHERE name LIKE :nameCategory")
    fun getCategory(nameCategory: String): Category?

    @Transaction
    @Query("SELECT * FROM Species WHERE id=:categoryId")
    fun getCategoryById(categoryId: Int): Category?

    @Transaction
    @Query("SELECT * FROM images WHERE id=(SELECT image_id FROM species WHERE id=:categoryId)")
    fun getCategoryImage(categoryId: Int): CategoryImage?

    @Query("SELECT COUNT(DISTINCT v_t.type_id) FROM varieties_types as v_t" +
            " INNER JOIN varieties ON varieties.id = v_t.variety_id" +
            " WHERE varieties.category_id = :specieId")
    /**
     * Counts each type once even when several varieties of the species share it; e.g. two
     * varieties of type 1 and one of type 2 give 2.
     */
    fun getCountTypesBySpecie(specieId: Int): Int

    /**
     * Counts every variety of the species directly, whether or not it has a type link, unlike
     * getCountTypesBySpecie.
     */
    @Query("SELECT COUNT(*) FROM varieties WHERE category_id = :specieId")
    fun getCountVarietiesByCategory(specieId: Int): Int


    /**
     * The joins yield one row per variety-type link of the species. Both subqueries depend only on
     * the species and the sowing type, so DISTINCT folds these rows into one per sowing type.
     * count_varieties counts that type's distinct varieties within the species, and
     * count_phytoAdvices repeats the species' phyto advice count on every row. E.g. varieties A
     * and B of type 1 and C of type 2 give three joined rows, then two rows with counts 2 and 1.
     * Types with no variety of the species are left out.
     */
    @Query(
        "SELECT DISTINCT sowing_type.*," +
                " (SELECT COUNT(DISTINCT v_t.variety_id) FROM varieties_types as v_t" +
                " INNER JOIN varieties as v_1 ON v_1.id = v_t.variety_id WHERE v_1.category_id = sp.id AND v_t.type_id = sowing_type.id ) as count_varieties," +
                " (SELECT COUNT(*) FROM advices INNER JOIN advice_species ON advices.id = advice_species.advice_id " +
                "INNER JOIN species ON species.id = advice_species.species_id WHERE species.id = sp.id AND advices.advice_type LIKE 'phyto')" +
                " as count_phytoAdvices FROM varieties" +
                " INNER JOIN varieties_types as v_t ON varieties.id = v_t.variety_id" +
                " INNER JOIN sowing_type ON v_t.type_id = sowing_type.id" +
                " INNER JOIN species as sp ON varieties.category_id = sp.id" +
                " WHERE sp.id = :specieId ORDER BY sowing_type.name"
    )
    fun getSowingTypeForSpecie(specieId: Int): List<SowingTypeBySpecie>

    /* -------------------------------------------------------------------------------------------*/
    /* -------------------------------------Types ------------------------------------------------*/
    /* -------------------------------------------------------------------------------------------*/

    @Query("SELECT DISTINCT v_t.type_id FROM varieties_types as v_t" +
            " INNER JOIN varieties ON varieties.id = v_t.variety_id" +
            " WHERE varieties.category_id = :categoryId")
    /**
     * Returns the same distinct set that getCountTypesBySpecie counts, so its size matches that
     * count.
     */
    fun getAllTypesIdFromVariety(categoryId: Int): List<Int>

    /**
     * Loads one sowing type row with its relations, or null when the id is absent.
     */
    @Transaction
    @Query("SELECT * FROM sowing_type WHERE id = :typeId")
    fun getTypeImage(typeId: Int): TypeImage?

    @Query("SELECT COUNT(*) FROM varieties_types WHERE type_id = :typeId")
    fun getCountVarietiesByType(typeId: Int): Int

    /* -------------------------------------------------------------------------------------------*/
    /* -------------------------------------Varieties ------------------------------------------------*/
    /* -------------------------------------------------------------------------------------------*/

    @Transaction
    @Query("SELECT * FROM varieties WHERE category_id = :specieId ORDER BY name")
    fun getAllVarietiesForCategory(specieId: Int): List<VarietyImages>

    // Filtered on criteria values built at runtime
    @Transaction
    @RawQuery
    fun getAllVarietiesForCategoryAndCriteriaValuesId(query: SupportSQLiteQuery): List<VarietyImages>

    /**
     * Returns varieties of the type across every species, sorted by name, each with its relations.
     */
    @Transaction
    @Query("SELECT varieties.* FROM varieties" +
            " INNER JOIN varieties_types as v_t ON varieties.id = v_t.variety_id" +
            " WHERE v_t.type_id = :typeId ORDER BY varieties.name")
    fun getAllVarietyImage(typeId: Int): List<VarietyImages>

    @Transaction
    @Query("SELECT * FROM varieties WHERE id = :varietyId")
    fun getVarietyImage(varietyId: Int): VarietyImages?

    /* -------------------------------------------------------------------------------------------*/
    /* -------------------------------------Criteria ------------------------------------------------*/
    /* -------------------------------------------------------------------------------------------*/

    @RawQuery
    fun getCriteriaIdList(query: SupportSQLiteQuery): List<Int>

    /**
     * Matching names with LIKE means one call can return values belonging to several criteria.
     */
    @Transaction
    @Query("SELECT * FROM criteria_values WHERE name LIKE :criteriaValueName")
    fun getAllCriteriaLabelValue(criteriaValueName: String): List<CriteriaLabelImageValue>

    /**
     * DISTINCT keeps one row per criteria value even when many varieties of the species carry it.
     */
    @Transaction
    @Query("SELECT DISTINCT criteria_values.* FROM criteria_values" +
            " INNER JOIN varieties_criteria_values as v_c ON criteria_values.id = v_c.criteria_value_id" +
            " INNER JOIN varieties ON varieties.id = v_c.variety_id" +
            " WHERE varieties.category_id = :specieId")
    fun getAllCriteriaLabelValueForCategory(specieId: Int): List<CriteriaLabelImageValue>

    /**
     * Returns all criteria values linked to the variety, whatever flags their criteria carry; the
     * three queries below narrow this by is_picto, is_icon or is_icon_list.
     */
    @Transaction
    @Query("SELECT criteria_values.* FROM criteria_values" +
            " INNER JOIN varieties_criteria_values as v_c ON criteria_values.id = v_c.criteria_value_id" +
            " WHERE v_c.variety_id = :varietyId")
    fun getAllCriteriaLabelValueForVariety(varietyId: Int): List<CriteriaLabelImageValue>

    /**
     * criteria.is_picto is tested as a truth value, so rows where it is nonzero pass.
     */
    @Transaction
    @Query("SELECT criteria_values.* FROM criteria_values" +
            " INNER JOIN varieties_criteria_values as v_c ON criteria_values.id = v_c.criteria_value_id" +
            " INNER JOIN criteria ON criteria.id = criteria_values.criteria_id" +
            " WHERE v_c.variety_id = :varietyId AND criteria.is_picto")
    fun getAllCriteriaLabelValuePictoList(varietyId: Int): List<CriteriaLabelImageValue>

    /**
     * Uses the same link as the picto list but keeps values whose criteria have is_icon set.
     */
    @Transaction
    @Query("SELECT criteria_values.* FROM criteria_values" +
            " INNER JOIN varieties_criteria_values as v_c ON criteria_values.id = v_c.criteria_value_id" +
            " INNER JOIN criteria ON criteria.id = criteria_values.criteria_id" +
            " WHERE v_c.variety_id = :varietyId AND criteria.is_icon")
    fun getAllCriteriaIconsForVariety(varietyId: Int): List<CriteriaLabelImageValue>

    /**
     * Keeps values whose criteria have is_icon_list set; a value can appear here and in the lists
     * above if its criteria carry several flags.
     */
    @Transaction
    @Query("SELECT criteria_values.* FROM criteria_values" +
            " INNER JOIN varieties_criteria_values as v_c ON criteria_values.id = v_c.criteria_value_id" +
            " INNER JOIN criteria ON criteria.id = criteria_values.criteria_id" +
            " WHERE v_c.variety_id = :varietyId AND criteria.is_icon_list")
    fun getAllCriteriaIconsForVarietyList(varietyId: Int): List<CriteriaLabelImageValue>

}
