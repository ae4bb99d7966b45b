/*
 * Shows the alarm settings screen and sends each user action to SettingAlarmPresenter, which reads
 * and stores the values. Once the view exists it is bound and filled from the presenter, and the
 * receive toggle also enables or disables the rest of the alarm layout. The sound and vibration
 * rows open item-picker dialogs told apart by request code; tapping a sound plays a preview
 * through a MediaPlayer, and confirming stores the choice and refreshes the row text. The sound
 * list loaded when that dialog opens is kept so later clicks and confirmation resolve positions
 * against the same list.
 */
package com.nhn.android.calendar.ui.setting.alarm;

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
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.ItemPickerDialogFragment;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;

public class SettingAlarmFragment extends SettingBaseFragment
        implements ItemPickerDialogFragment.OnConfirmClickListener, ItemPickerDialogFragment.OnItemClickListener {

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

    /**
     * Created with the fragment and registered in onCreate through addPresenter.
     */
    private SettingAlarmPresenter presenter = new SettingAlarmPresenter();

    /**
     * Request codes handed to DialogFactory and returned to onItemClicked and onConfirm, where
     * they tell the sound dialog from the vibration dialog.
     */
    private static final int REQUEST_SOUND = 555;

    private static final int REQUEST_VIBRATION = 566;

    /**
     * Player for sound previews; it is null after releasePlayer until createPlayer runs again.
     */
    private MediaPlayer player;

    /**
     * Stays null until the sound dialog has been opened once; previewSound and applySound return
     * early while it is null.
     */
    @Nullable
    private SettingAlarmPresenter.NotificationSoundList soundList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPresenter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_alarm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before refreshViews touches them.
        bindViews(this, view);
        refreshViews();
    }

    private void refreshViews() {
        // Listeners are attached during binding, so if this changes the checkbox state,
        // onAlarmReceiveChanged fires and writes the same value back through the presenter.
        receiveAlarm.setChecked(presenter.isAlarmEnabled());
        ViewUtils.setEnabled(alarmLayout, presenter.isAlarmEnabled());
        popupAlarm.setChecked(presenter.isPopupEnabled());
        updateSoundText();
        updateVibrationText();
        createPlayer();
    }

    private void updateSoundText() {
        alarmSound.setText(presenter.getSoundTitle());
    }

    private void updateVibrationText() {
        vibration.setText(presenter.getVibration().getTitle());
    }

    private void createPlayer() {
        player = new MediaPlayer();
        // Plays previews on the notification audio stream, so they follow the notification volume.
        player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
    }

    /**
     * Stops, resets and releases the player, then nulls the field; a second call returns at once
     * because of the null check.
     */
    private void releasePlayer() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        player.reset();
        player.release();
        player = null;
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the view goes away so a preview cannot keep playing.
        releasePlayer();
        super.onDestroyView();
    }

    @Override
    public int getTitleResId() {
        return R.string.setting_alarm;
    }

    @OnCheckedChanged(R.id.setting_alarm_receive)
    void onAlarmReceiveChanged(boolean checked) {
        presenter.setAlarmEnabled(checked);
        // The layout follows the checkbox at once, without waiting for a refresh.
        ViewUtils.setEnabled(alarmLayout, checked);
    }

    @OnCheckedChanged(R.id.setting_popup)
    void onPopupAlarmChanged(boolean checked) {
        presenter.setPopupEnabled(checked);
    }

    @OnClick({ R.id.setting_alarm_sound, R.id.label_alarm_sound })
    public void onAlarmSoundClicked() {
        // Reloaded on every open so the checked item reflects the sound saved most recently.
        soundList = presenter.loadSoundList();
        DialogFactory
                .create(this, REQUEST_SOUND)
                .itemPicker()
                .title(R.string.alarm_sound)
                .items(soundList.getTitles())
                .checkedItem(soundList.getSelectedIndex())
                .cancelable(true)
                .showButtons(true)
                .show();
    }

    @OnClick({ R.id.setting_alarm_vibration, R.id.label_alarm_vibration })
    public void onAlarmVibrationClicked() {
        DialogFactory
                .create(this, REQUEST_VIBRATION)
                .itemPicker()
                .title(R.string.vibration)
                .items(presenter.getVibrationTitles())
                .checkedItem(presenter.getVibrationIndex())
                .cancelable(true)
                .showButtons(true)
                .show();
    }

    @Override
    public void onItemClicked(int position, int requestCode) {
        if (requestCode == REQUEST_SOUND) {
            // Only the sound dialog previews; item clicks in the vibration dialog are ignored
            // here.
            previewSound(position);
        }
    }

    private void previewSound(int position) {
        if (soundList == null) {
            return;
        }

        // Positions line up with the dialog items because the presenter fills titles and sounds
        // together, entry by entry.
        String uri = soundList.getSounds().get(position).getUri();
        try {
            playSoundUri(uri);
        } catch (Exception e) {
            releasePlayer();
        }
    }

    private void playSoundUri(String uri) throws Exception {
        // The previous preview is stopped and released before a new player is created for this
        // sound.
        releasePlayer();
        createPlayer();
        player.setDataSource(getContext(), Uri.parse(uri));
        // prepare is synchronous, so start can follow directly.
        player.prepare();
        player.start();
    }

    @Override
    public void onConfirm(int position, int requestCode) {
        if (requestCode == REQUEST_SOUND) {
            applySound(position);
        } else {
            applyVibration(position);
        }
    }

    private void applyVibration(int position) {
        presenter.setVibrationIndex(position);
        updateVibrationText();
    }

    private void applySound(int position) {
        if (soundList == null) {
            return;
        }

        String uri = soundList.getSounds().get(position).getUri();
        presenter.setNotificationSound(uri);
        updateSoundText();
    }

}
