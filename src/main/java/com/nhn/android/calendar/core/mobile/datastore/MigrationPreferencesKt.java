/*
 * Holds three private migration key strings, one each for the rrule, noti channel id and category
 * color migrations; none of them can be reached from outside this class.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import org.jetbrains.annotations.NotNull;

public final class MigrationPreferencesKt {
   @NotNull
   private static final String RRULE_MIGRATION_KEY = "rrule_migration";
   @NotNull
   private static final String NOTI_CHANNEL_ID_MIGRATION_KEY = "noti_channel_id_migration";
   @NotNull
   private static final String CATEGORY_COLOR_MIGRATION_KEY = "category_color_migration";
}
