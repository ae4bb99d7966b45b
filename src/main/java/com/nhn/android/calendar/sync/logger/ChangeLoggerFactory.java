/*
 * Hands out the one logger instance registered for each sync model type. All of these loggers are
 * created once, when the class loads, and every caller shares them.
 */
package com.nhn.android.calendar.sync.logger;

import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.db.model.SyncModel;
import com.nhn.android.calendar.model.type.SyncModelType;

import java.util.HashMap;

public class ChangeLoggerFactory {
    /**
     * This field is declared before instance, so the map already exists when the private
     * constructor fills it during static initialization.
     */
    static private final HashMap<SyncModelType, ChangeLogger> loggers = new HashMap<SyncModelType, ChangeLogger>();
    static private final ChangeLoggerFactory instance = new ChangeLoggerFactory();

    private ChangeLoggerFactory() {
        loggers.put(SyncModelType.CALENDAR, new CalendarChangeLogger());
        loggers.put(SyncModelType.EVENT, new EventChangeLogger());
        loggers.put(SyncModelType.CATEGORY_COLOR, new CategoryColorChangeLogger());
        loggers.put(SyncModelType.TODO_GROUP, new TodoGroupChangeLogger());
        loggers.put(SyncModelType.TODO, new TodoChangeLogger());
        loggers.put(SyncModelType.TODO_MEMO, new TodoMemoChangeLogger());
        loggers.put(SyncModelType.TODO_CALENDAR, new TodoCalendarChangeLogger());
    }

    static public ChangeLoggerFactory getInstance() {
        return instance;
    }

    public ChangeLogger getLogger(SyncModel syncModel) {
        return getLogger(syncModel.getSyncModelType());
    }

    /**
     * The cast to T is unchecked, so asking for a subtype other than the registered one fails with
     * ClassCastException at the caller. A type with no registered logger throws CalendarException
     * with INVALID_KEY.
     */
    @SuppressWarnings("unchecked")
    public <T extends ChangeLogger> T getLogger(SyncModelType type) {
        if (loggers.containsKey(type) == false) {
            throw new CalendarException(ErrorCode.INVALID_KEY, "invalid change logger: " + type.toString());
        }

        return (T) loggers.get(type);
    }
}
