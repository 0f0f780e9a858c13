// Build-only: never opened; makes Room's compiler write the DAO implementations SolbevexDatabase_Impl uses.
package com.solbevex.app.data.local

import androidx.room.ColumnInfo
import androidx.room.Database
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase
import com.solbevex.app.data.local.dao.AdviceDao
import com.solbevex.app.data.local.dao.CatalogDao
import com.solbevex.app.data.local.dao.CountryDao
import com.solbevex.app.data.local.dao.ImagesDao
import com.solbevex.app.data.local.dao.PartnerDao
import com.solbevex.app.data.local.dao.PointOfSalesDao
import com.solbevex.app.data.local.dao.VideosDao
import com.solbevex.app.data.models.Advice
import com.solbevex.app.data.models.AdviceSpeciesValueJoin
import com.solbevex.app.data.models.Category
import com.solbevex.app.data.models.Country
import com.solbevex.app.data.models.CriteriaValue
import com.solbevex.app.data.models.CriteriaValueGroup
import com.solbevex.app.data.models.Image
import com.solbevex.app.data.models.Partner
import com.solbevex.app.data.models.PointOfSales
import com.solbevex.app.data.models.VarietyImageJoin
import com.solbevex.app.data.models.VarietyVideoJoin
import com.solbevex.app.data.models.Video

/**
 * The tables and columns the DAO queries read, as the downloaded file holds them (see the README,
 * "The database file"). The classes below are the DAO-side tables no model class describes.
 */
@Database(
    entities = [Advice::class, AdviceSpeciesValueJoin::class, Category::class, Country::class,
        CriteriaValue::class, CriteriaValueGroup::class, Image::class, Partner::class, PointOfSales::class,
        VarietyImageJoin::class, VarietyVideoJoin::class, Video::class, ImagesTable::class, VarietiesTable::class,
        VarietiesTypesTable::class, VarietiesCriteriaValuesTable::class, CriteriaTable::class,
        SowingTypeTable::class, VideosTable::class, VideoVarietiesTable::class],
    version = 1,
    exportSchema = false
)
/**
 * Room checks every DAO query against the entities listed in the annotation above when the app is
 * built. A query on a table or column missing from them stops the build, so a query on a new table
 * needs its class added there.
 */
abstract class SolbevexRoomSchema : RoomDatabase() {
    /**
     * Each abstract getter links one DAO to this schema; a DAO without a getter here is not
     * checked against these tables.
     */
    abstract fun adviceDao(): AdviceDao
    abstract fun catalogDao(): CatalogDao
    abstract fun countryDao(): CountryDao
    abstract fun imagesDao(): ImagesDao
    abstract fun partnerDao(): PartnerDao
    abstract fun pointOfSalesDao(): PointOfSalesDao
    abstract fun videosDao(): VideosDao
}

/** Every image, with the species whose picture it is (a species' picture has the species' id). */
@Entity(tableName = "images")
class ImagesTable(
    @PrimaryKey val id: Int,
    val filename: String,
    val download_link: String,
    val image_id: Int?,
    val name: String,
    val quantity: Double?,
    val count_varieties: Int,
    val count_phytoAdvices: Int,
    val count_cultureAdvices: Int,
    val count_types: Int,
)

/**
 * Kotlin's non-null Int makes species_id and category_id NOT NULL in the checked schema, while the
 * nullable type, calendar and list image ids may be empty.
 */
@Entity(tableName = "varieties")
class VarietiesTable(
    @PrimaryKey val id: Int,
    val variety_type_id: Int?,
    val species_id: Int,
    val calendar_id: Int?,
    val list_image_id: Int?,
    val name: String,
    val description: String?,
    val category_id: Int,
)

/**
 * The composite key allows one row per variety and type pair: a variety may have several types,
 * but never the same one twice.
 */
@Entity(tableName = "varieties_types", primaryKeys = ["variety_id", "type_id"])
class VarietiesTypesTable(val variety_id: Int, val type_id: Int)

/**
 * Same pattern for criteria values: one row per variety and criterion value, so a variety's set of
 * criteria holds no duplicates.
 */
@Entity(tableName = "varieties_criteria_values", primaryKeys = ["variety_id", "criteria_value_id"])
class VarietiesCriteriaValuesTable(val variety_id: Int, val criteria_value_id: Int)

/**
 * ColumnInfo keeps the column names snake_case (is_picto and so on) while the Kotlin properties
 * are camelCase; queries must use the column names.
 */
@Entity(tableName = "criteria")
class CriteriaTable(
    @PrimaryKey val id: Int,
    val name: String,
    @ColumnInfo(name = "is_picto") val isPicto: Boolean,
    @ColumnInfo(name = "is_icon") val isIcon: Boolean,
    @ColumnInfo(name = "is_icon_list") val isIconList: Boolean,
)

/**
 * density is required on every row, while pmg and image_id are nullable, so a sowing type may lack
 * a pmg or a picture.
 */
@Entity(tableName = "sowing_type")
class SowingTypeTable(
    @PrimaryKey val id: Int,
    val name: String,
    val density: Double,
    val pmg: Double?,
    val species_id: Int,
    val image_id: Int?,
)

/** Both the varieties that have videos (id of the variety) and the videos (id of the video). */
@Entity(tableName = "videos")
class VideosTable(
    @PrimaryKey val id: Int,
    val name: String?,
    val description: String?,
    val image_id: Int?,
    val video_link: String?,
    val like_count: Int?,
    val is_launch: Boolean,
    val is_highlight: Boolean,
    val variety_type_id: Int?,
    val species_id: Int,
    val calendar_id: Int?,
    val list_image_id: Int?,
    val label: String?,
    val link: String?,
    val position: Int?,
    val type: String?,
    val created_at: Int,
)

/**
 * Joins videos to varieties keyed on the pair, so each video and variety link appears at most once
 * and carries its own likability value.
 */
@Entity(tableName = "video_varieties", primaryKeys = ["video_id", "variety_id"])
class VideoVarietiesTable(val video_id: Int, val variety_id: Int, val likability: Int)
