/*
 * Records sync change logs for calendars and other models. The logger is picked for each model by
 * ChangeLoggerFactory. Every call first broadcasts a widget update, then delegates, and reports a
 * logger exception as false.
 */
package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.db.model.SyncModel;
import com.nhn.android.calendar.sync.logger.ChangeLogger;
import com.nhn.android.calendar.sync.logger.ChangeLoggerFactory;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

public class ChangeLogBO {

    ChangeLoggerFactory changeLoggerFactory = ChangeLoggerFactory.getInstance();

    private void notifyWidgetUpdate() {
        // The broadcast is sent before the logger runs, so widgets refresh even when logging
        // fails.
        WidgetBroadcastManager.sendWidgetBroadcast(AppComponents.getContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
    }

    public boolean addChangeLog(SyncModel model) {
        notifyWidgetUpdate();

        ChangeLogger changeLogger = changeLoggerFactory.getLogger(model);
        try {
            return changeLogger.add(model);
        } catch (Exception ignored) {
            return false;
        }
    }

    public boolean updateChangeLog(SyncModel originModel, SyncModel updateModel) {
        notifyWidgetUpdate();

        // The logger is chosen from the updated model, not the original.
        ChangeLogger changeLogger = changeLoggerFactory.getLogger(updateModel);
        try {
            return changeLogger.change(originModel, updateModel);
        } catch (Exception ignored) {
            return false;
        }
    }

    public boolean removeChangeLog(SyncModel model) {
        notifyWidgetUpdate();

        ChangeLogger changeLogger = changeLoggerFactory.getLogger(model);
        try {
            return changeLogger.remove(model);
        } catch (Exception ignored) {
            return false;
        }
    }
}
