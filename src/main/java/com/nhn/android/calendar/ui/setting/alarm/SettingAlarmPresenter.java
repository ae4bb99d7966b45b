/*
 * Reads and writes the alarm settings for the alarm settings screen through the shared Settings
 * instance and builds the list of notification sounds the device offers. The constructor fills the
 * injected Context and AppNotiChannelSupport through AppInjector. Turning alarm reception on or
 * off posts an AlarmNotiChanged event, and saving a sound updates notification channels on Android
 * O and later. NotificationSoundList pairs picker titles with their sounds and records which entry
 * matches the saved sound URI.
 */
package com.nhn.android.calendar.ui.setting.alarm;

import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelSupport;
import com.nhn.android.calendar.ui.setting.NotificationSound;
import com.nhn.android.calendar.ui.setting.SettingEvents;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SettingAlarmPresenter extends BasePresenter {

    @Inject
    Context context;

    @Inject
    AppNotiChannelSupport notiChannelSupport;

    private Settings settings;

    SettingAlarmPresenter() {
        settings = Settings.getInstance();
        // Injection runs here, so context and notiChannelSupport are set before any other method
        // can be called.
        AppInjector.getComponent().inject(this);
    }

    boolean isAlarmEnabled() {
        return settings.isAlarmReceiveEnabled();
    }

    void setAlarmEnabled(boolean checked) {
        settings.setAlarmReceiveEnabled(checked);
        // Other components can react to the change through the event bus.
        EventBusProvider.post(new SettingEvents.AlarmNotiChanged());
    }

    boolean isPopupEnabled() {
        return settings.isPopupAlarmEnabled();
    }

    void setPopupEnabled(boolean checked) {
        settings.setPopupAlarmEnabled(checked);
    }

    @NonNull
    Settings.NotificationVibration getVibration() {
        return settings.getNotificationVibration();
    }

    void setNotificationSound(String uri) {
        // An empty or null URI is stored as the system notification sound URI, so this method
        // never saves an empty value.
        if (StringUtils.isEmpty(uri)) {
            settings.putValue(Settings.KEY_NOTIFICATION_SOUND, "content://settings/system/notification_sound");
        } else {
            settings.putValue(Settings.KEY_NOTIFICATION_SOUND, uri);
        }
        // On Android O and later a notification's sound is set per channel, so the channels are
        // updated after the new value is saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notiChannelSupport.updateChannels();
        }
    }

    void setVibrationIndex(int position) {
        // position must be a valid enum ordinal; it matches both the order of getVibrationTitles
        // and getVibrationIndex.
        saveVibration(Settings.NotificationVibration.values()[position]);
    }

    private void saveVibration(Settings.NotificationVibration vibration) {
        settings.setNotificationVibration(vibration);
    }

    CharSequence[] getVibrationTitles() {
        // Titles come out in enum declaration order, so array index i is the vibration with
        // ordinal i.
        CharSequence[] charSequences = new CharSequence[Settings.NotificationVibration.values().length];
        int i = 0;
        for (Settings.NotificationVibration vibration : Settings.NotificationVibration.values()) {
            CharSequence title = vibration.getTitle();
            charSequences[i++] = title;
        }
        return charSequences;
    }

    int getVibrationIndex() {
        return getVibration().ordinal();
    }

    @NonNull
    String getSoundTitle() {
        String uri = settings.getValue(Settings.KEY_NOTIFICATION_SOUND);
        // Starts with the default ring tone name, switches to the silent label for an empty URI or
        // to the ringtone's own title when one resolves.
        String selectedNotiSoundTitle = context.getString(R.string.setting_default_ring_tone_name);

        if (TextUtils.isEmpty(uri)) {
            selectedNotiSoundTitle = context.getString(R.string.noti_sound_silent);
        } else {
            Ringtone selectedSoundRingTone = RingtoneManager.getRingtone(this.context, Uri.parse(uri));
            if (selectedSoundRingTone != null) {
                selectedNotiSoundTitle = selectedSoundRingTone.getTitle(context);
            }
        }
        // getTitle can return null, which falls back to the default name so the result is never
        // null.
        if (selectedNotiSoundTitle == null) {
            selectedNotiSoundTitle = context.getString(R.string.setting_default_ring_tone_name);
        }
        return selectedNotiSoundTitle;
    }

    @NonNull
    NotificationSoundList loadSoundList() {
        RingtoneManager manager = new RingtoneManager(context);
        // The type restricts the manager's cursor to notification sounds.
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        return buildSoundList(manager);
    }

    @NonNull
    private NotificationSoundList buildSoundList(RingtoneManager manager) {
        // The device's default notification sound becomes the first entry, ahead of the cursor
        // rows.
        Ringtone defaultNotiSound = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Cursor cursor = manager.getCursor();
        NotificationSoundList soundList = new NotificationSoundList();
        // init must run before the loop: it sizes titles and adds the default entry at index 0.
        soundList.init(cursor, defaultNotiSound);
        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                // i counts cursor rows from 0, which is what getRingtoneUri expects; it differs
                // from the list index whenever the default entry shifts later entries by one.
                soundList.add(title, manager.getRingtoneUri(i++));
            } while (cursor.moveToNext());
        }
        // Closed here because the cursor is consumed completely before returning.
        cursor.close();
        return soundList;
    }

    /**
     * Inner class so add can read the saved URI from the presenter's settings and
     * addDefaultRingtone can use its context.
     */
    class NotificationSoundList {

        private CharSequence[] titles;

        private List<NotificationSound> sounds;

        /**
         * Stays 0 when no entry matches the saved URI, so the first entry is checked; with a
         * default present that is the default sound.
         */
        private int selectedIndex;

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public List<NotificationSound> getSounds() {
            return sounds;
        }

        public CharSequence[] getTitles() {
            return titles;
        }

        void init(Cursor cursor, @Nullable Ringtone defaultNotiRingTone) {
            // one extra slot for the default notification sound, if there is one
            int totalCount = cursor.getCount() + (defaultNotiRingTone != null ? 1 : 0);
            this.sounds = new ArrayList<>();
            this.titles = new CharSequence[totalCount];
            addDefaultRingtone(defaultNotiRingTone);
        }

        private void addDefaultRingtone(@Nullable Ringtone defaultNotiRingTone) {
            if (defaultNotiRingTone == null) {
                return;
            }
            add(defaultNotiRingTone.getTitle(context), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        void add(String title, Uri uri) {
            String saveUri = settings.getValue(Settings.KEY_NOTIFICATION_SOUND);
            // If several entries match, the later one wins because each match overwrites
            // selectedIndex.
            if (StringUtils.equals(uri.toString(), saveUri)) {
                selectedIndex = sounds.size();
            }
            // Writing at sounds.size() before adding keeps titles and sounds aligned index by
            // index.
            titles[sounds.size()] = title;
            sounds.add(new NotificationSound(title, uri.toString()));
        }

    }

}
