/*
 * Backs the write screen: it holds the latest sticker response as LiveData, checks a description
 * against the limit from the Settings singleton, and marks calendars the user can only view.
 */
package com.nhn.android.calendar.feature.write.logic;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.core.model.acl.ACLRole;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel;

import java.text.NumberFormat;

public class WriteActivityViewModel extends BaseViewModel {
    @NonNull
    private final MutableLiveData<NeoStickerResponse> stickerResponse = new MutableLiveData<>();

    private final Settings settings = Settings.getInstance();

    /**
     * Formats the limit with the default locale's grouping, e.g. 10000 becomes "10,000" under a US
     * locale.
     */
    String getFormattedLength() {
        int len = settings.getMaxDescriptionLimit();

        return NumberFormat.getInstance().format(len);
    }

    @NonNull
    public MutableLiveData<NeoStickerResponse> getStickerResponse() {
        return stickerResponse;
    }

    /**
     * The comparison is strict, so input whose length equals the limit still passes.
     */
    boolean isTooLong(@NonNull String input) {
        return settings.getMaxDescriptionLimit() < input.length();
    }

    /**
     * A null calendar counts as writable; only the SUBSCRIBER and ASSOCIATE roles make it
     * read-only.
     */
    public boolean isReadOnlyCalendar(Calendar calendar) {
        if (calendar == null) {
            return false;
        }

        ACLRole role = calendar.aclRole;

        return ((role == ACLRole.SUBSCRIBER) || (role == ACLRole.ASSOCIATE));
    }

    public void setStickerResponse(NeoStickerResponse response) {
        stickerResponse.setValue(response);
    }
}
