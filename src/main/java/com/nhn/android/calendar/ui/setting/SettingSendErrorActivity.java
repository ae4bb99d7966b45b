/*
 * Runs the screen where a user types an error report, can pick an image to show as an attachment,
 * and sends the text through NeloUtils. onCreate binds the views and adds a text watcher that
 * enables the send button only while the input has text. The attach button opens an image picker
 * with request code 0, and onActivityResult turns the chosen image into a thumbnail plus a name
 * and size label. Sending checks the network, shows a progress dialog, sends the text, then clears
 * the input and hides the attachment. ErrorReportSendCallback closes the dialog and the activity
 * whether the send succeeds or fails, and onDestroy recycles the thumbnail bitmap.
 */
package com.nhn.android.calendar.ui.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.util.NeloUtils;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.ui.base.BaseActivity;
import com.nhn.android.calendar.ui.common.AppToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SettingSendErrorActivity extends BaseActivity implements View.OnClickListener {

    public static final String FRAGMENT_TAG = "setting_send_error_fragment";

    private final int baseValue = 0;

    /**
     * Divisor from bytes to kilobytes, so 2048 bytes becomes 2.0.
     */
    private final double kilobyte = 1024.00f;
    /**
     * Thumbnail edge in dp, converted to pixels in loadThumbnail; at density 3.0 this gives 38.67
     * * 3 = 116.01, truncated to 116 px.
     */
    private final double thumbnailSizeDp = 38.67;

    private Settings settings = new Settings();
    /**
     * Parsed when the activity object is constructed, before onCreate runs; a stored value that is
     * null or not an integer makes parseInt throw and the activity cannot be created.
     */
    private int settingValue = Integer.parseInt(settings.getSetting(Settings.countSendMigrationDb));

    private ImageView sendButton;
    private ImageView attachImage;

    private EditText inputText;
    /**
     * Set by showImageInfo from the picked image's DATA column and reset to null after a send.
     */
    private String imagePath;
    private ProgressDialog progressDialog;

    /**
     * Queries the media store for the picked image's file path and byte size and reads the first
     * row; if the path is null the cursor is closed and the labels keep their previous text.
     */
    private void showImageInfo(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), uri, projection);
        if (cursor != null) {
            cursor.moveToFirst();
            imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            if (imagePath == null) {
                cursor.close();
                return;
            }

            File file = new File(imagePath);
            String fileName = file.getName();
            // Byte count turned into kilobytes for the size label, for example 153600 bytes / 1024
            // = 150.0, then formatted with attachment_size_format.
            double imageSize = (double) cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / kilobyte;

            ((TextView) findViewById(R.id.setting_send_error_image_label)).setText(fileName);
            ((TextView) findViewById(R.id.setting_send_error_image_size)).setText(String.format(getString(R.string.attachment_size_format), imageSize));
            cursor.close();
        }
    }

    /**
     * Nulls the field after dismissing so a second call does nothing; both callback outcomes reach
     * this.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Decodes the full image, then scales and center-crops it to a square of the pixel size from
     * thumbnailSizeDp; on a read failure it shows a toast and returns null, which onActivityResult
     * uses to skip attaching.
     */
    private Bitmap loadThumbnail(Uri uri) {
        float scale = getResources().getDisplayMetrics().density;

        Bitmap attachedImage = null;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            int dimension = (int) (scale * thumbnailSizeDp);
            attachedImage = ThumbnailUtils.extractThumbnail(bitmap, dimension, dimension);
        } catch (FileNotFoundException e) {
            AppToast.show(getString(R.string.error_report_attach_not_available), Toast.LENGTH_SHORT);
        } catch (IOException e) {
            AppToast.show(getString(R.string.error_report_attach_not_available), Toast.LENGTH_SHORT);
        }
        return attachedImage;
    }

    /**
     * Frees the bitmap behind the view's drawable, and only when it is a BitmapDrawable; it runs
     * from onDestroy, when the view is no longer drawn.
     */
    private void recycleImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable d = (BitmapDrawable) drawable;
            Bitmap b = d.getBitmap();
            b.recycle();
        }
    }

    private void setAttachVisible(boolean isVisible) {
        findViewById(R.id.setting_send_error_attach_container).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates a new dialog on each call and replaces the field, so dismissProgress only reaches
     * the latest one.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.error_report_progress_message));
        progressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result, as from a picker closed without a choice, leaves the screen unchanged.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            // Matches the request code passed to startActivityForResult by the attach button.
            case 0:
                Uri uri = data.getData();
                Bitmap thumbnail = loadThumbnail(uri);
                // A null thumbnail means loading failed and a toast was already shown, so the
                // attachment area is left as it was.
                if (thumbnail != null) {
                    setAttachVisible(true);
                    showImageInfo(uri);
                    attachImage.setImageBitmap(thumbnail);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        /**
         * 닫기 또는 등록 요청
         */
        if (viewId == R.id.setting_back) {
            finish();
            return;
        } else if (viewId == sendButton.getId()) {
            // Without a network only a toast is shown; the text and the attachment stay so the
            // user can retry.
            if (!NetworkUtils.isNetworkAvailable(SettingSendErrorActivity.this)) {
                AppToast.show(getString(R.string.send_error_report_fail), Toast.LENGTH_SHORT);
                return;
            }
            showProgress();

            // Only the typed text is passed; the callback finishes the activity when the send
            // ends.
            NeloUtils.sendErrorReport(inputText.getText().toString(), new ErrorReportSendCallback(this));

            // Emptying the input fires the text watcher, which disables the send button while the
            // report is in flight.
            inputText.setText("");

            imagePath = null;
            setAttachVisible(false);
        } else if (viewId == R.id.setting_send_error_attach_button) {
            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 0);
            return;
        } else if (viewId == R.id.setting_send_error_image_delete) {
            // Only hides the attachment area; the thumbnail and imagePath stay set.
            setAttachVisible(false);
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_send_error);

        inputText = findViewById(R.id.setting_send_error_input);
        sendButton = findViewById(R.id.setting_send_error_button);
        attachImage = findViewById(R.id.setting_send_error_attach_image);

        // The watcher runs only on changes, so before the first edit the button keeps whatever
        // state the layout gives it.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character enables sending; an empty field disables the button and dims it to
                // 60% opacity.
                boolean isContentAvailable = (s.length() == 0) ? false : true;

                sendButton.setEnabled(isContentAvailable);
                if (isContentAvailable) {
                    sendButton.setAlpha(1.0f);
                } else {
                    sendButton.setAlpha(0.6f);
                }
            }
        });

        findViewById(R.id.setting_back).setOnClickListener(this);
        findViewById(R.id.setting_send_error_attach_button).setOnClickListener(this);
        findViewById(R.id.setting_send_error_image_delete).setOnClickListener(this);

        sendButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Recycles the thumbnail before the base class tears down.
        recycleImage(attachImage);
        super.onDestroy();
    }

    /**
     * Calls the base handler first, then closes the progress dialog and finishes the activity, on
     * failure as well as success.
     */
    private class ErrorReportSendCallback extends NeloUtils.NeloUtilsCallBack {

        public ErrorReportSendCallback(Context context) {
            super(context);
        }

        @Override
        public void onSendFailed() {
            super.onSendFailed();
            dismissProgress();
            finish();
        }

        @Override
        public void onSendSucceeded() {
            super.onSendSucceeded();
            dismissProgress();
            finish();
        }
    }
}
