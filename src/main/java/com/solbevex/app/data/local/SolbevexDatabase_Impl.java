/*
 * Defines, creates, opens and checks the app's SQLite schema through Room, and hands out one DAO
 * per interface. createOpenHelper wraps a RoomOpenHelper delegate around the platform open helper.
 * On a new file the delegate creates all 19 tables, their foreign keys and indexes. Each time a
 * connection opens it turns on foreign-key enforcement and starts invalidation tracking. Before
 * use it compares each table with the expected shape. The InvalidationTracker built here watches
 * the same table names so observed queries rerun after writes, and clearAllTables empties them in
 * one transaction. DAO instances are made on first request under a lock on this object and are
 * kept in volatile fields.
 */
package com.solbevex.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solbevex.app.data.local.dao.AdviceDao;
import com.solbevex.app.data.local.dao.AdviceDao_Impl;
import com.solbevex.app.data.local.dao.CatalogDao;
import com.solbevex.app.data.local.dao.CatalogDao_Impl;
import com.solbevex.app.data.local.dao.CountryDao;
import com.solbevex.app.data.local.dao.CountryDao_Impl;
import com.solbevex.app.data.local.dao.ImagesDao;
import com.solbevex.app.data.local.dao.ImagesDao_Impl;
import com.solbevex.app.data.local.dao.PartnerDao;
import com.solbevex.app.data.local.dao.PartnerDao_Impl;
import com.solbevex.app.data.local.dao.PointOfSalesDao;
import com.solbevex.app.data.local.dao.PointOfSalesDao_Impl;
import com.solbevex.app.data.local.dao.VideosDao;
import com.solbevex.app.data.local.dao.VideosDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of SolbevexDatabase at schema version 1, covering 19 tables. The CREATE
 * statements, the expected TableInfo in onValidateSchema, the table list given to the
 * InvalidationTracker and the DELETE list in clearAllTables all describe the same tables. Adding,
 * renaming or reshaping a table means changing all four, or opening the database fails validation
 * or observers miss changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SolbevexDatabase_Impl extends SolbevexDatabase {
  // Cached AdviceDao built by adviceDao() on first call; stays null until then and never changes
  // afterwards, with volatile so a thread that skips the lock still sees a fully built instance.
  private volatile AdviceDao _adviceDao;

  // Cached instance for pointOfSalesDao(), filled once under the lock on this database, like
  // _adviceDao.
  private volatile PointOfSalesDao _pointOfSalesDao;

  // Cached instance for partnerDao(), filled once on first request.
  private volatile PartnerDao _partnerDao;

  // Cached instance for catalogDao(), filled once on first request.
  private volatile CatalogDao _catalogDao;

  // Cached instance for countryDao(), filled once on first request.
  private volatile CountryDao _countryDao;

  // Cached instance for imagesDao(), filled once on first request.
  private volatile ImagesDao _imagesDao;

  // Cached instance for videosDao(), filled once on first request.
  private volatile VideosDao _videosDao;

  // Builds the open helper that Room uses for every connection; all create, open, migrate and
  // validate logic for this schema lives in the anonymous delegate below, and the helper itself
  // comes from whatever factory the configuration carries.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version this delegate describes; when an existing file reports another
    // version, RoomOpenHelper runs the configured migrations, or, if fallback is allowed and none
    // fit, calls dropAllTables then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only when the file has no schema yet; the statements use IF NOT EXISTS so running
      // them against tables that already exist leaves those tables untouched rather than failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // advice points at image before image is created further down; SQLite accepts this because
        // a foreign key's parent table is only looked up when rows are written, not when the table
        // is declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS `advice` (`id` INTEGER NOT NULL, `image_id` INTEGER, `term` TEXT NOT NULL, `description` TEXT NOT NULL, `advice_type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index names here must match the TableInfo.Index names in onValidateSchema exactly, since
        // validation compares index sets by name and columns; renaming one side alone makes every
        // open fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `advice_image_id_idx` ON `advice` (`image_id`)");
        // quantity is the only nullable REAL here and image_id may be null, so a species row can
        // exist without a picture.
        db.execSQL("CREATE TABLE IF NOT EXISTS `species` (`id` INTEGER NOT NULL, `image_id` INTEGER, `name` TEXT NOT NULL, `quantity` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `species_image_id_idx` ON `species` (`image_id`)");
        // country has no foreign keys and no extra indexes, so its expected sets in
        // onValidateSchema are empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `shopping_link` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `criteria` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // criteria_value references criteria_value_group, which is created later in this method;
        // as with advice and image, the order does not matter for the declaration. All three links
        // are nullable and use NO ACTION, so deleting a referenced parent row while children still
        // point at it fails once foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `criteria_value` (`id` INTEGER NOT NULL, `criteria_id` INTEGER, `icon_id` INTEGER, `name` TEXT NOT NULL, `criteria_value_group_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`criteria_id`) REFERENCES `criteria`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`icon_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`criteria_value_group_id`) REFERENCES `criteria_value_group`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `criteria_value_criteria_id_idx` ON `criteria_value` (`criteria_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `criteria_value_icon_id_idx` ON `criteria_value` (`icon_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `criteria_value_criteria_value_group_id_idx` ON `criteria_value` (`criteria_value_group_id`)");
        // image is the parent of most other tables, through columns named image_id, icon_id,
        // calendar_id, list_image_id, referent_picture_id and header_image_id, so its rows usually
        // need to exist before those rows are inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`id` INTEGER NOT NULL, `filename` TEXT NOT NULL, `download_link` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The column named country holds the id of a country row, not its name or code, as the
        // foreign key to country(id) shows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `partner` (`id` INTEGER NOT NULL, `image_id` INTEGER, `country` INTEGER, `name` TEXT NOT NULL, `web_site` TEXT NOT NULL, `email` TEXT NOT NULL, `address` TEXT NOT NULL, `phone` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`country`) REFERENCES `country`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `partner_image_id_idx` ON `partner` (`image_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `partner_country_idx` ON `partner` (`country`)");
        // Two separate foreign keys point at image, one per picture column, and a third at
        // partner; each gets its own index so lookups and parent deletes do not scan the whole
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_point` (`id` INTEGER NOT NULL, `referent_picture_id` INTEGER, `header_image_id` INTEGER, `partner_id` INTEGER, `name` TEXT NOT NULL, `referent_name` TEXT, `longitude` REAL, `latitude` REAL, `address` TEXT NOT NULL, `email` TEXT, `phone` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`referent_picture_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`header_image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`partner_id`) REFERENCES `partner`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `sales_point_referent_picture_id_idx` ON `sales_point` (`referent_picture_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `sales_point_header_image_id_idx` ON `sales_point` (`header_image_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `sales_point_partner_id_idx` ON `sales_point` (`partner_id`)");
        // species_id is NOT NULL here, unlike most link columns, so every sowing_type row must
        // name an existing species once foreign keys are enforced.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sowing_type` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `density` REAL NOT NULL, `pmg` REAL, `species_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`species_id`) REFERENCES `species`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `sowing_type_species_id_idx` ON `sowing_type` (`species_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `variety_type` (`id` INTEGER NOT NULL, `image_id` INTEGER, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_type_image_id_idx` ON `variety_type` (`image_id`)");
        // variety has four outgoing links, two of them to image; species_id is the only required
        // one, while type, calendar and list image may stay null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `variety` (`id` INTEGER NOT NULL, `variety_type_id` INTEGER, `species_id` INTEGER NOT NULL, `calendar_id` INTEGER, `list_image_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`variety_type_id`) REFERENCES `variety_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`species_id`) REFERENCES `species`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`calendar_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`list_image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_variety_type_id_idx` ON `variety` (`variety_type_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_species_id_idx` ON `variety` (`species_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_calendar_id_idx` ON `variety` (`calendar_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_list_image_id_idx` ON `variety` (`list_image_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `variety_criteria_value` (`variety_id` INTEGER NOT NULL, `criteria_value_id` INTEGER NOT NULL, PRIMARY KEY(`variety_id`, `criteria_value_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`criteria_value_id`) REFERENCES `criteria_value`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_criteria_value_variety_id_idx` ON `variety_criteria_value` (`variety_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_criteria_value_criteria_value_id_idx` ON `variety_criteria_value` (`criteria_value_id`)");
        // Same columns, keys and cascade rules as variety_criteria_value but a separate table, so
        // a pair stored in one is not visible in the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `variety_criteria_varietal_list` (`variety_id` INTEGER NOT NULL, `criteria_value_id` INTEGER NOT NULL, PRIMARY KEY(`variety_id`, `criteria_value_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`criteria_value_id`) REFERENCES `criteria_value`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_criteria_varietal_list_variety_id_idx` ON `variety_criteria_varietal_list` (`variety_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_criteria_varietal_list_criteria_value_id_idx` ON `variety_criteria_varietal_list` (`criteria_value_id`)");
        // Links a variety to many images; deleting either the variety or the image removes the
        // link row through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `variety_image` (`variety_id` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, PRIMARY KEY(`variety_id`, `image_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_image_variety_id_idx` ON `variety_image` (`variety_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_image_image_id_idx` ON `variety_image` (`image_id`)");
        // Many-to-many link between advice and species; deleting an advice row or a species row
        // drops its links automatically.
        db.execSQL("CREATE TABLE IF NOT EXISTS `advice_species` (`advice_id` INTEGER NOT NULL, `species_id` INTEGER NOT NULL, PRIMARY KEY(`advice_id`, `species_id`), FOREIGN KEY(`advice_id`) REFERENCES `advice`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`species_id`) REFERENCES `species`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `advice_species_advice_id_idx` ON `advice_species` (`advice_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `advice_species_species_id_idx` ON `advice_species` (`species_id`)");
        // Has no foreign keys of its own; criteria_value rows point into it through
        // criteria_value_group_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `criteria_value_group` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key lists criteria_value_id first, the reverse of the other join tables; the
        // pk positions in onValidateSchema follow this order, so swapping it here alone fails
        // validation. priority is required on every row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `variety_picto_list` (`variety_id` INTEGER NOT NULL, `criteria_value_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`criteria_value_id`, `variety_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`criteria_value_id`) REFERENCES `criteria_value`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_picto_list_variety_id_idx` ON `variety_picto_list` (`variety_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_picto_list_criteria_value_id_idx` ON `variety_picto_list` (`criteria_value_id`)");
        // type is the only column in the schema with a DEFAULT; an insert that omits it stores the
        // literal text default, and that default text is also part of the expected column in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `link` TEXT, `position` INTEGER, `type` TEXT DEFAULT 'default', `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Primary key is (video_id, variety_id), again video first, and priority is required; both
        // links cascade on delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `variety_video` (`variety_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, PRIMARY KEY(`video_id`, `variety_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`video_id`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_video_video_id_idx` ON `variety_video` (`video_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `variety_video_variety_id_idx` ON `variety_video` (`variety_id`)");
        // Room's own bookkeeping table, holding the schema identity hash that is read back on
        // later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row however often this runs. The stored
        // hash is the same string given to RoomOpenHelper as its identity hash, and on open the
        // two are compared, so changing one without the other stops the database from opening.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98d058d8bde0b431d910cea3ec741acc')");
      }

      // Called during a destructive fallback before createAllTables rebuilds the schema; it drops
      // every table, in creation order, with IF EXISTS, so tables already missing do not cause an
      // error.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `advice`");
        db.execSQL("DROP TABLE IF EXISTS `species`");
        db.execSQL("DROP TABLE IF EXISTS `country`");
        db.execSQL("DROP TABLE IF EXISTS `criteria`");
        db.execSQL("DROP TABLE IF EXISTS `criteria_value`");
        db.execSQL("DROP TABLE IF EXISTS `image`");
        db.execSQL("DROP TABLE IF EXISTS `partner`");
        db.execSQL("DROP TABLE IF EXISTS `sales_point`");
        db.execSQL("DROP TABLE IF EXISTS `sowing_type`");
        db.execSQL("DROP TABLE IF EXISTS `variety_type`");
        db.execSQL("DROP TABLE IF EXISTS `variety`");
        db.execSQL("DROP TABLE IF EXISTS `variety_criteria_value`");
        db.execSQL("DROP TABLE IF EXISTS `variety_criteria_varietal_list`");
        db.execSQL("DROP TABLE IF EXISTS `variety_image`");
        db.execSQL("DROP TABLE IF EXISTS `advice_species`");
        db.execSQL("DROP TABLE IF EXISTS `criteria_value_group`");
        db.execSQL("DROP TABLE IF EXISTS `variety_picto_list`");
        db.execSQL("DROP TABLE IF EXISTS `video`");
        db.execSQL("DROP TABLE IF EXISTS `variety_video`");
        // mCallbacks stays null when no callbacks were added to the builder, so each hook checks
        // before looping.
        if (mCallbacks != null) {
          // The size is read once, so callbacks are told in the order they were added.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, letting registered callbacks seed data
      // once the tables exist.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open after creation or migration and validation succeed; the order of the
      // steps below matters.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection in RoomDatabase so later calls use it instead of reopening.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off per connection by default; without this the
        // CASCADE deletes on the join tables never fire and NO ACTION references are never
        // checked.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection; it must come before the user
        // callbacks so writes those callbacks make are already tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User onOpen callbacks run last, when the connection is fully set up.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run; it removes the sync triggers Room adds for FTS tables, so
      // migration SQL can alter tables without those triggers getting in the way.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks each of the 19 tables in turn by building the expected TableInfo and comparing it
      // with what TableInfo.read finds in the file. The first mismatch returns a failed result
      // naming that table and model class with both descriptions, so later tables are not checked.
      // RoomOpenHelper turns a failed result into an exception, and the database does not open.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 5 matches the column count. Each Column takes name, declared type, notNull,
        // position in the primary key (0 means not part of it), default value text and where the
        // description came from.
        final HashMap<String, TableInfo.Column> _columnsAdvice = new HashMap<String, TableInfo.Column>(5);
        // Primary key position 1 marks id as the first and only primary key column; a wrong
        // position makes the whole table compare unequal.
        _columnsAdvice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvice.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvice.put("term", new TableInfo.Column("term", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvice.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvice.put("advice_type", new TableInfo.Column("advice_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvice = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns, in that order; here image_id points at image.id with no action on
        // either.
        _foreignKeysAdvice.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("image_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAdvice = new HashSet<TableInfo.Index>(1);
        // false means the index is not UNIQUE, matching the plain CREATE INDEX above.
        _indicesAdvice.add(new TableInfo.Index("advice_image_id_idx", false, Arrays.asList("image_id")));
        final TableInfo _infoAdvice = new TableInfo("advice", _columnsAdvice, _foreignKeysAdvice, _indicesAdvice);
        // Reads the live table shape from the open file, including columns, foreign keys and
        // indexes, to compare with the expected description.
        final TableInfo _existingAdvice = TableInfo.read(db, "advice");
        // TableInfo equality covers table name, columns, foreign keys and indexes, so an extra
        // column or a renamed index is enough to fail.
        if (!_infoAdvice.equals(_existingAdvice)) {
          // The message names the entity class tied to the table, for example species maps to
          // com.solbevex.app.data.models.Category and variety_type to
          // com.solbevex.app.data.models.Type. Those class names must stay accurate for the error
          // to point at the right model.
          return new RoomOpenHelper.ValidationResult(false, "advice(com.solbevex.app.data.models.Advice).\n"
                  + " Expected:\n" + _infoAdvice + "\n"
                  + " Found:\n" + _existingAdvice);
        }
        // Example: if a file had species.quantity declared REAL NOT NULL, the found column would
        // have notNull true against false here, and validation would stop at this table with the
        // Category message below.
        final HashMap<String, TableInfo.Column> _columnsSpecies = new HashMap<String, TableInfo.Column>(4);
        _columnsSpecies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecies.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecies.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecies.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecies = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSpecies.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("image_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSpecies = new HashSet<TableInfo.Index>(1);
        _indicesSpecies.add(new TableInfo.Index("species_image_id_idx", false, Arrays.asList("image_id")));
        final TableInfo _infoSpecies = new TableInfo("species", _columnsSpecies, _foreignKeysSpecies, _indicesSpecies);
        final TableInfo _existingSpecies = TableInfo.read(db, "species");
        // Only this table's mismatch is reported; an earlier table that failed would already have
        // returned.
        if (!_infoSpecies.equals(_existingSpecies)) {
          return new RoomOpenHelper.ValidationResult(false, "species(com.solbevex.app.data.models.Category).\n"
                  + " Expected:\n" + _infoSpecies + "\n"
                  + " Found:\n" + _existingSpecies);
        }
        // Four columns, with shopping_link the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("shopping_link", new TableInfo.Column("shopping_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets with capacity 0: any foreign key or index found on country in the file makes
        // validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(db, "country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "country(com.solbevex.app.data.models.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        final HashMap<String, TableInfo.Column> _columnsCriteria = new HashMap<String, TableInfo.Column>(2);
        _columnsCriteria.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCriteria.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCriteria = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCriteria = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCriteria = new TableInfo("criteria", _columnsCriteria, _foreignKeysCriteria, _indicesCriteria);
        final TableInfo _existingCriteria = TableInfo.read(db, "criteria");
        if (!_infoCriteria.equals(_existingCriteria)) {
          return new RoomOpenHelper.ValidationResult(false, "criteria(com.solbevex.app.data.models.Criteria).\n"
                  + " Expected:\n" + _infoCriteria + "\n"
                  + " Found:\n" + _existingCriteria);
        }
        // Three nullable links and one required name, matching the statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCriteriaValue = new HashMap<String, TableInfo.Column>(5);
        _columnsCriteriaValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCriteriaValue.put("criteria_id", new TableInfo.Column("criteria_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCriteriaValue.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCriteriaValue.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCriteriaValue.put("criteria_value_group_id", new TableInfo.Column("criteria_value_group_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Three foreign keys and three indexes, each keyed on a single column of criteria_value.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCriteriaValue = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysCriteriaValue.add(new TableInfo.ForeignKey("criteria", "NO ACTION", "NO ACTION", Arrays.asList("criteria_id"), Arrays.asList("id")));
        _foreignKeysCriteriaValue.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("icon_id"), Arrays.asList("id")));
        _foreignKeysCriteriaValue.add(new TableInfo.ForeignKey("criteria_value_group", "NO ACTION", "NO ACTION", Arrays.asList("criteria_value_group_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCriteriaValue = new HashSet<TableInfo.Index>(3);
        _indicesCriteriaValue.add(new TableInfo.Index("criteria_value_criteria_id_idx", false, Arrays.asList("criteria_id")));
        _indicesCriteriaValue.add(new TableInfo.Index("criteria_value_icon_id_idx", false, Arrays.asList("icon_id")));
        _indicesCriteriaValue.add(new TableInfo.Index("criteria_value_criteria_value_group_id_idx", false, Arrays.asList("criteria_value_group_id")));
        final TableInfo _infoCriteriaValue = new TableInfo("criteria_value", _columnsCriteriaValue, _foreignKeysCriteriaValue, _indicesCriteriaValue);
        final TableInfo _existingCriteriaValue = TableInfo.read(db, "criteria_value");
        if (!_infoCriteriaValue.equals(_existingCriteriaValue)) {
          return new RoomOpenHelper.ValidationResult(false, "criteria_value(com.solbevex.app.data.models.CriteriaValue).\n"
                  + " Expected:\n" + _infoCriteriaValue + "\n"
                  + " Found:\n" + _existingCriteriaValue);
        }
        // image has only required columns and nothing pointing out of it.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(3);
        _columnsImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("download_link", new TableInfo.Column("download_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(db, "image");
        if (!_infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "image(com.solbevex.app.data.models.Image).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        // Eight columns; only image_id and country may be null.
        final HashMap<String, TableInfo.Column> _columnsPartner = new HashMap<String, TableInfo.Column>(8);
        _columnsPartner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("country", new TableInfo.Column("country", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("web_site", new TableInfo.Column("web_site", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartner.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartner = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPartner.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("image_id"), Arrays.asList("id")));
        // The child column is named country while the parent column is id, which is why the two
        // lists passed here differ.
        _foreignKeysPartner.add(new TableInfo.ForeignKey("country", "NO ACTION", "NO ACTION", Arrays.asList("country"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPartner = new HashSet<TableInfo.Index>(2);
        _indicesPartner.add(new TableInfo.Index("partner_image_id_idx", false, Arrays.asList("image_id")));
        _indicesPartner.add(new TableInfo.Index("partner_country_idx", false, Arrays.asList("country")));
        final TableInfo _infoPartner = new TableInfo("partner", _columnsPartner, _foreignKeysPartner, _indicesPartner);
        final TableInfo _existingPartner = TableInfo.read(db, "partner");
        if (!_infoPartner.equals(_existingPartner)) {
          return new RoomOpenHelper.ValidationResult(false, "partner(com.solbevex.app.data.models.Partner).\n"
                  + " Expected:\n" + _infoPartner + "\n"
                  + " Found:\n" + _existingPartner);
        }
        // Capacity 11 for the eleven columns; longitude and latitude are nullable REALs, so a
        // sales point without coordinates is still valid.
        final HashMap<String, TableInfo.Column> _columnsSalesPoint = new HashMap<String, TableInfo.Column>(11);
        _columnsSalesPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("referent_picture_id", new TableInfo.Column("referent_picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("header_image_id", new TableInfo.Column("header_image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("partner_id", new TableInfo.Column("partner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("referent_name", new TableInfo.Column("referent_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPoint.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two entries target image; they stay distinct in the set because their child columns
        // differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesPoint = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysSalesPoint.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("referent_picture_id"), Arrays.asList("id")));
        _foreignKeysSalesPoint.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("header_image_id"), Arrays.asList("id")));
        _foreignKeysSalesPoint.add(new TableInfo.ForeignKey("partner", "NO ACTION", "NO ACTION", Arrays.asList("partner_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSalesPoint = new HashSet<TableInfo.Index>(3);
        _indicesSalesPoint.add(new TableInfo.Index("sales_point_referent_picture_id_idx", false, Arrays.asList("referent_picture_id")));
        _indicesSalesPoint.add(new TableInfo.Index("sales_point_header_image_id_idx", false, Arrays.asList("header_image_id")));
        _indicesSalesPoint.add(new TableInfo.Index("sales_point_partner_id_idx", false, Arrays.asList("partner_id")));
        final TableInfo _infoSalesPoint = new TableInfo("sales_point", _columnsSalesPoint, _foreignKeysSalesPoint, _indicesSalesPoint);
        final TableInfo _existingSalesPoint = TableInfo.read(db, "sales_point");
        if (!_infoSalesPoint.equals(_existingSalesPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_point(com.solbevex.app.data.models.PointOfSales).\n"
                  + " Expected:\n" + _infoSalesPoint + "\n"
                  + " Found:\n" + _existingSalesPoint);
        }
        // sowing_type must match its CREATE statement column for column.
        final HashMap<String, TableInfo.Column> _columnsSowingType = new HashMap<String, TableInfo.Column>(5);
        _columnsSowingType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSowingType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // density is a required REAL while pmg may be null.
        _columnsSowingType.put("density", new TableInfo.Column("density", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSowingType.put("pmg", new TableInfo.Column("pmg", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here matches species_id INTEGER NOT NULL in the table definition.
        _columnsSowingType.put("species_id", new TableInfo.Column("species_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSowingType = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSowingType.add(new TableInfo.ForeignKey("species", "NO ACTION", "NO ACTION", Arrays.asList("species_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSowingType = new HashSet<TableInfo.Index>(1);
        _indicesSowingType.add(new TableInfo.Index("sowing_type_species_id_idx", false, Arrays.asList("species_id")));
        final TableInfo _infoSowingType = new TableInfo("sowing_type", _columnsSowingType, _foreignKeysSowingType, _indicesSowingType);
        final TableInfo _existingSowingType = TableInfo.read(db, "sowing_type");
        if (!_infoSowingType.equals(_existingSowingType)) {
          return new RoomOpenHelper.ValidationResult(false, "sowing_type(com.solbevex.app.data.models.SowingType).\n"
                  + " Expected:\n" + _infoSowingType + "\n"
                  + " Found:\n" + _existingSowingType);
        }
        // variety_type carries an optional picture through image_id.
        final HashMap<String, TableInfo.Column> _columnsVarietyType = new HashMap<String, TableInfo.Column>(3);
        _columnsVarietyType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyType.put("image_id", new TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVarietyType = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVarietyType.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("image_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVarietyType = new HashSet<TableInfo.Index>(1);
        _indicesVarietyType.add(new TableInfo.Index("variety_type_image_id_idx", false, Arrays.asList("image_id")));
        final TableInfo _infoVarietyType = new TableInfo("variety_type", _columnsVarietyType, _foreignKeysVarietyType, _indicesVarietyType);
        final TableInfo _existingVarietyType = TableInfo.read(db, "variety_type");
        if (!_infoVarietyType.equals(_existingVarietyType)) {
          return new RoomOpenHelper.ValidationResult(false, "variety_type(com.solbevex.app.data.models.Type).\n"
                  + " Expected:\n" + _infoVarietyType + "\n"
                  + " Found:\n" + _existingVarietyType);
        }
        // Seven columns; only species_id and name are required besides the key.
        final HashMap<String, TableInfo.Column> _columnsVariety = new HashMap<String, TableInfo.Column>(7);
        _columnsVariety.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("variety_type_id", new TableInfo.Column("variety_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("species_id", new TableInfo.Column("species_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("calendar_id", new TableInfo.Column("calendar_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("list_image_id", new TableInfo.Column("list_image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Four foreign keys, two of them to image, each matched by one of the four indexes below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVariety = new HashSet<TableInfo.ForeignKey>(4);
        _foreignKeysVariety.add(new TableInfo.ForeignKey("variety_type", "NO ACTION", "NO ACTION", Arrays.asList("variety_type_id"), Arrays.asList("id")));
        _foreignKeysVariety.add(new TableInfo.ForeignKey("species", "NO ACTION", "NO ACTION", Arrays.asList("species_id"), Arrays.asList("id")));
        _foreignKeysVariety.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("calendar_id"), Arrays.asList("id")));
        _foreignKeysVariety.add(new TableInfo.ForeignKey("image", "NO ACTION", "NO ACTION", Arrays.asList("list_image_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVariety = new HashSet<TableInfo.Index>(4);
        _indicesVariety.add(new TableInfo.Index("variety_variety_type_id_idx", false, Arrays.asList("variety_type_id")));
        _indicesVariety.add(new TableInfo.Index("variety_species_id_idx", false, Arrays.asList("species_id")));
        _indicesVariety.add(new TableInfo.Index("variety_calendar_id_idx", false, Arrays.asList("calendar_id")));
        _indicesVariety.add(new TableInfo.Index("variety_list_image_id_idx", false, Arrays.asList("list_image_id")));
        final TableInfo _infoVariety = new TableInfo("variety", _columnsVariety, _foreignKeysVariety, _indicesVariety);
        final TableInfo _existingVariety = TableInfo.read(db, "variety");
        if (!_infoVariety.equals(_existingVariety)) {
          return new RoomOpenHelper.ValidationResult(false, "variety(com.solbevex.app.data.models.Variety).\n"
                  + " Expected:\n" + _infoVariety + "\n"
                  + " Found:\n" + _existingVariety);
        }
        // Join table with no id column; its identity is the composite key below.
        final HashMap<String, TableInfo.Column> _columnsVarietyCriteriaValue = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 record the composite key order (variety_id, criteria_value_id); both
        // columns are also notNull.
        _columnsVarietyCriteriaValue.put("variety_id", new TableInfo.Column("variety_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyCriteriaValue.put("criteria_value_id", new TableInfo.Column("criteria_value_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVarietyCriteriaValue = new HashSet<TableInfo.ForeignKey>(2);
        // ON DELETE is CASCADE and ON UPDATE is NO ACTION, the same argument order as on the
        // single-key tables.
        _foreignKeysVarietyCriteriaValue.add(new TableInfo.ForeignKey("variety", "CASCADE", "NO ACTION", Arrays.asList("variety_id"), Arrays.asList("id")));
        _foreignKeysVarietyCriteriaValue.add(new TableInfo.ForeignKey("criteria_value", "CASCADE", "NO ACTION", Arrays.asList("criteria_value_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVarietyCriteriaValue = new HashSet<TableInfo.Index>(2);
        _indicesVarietyCriteriaValue.add(new TableInfo.Index("variety_criteria_value_variety_id_idx", false, Arrays.asList("variety_id")));
        _indicesVarietyCriteriaValue.add(new TableInfo.Index("variety_criteria_value_criteria_value_id_idx", false, Arrays.asList("criteria_value_id")));
        final TableInfo _infoVarietyCriteriaValue = new TableInfo("variety_criteria_value", _columnsVarietyCriteriaValue, _foreignKeysVarietyCriteriaValue, _indicesVarietyCriteriaValue);
        final TableInfo _existingVarietyCriteriaValue = TableInfo.read(db, "variety_criteria_value");
        if (!_infoVarietyCriteriaValue.equals(_existingVarietyCriteriaValue)) {
          return new RoomOpenHelper.ValidationResult(false, "variety_criteria_value(com.solbevex.app.data.models.VarietyCriteriaValueJoin).\n"
                  + " Expected:\n" + _infoVarietyCriteriaValue + "\n"
                  + " Found:\n" + _existingVarietyCriteriaValue);
        }
        // Same shape as the table checked just before; only the table name and index names differ.
        final HashMap<String, TableInfo.Column> _columnsVarietyCriteriaVarietalList = new HashMap<String, TableInfo.Column>(2);
        _columnsVarietyCriteriaVarietalList.put("variety_id", new TableInfo.Column("variety_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyCriteriaVarietalList.put("criteria_value_id", new TableInfo.Column("criteria_value_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVarietyCriteriaVarietalList = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysVarietyCriteriaVarietalList.add(new TableInfo.ForeignKey("variety", "CASCADE", "NO ACTION", Arrays.asList("variety_id"), Arrays.asList("id")));
        _foreignKeysVarietyCriteriaVarietalList.add(new TableInfo.ForeignKey("criteria_value", "CASCADE", "NO ACTION", Arrays.asList("criteria_value_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVarietyCriteriaVarietalList = new HashSet<TableInfo.Index>(2);
        _indicesVarietyCriteriaVarietalList.add(new TableInfo.Index("variety_criteria_varietal_list_variety_id_idx", false, Arrays.asList("variety_id")));
        _indicesVarietyCriteriaVarietalList.add(new TableInfo.Index("variety_criteria_varietal_list_criteria_value_id_idx", false, Arrays.asList("criteria_value_id")));
        final TableInfo _infoVarietyCriteriaVarietalList = new TableInfo("variety_criteria_varietal_list", _columnsVarietyCriteriaVarietalList, _foreignKeysVarietyCriteriaVarietalList, _indicesVarietyCriteriaVarietalList);
        final TableInfo _existingVarietyCriteriaVarietalList = TableInfo.read(db, "variety_criteria_varietal_list");
        if (!_infoVarietyCriteriaVarietalList.equals(_existingVarietyCriteriaVarietalList)) {
          return new RoomOpenHelper.ValidationResult(false, "variety_criteria_varietal_list(com.solbevex.app.data.models.VarietyCriteriaVarietalChoiceJoin).\n"
                  + " Expected:\n" + _infoVarietyCriteriaVarietalList + "\n"
                  + " Found:\n" + _existingVarietyCriteriaVarietalList);
        }
        // Both sides cascade, as in the CREATE statement for variety_image.
        final HashMap<String, TableInfo.Column> _columnsVarietyImage = new HashMap<String, TableInfo.Column>(2);
        _columnsVarietyImage.put("variety_id", new TableInfo.Column("variety_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyImage.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVarietyImage = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysVarietyImage.add(new TableInfo.ForeignKey("variety", "CASCADE", "NO ACTION", Arrays.asList("variety_id"), Arrays.asList("id")));
        _foreignKeysVarietyImage.add(new TableInfo.ForeignKey("image", "CASCADE", "NO ACTION", Arrays.asList("image_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVarietyImage = new HashSet<TableInfo.Index>(2);
        _indicesVarietyImage.add(new TableInfo.Index("variety_image_variety_id_idx", false, Arrays.asList("variety_id")));
        _indicesVarietyImage.add(new TableInfo.Index("variety_image_image_id_idx", false, Arrays.asList("image_id")));
        final TableInfo _infoVarietyImage = new TableInfo("variety_image", _columnsVarietyImage, _foreignKeysVarietyImage, _indicesVarietyImage);
        final TableInfo _existingVarietyImage = TableInfo.read(db, "variety_image");
        if (!_infoVarietyImage.equals(_existingVarietyImage)) {
          return new RoomOpenHelper.ValidationResult(false, "variety_image(com.solbevex.app.data.models.VarietyImageJoin).\n"
                  + " Expected:\n" + _infoVarietyImage + "\n"
                  + " Found:\n" + _existingVarietyImage);
        }
        // advice_id holds primary key position 1 and species_id position 2.
        final HashMap<String, TableInfo.Column> _columnsAdviceSpecies = new HashMap<String, TableInfo.Column>(2);
        _columnsAdviceSpecies.put("advice_id", new TableInfo.Column("advice_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdviceSpecies.put("species_id", new TableInfo.Column("species_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdviceSpecies = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAdviceSpecies.add(new TableInfo.ForeignKey("advice", "CASCADE", "NO ACTION", Arrays.asList("advice_id"), Arrays.asList("id")));
        _foreignKeysAdviceSpecies.add(new TableInfo.ForeignKey("species", "CASCADE", "NO ACTION", Arrays.asList("species_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAdviceSpecies = new HashSet<TableInfo.Index>(2);
        _indicesAdviceSpecies.add(new TableInfo.Index("advice_species_advice_id_idx", false, Arrays.asList("advice_id")));
        _indicesAdviceSpecies.add(new TableInfo.Index("advice_species_species_id_idx", false, Arrays.asList("species_id")));
        final TableInfo _infoAdviceSpecies = new TableInfo("advice_species", _columnsAdviceSpecies, _foreignKeysAdviceSpecies, _indicesAdviceSpecies);
        final TableInfo _existingAdviceSpecies = TableInfo.read(db, "advice_species");
        if (!_infoAdviceSpecies.equals(_existingAdviceSpecies)) {
          return new RoomOpenHelper.ValidationResult(false, "advice_species(com.solbevex.app.data.models.AdviceSpeciesValueJoin).\n"
                  + " Expected:\n" + _infoAdviceSpecies + "\n"
                  + " Found:\n" + _existingAdviceSpecies);
        }
        // No links out, so both sets below are empty.
        final HashMap<String, TableInfo.Column> _columnsCriteriaValueGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsCriteriaValueGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCriteriaValueGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCriteriaValueGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCriteriaValueGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCriteriaValueGroup = new TableInfo("criteria_value_group", _columnsCriteriaValueGroup, _foreignKeysCriteriaValueGroup, _indicesCriteriaValueGroup);
        final TableInfo _existingCriteriaValueGroup = TableInfo.read(db, "criteria_value_group");
        if (!_infoCriteriaValueGroup.equals(_existingCriteriaValueGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "criteria_value_group(com.solbevex.app.data.models.CriteriaValueGroup).\n"
                  + " Expected:\n" + _infoCriteriaValueGroup + "\n"
                  + " Found:\n" + _existingCriteriaValueGroup);
        }
        // Three columns, with priority outside the key.
        final HashMap<String, TableInfo.Column> _columnsVarietyPictoList = new HashMap<String, TableInfo.Column>(3);
        // variety_id is at key position 2 and criteria_value_id at position 1, mirroring PRIMARY
        // KEY(criteria_value_id, variety_id).
        _columnsVarietyPictoList.put("variety_id", new TableInfo.Column("variety_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyPictoList.put("criteria_value_id", new TableInfo.Column("criteria_value_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyPictoList.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVarietyPictoList = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysVarietyPictoList.add(new TableInfo.ForeignKey("variety", "CASCADE", "NO ACTION", Arrays.asList("variety_id"), Arrays.asList("id")));
        _foreignKeysVarietyPictoList.add(new TableInfo.ForeignKey("criteria_value", "CASCADE", "NO ACTION", Arrays.asList("criteria_value_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVarietyPictoList = new HashSet<TableInfo.Index>(2);
        _indicesVarietyPictoList.add(new TableInfo.Index("variety_picto_list_variety_id_idx", false, Arrays.asList("variety_id")));
        _indicesVarietyPictoList.add(new TableInfo.Index("variety_picto_list_criteria_value_id_idx", false, Arrays.asList("criteria_value_id")));
        final TableInfo _infoVarietyPictoList = new TableInfo("variety_picto_list", _columnsVarietyPictoList, _foreignKeysVarietyPictoList, _indicesVarietyPictoList);
        final TableInfo _existingVarietyPictoList = TableInfo.read(db, "variety_picto_list");
        if (!_infoVarietyPictoList.equals(_existingVarietyPictoList)) {
          return new RoomOpenHelper.ValidationResult(false, "variety_picto_list(com.solbevex.app.data.models.VarietyCriteriaValuePictoListJoin).\n"
                  + " Expected:\n" + _infoVarietyPictoList + "\n"
                  + " Found:\n" + _existingVarietyPictoList);
        }
        // Six columns; label and created_at are required, and the rest may be null.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(6);
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the quoted SQL text 'default', exactly as written in the DEFAULT
        // clause, not the bare word.
        _columnsVideo.put("type", new TableInfo.Column("type", "TEXT", false, 0, "'default'", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "video(com.solbevex.app.data.models.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // As with the picto list, the key column order differs from the column order.
        final HashMap<String, TableInfo.Column> _columnsVarietyVideo = new HashMap<String, TableInfo.Column>(3);
        // variety_id is key position 2 because video_id comes first in PRIMARY KEY(video_id,
        // variety_id).
        _columnsVarietyVideo.put("variety_id", new TableInfo.Column("variety_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyVideo.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVarietyVideo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVarietyVideo = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysVarietyVideo.add(new TableInfo.ForeignKey("variety", "CASCADE", "NO ACTION", Arrays.asList("variety_id"), Arrays.asList("id")));
        _foreignKeysVarietyVideo.add(new TableInfo.ForeignKey("video", "CASCADE", "NO ACTION", Arrays.asList("video_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVarietyVideo = new HashSet<TableInfo.Index>(2);
        _indicesVarietyVideo.add(new TableInfo.Index("variety_video_video_id_idx", false, Arrays.asList("video_id")));
        _indicesVarietyVideo.add(new TableInfo.Index("variety_video_variety_id_idx", false, Arrays.asList("variety_id")));
        final TableInfo _infoVarietyVideo = new TableInfo("variety_video", _columnsVarietyVideo, _foreignKeysVarietyVideo, _indicesVarietyVideo);
        final TableInfo _existingVarietyVideo = TableInfo.read(db, "variety_video");
        if (!_infoVarietyVideo.equals(_existingVarietyVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "variety_video(com.solbevex.app.data.models.VarietyVideoJoin).\n"
                  + " Expected:\n" + _infoVarietyVideo + "\n"
                  + " Found:\n" + _existingVarietyVideo);
        }
        // Reached only when all 19 tables matched; a true result with no message lets the open
        // continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to run after migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "98d058d8bde0b431d910cea3ec741acc", "2a2cc81118dd465bff529f5d6a50b2c4");
    // Passes the file name and the callback above into the helper configuration; the context comes
    // from the same Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration decides which SQLite helper backs this database; this
    // method only supplies the settings.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes Room tracks so observed queries rerun; a table missing from this
  // list cannot be observed.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views need mapping to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly, since observers register by table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "advice","species","country","criteria","criteria_value","image","partner","sales_point","sowing_type","variety_type","variety","variety_criteria_value","variety_criteria_varietal_list","variety_image","advice_species","criteria_value_group","variety_picto_list","video","variety_video");
  }

  // Deletes every row from every table, all in one transaction, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening for write also runs the open path above if no connection exists yet, so foreign keys
    // are already on here.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using RoomDatabase's own transaction calls rather than the raw connection lets the
      // InvalidationTracker see the deletes and notify observers once the transaction ends.
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so the deletes below can run in any order; once
      // every table is empty, nothing is left to violate a key at commit.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting advice first also removes its advice_species rows through the cascade before that
      // table is cleared explicitly.
      _db.execSQL("DELETE FROM `advice`");
      // sowing_type rows still point at species at this moment through a required NO ACTION key;
      // without the deferral this delete would fail at once, but the check waits until commit,
      // after sowing_type is emptied.
      _db.execSQL("DELETE FROM `species`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `criteria_value`");
      _db.execSQL("DELETE FROM `criteria`");
      _db.execSQL("DELETE FROM `sales_point`");
      _db.execSQL("DELETE FROM `partner`");
      // variety goes before its parent variety_type and before image, and its cascades clear most
      // rows of the join tables ahead of their own DELETE statements.
      _db.execSQL("DELETE FROM `variety`");
      _db.execSQL("DELETE FROM `variety_type`");
      // By now variety, partner and sales_point rows that referenced image are gone, and the
      // deferral covers the remaining references until sowing_type, video and the rest are
      // cleared.
      _db.execSQL("DELETE FROM `image`");
      _db.execSQL("DELETE FROM `sowing_type`");
      _db.execSQL("DELETE FROM `variety_criteria_value`");
      _db.execSQL("DELETE FROM `variety_criteria_varietal_list`");
      _db.execSQL("DELETE FROM `variety_image`");
      _db.execSQL("DELETE FROM `advice_species`");
      _db.execSQL("DELETE FROM `criteria_value_group`");
      _db.execSQL("DELETE FROM `variety_picto_list`");
      _db.execSQL("DELETE FROM `video`");
      _db.execSQL("DELETE FROM `variety_video`");
      // Without this mark, endTransaction rolls back and every deleted row comes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete threw, so the transaction never stays open; the exception still
      // propagates after the finally block.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller wrapped this call in an outer
      // transaction, the connection is still in one and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares it needs, so
  // Room can check at build time that the right converter instances were supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO accessor below, seven in all.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdviceDao.class, AdviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointOfSalesDao.class, PointOfSalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartnerDao.class, PartnerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogDao.class, CatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImagesDao.class, ImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideosDao.class, VideosDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are needed, so the set is always empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations; moving from another schema version relies on migrations or
  // fallback set in the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A zero-length array gives an empty, fixed-size list.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read returns quickly once the DAO exists, and the
  // locked second check stops two threads that both saw null from each building an instance.
  @Override
  public AdviceDao adviceDao() {
    // The volatile read makes an instance published by another thread visible here without taking
    // the lock.
    if (_adviceDao != null) {
      return _adviceDao;
    } else {
      // Locks on this database object, which every accessor in this class shares, so DAO creation
      // is serialised across all of them.
      synchronized(this) {
        // Checked again because another thread may have filled the field while this one waited for
        // the lock.
        if(_adviceDao == null) {
          // The DAO gets this database and runs its queries through it.
          _adviceDao = new AdviceDao_Impl(this);
        }
        return _adviceDao;
      }
    }
  }

  // Same lazy pattern as adviceDao(), for the point-of-sale DAO.
  @Override
  public PointOfSalesDao pointOfSalesDao() {
    if (_pointOfSalesDao != null) {
      return _pointOfSalesDao;
    } else {
      synchronized(this) {
        if(_pointOfSalesDao == null) {
          _pointOfSalesDao = new PointOfSalesDao_Impl(this);
        }
        return _pointOfSalesDao;
      }
    }
  }

  // Same lazy pattern, returning one PartnerDao_Impl per database instance.
  @Override
  public PartnerDao partnerDao() {
    if (_partnerDao != null) {
      return _partnerDao;
    } else {
      synchronized(this) {
        if(_partnerDao == null) {
          _partnerDao = new PartnerDao_Impl(this);
        }
        return _partnerDao;
      }
    }
  }

  // Same lazy pattern, returning one CatalogDao_Impl per database instance.
  @Override
  public CatalogDao catalogDao() {
    if (_catalogDao != null) {
      return _catalogDao;
    } else {
      synchronized(this) {
        if(_catalogDao == null) {
          _catalogDao = new CatalogDao_Impl(this);
        }
        return _catalogDao;
      }
    }
  }

  // Same lazy pattern, returning one CountryDao_Impl per database instance.
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Same lazy pattern, returning one ImagesDao_Impl per database instance.
  @Override
  public ImagesDao imagesDao() {
    if (_imagesDao != null) {
      return _imagesDao;
    } else {
      synchronized(this) {
        if(_imagesDao == null) {
          _imagesDao = new ImagesDao_Impl(this);
        }
        return _imagesDao;
      }
    }
  }

  // Same lazy pattern, returning one VideosDao_Impl per database instance.
  @Override
  public VideosDao videosDao() {
    if (_videosDao != null) {
      return _videosDao;
    } else {
      synchronized(this) {
        if(_videosDao == null) {
          _videosDao = new VideosDao_Impl(this);
        }
        return _videosDao;
      }
    }
  }
}
