package com.nhn.android.calendar.feature.main.drawer.ui.components;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.ui.compose.LazyListItemContentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Content-type markers for the drawer's lazy list items, grouped under one interface that extends
 * LazyListItemContentType. Seven nested singletons each return their own private string constant
 * from getContentType. The seven strings are distinct, so each kind can be told apart by value as
 * well as by identity. Item keys are not computed here: every getItemKeyForThisType forwards to
 * DefaultImpls.delegateToDefault, which in turn forwards to
 * LazyListItemContentType.DefaultImpls.getItemKey with the singleton and the index. Private
 * constructors leave INSTANCE as the only object of each kind.
 */
public interface DrawerItemContentType extends LazyListItemContentType {
    /**
     * Singleton for banner items; compare it with INSTANCE by identity, or use the string returned
     * by getContentType.
     */
    @StabilityInferred(parameters = 1)
    public static final class Banner implements DrawerItemContentType {
        public static final int version = 0;
        @NotNull
        public static final Banner INSTANCE = new Banner();
        @NotNull
        private static final String typeName = "DrawerItemContentType";

        private Banner() {
        }

        @Override
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object index) {
            // A null index is allowed and is passed on unchanged, together with this singleton.
            return DrawerItemContentType.DefaultImpls.delegateToDefault(this, index);
        }
    }

    /**
     * Singleton whose content-type string equals its class name; a new kind needs its own unique
     * string in the same way to stay distinguishable.
     */
    @StabilityInferred(parameters = 1)
    public static final class CalendarGroupFooter implements DrawerItemContentType {
        public static final int version = 0;
        @NotNull
        public static final CalendarGroupFooter INSTANCE = new CalendarGroupFooter();
        @NotNull
        private static final String typeName = "CalendarGroupFooter";

        private CalendarGroupFooter() {
        }

        @Override
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object index) {
            return DrawerItemContentType.DefaultImpls.delegateToDefault(this, index);
        }
    }

    /**
     * Its string differs from those of CalendarGroupFooter and CalendarGroupItem, so the three
     * group kinds never share a content type.
     */
    @StabilityInferred(parameters = 1)
    public static final class CalendarGroupHeader implements DrawerItemContentType {
        public static final int version = 0;
        @NotNull
        public static final CalendarGroupHeader INSTANCE = new CalendarGroupHeader();
        @NotNull
        private static final String typeName = "CalendarGroupHeader";

        private CalendarGroupHeader() {
        }

        @Override
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object index) {
            return DrawerItemContentType.DefaultImpls.delegateToDefault(this, index);
        }
    }

    /**
     * Follows the same pattern: private constructor, one INSTANCE, and a fixed string with key
     * lookup handed to the shared default.
     */
    @StabilityInferred(parameters = 1)
    public static final class CalendarGroupItem implements DrawerItemContentType {
        public static final int version = 0;
        @NotNull
        public static final CalendarGroupItem INSTANCE = new CalendarGroupItem();
        @NotNull
        private static final String typeName = "CalendarGroupItem";

        private CalendarGroupItem() {
        }

        @Override
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object index) {
            return DrawerItemContentType.DefaultImpls.delegateToDefault(this, index);
        }
    }

    /**
     * A static holder for the shared default, so each singleton reuses one key routine instead of
     * repeating the forwarding call.
     */
    public static final class DefaultImpls {
        @NotNull
        public static Object delegateToDefault(@NotNull DrawerItemContentType $this, @Nullable Object index) {
            // $this is passed through as given, so the parent default receives the concrete
            // singleton that called it.
            return LazyListItemContentType.DefaultImpls.getItemKey($this, index);
        }
    }

    /**
     * Singleton for the footer kind; changing typeName changes the value that every caller of
     * getContentType sees for it.
     */
    @StabilityInferred(parameters = 1)
    public static final class DrawerFooter implements DrawerItemContentType {
        public static final int version = 0;
        @NotNull
        public static final DrawerFooter INSTANCE = new DrawerFooter();
        @NotNull
        private static final String typeName = "DrawerFooter";

        private DrawerFooter() {
        }

        @Override
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object index) {
            return DrawerItemContentType.DefaultImpls.delegateToDefault(this, index);
        }
    }

    /**
     * Singleton for the header kind; key lookup for it goes through the same shared default as
     * every other kind.
     */
    @StabilityInferred(parameters = 1)
    public static final class DrawerHeader implements DrawerItemContentType {
        public static final int version = 0;
        @NotNull
        public static final DrawerHeader INSTANCE = new DrawerHeader();
        @NotNull
        private static final String typeName = "DrawerHeader";

        private DrawerHeader() {
        }

        @Override
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object index) {
            return DrawerItemContentType.DefaultImpls.delegateToDefault(this, index);
        }
    }

    /**
     * Singleton for the view-all button kind; like the others, it holds no state except its
     * constant string.
     */
    @StabilityInferred(parameters = 1)
    public static final class ViewAllCalendarButton implements DrawerItemContentType {
        public static final int version = 0;
        @NotNull
        public static final ViewAllCalendarButton INSTANCE = new ViewAllCalendarButton();
        @NotNull
        private static final String typeName = "ViewAllCalendarButton";

        private ViewAllCalendarButton() {
        }

        @Override
        @NotNull
        public String getContentType() {
            return typeName;
        }

        @Override
        @NotNull
        public Object getItemKeyForThisType(@Nullable Object index) {
            return DrawerItemContentType.DefaultImpls.delegateToDefault(this, index);
        }
    }
}
