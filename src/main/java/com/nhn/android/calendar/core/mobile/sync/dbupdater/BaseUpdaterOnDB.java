/*
 * Base class for sync steps that write one SyncUpdateModel into local tables. The constructor
 * fetches the DAOs, setModel caches model fields through loadFromModel, and update() does the
 * writing. setModel must therefore be called before update().
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater;

import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncUpdateModel;

public abstract class BaseUpdaterOnDB {
    private SyncUpdateModel model;

    public BaseUpdaterOnDB() {
        // initDao runs before subclass field initializers. Fields it assigns must not have
        // initializers of their own, or those would reset them afterwards.
        initDao();
    }

    public void setModel(SyncUpdateModel model) {
        this.model = model;
        loadFromModel();
    }

    public abstract void loadFromModel();

    public SyncUpdateModel getModel() {
        return this.model;
    }

    public abstract void initDao();

    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        if (model == null) {
            throw new NoSyncUpdateModelException();
        }
    }
}
