/*
 * Pushes locally logged color group changes to the CalDAV server, one change row at a time.
 * syncChanges reads every pending row and resolves its local group. It then calls create, update
 * or delete on the API client and removes the row once that call returns true, so a row whose call
 * returns false stays for the next run. Rows whose errors the checker marks discardable are
 * dropped, while fatal errors end the loop and propagate.
 */
package com.nhn.android.calendar.sync.changelogger;

import android.text.TextUtils;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.dao.ColorGroupChangeDAO;
import com.nhn.android.calendar.db.dao.ColorGroupDAO;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.db.model.ColorGroupChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.error.SyncErrorLogger;

/**
 * <PRE>
 * 색상 그룹 동기화
 * </PRE>
 */
public class ColorGroupChangeLogSync extends BaseChangeLogSync {

	private final static String TAG = "ColorGroupChangeLogSync";
	private final CalDavApiClient apiClient;

	private ColorGroupDAO colorGroupDao = new ColorGroupDAO();
	private ColorGroupChangeDAO colorGroupChangeDao = new ColorGroupChangeDAO();

	public ColorGroupChangeLogSync(final CalDavApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public boolean hasPendingChanges() {
		return CollectionUtils.isNotEmpty(colorGroupChangeDao.getAll());
	}

	@Override
	public void syncChanges() throws Exception {
		ColorGroup colorGroup = null;

		for (ColorGroupChange colorGroupChange : colorGroupChangeDao.getAll()) {
			// Rows other than remove need the local group, so if it no longer exists the row is
			// dropped and nothing is sent.
			if (ChangeStatus.REMOVE != colorGroupChange.changeStatus) {
				colorGroup = colorGroupDao.getByLocalId(colorGroupChange.localColorGroupId);
				if (null == colorGroup) {
					deleteChangeLog(colorGroupChange);
					continue;
				}
			}

			// A modify on a group that has no server id yet is sent as a create instead, after
			// saveChangeForGroup is called for it.
			if (ChangeStatus.MOIDFY == colorGroupChange.changeStatus && TextUtils.isEmpty(colorGroup.serverColorGroupId)) {
				colorGroupChangeDao.saveChangeForGroup(colorGroup);
				colorGroupChange.changeStatus = ChangeStatus.CREATE;
			}

			try {
				syncChange(colorGroup, colorGroupChange);
			} catch (final Exception e) {
				SyncErrorLogger.log(TAG, e);
				// Errors that are neither discardable nor fatal are only logged, leaving the row
				// for a later run.
				if (SyncErrorChecker.isDiscardableError(e)) {
					onSyncError();
					deleteChangeLog(colorGroupChange);
				} else if (SyncErrorChecker.isFatalError(e)) {
					throw e;
				}
			}
		}
	}

	private void syncChange(final ColorGroup item, final ColorGroupChange change) throws Exception {
		if (ChangeStatus.CREATE == change.changeStatus) {
			if (apiClient.createColorGroup(item)) {
				deleteChangeLog(change);
			}
		} else if (ChangeStatus.MOIDFY == change.changeStatus) {
			if (apiClient.updateColorGroup(item))
				deleteChangeLog(change);
		} else if (ChangeStatus.REMOVE == change.changeStatus) {
			if (apiClient.deleteColorGroup(change.serverColorGroupId))
				deleteChangeLog(change);
		}
	}

	private void deleteChangeLog(ColorGroupChange change) {
		colorGroupChangeDao.deleteByLocalId(change.localColorGroupId);
	}
}
