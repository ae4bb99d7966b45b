/*
 * Immutable record that ties a photo id to an event id, with the photo's capture time in UTC
 * milliseconds and an integer score. It follows the Kotlin data-class pattern: destructuring,
 * copy, equals, hashCode and toString all cover the four fields in the order they are declared.
 * Two photos are equal only when all four values match, so the same photo with a different score
 * counts as a different value. The read methods return the same values as the matching component
 * methods.
 */
package com.nhn.android.calendar.core.mobile.model.album;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendedPhoto {

    private final long eventId;

    private final long photoId;

    private final long takenAtUtcMillis;

    private final int score;

    public RecommendedPhoto(long eventId, long photoId, long takenAtUtcMillis, int score) {
        this.eventId = eventId;
        this.photoId = photoId;
        this.takenAtUtcMillis = takenAtUtcMillis;
        this.score = score;
    }

    public final long component1() {
        return this.eventId;
    }

    public final long component2() {
        return this.photoId;
    }

    public final long component3() {
        return this.takenAtUtcMillis;
    }

    public final int component4() {
        return this.score;
    }

    @NotNull
    public final RecommendedPhoto copy(long eventId, long photoId, long takenAtUtcMillis, int score) {
        return new RecommendedPhoto(eventId, photoId, takenAtUtcMillis, score);
    }

    /**
     * Fills in the fields left out of a copy call. Each set bit in mask takes that field from the
     * source: 1 is eventId, 2 is photoId, 4 is takenAtUtcMillis, 8 is score. For example, mask 10
     * (2+8) keeps the source's photoId and score and uses the passed eventId and takenAtUtcMillis.
     */
    public static RecommendedPhoto copy$default(RecommendedPhoto recommendedPhoto, long eventId, long photoId, long takenAtUtcMillis, int score, int mask, Object marker) {
        if ((mask & 1) != 0) {
            eventId = recommendedPhoto.eventId;
        }
        // The resolved locals hold each value once its mask bit has been applied; they pass on
        // exactly what the parameters now hold.
        long resolvedEventId = eventId;
        if ((mask & 2) != 0) {
            photoId = recommendedPhoto.photoId;
        }
        long resolvedPhotoId = photoId;
        if ((mask & 4) != 0) {
            takenAtUtcMillis = recommendedPhoto.takenAtUtcMillis;
        }
        long resolvedTakenAtUtcMillis = takenAtUtcMillis;
        if ((mask & 8) != 0) {
            score = recommendedPhoto.score;
        }
        return recommendedPhoto.copy(resolvedEventId, resolvedPhotoId, resolvedTakenAtUtcMillis, score);
    }

    @Override
    @NotNull
    public String toString() {
        return "RecommendedPhoto(eventId=" + this.eventId + ", photoId=" + this.photoId + ", takenAtUtcMillis=" + this.takenAtUtcMillis + ", score=" + this.score + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the fields with multiplier 31 in the order they are declared. Long.hashCode folds
        // the high 32 bits into the low 32, so small non-negative values hash to themselves. For
        // example, (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Long.hashCode(this.eventId) * 31) + Long.hashCode(this.photoId)) * 31) + Long.hashCode(this.takenAtUtcMillis)) * 31) + Integer.hashCode(this.score);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(object instanceof RecommendedPhoto)) {
            return false;
        }
        RecommendedPhoto recommendedPhoto = (RecommendedPhoto) object;
        if (this.eventId != recommendedPhoto.eventId) {
            return false;
        }
        if (this.photoId != recommendedPhoto.photoId) {
            return false;
        }
        if (this.takenAtUtcMillis != recommendedPhoto.takenAtUtcMillis) {
            return false;
        }
        return this.score == recommendedPhoto.score;
    }

    public final long readEventId() {
        return eventId;
    }

    public final long readPhotoId() {
        return photoId;
    }

    public final long readTakenAtUtcMillis() {
        return takenAtUtcMillis;
    }

    public final int readScore() {
        return score;
    }
}
