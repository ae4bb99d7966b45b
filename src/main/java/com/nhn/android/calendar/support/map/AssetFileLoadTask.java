/*
 * Reads a text asset on the io scheduler, substitutes registered tags in it, and hands the result
 * to a listener on the main thread. loadContent runs readAsset and then replaceTags, which applies
 * each TagReplaceInfo in the order addTag stored it. deliverResult then calls onEmpty for empty
 * text, and otherwise onLoaded with the task's name.
 */
package com.nhn.android.calendar.support.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssetFileLoadTask {

	/**
	 * onEmpty also fires for a missing or unreadable asset, since readAsset turns I/O errors into
	 * empty text.
	 */
	public static interface OnTaskListener {

		public void onLoaded(String name, String data);

		public void onEmpty();
	}

	/**
	 * Every occurrence of tag becomes value (TYPE_TEXT) or the asset read from path value
	 * (TYPE_ASSET); any other type yields an empty replacement.
	 */
	public static class TagReplaceInfo {
		public static final int TYPE_ASSET = 1;
		public static final int TYPE_TEXT = 2;

		private String tag;
		private int type;
		private String value;
		private List<Pair<String, String>> pairs;

		public TagReplaceInfo(String tag, int type, String value) {
			this.tag = tag;
			this.type = type;
			this.value = value;
			this.pairs = new ArrayList<Pair<String, String>>();
		}

		/**
		 * Pairs rewrite the replacement value itself before it is inserted; null or empty varargs
		 * leave the list empty.
		 */
		@SafeVarargs
		public TagReplaceInfo(String tag, int type, String value,
				Pair<String, String>... pairs) {
			this(tag, type, value);

			if (ArrayUtils.isNotEmpty(pairs)) {
				this.pairs.addAll(Arrays.asList(pairs));
			}
		}

		public boolean hasPairs() {
			if (this.pairs == null) {
				return false;
			}

			return !this.pairs.isEmpty();
		}
	}

	private Context context;
	private String name;
	private String assetPath;
	/**
	 * Held weakly so the task does not keep the listener alive; if the listener is collected
	 * before delivery, the result is dropped.
	 */
	private WeakReference<OnTaskListener> listenerRef;
	private List<TagReplaceInfo> tagReplaceInfos = new ArrayList<TagReplaceInfo>();

	public AssetFileLoadTask(Context context, String name, String assetPath,
			OnTaskListener listener) {
		this.context = context;
		this.name = name;
		this.assetPath = assetPath;
		this.listenerRef = new WeakReference<OnTaskListener>(listener);
	}

	private String loadContent() throws Exception {

		String content = readAsset(assetPath);

		content = replaceTags(content);

		return content;
	}

	private void deliverResult(String content) throws Exception {
		OnTaskListener listener = listenerRef.get();
		if (listener == null) {
			return;
		}

		if (StringUtils.isEmpty(content)) {
			listener.onEmpty();
			return;
		}

		listener.onLoaded(name, content);
	}

	/**
	 * Each line gets a trailing newline, so lines a and b yield "a\nb\n"; on IOException any
	 * partial text is discarded and "" is returned.
	 */
	private String readAsset(String assetPath) {
		String result = "";
		BufferedReader bufferedReader = null;

		try {
			bufferedReader = new BufferedReader(new InputStreamReader(context
					.getAssets().open(assetPath), "UTF-8"));

			String tempString = null;
			StringBuilder builder = new StringBuilder();

			while ((tempString = bufferedReader.readLine()) != null) {
				builder.append(tempString).append("\n");
			}

			result = builder.toString();
			bufferedReader.close();
		} catch (IOException e) {
			Log.e("AssetFileLoadTask", "error on loadAssetAsString : "
					+ e.toString());
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					Log.e("AssetFileLoadTask", "error on bufferedReader.close() : "
							+ e.toString());
				}
			}
		}

		return result;
	}

	/**
	 * Items run on the already substituted text, so a replacement that contains a later tag is
	 * replaced too; e.g. tag {N}, TYPE_TEXT "Hi X" and pair (X, Ann) turn "{N}!" into "Hi Ann!".
	 */
	private String replaceTags(String string) {
		String temp = string;

		String replacedValue;
		for (TagReplaceInfo item : tagReplaceInfos) {
			replacedValue = "";

			switch (item.type) {
			case TagReplaceInfo.TYPE_ASSET:
				replacedValue = readAsset(item.value);
				break;

			case TagReplaceInfo.TYPE_TEXT:
				replacedValue = item.value;
				break;
			}

			if (item.hasPairs()) {
				for (Pair<String, String> p : item.pairs) {
					replacedValue = replacedValue.replace(p.first, p.second);
				}
			}

			temp = temp.replace(item.tag, replacedValue);
		}

		return temp;
	}

	public void addTag(String tag, int type, String value) {
		tagReplaceInfos.add(new TagReplaceInfo(tag, type, value));
	}

	/**
	 * Each call starts an independent load whose subscription is not kept, so it cannot be
	 * cancelled; errors go only to Timber.d.
	 */
	@SuppressLint("CheckResult")
	public void execute() {
		Single
				.fromCallable(this::loadContent)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::deliverResult, Timber::d);
	}
}
