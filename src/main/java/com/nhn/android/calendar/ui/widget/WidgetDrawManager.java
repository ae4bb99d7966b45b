/*
 * Serializes widget rendering: submit queues one request per widget id, replacing any queued
 * request for the same widget, and at most one DrawTask runs at a time. The drawing flag and the
 * queue are checked and changed under the pendingRequests lock. Each task renders in the
 * background, pushes the result to AppWidgetManager in onPostExecute, then starts the next queued
 * request or clears the flag.
 */
package com.nhn.android.calendar.ui.widget;

import android.appwidget.AppWidgetManager;
import android.util.SparseArray;
import android.widget.RemoteViews;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.support.task.ParallelAsyncTask;
import com.nhn.android.calendar.support.util.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class WidgetDrawManager {

    private static final String logTag = LogUtils.getTag(WidgetDrawManager.class);

    /**
     * Keyed by widget id; SparseArray keeps keys sorted, so takeFirst removes the request with the
     * smallest widget id.
     */
    private static SparseArray<WidgetDrawRequest> pendingRequests = new SparseArray<WidgetDrawRequest>();

    /**
     * True from the launch of a DrawTask until a finishing task finds the queue empty.
     */
    private static AtomicBoolean drawing = new AtomicBoolean(false);

    private WidgetDrawManager() {

    }

    /**
     * A null drawable is ignored, and nothing is queued or started.
     */
    public static boolean submit(int widgetId, WidgetDrawable drawRequest, RemoteViews updateViews) {
        if (drawRequest == null) {
            return false;
        }
        synchronized (pendingRequests) {
            WidgetDrawRequest request = new WidgetDrawRequest(widgetId, drawRequest, updateViews);
            if (pendingRequests.get(widgetId) != null) {
                pendingRequests.remove(widgetId);
            }

            pendingRequests.put(widgetId, request);
        }
        startDrawing();

        return false;
    }

    private static void startDrawing() {
        synchronized (pendingRequests) {
            // If a task is already running this does nothing, and the running chain picks up the
            // new request when it finishes.
            if (!drawing.get()) {
                if (pendingRequests.size() == 0) {
                    return ;
                }
                drawing.set(true);

                DrawTask task = new DrawTask();
                task.executeParallel(new WidgetDrawRequest[]{takeFirst(pendingRequests)});
            }
        }
    }

    private static WidgetDrawRequest pollRequest() {
        WidgetDrawRequest request = null;

        synchronized (pendingRequests) {
            if (pendingRequests.size() == 0) {
                return null;
            }
            request = takeFirst(pendingRequests);
        }

        return request;
    }

    private static WidgetDrawRequest takeFirst(SparseArray<WidgetDrawRequest> requests) {
        WidgetDrawRequest request = requests.valueAt(0);
        requests.removeAt(0);

        return request;
    }

    static void finishDrawing() {
        drawing.set(false);
    }

    public static class DrawTask extends ParallelAsyncTask {

        /**
         * Calls render on the background thread and records whether it reported an update.
         */
        protected WidgetDrawRequest drawRequest(WidgetDrawRequest... requests) {
            if (requests != null && requests.length > 0) {
                WidgetDrawRequest request = requests[0];
                request.updated = request.drawable.render(request.views, request.widgetId);
                return requests[0];
            }
            return null;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return drawRequest((WidgetDrawRequest[]) objects);
        }

        @Override
        protected void onPostExecute(Object obj) {
            updateWidget((WidgetDrawRequest) obj);
        }

        /**
         * Runs on the main thread; a failed widget update is logged and the chain still goes on to
         * poll the next request.
         */
        protected void updateWidget(WidgetDrawRequest request) {
            if (request.updated) {
                try {
                    CalendarWidgetUtil.updateWidget(AppWidgetManager.getInstance(CalendarApplication.getAppContext()),
                            new int[]{request.widgetId}, request.views);
                } catch (Exception e) {
                    LogUtils.e(logTag, "위젯 위젯 갱신중 오류 발생", e);
                }
            }

            synchronized (pendingRequests) {
                WidgetDrawRequest request2 = pollRequest();
                if (request2 != null) {
                    DrawTask task= new DrawTask();
                    task.executeParallel(new WidgetDrawRequest[]{request2});
                } else {
                    WidgetDrawManager.finishDrawing();
                }
            }
        }
    }
}
