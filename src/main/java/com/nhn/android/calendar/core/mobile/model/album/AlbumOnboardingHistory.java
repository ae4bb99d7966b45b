/*
 * Immutable value made of a shown count and two flags, completed and linkChosen, with Kotlin
 * data-class style members. Destructuring, copy, equals, hashCode and toString all cover the three
 * fields in the order they are declared. The read methods return the same values as the matching
 * component methods.
 */
package com.nhn.android.calendar.core.mobile.model.album;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumOnboardingHistory {

    private final int shownCount;

    private final boolean completed;

    private final boolean linkChosen;

    public AlbumOnboardingHistory(int shownCount, boolean completed, boolean linkChosen) {
        this.shownCount = shownCount;
        this.completed = completed;
        this.linkChosen = linkChosen;
    }

    public final int component1() {
        return this.shownCount;
    }

    public final boolean component2() {
        return this.completed;
    }

    public final boolean component3() {
        return this.linkChosen;
    }

    @NotNull
    public final AlbumOnboardingHistory copy(int shownCount, boolean completed, boolean linkChosen) {
        return new AlbumOnboardingHistory(shownCount, completed, linkChosen);
    }

    /**
     * Kotlin calls this when copy is given only some arguments. Each set bit in mask takes that
     * field from the source instead of the argument: 1 is shownCount, 2 is completed, 4 is
     * linkChosen. For example, mask 5 (1+4) keeps the source's shownCount and linkChosen and uses
     * the passed completed.
     */
    public static AlbumOnboardingHistory copy$default(AlbumOnboardingHistory albumOnboardingHistory, int shownCount, boolean completed, boolean linkChosen, int mask, Object marker) {
        if ((mask & 1) != 0) {
            shownCount = albumOnboardingHistory.shownCount;
        }
        if ((mask & 2) != 0) {
            completed = albumOnboardingHistory.completed;
        }
        if ((mask & 4) != 0) {
            linkChosen = albumOnboardingHistory.linkChosen;
        }
        return albumOnboardingHistory.copy(shownCount, completed, linkChosen);
    }

    @Override
    @NotNull
    public String toString() {
        return "AlbumOnboardingHistory(shownCount=" + this.shownCount + ", completed=" + this.completed + ", linkChosen=" + this.linkChosen + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the fields with multiplier 31 in the order they are declared, matching the fields
        // equals compares. For example, (3, true, false) gives ((3*31+1231)*31)+1237 = 42281,
        // since true hashes to 1231 and false to 1237.
        return (((Integer.hashCode(this.shownCount) * 31) + Boolean.hashCode(this.completed)) * 31) + Boolean.hashCode(this.linkChosen);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(object instanceof AlbumOnboardingHistory)) {
            return false;
        }
        AlbumOnboardingHistory albumOnboardingHistory = (AlbumOnboardingHistory) object;
        if (this.shownCount != albumOnboardingHistory.shownCount) {
            return false;
        }
        if (this.completed != albumOnboardingHistory.completed) {
            return false;
        }
        return this.linkChosen == albumOnboardingHistory.linkChosen;
    }

    public final int readShownCount() {
        return shownCount;
    }

    public final boolean readCompleted() {
        return completed;
    }

    public final boolean readLinkChosen() {
        return linkChosen;
    }
}
