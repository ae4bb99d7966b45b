/*
 * Service layer over the colorGroup table that keeps an in-memory cache keyed by local id and
 * turns edits into sync work. getColorGroup loads the whole table into the cache once and then
 * serves lookups from it. Every method here that writes the table clears the cache, so the next
 * read reloads it. Creates, and PARTIAL deletes, ask SyncManager to sync with the server. Updates
 * go to SyncManager only when the group has a server id; otherwise they are recorded through
 * ColorGroupChangeDAO. The other getters query the DAO directly and bypass the cache.
 */
package com.nhn.android.calendar.db.bo;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.nhn.android.calendar.db.dao.ColorGroupChangeDAO;
import com.nhn.android.calendar.db.dao.ColorGroupDAO;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;

import java.util.ArrayList;
import java.util.Random;

/**
 * BO for colorGroup.
 * 
 */
public class ColorGroupBO {
    private ColorGroupDAO colorGroupDao = new ColorGroupDAO();
    private ColorGroupChangeDAO colorGroupChangeDao = new ColorGroupChangeDAO();
    /**
     * All reads, fills and clears synchronize on this object itself.
     */
    private LongSparseArray<ColorGroup> colorGroupCache = new LongSparseArray<ColorGroup>();

    private ColorGroup findCachedGroup(long localId) {
        synchronized (colorGroupCache) {
            return colorGroupCache.get(localId);
        }
    }

    private void ensureCacheLoaded() {
        synchronized (colorGroupCache) {
            // A non-empty cache counts as loaded; while the table is empty, every call queries the
            // DAO again.
            if (colorGroupCache.size() != 0) {
                return;
            }

            ArrayList<ColorGroup> colorGroups = colorGroupDao.getAll();
            for (ColorGroup colorGroup : colorGroups) {
                colorGroupCache.put(colorGroup.localColorGroupId, colorGroup);
            }
        }
    }

    private void fillServerId(ColorGroup colorGroup) {
        // Only a missing server id is looked up, and a null lookup result leaves the field
        // unchanged.
        if (TextUtils.isEmpty(colorGroup.serverColorGroupId)) {
            String serverId = colorGroupDao.getServerId(colorGroup.localColorGroupId);
            if (serverId != null) {
                colorGroup.serverColorGroupId = serverId;
            }
        }
    }

    private void clearCache() {
        synchronized (colorGroupCache) {
            colorGroupCache.clear();
        }
    }

    /**
     * 색그룹 정보를 입력한다.
     *
     * @param colorGroup 저장할 색그룹 정보
     * @return 저장된 색그룹 id
     */
    public long insertColorGroup(ColorGroup colorGroup) {

        long localColorGroupId = colorGroupDao.insertRow(colorGroup);
        // Clearing after the write makes the next getColorGroup reload and see the new row.
        clearCache();

        return localColorGroupId;
    }

    /**
     * 새로운 색그룹을 DB에 등록하고 서버에 생성요청한다.
     *
     * @param colorGroup 저장할 색그룹 정보
     * @return 저장된 색그룹 id
     */
    public long insertColorGroupWithSync(ColorGroup colorGroup, SyncType syncType) {

        long localColorGroupId = colorGroupDao.insertRow(colorGroup);
        clearCache();

        // The generated id is stored on the object before the sync request so the request refers
        // to the saved row.
        colorGroup.localColorGroupId = localColorGroupId;

        SyncManager.requestCreateSync(colorGroup, syncType);

        return localColorGroupId;
    }

    public long createColorGroup(String groupName) {
        ColorGroup colorGroup = new ColorGroup();
        colorGroup.colorGroupName = groupName;

        // nextInt(24) yields 0 to 23, so the color is 1 to 24; for example, 0 gives 1 and 23 gives
        // 24.
        colorGroup.colorGroupColor = new Random().nextInt(24) + 1;

        return insertColorGroupWithSync(colorGroup, SyncType.PARTIAL);
    }

    public long deleteColorGroup(ColorGroup colorGroup) {
        long deletedCount = colorGroupDao.deleteByLocalId(colorGroup.localColorGroupId);
        clearCache();

        return deletedCount;
    }

    public ColorGroup getColorGroup(long localColorGroupId) {
        ensureCacheLoaded();
        // Returns null when no row has this id.
        return findCachedGroup(localColorGroupId);
    }

    /**
     * 색그룹목록을 리턴한다.
     */
    public ArrayList<ColorGroup> getColorGroups() {
        return colorGroupDao.getAll();
    }

    public Cursor getColorGroupCursor() {
        return colorGroupDao.getAllCursor();
    }

    public Cursor getColorGroupCursorByLocalId(long localColorGroupId) {
        return colorGroupDao.getCursorByLocalId(localColorGroupId);
    }

    /**
     * 색그룹 id를 통해서 색그룹 정보를 얻는다.
     */
    public ColorGroup getColorGroupByLocalId(long localColorGroupId) {
        return colorGroupDao.getByLocalId(localColorGroupId);
    }

    /**
     * 색상그룹을 저장한다.
     *
     * @param colorGroup 저장할 색상 정보
     * @return 저장된 색상 id
     */
    public long saveColorGroup(ColorGroup colorGroup) {
        long localColorGroupId = colorGroupDao.insertRow(colorGroup);
        clearCache();

        return localColorGroupId;
    }

    public int renameColorGroup(long localColorGroupId, String newName) {
        // The id must exist, since a null group fails on the next line; the cached instance is
        // edited in place and the cache is cleared by the update.
        ColorGroup colorGroup = getColorGroup(localColorGroupId);
        colorGroup.colorGroupName = newName;

        return updateColorGroupWithSync(colorGroup, SyncType.PARTIAL);
    }

    /**
     * 색그룹정보를 갱신한다.
     */
    public int updateColorGroupWithSync(ColorGroup colorGroup, SyncType syncType) {

        fillServerId(colorGroup);

        // Whether sync information must be written is taken from the sync type.
        colorGroup.setSyncInformationRequired(syncType.needsUpdateSyncInformation());

        int count = colorGroupDao.updateGroup(colorGroup);
        clearCache();

        // A group without a server id cannot be updated on the server yet, so the edit is stored
        // as a pending change instead.
        if (TextUtils.isEmpty(colorGroup.serverColorGroupId)) {
            colorGroupChangeDao.saveChangeForGroup(colorGroup);
        } else {
            SyncManager.requestUpdateSync(null, colorGroup, syncType);
        }

        return count;
    }

    public int deleteColorGroupById(long localColorGroupId, SyncType syncType) {
        // The group is read for the delete request before its row is removed; other sync types
        // delete locally only.
        if (SyncType.PARTIAL == syncType) {
            ColorGroup colorGroup = getColorGroup(localColorGroupId);
            if (colorGroup != null) {
                SyncManager.requestDeleteSync(colorGroup);
            }
        }
        int result = colorGroupDao.deleteByLocalId(localColorGroupId);
        clearCache();

        return result;
    }

    /**
     * Writes without any sync request or change record.
     */
    public long updateColorGroup(ColorGroup colorGroup) {
        long result = colorGroupDao.updateGroup(colorGroup);
        clearCache();

        return result;
    }
}
