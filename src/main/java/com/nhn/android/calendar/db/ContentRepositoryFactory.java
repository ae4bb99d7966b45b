/*
 * Maps a database type to its repository: SHARE and CACHE come from the app's component holder,
 * while USER uses the lazily created user singleton.
 */
package com.nhn.android.calendar.db;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.CalendarApplication;

public class ContentRepositoryFactory {
    public static ContentRepository getRepository(ContentRepository.DbType dbType) {
        switch (dbType) {
            case SHARE: {
                return AppComponents.getShareContentRepository();
            }
            case CACHE: {
                return AppComponents.getCacheContentRepository();
            }
            case USER:
            // Falls back to the user repository for any value not matched above.
            default: {
                return UserContentRepository.getInstance(CalendarApplication.getContext());
            }
        }
    }
}
