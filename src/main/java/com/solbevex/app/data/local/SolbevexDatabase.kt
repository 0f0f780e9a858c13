/*
 * Keeps one process-wide Room database and can replace it with a database file copied into app
 * storage. getDatabaseInstance builds the instance lazily with double-checked locking on the
 * companion. updateDatabase, under the same lock, closes and deletes the current database,
 * rebuilds it from filesDir/solbevex.db, then reads categories to reject an empty copy. Both
 * builders fall back to destructive migration, so a schema version mismatch drops the data instead
 * of failing.
 */
package com.solbevex.app.data.local

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.solbevex.app.data.local.dao.AdviceDao
import com.solbevex.app.data.local.dao.CatalogDao
import com.solbevex.app.data.local.dao.CountryDao
import com.solbevex.app.data.local.dao.ImagesDao
import com.solbevex.app.data.local.dao.PartnerDao
import com.solbevex.app.data.local.dao.PointOfSalesDao
import com.solbevex.app.data.local.dao.VideosDao

import java.io.File

import timber.log.Timber

abstract class SolbevexDatabase : RoomDatabase() {

    abstract fun adviceDao(): AdviceDao
    abstract fun catalogDao(): CatalogDao
    abstract fun countryDao(): CountryDao
    abstract fun imagesDao(): ImagesDao
    abstract fun partnerDao(): PartnerDao
    abstract fun pointOfSalesDao(): PointOfSalesDao
    abstract fun videosDao(): VideosDao

    companion object {
        /**
         * Volatile makes an assignment made under the lock visible to the unlocked first read in
         * getDatabaseInstance.
         */
        @Volatile
        private var INSTANCE: SolbevexDatabase? = null

        fun getDatabaseInstance(context: Context): SolbevexDatabase {
            Timber.i("INSTANCE get $INSTANCE")
            // Built under the lock updateDatabase holds, so two first callers share one instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    SolbevexDatabase::class.java,
                    "solbevex.db"
                ).fallbackToDestructiveMigration()
                    .build()
                    .also {
                        INSTANCE = it
                    }
            }
        }

        fun updateDatabase(context: Context): SolbevexDatabase {
            Timber.i("INSTANCE update $INSTANCE")
            return synchronized(this) {
                // Closing before deleteDatabase releases the open connection to the file being
                // removed.
                INSTANCE?.close()
                context.deleteDatabase("solbevex.db")
                INSTANCE = Room.databaseBuilder(
                    context,
                    SolbevexDatabase::class.java,
                    "solbevex.db"
                )
                    .createFromFile(File("${context.filesDir}/solbevex.db"))
                    .fallbackToDestructiveMigration()
                    .build()

                //fail if the copied database has no categories
                val database = getDatabaseInstance(context)
                // Here getDatabaseInstance returns the instance just assigned, and the nested
                // synchronized does not block because the lock is reentrant. An empty result
                // throws, and INSTANCE stays set to the copied database.
                if(database.catalogDao().getAllCategories().isEmpty()) {
                    Timber.e(Exception("Database is empty = categories are empty for this country"))
                    throw IllegalStateException("Database is empty")
                }


                Timber.i("INSTANCE update 2 $INSTANCE")

                database
            }
        }
    }
}
