/*
 * Answers the write screen's limit checks with values read from Settings, holds the chosen sticker
 * as LiveData, and turns finished uploads into File records.
 */
package com.nhn.android.calendar.ui.write;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.ACLRole;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.ui.base.BaseViewModel;
import com.nhn.android.calendar.ui.write.file.FilePickerItem;
import com.nhn.android.calendar.ui.write.file.FileUploadResult;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class WriteActivityViewModel extends BaseViewModel {

	private final Settings settings = Settings.getInstance();

	@NonNull
	private final MutableLiveData<NeoSticker> stickerData = new MutableLiveData<>();

	@NonNull
	public MutableLiveData<NeoSticker> getStickerLiveData() {
		return stickerData;
	}

	int getMaxAttachSize() {
		// Returns the summary maximum length setting.
		return settings.getSummaryMaxLength();
	}

	/**
	 * 설명 입력 길이 제한을 넘었는지 여부
	 *
	 * @param text 입력 텍스트
	 * @return 넘었으면 true
	 */
	boolean isTextTooLong(@NonNull String text) {
		// The check is strictly greater: with a limit of 1000, 1000 characters pass and 1001 are
		// too long.
		return settings.getDescriptionMaxLength() < text.length();
	}

	/**
	 * 첨부파일 개수 제한을 넘었는지 여부
	 *
	 * @param attachFiles 첨부파일
	 * @return 넘었으면 true
	 */
	boolean isFileLimitExceeded(List<File> attachFiles) {
		// Exceeded means strictly more files than allowed, while isFileLimitReached below also
		// counts a list that is exactly full.
		return settings.getFileMaxCount() < attachFiles.size();
	}

	/**
	 * 첨부파일 개수가 제한에 도달했는지 여부
	 *
	 * @param attachFiles 첨부파일
	 * @return 도달했으면 true
	 */
	boolean isFileLimitReached(List<File> attachFiles) {
		return settings.getFileMaxCount() <= attachFiles.size();
	}

	/**
	 * 파일 업로드 가능 개수
	 *
	 * @param attachedFiles 첨부파일
	 * @return 남은 개수
	 */
	int getRemainingFileCount(List<File> attachedFiles) {
		final int maxCount = settings.getFileMaxCount();
		if (attachedFiles.isEmpty()) {
			return maxCount;
		}

		// The result is not clamped: with a maximum of 10 and 12 files it returns -2; an empty
		// list returns the maximum directly.
		return maxCount - attachedFiles.size();
	}

	String getFileLimitText() {
		return String.valueOf(settings.getFileMaxCount());
	}

	/**
	 * 수신자(읽기 전용) 캘린더인지 여부
	 */
	boolean isReadOnlyCalendar(Calendar calendar) {
		if (calendar == null) {
			return false;
		}

		// Only the SUBSCRIBER and ASSOCIATE roles count as read-only, and a null calendar is
		// treated as writable.
		return calendar.role == ACLRole.SUBSCRIBER || calendar.role == ACLRole.ASSOCIATE;
	}

	String formatMaxCount() {
		int maxCount = settings.getDescriptionMaxLength();
		// Uses the default locale's grouping, so 2000 becomes "2,000" in an English locale.
		return NumberFormat.getInstance().format(maxCount);
	}

	void setSticker(NeoSticker sticker) {
		stickerData.p(sticker);
	}

	List<File> createFiles(List<FileUploadResult> results, long eventId, String urlPrefix) {
		ArrayList<File> attachFiles = new ArrayList<>();
		// Builds one File per upload result, in the same order, each marked uploaded, with name
		// and MIME type from the picker item and size and URL from the result; an empty input
		// gives an empty list.
		for (FileUploadResult result : results) {
			FilePickerItem item = result.getPickerItem();
			File file = new File();
			file.eventId = eventId;
			file.name = item.getName();
			file.mimeType = item.getMimeType();
			file.size = result.getFileSize();
			file.url = result.getDownloadUrl();
			file.setUrlPrefix(urlPrefix);
			file.setLocalUri(item.getUri().toString());
			file.setUploaded(true);
			attachFiles.add(file);
		}
		return attachFiles;
	}
}
