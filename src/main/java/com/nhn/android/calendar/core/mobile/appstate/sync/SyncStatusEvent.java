/*
 * A closed set of sync status values carried by SyncStatusMonitor flows: Loading, SyncStarted and
 * SyncEnd. Each is a singleton with a private constructor, reached through its INSTANCE field.
 * Each compares equal to any object of its own class, so collectors can match events by type or by
 * equals.
 */
package com.nhn.android.calendar.core.mobile.appstate.sync;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SyncStatusEvent {

    /**
     * The only event OfflineSyncStatusMonitor emits.
     */
    public final class Loading implements SyncStatusEvent {

        @NotNull
        public static final SyncStatusEvent.Loading INSTANCE = new SyncStatusEvent.Loading();

        /**
         * Private so that INSTANCE stays the one object of this class, outside of reflection.
         */
        private Loading() {}

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Any Loading object counts as equal, which agrees with the constant hashCode below.
            if (!(other instanceof SyncStatusEvent.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1918399201;
        }

        @Override
        @NotNull
        public String toString() {
            return "Loading";
        }
    }

    /**
     * Follows the same pattern as Loading: one shared INSTANCE, and class membership alone decides
     * equality.
     */
    public final class SyncEnd implements SyncStatusEvent {

        @NotNull
        public static final SyncStatusEvent.SyncEnd INSTANCE = new SyncStatusEvent.SyncEnd();

        private SyncEnd() {}

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Same rule as Loading: any SyncEnd is equal, whatever its identity.
            if (!(other instanceof SyncStatusEvent.SyncEnd)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 297392163;
        }

        @Override
        @NotNull
        public String toString() {
            return "SyncEnd";
        }
    }

    /**
     * Like the other two, it has a fixed hashCode, so equals and hashCode stay consistent.
     */
    public final class SyncStarted implements SyncStatusEvent {

        @NotNull
        public static final SyncStatusEvent.SyncStarted INSTANCE = new SyncStatusEvent.SyncStarted();

        private SyncStarted() {}

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SyncStatusEvent.SyncStarted)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1641720777;
        }

        @Override
        @NotNull
        public String toString() {
            return "SyncStarted";
        }
    }

}
