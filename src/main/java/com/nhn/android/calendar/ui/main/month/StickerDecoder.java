/*
 * Keeps a bitmap for each sticker, sized to a square of the current sticker size, in two static
 * caches that every StickerDecoder instance shares: a 42-entry memory LruCache and PNG files on
 * disk. decode returns a memory hit at once through the DecodeListener. On a miss it starts a
 * BitmapDecoderTask instead, and the listener is not called. The task tries the disk file, then
 * the sticker's own bitmap, on an io thread and with at most ten decodes at a time. Its result
 * goes into the memory cache on the main thread, and RefreshListener.onRefresh is then called so
 * the caller can redraw and find the cached bitmap.
 */
package com.nhn.android.calendar.ui.main.month;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.LruCache;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * 스티커 디코딩을 담당하는 클래스.
 * 캐시를 이용한 처리도 포함한다.
 */
public class StickerDecoder {

    /**
     * Five decodes finishing before the delayed refresh fires trigger an immediate refresh;
     * otherwise refreshes are batched every 1500 ms.
     */
    private static final int refreshThreshold = 5;
    private static final int refreshDelayMs = 1500;

    /**
     * LruCache's default sizeOf counts each entry as 1, so this holds at most 42 bitmaps; keys are
     * sticker ids only, not sizes.
     */
    private static final LruCache<Integer, Bitmap> bitmapCache = new LruCache<>(42);
    private static final DiskCache diskCache = new DiskCache();
    /**
     * Caps concurrent decodeBitmap calls at ten across all decoders, since the semaphore is
     * static.
     */
    private static final Semaphore decodeSemaphore = new Semaphore(10);

    /**
     * Counts decodes stored since the last refresh; reset to 0 on every refresh, whether immediate
     * or delayed.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);
    private int stickerSize;

    private RefreshListener refreshListener;

    /**
     * Runs on the main looper; message 0 is the delayed batch refresh scheduled by execute and
     * onDecoded.
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                refreshListener.onRefresh();
                pendingCount.set(0);
            }
        }
    };

    public StickerDecoder(int stickerSize, RefreshListener refreshListener) {
        this.stickerSize = stickerSize;
        this.refreshListener = refreshListener;
    }

    /**
     * Files are named "<stickerId>.png" inside a subdirectory of the app's files directory; every
     * method is synchronized on the single shared instance, so disk reads and writes never
     * overlap.
     */
    private static class DiskCache {

        private static final String cacheDirName = "_sticker_cache_";
        private File cacheDir;

        DiskCache() {
            File appRootPath = CalendarApplication.getContext().getFilesDir();
            cacheDir = new File(appRootPath, cacheDirName);

            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
        }

        /**
         * Both bounds are inclusive: deleteRange(3, 5) removes 3.png, 4.png and 5.png; missing
         * files are skipped.
         */
        synchronized void deleteRange(int start, int end) {
            for (int i = start; i <= end; i++) {
                File file = new File(cacheDir, i + ".png");

                if (file.exists()) {
                    file.delete();
                }
            }
        }

        /**
         * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
         * which decodeBitmap treats as a disk miss.
         */
        synchronized Bitmap loadBitmap(int stickerId) {
            return BitmapFactory.decodeFile(cacheDir + File.separator + stickerId + ".png");
        }

