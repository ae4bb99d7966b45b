/*
 * Records local color group edits as one change row per local group id, which the change log sync
 * later sends to the server. A later change overwrites the status of the existing row instead of
 * adding a new row. As a result only the latest status per group is kept, for example a create
 * followed by a modify becomes MOIDFY.
 */
package com.nhn.android.calendar.sync.logger;

import android.text.TextUtils;

import com.nhn.android.calendar.db.dao.ColorGroupChangeDAO;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.db.model.ColorGroupChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.date.Datetime;

/**
 * <PRE>
 * 색상그룹 변경 로그 담당한다. 색상그룹 속성이 변경되었을때 변경로그를 정리한다. 서버에 변경된 사항을 전송하기 위한 기초 데이타가 된다.
 * </PRE>
 */
public class ColorGroupChangeLogger implements ChangeLogger {

	public ColorGroupChangeDAO changeDao = new ColorGroupChangeDAO();

	private synchronized boolean logChange(ColorGroup item, ChangeStatus changeStatus) {
		ColorGroupChange change = changeDao.getByLocalId(item.localColorGroupId);

		// A first change stamps both the register and modify times with the same value, while
		// later changes only refresh the modify time.
		if (null == change) {
			change = new ColorGroupChange();

			change.localColorGroupId = item.localColorGroupId;
			change.serverColorGroupId = item.serverColorGroupId;
			change.changeStatus = changeStatus;
			change.modifyDatetime = change.registerDatetime = new Datetime().getTimeInMillis();

			changeDao.insert(change);
		} else {
			change.changeStatus = changeStatus;
			change.modifyDatetime = new Datetime().getTimeInMillis();
			changeDao.updateChange(change);
		}

		return true;
	}

	@Override
	public boolean add(Object obj) {
		return logChange((ColorGroup) obj, ChangeStatus.CREATE);
	}

	@Override
	public boolean change(Object oldObj, Object newObj) {
		return logChange((ColorGroup) newObj, ChangeStatus.MOIDFY);
	}

	@Override
	public boolean remove(Object obj) {
		ColorGroup cg = (ColorGroup) obj;

		// A group that was never sent to the server has nothing to delete remotely, so its row is
		// simply dropped.
		if (true == TextUtils.isEmpty(cg.serverColorGroupId)) {
			return removeChangeLog(cg.localColorGroupId, true);
		}
		return logChange((ColorGroup) obj, ChangeStatus.REMOVE);
	}

	@Override
	public boolean removeChangeLog(long objectId, boolean isError) {
		changeDao.deleteByLocalId(objectId);
		return true;
	}

	@Override
	public synchronized boolean removeChangeLogIfUnchanged(long objectId, boolean isError, Datetime modifyDatetime) {
		ColorGroupChange change = changeDao.getByLocalId(objectId);

		// The row is deleted only if its stored modify time equals the given one, so a change
		// logged after that time is kept.
		if (null != change && change.modifyDatetime == modifyDatetime.getTimeInMillis()) {
			removeChangeLog(objectId, isError);
		}

		return true;
	}

}
