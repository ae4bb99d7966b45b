/*
 * Records sync change-log entries for SyncModel beans. Each public method first calls
 * ensureConnected, then asks the shared ChangeLoggerFactory for the logger that matches the bean,
 * and hands the add, remove or update to that logger. Any exception the logger throws is caught
 * and turned into false, so callers only ever see a Boolean success flag.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.model.sync.SyncModel
import com.nhn.android.calendar.legacy.database.logger.ChangeLoggerFactory

class ChangeLogBO {
    private val changeLoggerFactory = ChangeLoggerFactory.getInstance()

    private fun ensureConnected() {
        AppModuleConnectors.reset()
    }

    fun addChangeLog(bean: SyncModel): Boolean {
        ensureConnected()
        val logger = changeLoggerFactory.getChangeLogger(bean)
        return try {
            logger.add(bean)
        } catch (e: Exception) {
            false
        }
    }

    fun removeChangeLog(bean: SyncModel): Boolean {
        ensureConnected()
        val logger = changeLoggerFactory.getChangeLogger(bean)
        return try {
            logger.remove(bean)
        } catch (e: Exception) {
            false
        }
    }

    fun updateChangeLog(oldBean: SyncModel?, newBean: SyncModel?): Boolean {
        ensureConnected()
        // A null new bean returns false before any logger is looked up, while a null old bean is
        // passed on to logUpdate as it is.
        if (newBean == null) return false
        val logger = changeLoggerFactory.getChangeLogger(newBean)
        return try {
            logger.logUpdate(oldBean, newBean)
        } catch (e: Exception) {
            false
        }
    }
}
