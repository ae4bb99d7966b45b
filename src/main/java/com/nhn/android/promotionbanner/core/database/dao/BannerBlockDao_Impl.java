/*
 * Implements BannerBlockDao against the shared RoomDatabase. insert binds an entity into a
 * reusable INSERT OR REPLACE and runs it in a write transaction. findBySequenceNum binds the key,
 * reads at most the first matching row and maps its columns back to a BannerBlockEntity. Both pass
 * their work to CoroutinesRoom.execute, which resumes the continuation with the result. BlockType
 * is stored as its constant name, and skip_date is stored as a day count through
 * LocalDateConverter.
 */
package com.nhn.android.promotionbanner.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nhn.android.promotionbanner.core.database.converter.LocalDateConverter;
import com.nhn.android.promotionbanner.core.database.model.BannerBlockEntity;
import com.nhn.android.promotionbanner.core.database.model.BlockType;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerBlockDao_Impl implements BannerBlockDao {
    private final RoomDatabase __db;

    // Holds the prepared insert statement, which is reused across calls instead of recompiled.
    private final EntityInsertionAdapter<BannerBlockEntity> __insertionAdapterOfBannerBlockEntity;

    private final LocalDateConverter localDateConverter = new LocalDateConverter();

    public BannerBlockDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBannerBlockEntity = new EntityInsertionAdapter<BannerBlockEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh autoincrement
                // id. With OR REPLACE, inserting id 0 with sequence 5 when a row for 5 exists
                // deletes that row and inserts a new one with a new id.
                return "INSERT OR REPLACE INTO `banner_blocks` (`id`,`sequence_num`,`block_type`,`skip_date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final BannerBlockEntity entity) {
                // Bind slots are 1-based and follow the column order in the INSERT.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getSequenceNum());
                statement.bindString(3, __BlockType_enumToString(entity.getBlockType()));
                final Long _tmp = localDateConverter.fromLocalDate(entity.getSkipDate());
                // A null skip date must be bound as SQL NULL, because bindLong takes only a
                // primitive.
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
            }
        };
    }

    // Stores the exact constant name, and __BlockType_stringToEnum must accept the same spellings.
    // Renaming a BlockType constant would make existing rows unreadable.
    private String __BlockType_enumToString(@NonNull final BlockType _value) {
        switch (_value) {
            case Block:                 return "Block";
            case Skip:                 return "Skip";
            default:               throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    private BlockType __BlockType_stringToEnum(@NonNull final String _value) {
        switch (_value) {
            case "Block":                 return BlockType.Block;
            case "Skip":                 return BlockType.Skip;
            // Any other stored text, including a different letter case, throws and fails the whole
            // read.
            default:               throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final BannerBlockEntity bannerBlock,
            final Continuation<? super Long> $completion) {
        // true runs the callable as a transaction on Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Yields the new row id. The commit happens only if setTransactionSuccessful
                    // is reached; otherwise endTransaction rolls the write back.
                    final Long _result = __insertionAdapterOfBannerBlockEntity.insertAndReturnId(bannerBlock);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object findBySequenceNum(final long sequenceNum,
            final Continuation<? super BannerBlockEntity> $completion) {
        final String _sql = "SELECT * FROM banner_blocks WHERE sequence_num = ?";
        // Takes a pooled query with one bind slot, which the finally block releases for reuse.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sequenceNum);
        // Lets a cancelled coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BannerBlockEntity>() {
            @Override
            @Nullable
            public BannerBlockEntity call() throws Exception {
                // Columns are found by name, so SELECT * order does not matter, and a missing
                // column throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSequenceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_num");
                    final int _cursorIndexOfBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "block_type");
                    final int _cursorIndexOfSkipDate = CursorUtil.getColumnIndexOrThrow(_cursor, "skip_date");
                    final BannerBlockEntity _result;
                    // Only the first row is read, since the unique index allows at most one; no
                    // match yields null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpSequenceNum;
                        _tmpSequenceNum = _cursor.getLong(_cursorIndexOfSequenceNum);
                        final BlockType _tmpBlockType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfBlockType);
                        _tmpBlockType = __BlockType_stringToEnum(_tmp);
                        final Long _tmpSkipDate;
                        // This check keeps a NULL column from being read through getLong as a
                        // number.
                        if (_cursor.isNull(_cursorIndexOfSkipDate)) {
                            _tmpSkipDate = null;
                        } else {
                            _tmpSkipDate = _cursor.getLong(_cursorIndexOfSkipDate);
                        }
                        final LocalDate _tmpSkipDate_1 = localDateConverter.toLocalDate(_tmpSkipDate);
                        _result = new BannerBlockEntity(_tmpId, _tmpSequenceNum, _tmpBlockType, _tmpSkipDate_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both the cursor and the pooled statement are freed even if mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
