-- Database file served by the stub server (its format: README, "The database file").
-- 1. The 19 tables exactly as SolbevexDatabase_Impl creates them. criteria and sowing_type also carry
--    generated columns (hidden from PRAGMA table_info, so Room's schema check still matches) for the
--    flags and type images the DAO queries read; server.py fills in their ids.
CREATE TABLE IF NOT EXISTS `advice` (`id` INTEGER NOT NULL, `image_id` INTEGER, `term` TEXT NOT NULL, `description` TEXT NOT NULL, `advice_type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `advice_image_id_idx` ON `advice` (`image_id`);
CREATE TABLE IF NOT EXISTS `species` (`id` INTEGER NOT NULL, `image_id` INTEGER, `name` TEXT NOT NULL, `quantity` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `species_image_id_idx` ON `species` (`image_id`);
CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `shopping_link` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `criteria` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_picto` INTEGER GENERATED ALWAYS AS (`id` IN ({picto})) VIRTUAL, `is_icon` INTEGER GENERATED ALWAYS AS (`id` IN ({icon})) VIRTUAL, `is_icon_list` INTEGER GENERATED ALWAYS AS (`id` IN ({icon_list})) VIRTUAL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `criteria_value` (`id` INTEGER NOT NULL, `criteria_id` INTEGER, `icon_id` INTEGER, `name` TEXT NOT NULL, `criteria_value_group_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`criteria_id`) REFERENCES `criteria`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`icon_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`criteria_value_group_id`) REFERENCES `criteria_value_group`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `criteria_value_criteria_id_idx` ON `criteria_value` (`criteria_id`);
CREATE INDEX IF NOT EXISTS `criteria_value_icon_id_idx` ON `criteria_value` (`icon_id`);
CREATE INDEX IF NOT EXISTS `criteria_value_criteria_value_group_id_idx` ON `criteria_value` (`criteria_value_group_id`);
CREATE TABLE IF NOT EXISTS `image` (`id` INTEGER NOT NULL, `filename` TEXT NOT NULL, `download_link` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `partner` (`id` INTEGER NOT NULL, `image_id` INTEGER, `country` INTEGER, `name` TEXT NOT NULL, `web_site` TEXT NOT NULL, `email` TEXT NOT NULL, `address` TEXT NOT NULL, `phone` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`country`) REFERENCES `country`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `partner_image_id_idx` ON `partner` (`image_id`);
CREATE INDEX IF NOT EXISTS `partner_country_idx` ON `partner` (`country`);
CREATE TABLE IF NOT EXISTS `sales_point` (`id` INTEGER NOT NULL, `referent_picture_id` INTEGER, `header_image_id` INTEGER, `partner_id` INTEGER, `name` TEXT NOT NULL, `referent_name` TEXT, `longitude` REAL, `latitude` REAL, `address` TEXT NOT NULL, `email` TEXT, `phone` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`referent_picture_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`header_image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`partner_id`) REFERENCES `partner`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `sales_point_referent_picture_id_idx` ON `sales_point` (`referent_picture_id`);
CREATE INDEX IF NOT EXISTS `sales_point_header_image_id_idx` ON `sales_point` (`header_image_id`);
CREATE INDEX IF NOT EXISTS `sales_point_partner_id_idx` ON `sales_point` (`partner_id`);
CREATE TABLE IF NOT EXISTS `sowing_type` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `density` REAL NOT NULL, `pmg` REAL, `species_id` INTEGER NOT NULL, `image_id` INTEGER GENERATED ALWAYS AS (CASE `id` WHEN -1 THEN NULL{type_images} END) VIRTUAL, PRIMARY KEY(`id`), FOREIGN KEY(`species_id`) REFERENCES `species`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `sowing_type_species_id_idx` ON `sowing_type` (`species_id`);
CREATE TABLE IF NOT EXISTS `variety_type` (`id` INTEGER NOT NULL, `image_id` INTEGER, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `variety_type_image_id_idx` ON `variety_type` (`image_id`);
CREATE TABLE IF NOT EXISTS `variety` (`id` INTEGER NOT NULL, `variety_type_id` INTEGER, `species_id` INTEGER NOT NULL, `calendar_id` INTEGER, `list_image_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`variety_type_id`) REFERENCES `variety_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`species_id`) REFERENCES `species`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`calendar_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`list_image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `variety_variety_type_id_idx` ON `variety` (`variety_type_id`);
CREATE INDEX IF NOT EXISTS `variety_species_id_idx` ON `variety` (`species_id`);
CREATE INDEX IF NOT EXISTS `variety_calendar_id_idx` ON `variety` (`calendar_id`);
CREATE INDEX IF NOT EXISTS `variety_list_image_id_idx` ON `variety` (`list_image_id`);
CREATE TABLE IF NOT EXISTS `variety_criteria_value` (`variety_id` INTEGER NOT NULL, `criteria_value_id` INTEGER NOT NULL, PRIMARY KEY(`variety_id`, `criteria_value_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`criteria_value_id`) REFERENCES `criteria_value`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `variety_criteria_value_variety_id_idx` ON `variety_criteria_value` (`variety_id`);
CREATE INDEX IF NOT EXISTS `variety_criteria_value_criteria_value_id_idx` ON `variety_criteria_value` (`criteria_value_id`);
CREATE TABLE IF NOT EXISTS `variety_criteria_varietal_list` (`variety_id` INTEGER NOT NULL, `criteria_value_id` INTEGER NOT NULL, PRIMARY KEY(`variety_id`, `criteria_value_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`criteria_value_id`) REFERENCES `criteria_value`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `variety_criteria_varietal_list_variety_id_idx` ON `variety_criteria_varietal_list` (`variety_id`);
CREATE INDEX IF NOT EXISTS `variety_criteria_varietal_list_criteria_value_id_idx` ON `variety_criteria_varietal_list` (`criteria_value_id`);
CREATE TABLE IF NOT EXISTS `variety_image` (`variety_id` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, PRIMARY KEY(`variety_id`, `image_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`image_id`) REFERENCES `image`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `variety_image_variety_id_idx` ON `variety_image` (`variety_id`);
CREATE INDEX IF NOT EXISTS `variety_image_image_id_idx` ON `variety_image` (`image_id`);
CREATE TABLE IF NOT EXISTS `advice_species` (`advice_id` INTEGER NOT NULL, `species_id` INTEGER NOT NULL, PRIMARY KEY(`advice_id`, `species_id`), FOREIGN KEY(`advice_id`) REFERENCES `advice`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`species_id`) REFERENCES `species`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `advice_species_advice_id_idx` ON `advice_species` (`advice_id`);
CREATE INDEX IF NOT EXISTS `advice_species_species_id_idx` ON `advice_species` (`species_id`);
CREATE TABLE IF NOT EXISTS `criteria_value_group` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `variety_picto_list` (`variety_id` INTEGER NOT NULL, `criteria_value_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`criteria_value_id`, `variety_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`criteria_value_id`) REFERENCES `criteria_value`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `variety_picto_list_variety_id_idx` ON `variety_picto_list` (`variety_id`);
CREATE INDEX IF NOT EXISTS `variety_picto_list_criteria_value_id_idx` ON `variety_picto_list` (`criteria_value_id`);
CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `link` TEXT, `position` INTEGER, `type` TEXT DEFAULT 'default', `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `variety_video` (`variety_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, PRIMARY KEY(`video_id`, `variety_id`), FOREIGN KEY(`variety_id`) REFERENCES `variety`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`video_id`) REFERENCES `video`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `variety_video_video_id_idx` ON `variety_video` (`video_id`);
CREATE INDEX IF NOT EXISTS `variety_video_variety_id_idx` ON `variety_video` (`variety_id`);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98d058d8bde0b431d910cea3ec741acc');
PRAGMA user_version = 1;
-- 2. The names the DAO queries use, as views over those tables.
CREATE VIEW advices AS SELECT * FROM advice;
CREATE VIEW criteria_values AS SELECT * FROM criteria_value;
CREATE VIEW pointofsales AS SELECT * FROM sales_point;
CREATE VIEW varieties AS SELECT variety.*, species_id AS category_id FROM variety;
CREATE VIEW varieties_types AS SELECT id AS variety_id, variety_type_id AS type_id FROM variety WHERE variety_type_id IS NOT NULL;
CREATE VIEW varieties_criteria_values AS SELECT * FROM variety_criteria_value;
CREATE VIEW VarietyImageJoin AS SELECT variety_id AS varietyId, image_id AS imageId FROM variety_image;
CREATE VIEW VarietyVideoJoin AS SELECT variety_id AS varietyId, priority, video_id AS videoId FROM variety_video;
-- A species' picture has the species' id: the row of that image also carries the species.
CREATE VIEW images AS SELECT image.id, image.filename, image.download_link, image.id AS image_id,
  COALESCE(species.name, image.filename) AS name, species.quantity, 0 AS count_varieties,
  0 AS count_phytoAdvices, 0 AS count_cultureAdvices, 0 AS count_types
  FROM image LEFT JOIN species ON species.id = image.id AND species.image_id = image.id;
-- videos: one row per variety that has videos (id of the variety), then one row per video (id of the
-- video, with the species and type of its first variety); variety and video ids never overlap.
CREATE VIEW videos AS
  SELECT v.id, v.name, v.description, (SELECT MIN(image_id) FROM variety_image WHERE variety_id = v.id) AS image_id,
    NULL AS video_link, 0 AS like_count,
    0 AS is_launch, 0 AS is_highlight, v.variety_type_id, v.species_id, v.calendar_id, v.list_image_id,
    v.name AS label, NULL AS link, NULL AS position, NULL AS type, 0 AS created_at
  FROM variety v WHERE v.id IN (SELECT variety_id FROM variety_video)
  UNION ALL
  SELECT video.id, video.label, NULL, NULL, video.link, 0, video.type = 'launch', video.type = 'highlight',
    lv.variety_type_id, lv.species_id, NULL, NULL, video.label, video.link, video.position, video.type,
    video.created_at
  FROM video LEFT JOIN variety lv ON lv.id = COALESCE(
    (SELECT MIN(variety_id) FROM variety_video WHERE video_id = video.id), (SELECT MIN(id) FROM variety));
-- Each variety row of videos is linked to its own variety, best priority first.
CREATE VIEW video_varieties AS SELECT variety_id AS video_id, variety_id, MAX(priority) AS likability
  FROM variety_video GROUP BY variety_id;
