/*
 * Alarm settings screen. Two checkboxes toggle alarm reception and popup alarms, and two labels
 * each open a single-choice dialog, one for vibration and one for sound. AlarmSettings is attached
 * as the presenter and holds every value: initViews reads from it, and the labels are refreshed
 * from it after each choice. Dialog callbacks are told apart by request code. While an option is
 * focused in the sound dialog, a MediaPlayer on the notification stream previews it; the player is
 * rebuilt for each preview and released when the view is destroyed.
 */
package com.nhn.android.calendar.ui.newsetting.alarm;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.TimeZoneViewUtils;
import com.nhn.android.calendar.ui.dialog.ChoiceDialog;
import com.nhn.android.calendar.ui.dialog.ChoiceDialogBuilder;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.RingtoneItem;

public class SettingAlarmFragment extends SettingBaseFragment
        implements ChoiceDialog.OptionSelectedListener, ChoiceDialog.FragmentResultListener {

    /**
     * The request codes separate the two dialogs' callbacks. onOptionSelected treats any code
     * other than this one as the vibration dialog.
     */
    private static final int SOUND_REQUEST_CODE = 555;

    private static final int VIBRATION_REQUEST_CODE = 566;

    @BindView(R.id.setting_alarm_receive)
    CheckBox receiveAlarm;

    @BindView(R.id.setting_popup)
    CheckBox popupAlarm;

    @BindView(R.id.setting_alarm_vibration)
    TextView vibration;

    @BindView(R.id.setting_alarm_sound)
    TextView alarmSound;

    @BindView(R.id.setting_alarm_layout)
    View alarmLayout;

    private AlarmSettings alarmSettings = new AlarmSettings();

    private MediaPlayer mediaPlayer;

    /**
     * Captured when the sound dialog opens, so dialog positions index into the list that was
     * shown. While it is null, previews and selections return early.
     */
    @Nullable
    private AlarmSettings.Sound selectedRingtones;

    @Override
    public void onOptionSelected(int position, int requestCode) {
        if (requestCode == SOUND_REQUEST_CODE) {
            applySoundAt(position);
        } else {
            applyVibrationAt(position);
        }
    }

    // Previews the sound while an option is highlighted in the sound dialog.
    @Override
    public void onOptionFocused(int position, int requestCode) {
        if (requestCode == SOUND_REQUEST_CODE) {
            playSoundAt(position);
        }
    }

    /**
     * The dialog position is used directly as an index into getRingtones(). If any step of
     * playback throws, the player is released and stays null until the next preview creates a
     * fresh one.
     */
    private void playSoundAt(int position) {
        if (selectedRingtones == null) {
            return;
        }

        RingtoneItem ringtoneItem = selectedRingtones.getRingtones().get(position);
        String dataSource = ringtoneItem.getUri();

        try {
            playSound(dataSource);
        } catch (Exception e) {
            releasePlayer();
        }
    }

    private void playSound(String dataSource) throws Exception {
        // A fresh player is built for each preview, because MediaPlayer accepts setDataSource only
        // in its idle state.
        releasePlayer();
        createPlayer();

        mediaPlayer.setDataSource(getContext(), Uri.parse(dataSource));
        // prepare() is synchronous and blocks until the source is ready to start.
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    private void applyVibrationAt(int position) {
        alarmSettings.setVibration(position);
        updateVibrationLabel();
    }

    private void applySoundAt(int position) {
        if (selectedRingtones == null) {
            return;
        }

        RingtoneItem ringtoneItem = selectedRingtones.getRingtones().get(position);
        String selectedDataSource = ringtoneItem.getUri();

        // Only the chosen ringtone's uri is stored; the label shown comes back from
        // getAlarmSoundName.
        alarmSettings.setAlarmSound(selectedDataSource);
        updateSoundLabel();
    }

    private void initViews() {
        receiveAlarm.setChecked(alarmSettings.isAlarmEnabled());

        TimeZoneViewUtils.setVisible(alarmLayout, alarmSettings.isAlarmEnabled());

        popupAlarm.setChecked(alarmSettings.isPopupEnabled());

        updateSoundLabel();
        updateVibrationLabel();

        // The player is created up front. releasePlayer would also cope with a null one.
        createPlayer();
    }

    private void updateSoundLabel() {
        alarmSound.setText(alarmSettings.getAlarmSoundName());
    }

    private void updateVibrationLabel() {
        vibration.setText(alarmSettings.getVibration().getLabel());
    }

    private void createPlayer() {
        mediaPlayer = new MediaPlayer();
        // Previews play on the notification stream, so they follow that volume rather than the
        // media volume.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
    }

    private void releasePlayer() {
        if (mediaPlayer == null) {
            return;
        }

        try {
            mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
            // stop() is not valid on an idle player; reset() and release() still apply.
        }
        mediaPlayer.reset();
        mediaPlayer.release();

        // Nulling the field makes repeated releases, such as one in onDestroyView after a failed
        // preview, return early.
        mediaPlayer = null;
    }

    @Override
    protected int getTitleRes() {
        return R.string.setting_alarm;
    }

    @OnCheckedChanged(R.id.setting_alarm_receive)
    void onAlarmReceiveChanged(boolean isChecked) {
        alarmSettings.setAlarmEnabled(isChecked);
        // Sound, vibration and popup options are hidden whenever alarms are turned off.
        TimeZoneViewUtils.setVisible(alarmLayout, isChecked);
    }

    @OnCheckedChanged(R.id.setting_popup)
    void onPopupAlarmChanged(boolean isChecked) {
        alarmSettings.setPopupEnabled(isChecked);
    }

    @OnClick({R.id.setting_alarm_vibration, R.id.label_alarm_vibration})
    public void onAlarmVibrationClicked() {
        ChoiceDialogBuilder.with(this, VIBRATION_REQUEST_CODE).singleChoice().setTitle(R.string.vibration)
                .setItems(alarmSettings.getVibrationLabels())
                .setSelectedIndex(alarmSettings.getVibrationIndex())
                .setCancelable(true)
                .setAutoDismiss(true)
                .show();
    }

    @OnClick({R.id.setting_alarm_sound, R.id.label_alarm_sound})
    public void onAlarmSoundClicked() {
        // The Sound object is captured at open time so that the focus and selection callbacks
        // resolve positions against the same ringtone list.
        selectedRingtones = alarmSettings.getSound();

        ChoiceDialogBuilder.with(this, SOUND_REQUEST_CODE).singleChoice().setTitle(R.string.alarm_sound)
                .setItems(selectedRingtones.getLabels())
                .setSelectedIndex(selectedRingtones.getSelectedIndex())
                .setCancelable(true)
                .setAutoDismiss(true)
                .show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching AlarmSettings as the presenter ties it to this fragment's lifecycle in the
        // base class.
        attachPresenter(alarmSettings);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_alarm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);

        initViews();
    }

    @Override
    public void onDestroyView() {
        // The player is released before the base class tears down the view, so no preview keeps
        // playing afterwards.
        releasePlayer();
        super.onDestroyView();
    }

}
