/*
 * Tracks attachment downloads through static state around one shared instance. startDownload adds
 * a FileDownloadTask and runs it, and the success or failure broadcasts it sends arrive through
 * the local receiver that init registers. Each broadcast queues the removal of the newest task and
 * forwards the intent to every registered Observer. In this class the queued removal runs only
 * inside registerObserver. The file helpers work out where a download lands in public or
 * app-internal storage and whether it is complete, and init must run before startDownload or
 * getInternalFile because both use the stored context.
 */
package com.nhn.android.calendar.support.file;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.model.type.FileType;
import com.nhn.android.calendar.support.event.EventExecutor;
import com.nhn.android.calendar.support.event.EventOperation;
import com.nhn.android.calendar.support.event.EventReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 첨부파일 다운로드 담당 클래스
 */
@Deprecated
public class FileDownManager extends Observable {
    /**
     * Only init sets this, so it is null until then.
     */
    private static Context context;
    private static FileDownManager instance = new FileDownManager();
    private List<FileDownloadTask> tasks = new ArrayList<>();
    private static ArrayList<Observer> observers = new ArrayList<>();
    private static EventExecutor eventExecutor = new EventExecutor();
    /**
     * canStartTask reads this limit, but startDownload itself does not check it.
     */
    private static final int maxConcurrentTasks = 5;

    /**
     * Returning false lets executeOperations go on to any later operations.
     */
    private static EventOperation removeLastTaskOperation = new EventOperation() {
        @Override
        public boolean execute() {
            FileDownManager.removeLastTask();
            return false;
        }
    };

    private static EventReceiver receiver = new EventReceiver() {
        @Override
        public void onSuccess(Intent intent) {
            // addOperation ignores the same operation object twice, so several broadcasts before
            // the next registerObserver still remove only one task.
            eventExecutor.addOperation(removeLastTaskOperation);
            for (Observer observer : observers) {
                observer.update(instance, intent);
            }
        }

        @Override
        public void onFail(Intent intent) {
            eventExecutor.addOperation(removeLastTaskOperation);
            for (Observer observer : observers) {
                observer.update(instance, intent);
            }
        }
    };

    public static void init(Context context) {
        FileDownManager.context = context;
        LocalBroadcastManager.getInstance(FileDownManager.context).registerReceiver(receiver, createIntentFilter());
    }

    private static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nhn.android.calendar.intent.action.FILE_DOWN_SUCCESS");
        intentFilter.addAction("com.nhn.android.calendar.intent.action.FILE_DOWN_FAIL");
        return intentFilter;
    }

    public static void registerObserver(Observer observer) {
        // Queued task removals are applied only here. Until an observer registers, finished tasks
        // still count in canStartTask and isDownloading.
        observers.add(observer);
        eventExecutor.executeOperations();
    }

    public static void removeObserver(Observer observer) {
        Iterator<Observer> iterator = observers.iterator();
        while (iterator.hasNext()) {
            Observer test = iterator.next();
            if (test.equals(observer)) {
                iterator.remove();
            }
        }
    }

    public static void startDownload(File file, long downId, Integer accountId) {
        FileDownloadTask task = new FileDownloadTask(context, file, downId, accountId);
        instance.tasks.add(task);
        task.execute();
    }

    public static boolean canStartTask() {
        return instance.tasks.size() < maxConcurrentTasks;
    }

    public static void deleteFile(File file) {
        if (isDownloaded(file)) {
            getDownloadFile(file).delete();
        }
    }

    public static boolean isDownloaded(File file) {
        java.io.File downloadFile = getDownloadFile(file);
        // Images count as downloaded with any nonzero length, while other types need exactly the
        // size recorded on the File.
        boolean isFileLenValid = (file.type == FileType.IMAGE) ? downloadFile.length() > 0 : downloadFile.length() == file.size;

        if (downloadFile != null && downloadFile.exists() && isFileLenValid)
            return true;
        return false;
    }

    /**
     * Images go under the public Pictures directory and everything else under Downloads. The path
     * uses only the file name, so two attachments with the same name map to the same path.
     */
    public static java.io.File getDownloadFile(File file) {
        String directoryPath = Environment.DIRECTORY_DOWNLOADS;
        if (file.isImage()) {
            directoryPath = Environment.DIRECTORY_PICTURES;
        }
        java.io.File directory = Environment.getExternalStoragePublicDirectory(directoryPath);
        return new java.io.File(directory, file.name);
    }

    public static java.io.File getInternalFile(File file) {
        return context.getFileStreamPath(file.name);
    }

    public static boolean hasInternalFile(File file) {
        java.io.File internalFile = getInternalFile(file);
        if (internalFile != null && internalFile.exists()
                && internalFile.length() == file.size) {
            return true;
        }
        return false;
    }

    private static void removeLastTask() {
        if (instance.tasks.size() > 0) {
            instance.tasks.remove(instance.tasks.size() - 1);
        }
    }

    /**
     * The given string is compared with each task's file url, not its name.
     */
    public static boolean isDownloading(String checkFileName) {
        if (instance.tasks.size() == 0) {
            return false;
        }

        for (FileDownloadTask task : instance.tasks) {
            File file = task.getFile();
            if (file != null) {
                if (checkFileName.equals(file.url)) {
                    return true;
                }
            }
        }
        return false;
    }

}
