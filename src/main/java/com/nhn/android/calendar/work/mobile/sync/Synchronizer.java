/*
 * Declares the operations a sync engine offers: recording sync model changes (add, update, remove,
 * delete), starting a sync for everything or for given accounts, cancelling work, and reporting
 * whether a sync is running. isSyncing gives a single Boolean answer, while observeSyncing returns
 * a StateFlow of Boolean that callers can collect. DefaultImpls supplies the default for
 * removeSync's omitted type argument.
 */
package com.nhn.android.calendar.work.mobile.sync;

public interface Synchronizer {

    /**
     * Either model may be null here, unlike the other change methods, which require a non-null
     * model.
     */
    public void updateSync(@org.jetbrains.annotations.Nullable()
    com.nhn.android.calendar.core.model.sync.SyncModel oldModel, @org.jetbrains.annotations.Nullable()
    com.nhn.android.calendar.core.model.sync.SyncModel newModel, @org.jetbrains.annotations.NotNull()
    com.nhn.android.calendar.core.model.sync.SyncType from);

    public void addSync(@org.jetbrains.annotations.NotNull()
    com.nhn.android.calendar.core.model.sync.SyncModel syncModel, @org.jetbrains.annotations.NotNull()
    com.nhn.android.calendar.core.model.sync.SyncType from);

    public void removeSync(@org.jetbrains.annotations.NotNull()
    com.nhn.android.calendar.core.model.sync.SyncModel syncModel, @org.jetbrains.annotations.NotNull()
    com.nhn.android.calendar.core.model.sync.SyncType from);

    /**
     * Takes no SyncType, unlike addSync and removeSync.
     */
    public void deleteSync(@org.jetbrains.annotations.NotNull()
    com.nhn.android.calendar.core.model.sync.SyncModel syncModel);

    public void sync();

    public void syncAccounts(@org.jetbrains.annotations.NotNull()
    java.util.List<com.nhn.android.calendar.legacy.model.sync.SyncAccount> accounts);

    public void cancelPending();

    public void cancelAll();

    public boolean isSyncing();

    @org.jetbrains.annotations.NotNull()
    public kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> observeSyncing();

    public static final class DefaultImpls {

        // Calls removeSync, using SyncType.PARTIAL when the type argument was omitted.
        public static void removeSync(com.nhn.android.calendar.work.mobile.sync.Synchronizer $this, com.nhn.android.calendar.core.model.sync.SyncModel syncModel, com.nhn.android.calendar.core.model.sync.SyncType from, int $mask, java.lang.Object $handler) {
            // A non-null handler marks a super call, which this path rejects with
            // UnsupportedOperationException.
            if ($handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeSync");
            }
            // Bit 2 of the mask flags the second argument as omitted: a mask of 3 gives 3 & 2 = 2,
            // so PARTIAL is used, while a mask of 1 gives 0 and keeps from.
            $this.removeSync(syncModel, ($mask & 2) != 0 ? com.nhn.android.calendar.core.model.sync.SyncType.PARTIAL : from);
        }
    }
}
