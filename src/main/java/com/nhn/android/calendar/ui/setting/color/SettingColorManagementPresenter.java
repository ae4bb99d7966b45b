/*
 * Wraps color and color-group storage for the color-management settings. Creating, updating and
 * deleting a color group all go through ColorGroupBO with partial sync, and deletion also clears
 * the group from events. newColorGroup builds an unsaved draft with a random theme color that no
 * group uses yet and a numbered default name; createColorGroup is what saves it.
 */
package com.nhn.android.calendar.ui.setting.color;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.ColorBO;
import com.nhn.android.calendar.db.bo.ColorGroupBO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.db.model.ColorInfo;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.sync.SyncType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class SettingColorManagementPresenter {
    private ColorBO colorBO = new ColorBO();
    private ColorGroupBO colorGroupBO = new ColorGroupBO();
    private EventDAO eventDAO = new EventDAO();

    public SettingColorManagementPresenter() {
        super();
    }

    /**
     * Keeps, in theme order, each theme color id that is not in usedColors. If every id is used,
     * the result is empty.
     */
    private List<Integer> filterUnusedColors(HashSet<Integer> usedColors) {
        List<Integer> unusedColors = new ArrayList<>();
        for (int color : AppThemeColorSupport.getColorSupport().getColorIds()) {
            if (!usedColors.contains(color)) {
                unusedColors.add(Integer.valueOf(color));
            }
        }
        return unusedColors;
    }

    public void createColorGroup(int colorGroupColor, String colorGroupName) {
        ColorGroup colorGroup = new ColorGroup();
        colorGroup.colorGroupColor = colorGroupColor;
        colorGroup.colorGroupName = colorGroupName;
        this.colorGroupBO.insertColorGroupWithSync(colorGroup, SyncType.PARTIAL);
    }

    /**
     * Needs at least one unused theme color, since Random.nextInt rejects a bound of zero. The
     * name counts the existing groups: with 3 groups the draft is the dialog title followed by "
     * 4".
     */
    public ColorGroup newColorGroup() {
        List unusedColors = filterUnusedColors(getUsedColors());
        ColorGroup colorGroup = new ColorGroup();
        colorGroup.colorGroupColor = ((Integer) unusedColors.get(new Random().nextInt(unusedColors.size()))).intValue();
        colorGroup.colorGroupName = ResourceUtils.getString(R.string.color_group_new_dialog_title) + " " + (getColorGroups().size() + 1);
        return colorGroup;
    }

    public List<ColorInfo> getColorInfos() {
        return this.colorBO.getColors();
    }

    public ColorGroup getColorGroup(long index) {
        return this.colorGroupBO.getColorGroup(index);
    }

    public ArrayList<ColorGroup> getColorGroups() {
        return this.colorGroupBO.getColorGroups();
    }

    /**
     * Saved colors are the ids used by calendars, while used colors (below) are the ids already
     * taken by color groups.
     */
    public HashSet<Integer> getSavedColors() {
        return this.colorBO.getCalendarColorIds();
    }

    public HashSet<Integer> getUsedColors() {
        return this.colorBO.getColorGroupColorIds();
    }

    /**
     * The passed group object is changed in place before it is saved, so callers holding it see
     * the new color and name.
     */
    public void updateColorGroup(int colorGroupColor, String colorGroupName, ColorGroup colorGroup) {
        colorGroup.colorGroupColor = colorGroupColor;
        colorGroup.colorGroupName = colorGroupName;
        this.colorGroupBO.updateColorGroupWithSync(colorGroup, SyncType.PARTIAL);
    }

    /**
     * The group is deleted by its local id first, and then events that point to that id are
     * cleared.
     */
    public void deleteColorGroup(ColorGroup colorGroup) {
        this.colorGroupBO.deleteColorGroupById(colorGroup.localColorGroupId, SyncType.PARTIAL);
        this.eventDAO.clearColorGroup(colorGroup.localColorGroupId);
    }
}