        synchronized void saveBitmap(int index, Bitmap bitmap) {
            File file = new File(cacheDir, index + ".png");

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file, false);
                // PNG is lossless, so the quality value of 100 has no effect; write failures are
                // only logged and leave no usable file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                Timber.d(e, "");
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    Timber.d(e, "");
                }
            }
        }
    }

    @FunctionalInterface
    public interface DecodeListener {

        void onDecodeEnded(Bitmap bitmap);
    }

    public interface RefreshListener {

        void onRefresh();
    }

    /**
     * Locks on the cache object because onDecoded stores bitmaps while decode may read from other
     * calls.
     */
    private void putBitmap(Integer stickerId, Bitmap bitmap) {
        synchronized (bitmapCache) {
            bitmapCache.put(stickerId, bitmap);
        }
    }

    /**
     * Clears the entire memory cache, not just the range, but deletes disk files only for ids top
     * through bottom inclusive.
     */
    public static void evictRange(int top, int bottom) {
        bitmapCache.evictAll();
        diskCache.deleteRange(top, bottom);
    }

    private Bitmap getCachedBitmap(final int stickerId) {
        final LruCache<Integer, Bitmap> cache = bitmapCache;

        if (cache.get(stickerId) != null) {
            return cache.get(stickerId);
        }

        return null;
    }

    /**
     * The sticker id must parse as an int, or NumberFormatException is thrown before any cache
     * lookup.
     */
    public void decode(NeoSticker sticker, DecodeListener decodeListener) {
        Bitmap decodedBitmap = getCachedBitmap(Integer.parseInt(sticker.getStickerId()));

        if (decodedBitmap == null) {
            new BitmapDecoderTask(sticker).execute();
        } else {
            decodeListener.onDecodeEnded(decodedBitmap);
        }
    }

    public void setStickerSize(int stickerSize) {
        this.stickerSize = stickerSize;
    }

    private class BitmapDecoderTask {

        private NeoSticker sticker;

        public BitmapDecoderTask(final NeoSticker sticker) {
            this.sticker = sticker;
        }

        /**
         * Runs on an io thread inside the semaphore; returns null only when the sticker itself
         * yields no bitmap.
         */
        private Bitmap decodeBitmap() {
            final int stickerId = Integer.parseInt(sticker.getStickerId());

            if (diskCache.loadBitmap(stickerId) != null) {
                Bitmap diskBitmap = diskCache.loadBitmap(stickerId);

                // A disk file saved at another size is ignored: if stickerSize changed from 60 to
                // 80, the 60-pixel file is replaced by a fresh 80x80 scale of the source.
                if (diskBitmap.getHeight() == stickerSize) {
                    return diskBitmap;
                }
            }

            Bitmap bitmap = sticker.loadBitmap();

            if (bitmap == null) {
                return null;
            }

            // Scales to a square stickerSize by stickerSize whatever the source aspect ratio, then
            // overwrites the disk copy.
            bitmap = Bitmap.createScaledBitmap(bitmap, stickerSize, stickerSize, true);
            diskCache.saveBitmap(stickerId, bitmap);
            return bitmap;
        }

        /**
         * A null result is dropped without counting toward a refresh.
         */
        private void onDecoded(Bitmap bitmap) throws Exception {
            if (bitmap == null) {
                return;
            }

            final int stickerId = Integer.parseInt(sticker.getStickerId());
            putBitmap(stickerId, bitmap);

            // 일정 개수 이상 디코딩되면 지연 갱신을 기다리지 않고 바로 갱신한다.
            int count = pendingCount.incrementAndGet();

            // Example: with a delayed refresh pending, the fifth stored bitmap refreshes at once
            // and removes the pending message, so no extra refresh follows.
            if (count >= refreshThreshold) {
                refreshListener.onRefresh();
                pendingCount.set(0);
                refreshHandler.removeMessages(0);
            } else if (!refreshHandler.hasMessages(0)) {
                refreshHandler.sendEmptyMessageDelayed(0, refreshDelayMs);
            }
        }

        @SuppressLint("CheckResult")
        public void execute() {
            // 첫 디코딩 시 일정 시간 뒤에 갱신되도록 예약한다.
            if (pendingCount.intValue() == 0) {
                // Scheduling when nothing has been counted yet makes sure a refresh happens even
                // if fewer than five decodes ever finish.
                refreshHandler.sendEmptyMessageDelayed(0, refreshDelayMs);
            }

            // Acquire blocks the io thread until a slot frees; release sits in finally so a
            // throwing decode cannot leak a permit. observeOn moves the result to the main thread,
            // where the handler and refresh listener are used.
            Single.fromCallable(() -> {
                decodeSemaphore.acquire();
                try {
                    return decodeBitmap();
                } finally {
                    decodeSemaphore.release();
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .W0(this::onDecoded, Timber::c);
        }
    }
}
