/*
 * Pulls color groups from the CalDAV server and reconciles the local table with them. This runs
 * when the server's category group CTag differs from the stored one, or the stored value is "-1".
 * Reconciliation builds three lists and writes them in this order. Local groups whose server id is
 * absent on the server are deleted, server entries matched to a local group are updated under that
 * local id, and unmatched entries are inserted. The new CTag is saved only after all writes.
 */
package com.nhn.android.calendar.sync.flow;

import android.text.TextUtils;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.ColorGroupBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.sync.SyncResult;
import com.nhn.android.calendar.sync.SyncStatus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * <PRE>
 * 동기화 - 색상 그룹 동기화 Flow
 * </PRE>
 */
public class ColorGroupSyncFlow implements SyncFlow {

	private ColorGroupBO colorGroupBo = new ColorGroupBO();
	private Settings settings = new Settings();
	private CalDavApiClient apiClient;

	public ColorGroupSyncFlow(final CalDavApiClient apiClient) {
		this.apiClient = apiClient;
	}

	/**
	 * 색상 그룹 동기화
	 */
	private boolean syncColorGroups(final CalDavApiClient apiClient, final String categoryGroupCTag) throws Exception {
		List<ColorGroup> entries = apiClient.getColorGroups();
		// An empty server list returns false before any local change or CTag save, so execute
		// reports failure and the CTag is compared again on the next run.
		if (0 == entries.size()) {
			return false;
		}

		List<ColorGroup> insertedList = new ArrayList<>();
		List<ColorGroup> updatedList = new ArrayList<>();
		List<ColorGroup> deletedList = new ArrayList<>();

		List<ColorGroup> groups = colorGroupBo.getColorGroups();
		for (ColorGroup group : groups) {
			if (!TextUtils.isEmpty(group.serverColorGroupId)) {
				boolean deleted = true;
				for (ColorGroup entry : entries) {
					if (entry.serverColorGroupId.equals(group.serverColorGroupId)) {
						deleted = false;
						break;
					}
				}
				if (deleted) {
					deletedList.add(group);
				}
			}
		}

		// An entry matches a local group by server id. A local group with no server id matches by
		// equal name and color, so an unsynced local group takes on the server entry's data under
		// its own local id.
		for (ColorGroup entry : entries) {
			boolean hasLocalItem = false;
			for (ColorGroup group : groups) {
				if (!TextUtils.isEmpty(group.serverColorGroupId)) {
					if (group.serverColorGroupId.equals(entry.serverColorGroupId)) {
						hasLocalItem = true;
						entry.localColorGroupId = group.localColorGroupId;
						updatedList.add(entry);
						break;
					}
				} else {
					if (group.colorGroupName.equals(entry.colorGroupName)
							&& group.colorGroupColor.equals(entry.colorGroupColor)) {
						hasLocalItem = true;
						entry.localColorGroupId = group.localColorGroupId;
						updatedList.add(entry);
						break;
					}
				}
			}

			if (!hasLocalItem) {
				insertedList.add(entry);
			}
		}

		for (ColorGroup group : deletedList) {
			colorGroupBo.deleteColorGroup(group);
		}

		for (ColorGroup group : insertedList) {
			colorGroupBo.saveColorGroup(group);
		}

		for (ColorGroup group : updatedList) {
			colorGroupBo.updateColorGroup(group);
		}

		settings.setValue(Settings.CATEGORY_GROUP_CTAG, categoryGroupCTag);
		return true;
	}

	@Override
	public SyncResult execute() throws Exception {
		SyncResult result = new SyncResult();
		// When the client says to skip, the result keeps its default status.
		if(apiClient.shouldSkipSync()) {
			return result;
		}

		boolean ret = false;
		String originCategoryGroupCTag = settings.getValue(Settings.CATEGORY_GROUP_CTAG);
		String categoryGroupCTag = apiClient.getCategoryGroupCTag();
		if (0 == categoryGroupCTag.length()) {
			Timber.d("categoryGroupCTag is empty");
			result.setStatus(SyncStatus.CATEGORY_GROUP_CTAG_IS_EMPTY);
			return result;
		}

		if (StringUtils.equals(originCategoryGroupCTag, "-1")
				|| !StringUtils.equals(categoryGroupCTag, originCategoryGroupCTag)) {
			ret = syncColorGroups(apiClient, categoryGroupCTag);
		}

		// ret stays false both when the CTag is unchanged and when the server returned no groups,
		// so both cases report UPDATE_COLOR_GROUP_ITEM_FAULED.
		if (ret) {
			result.setStatus(SyncStatus.UPDATE_COLOR_GROUP_ITEM_SUCCEED);
		} else {
			result.setStatus(SyncStatus.UPDATE_COLOR_GROUP_ITEM_FAULED);
		}

		return result;
	}

}
