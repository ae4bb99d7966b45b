/*
 * Sets up the SQLite database behind a single table, banner_blocks, and hands out its access
 * object. createOpenHelper plugs table creation, schema checking and user callbacks into an open
 * helper at schema version 1. createInvalidationTracker watches banner_blocks so observers learn
 * of writes, and clearAllTables empties it. bannerBlockDao shares one BannerBlockDao_Impl, created
 * on first use.
 */
package com.nhn.android.promotionbanner.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.nhn.android.promotionbanner.core.database.dao.BannerBlockDao;
import com.nhn.android.promotionbanner.core.database.dao.BannerBlockDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionBannerDatabase_Impl extends PromotionBannerDatabase {
    // The field is volatile so the unlocked read in bannerBlockDao sees an instance fully assigned
    // by another thread.
    private volatile BannerBlockDao _bannerBlockDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 is the schema version. The two strings after the delegate are the identity hash
        // and a legacy hash, which Room compares with the file on open to detect a schema change.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // id autoincrements and skip_date is the only nullable column. The unique index
                // below allows at most one row per sequence_num.
                db.execSQL("CREATE TABLE IF NOT EXISTS `banner_blocks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence_num` INTEGER NOT NULL, `block_type` TEXT NOT NULL, `skip_date` INTEGER)");
                // This unique index lets the DAO's INSERT OR REPLACE overwrite the row holding a
                // sequence_num instead of adding a second one.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_banner_blocks_sequence_num` ON `banner_blocks` (`sequence_num`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row stores the identity hash, which later opens read to confirm the
                // file matches this schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c67ecbbccef8917899de98121b0e4392')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs when a destructive migration discards the table, and callbacks are then
                // told of the data loss.
                db.execSQL("DROP TABLE IF EXISTS `banner_blocks`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Records the connection and starts invalidation tracking before user onOpen
                // callbacks run, so those callbacks see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Clears full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Describes the expected banner_blocks: column types, NOT NULL flags, primary-key
                // position (1 for id, 0 elsewhere), no foreign keys and the unique ascending
                // index. This description is compared with what TableInfo.read finds.
                final HashMap<String, TableInfo.Column> _columnsBannerBlocks = new HashMap<String, TableInfo.Column>(4);
                _columnsBannerBlocks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBannerBlocks.put("sequence_num", new TableInfo.Column("sequence_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBannerBlocks.put("block_type", new TableInfo.Column("block_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBannerBlocks.put("skip_date", new TableInfo.Column("skip_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBannerBlocks = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBannerBlocks = new HashSet<TableInfo.Index>(1);
                _indicesBannerBlocks.add(new TableInfo.Index("index_banner_blocks_sequence_num", true, Arrays.asList("sequence_num"), Arrays.asList("ASC")));
                final TableInfo _infoBannerBlocks = new TableInfo("banner_blocks", _columnsBannerBlocks, _foreignKeysBannerBlocks, _indicesBannerBlocks);
                final TableInfo _existingBannerBlocks = TableInfo.read(db, "banner_blocks");
                // Any mismatch, such as skip_date becoming NOT NULL, fails validation with both
                // descriptions in the message, and opening fails.
                if (!_infoBannerBlocks.equals(_existingBannerBlocks)) {
                    return new RoomOpenHelper.ValidationResult(false, "banner_blocks(com.nhn.android.promotionbanner.core.database.model.BannerBlockEntity).\n"
                            + " Expected:\n" + _infoBannerBlocks + "\n"
                            + " Found:\n" + _existingBannerBlocks);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c67ecbbccef8917899de98121b0e4392", "5b395ce2275a40704d928369076dd4e4");
        // The configured factory builds the helper under config.name, with the RoomOpenHelper as
        // its callback so the steps above run on create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openHelper)
            .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // banner_blocks is the only observed table, with no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "banner_blocks");
    }

    @Override
    public void clearAllTables() {
        // Running on the main thread is rejected, because the delete and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `banner_blocks`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes logged pages back to the
            // main file. VACUUM then shrinks the file, but only when no outer transaction is open,
            // because SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // BannerBlockDao needs no externally supplied type converters, so its list is empty.
        _typeConvertersMap.put(BannerBlockDao.class, BannerBlockDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // No auto-migrations exist, so this set and the list below stay empty.
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public BannerBlockDao bannerBlockDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check under the lock stops two threads from each creating one.
        if (_bannerBlockDao != null) {
            return _bannerBlockDao;
        } else {
            synchronized(this) {
                if(_bannerBlockDao == null) {
                    _bannerBlockDao = new BannerBlockDao_Impl(this);
                }
                return _bannerBlockDao;
            }
        }
    }
}
