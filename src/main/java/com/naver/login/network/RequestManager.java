/*
 * Chooses AsyncTask's shared thread pool as the executor on API level 11 and above; on older
 * versions executor stays null.
 */
package com.naver.login.network;

import android.os.AsyncTask;
import android.os.Build;

import com.naver.login.network.vo.ResponseBase;

import java.util.concurrent.Executor;

public class RequestManager<T extends ResponseBase> {
    private Executor executor = null;

    public RequestManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executor = AsyncTask.THREAD_POOL_EXECUTOR;
        }
    }
}
