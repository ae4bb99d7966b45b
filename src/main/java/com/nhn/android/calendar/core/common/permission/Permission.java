/*
 * Describes groups of Android permissions; each group is a singleton nested class that returns two
 * lists, getPermissions and getRuntimePermissions. Most groups take their runtime list from
 * DefaultImpls, which returns an empty list, while Storage overrides it with its own SDK check.
 * Several groups choose their permission names from Build.VERSION.SDK_INT at call time, so the
 * same object can return different lists on different devices.
 */
package com.nhn.android.calendar.core.common.permission;

import android.os.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface Permission {

    @NotNull List<String> getRuntimePermissions();

    @NotNull List<String> getPermissions();

    /**
     * Shared default bodies for the interface. Both methods here return an empty list and ignore
     * their argument.
     */
    public static final class DefaultImpls {

        @NotNull
        public static List<String> getEmptyRuntimePermissions(@NotNull Permission permission) {
            return CollectionsKt.emptyList();
        }

        @NotNull
        public static List<String> getRuntimePermissions(@NotNull Permission permission) {
            return CollectionsKt.emptyList();
        }
    }

    public static final class Calendar implements Permission {

        @NotNull
        public static final Calendar INSTANCE = new Calendar();

        /**
         * Each group's private constructor keeps its INSTANCE as the only object.
         */
        private Calendar() {
        }

        @NotNull
        @Override
        public List<String> getRuntimePermissions() {
            // Delegates to the shared empty default, so Calendar's runtime list is always empty.
            return DefaultImpls.getRuntimePermissions(this);
        }

        @NotNull
        @Override
        public List<String> getPermissions() {
            // A single fixed permission that does not depend on SDK level.
            return CollectionsKt.listOf("android.permission.READ_CALENDAR");
        }
    }

    public static final class Contacts implements Permission {

        @NotNull
        public static final Contacts INSTANCE = new Contacts();

        private Contacts() {
        }

        @NotNull
        @Override
        public List<String> getRuntimePermissions() {
            return DefaultImpls.getRuntimePermissions(this);
        }

        @NotNull
        @Override
        public List<String> getPermissions() {
            return CollectionsKt.listOf("android.permission.READ_CONTACTS");
        }
    }

    public static final class Location implements Permission {

        @NotNull
        public static final Location INSTANCE = new Location();

        private Location() {
        }

        @NotNull
        @Override
        public List<String> getRuntimePermissions() {
            return DefaultImpls.getRuntimePermissions(this);
        }

        @NotNull
        @Override
        public List<String> getPermissions() {
            return CollectionsKt.listOf("android.permission.ACCESS_FINE_LOCATION");
        }
    }

    public static final class PostNotification implements Permission {

        @NotNull
        public static final PostNotification INSTANCE = new PostNotification();

        private PostNotification() {
        }

        @NotNull
        @Override
        public List<String> getRuntimePermissions() {
            return DefaultImpls.getRuntimePermissions(this);
        }

        @NotNull
        @Override
        public List<String> getPermissions() {
            // POST_NOTIFICATIONS exists only from API 33, so older levels get an empty list.
            if (Build.VERSION.SDK_INT >= 33) {
                return CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS");
            } else {
                return CollectionsKt.emptyList();
            }
        }
    }

    public static final class Storage implements Permission {

        @NotNull
        public static final Storage INSTANCE = new Storage();

        private Storage() {
        }

        @NotNull
        @Override
        public List<String> getRuntimePermissions() {
            // Mirrors getPermissions: this list is empty below API 33 and holds three entries from
            // 33 on, while getPermissions is empty from 33 on.
            if (Build.VERSION.SDK_INT < 33) {
                return CollectionsKt.emptyList();
            } else {
                return CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }

        @NotNull
        @Override
        public List<String> getPermissions() {
            // Checks run from the highest level down. For example, SDK 30 fails the first test,
            // passes the second and gets only READ_EXTERNAL_STORAGE, while SDK 28 gets both read
            // and write.
            if (Build.VERSION.SDK_INT >= 33) {
                return CollectionsKt.emptyList();
            } else if (Build.VERSION.SDK_INT >= 29) {
                return CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
            } else {
                return CollectionsKt.listOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }
    }

    public static final class MediaImages implements Permission {

        @NotNull
        public static final MediaImages INSTANCE = new MediaImages();

        private MediaImages() {
        }

        @NotNull
        @Override
        public List<String> getRuntimePermissions() {
            return DefaultImpls.getRuntimePermissions(this);
        }

        @NotNull
        @Override
        public List<String> getPermissions() {
            // A mutable builder collects entries from the two independent checks below before
            // build returns the finished list.
            List<String> permissions = CollectionsKt.createListBuilder();

            // Branches from the highest level down, so exactly one image set is chosen. For
            // example, SDK 34 adds both READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED.
            if (Build.VERSION.SDK_INT >= 34) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
                permissions.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
            } else if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            } else {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }

            // This check is separate from the branch above, so SDK 29 to 32 gets
            // READ_EXTERNAL_STORAGE plus ACCESS_MEDIA_LOCATION, while SDK 28 gets only
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 29) {
                permissions.add("android.permission.ACCESS_MEDIA_LOCATION");
            }

            // build turns the builder into the returned read-only list.
            return CollectionsKt.build(permissions);
        }
    }
}
