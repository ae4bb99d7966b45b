package com.nhn.android.calendar.db.upgrade

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.core.mobile.database.sqlite.SQLiteVersionUpgrade

/**
 * @param context [Context] 사용하지 않는다.
 * @param db [SQLiteDatabase] 마이그레이션 대상.
 * @param version 마이그레이션 될 타겟 버전
 */
object ShareDbVersionUpgrade : SQLiteVersionUpgrade {

    override fun onUpgradeData(context: Context, db: SQLiteDatabase, version: Int) {
        // Fully qualified because the migration object has the same name as this one.
        com.nhn.android.calendar.db.migration.ShareDbVersionUpgrade.upgradeAll(db, version)
    }

    /**
     * Script lines are ignored; this object upgrades only through onUpgradeData.
     */
    override fun runUpgradeScript(db: SQLiteDatabase, line: String) = Unit
}
