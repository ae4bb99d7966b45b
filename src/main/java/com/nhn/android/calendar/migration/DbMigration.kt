/*
 * Sets a stored needs-migration flag for versions below 10, without migrating any data itself.
 */
package com.nhn.android.calendar.migration

import com.nhn.android.calendar.AppComponents

private const val versionThreshold = 10
object DbMigration {

    @JvmStatic
    fun migrate(version: Int) {
        // For example, version 9 sets the flag, while version 10 leaves it alone.
        if (version < versionThreshold) {
            runMigration()
        }
    }

    private fun runMigration() {
        AppComponents.preferences().setNeedsMigration(true)
    }
}
