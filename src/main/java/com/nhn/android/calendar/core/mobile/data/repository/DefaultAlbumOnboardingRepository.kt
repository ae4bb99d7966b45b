/*
 * Keeps album onboarding progress in AlbumOnboardingPreferences and reads it back as a single
 * AlbumOnboardingHistory, running every read and write on the injected IO dispatcher. Skipping
 * records that the link was chosen, completing sets the completed flag, and resetting raises the
 * shown count before it clears completed.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.datastore.AlbumOnboardingPreferences
import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumOnboardingRepository
import com.nhn.android.calendar.core.mobile.model.album.AlbumOnboardingHistory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultAlbumOnboardingRepository @Inject constructor(
    private val albumOnboardingPreferences: AlbumOnboardingPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : AlbumOnboardingRepository {

    override suspend fun skipOnboarding() {
        withContext(ioDispatcher) {
            // Skipping stores only the link choice and leaves completed as it was, so the history
            // can report skipped without completed.
            albumOnboardingPreferences.setLinkChosen(true)
        }
    }

    override suspend fun completeOnboarding() {
        withContext(ioDispatcher) {
            albumOnboardingPreferences.setCompleted(true)
        }
    }

    // A new showing starts, so the completed flag is reset.
    override suspend fun resetOnboarding() {
        withContext(ioDispatcher) {
            albumOnboardingPreferences.incrementShownCount()
            albumOnboardingPreferences.setCompleted(false)
        }
    }

    override suspend fun getOnboardingHistory(): AlbumOnboardingHistory {
        return withContext(ioDispatcher) {
            // The three values are passed by position in the order shown count, completed, link
            // chosen, so this order must match AlbumOnboardingHistory's constructor parameters.
            AlbumOnboardingHistory(
                albumOnboardingPreferences.getShownCount(),
                albumOnboardingPreferences.isCompleted(),
                albumOnboardingPreferences.isLinkChosen()
            )
        }
    }
}
