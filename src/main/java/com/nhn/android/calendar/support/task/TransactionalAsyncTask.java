/*
 * Runs the subclass's runInTransaction work inside one transaction on the user database and
 * reports the outcome as a Boolean.
 */
package com.nhn.android.calendar.support.task;

import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.TransactionManager;

/**
 * DB Transctional을 보장하는 AsyncTask
 */
public abstract class TransactionalAsyncTask<Params, Progress> extends ParallelAsyncTask<Params, Progress, Boolean> {

    @Override
    public Boolean doInBackground(Params... params) {
        TransactionManager txManager = new TransactionManager(ContentRepository.DbType.USER);
        txManager.beginTransaction();
        // Any exception returns FALSE without logging; because setTransactionSuccessful is
        // skipped, the endTransaction in finally rolls the work back.
        try {
            runInTransaction(params);
            txManager.setTransactionSuccessful();
        } catch (Exception e) {
            return Boolean.FALSE;
        } finally {
            txManager.endTransaction();
        }

        return Boolean.TRUE;
    }

    public abstract void runInTransaction(Params... params);
}
