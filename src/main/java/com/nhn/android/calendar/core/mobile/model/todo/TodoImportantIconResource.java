/*
 * Immutable value type bundling three drawable resource ids for the normal, important and very
 * important star levels. equals, hashCode and toString all work on exactly these three ids, so two
 * instances with the same ids are interchangeable, including as map or set keys. copy builds a new
 * instance from three ids, and copy$default lets a caller replace only some of them by choosing
 * which ids to keep through a bitmask.
 */
package com.nhn.android.calendar.core.mobile.model.todo;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TodoImportantIconResource {
    private final int normalStar;
    private final int importantStar;
    private final int veryImportantStar;

    public TodoImportantIconResource(@DrawableRes int normalStar, @DrawableRes int importantStar, @DrawableRes int veryImportantStar) {
        this.normalStar = normalStar;
        this.importantStar = importantStar;
        this.veryImportantStar = veryImportantStar;
    }

    /**
     * Bit 1 keeps the source's normalStar, bit 2 its importantStar and bit 4 its
     * veryImportantStar; a clear bit takes the matching argument. For mask 5, normal and very
     * important come from resource and important comes from the parameter.
     */
    public static TodoImportantIconResource copy$default(TodoImportantIconResource resource, int normalStar, int importantStar, int veryImportantStar, int mask, Object currentObj) {
        return resource.copy((mask & 1) != 0 ? resource.normalStar : normalStar, (mask & 2) != 0 ? resource.importantStar : importantStar, (mask & 4) != 0 ? resource.veryImportantStar : veryImportantStar);
    }

    public final int getNormalStar() {
        return this.normalStar;
    }

    public final int getImportantStar() {
        return this.importantStar;
    }

    public final int getVeryImportantStar() {
        return this.veryImportantStar;
    }

    @NotNull
    public final TodoImportantIconResource copy(@DrawableRes int normalStar, @DrawableRes int importantStar, @DrawableRes int veryImportantStar) {
        return new TodoImportantIconResource(normalStar, importantStar, veryImportantStar);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TodoImportantIconResource)) {
            return false;
        }
        TodoImportantIconResource todoImportantIconResource = (TodoImportantIconResource) obj;
        if (this.normalStar != todoImportantIconResource.normalStar) {
            return false;
        }
        if (this.importantStar != todoImportantIconResource.importantStar) {
            return false;
        }
        return this.veryImportantStar == todoImportantIconResource.veryImportantStar;
    }

    /**
     * Returns the same field as getImportantStar; each of the three Id getters mirrors its plain
     * getter.
     */
    public final int getImportantStarId() {
        return this.importantStar;
    }

    public final int getNormalStarId() {
        return this.normalStar;
    }

    public final int getVeryImportantStarId() {
        return this.veryImportantStar;
    }

    @Override
    public int hashCode() {
        // Folds the three ids in field order with multiplier 31, using the same fields equals
        // compares.
        return (((Integer.hashCode(this.normalStar) * 31) + Integer.hashCode(this.importantStar)) * 31) + Integer.hashCode(this.veryImportantStar);
    }

    @Override
    @NotNull
    public String toString() {
        return "TodoImportantIconResource(normalStar=" + this.normalStar + ", importantStar=" + this.importantStar + ", veryImportantStar=" + this.veryImportantStar + ')';
    }
}
