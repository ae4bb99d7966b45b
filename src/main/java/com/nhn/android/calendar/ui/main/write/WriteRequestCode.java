package com.nhn.android.calendar.ui.main.write;

/**
 * The distinct values let one result handler tell the sticker, photo-detail and file-attach
 * requests apart.
 */
public interface WriteRequestCode {
    int KEY_STICKER_REQUEST_CODE = 1;
    int PHOTO_DETAIL_REQUEST_CODE = 2;
    int FILE_ATTACH_REQUEST_CODE = 3;
}
