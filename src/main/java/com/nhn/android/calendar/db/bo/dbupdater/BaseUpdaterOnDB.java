/*
 * Base for updaters that each write one part of a synced event to the database: the constructor
 * calls initDaos, setModel stores the model and then calls loadFromModel, and update runs after
 * that.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

import com.nhn.android.calendar.db.bo.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.db.bo.dbupdater.exception.SyncUpdateFailException;

public abstract class BaseUpdaterOnDB {

    private SyncUpdateModel model;

    public BaseUpdaterOnDB() {
        // Subclass field initializers run after this call, so they would overwrite what initDaos
        // assigns.
        initDaos();
    }

    public void setModel(SyncUpdateModel model) {
        this.model = model;
        loadFromModel();
    }

    public SyncUpdateModel getModel() {
        return model;
    }

    abstract void loadFromModel();
    abstract void initDaos();

    /**
     * 특정 DB에 대해 동기화 수행.
     */
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        if (null == model) {
            throw new NoSyncUpdateModelException();
        }
    }

}
