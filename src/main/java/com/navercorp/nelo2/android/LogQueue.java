/*
 * Bounded FIFO of log events shared between threads that put events and a thread that takes them.
 * put drops the oldest event once MAX_QUEUE_SIZE is reached and wakes waiting readers; get blocks
 * until an event is available.
 */
package com.navercorp.nelo2.android;

import android.util.Log;

import com.navercorp.nelo2.android.util.LogUtil;

import java.util.LinkedList;

class LogQueue {

  private static final String TAG = "[NELO2-LGOCAT] LogQue";
  private static int MAX_QUEUE_SIZE = 2000;
  private boolean debug = false;
  private LinkedList<NeloEvent> queue = null;

  public LogQueue() {
    queue = new LinkedList<NeloEvent>();
  }

  public synchronized NeloEvent get() {
    NeloEvent neloEvent = queue.poll();
    // An interrupt is logged and the loop keeps waiting, so get returns only with a non-null
    // event.
    while (neloEvent == null) {
      try {
        wait();
        neloEvent = queue.poll();
      } catch (InterruptedException e) {
        Log.e(TAG, "[LogQueue] get InterruptedException occured : " + e);
      }
    }
    LogUtil.printDebugLog(debug, TAG, "[LogQueue] get  called");
    return neloEvent;
  }

  public synchronized boolean put(NeloEvent neloEvent) {
    int curSize = queue.size();
    LogUtil.printDebugLog(debug, TAG,
      "[LogQueue] put : current / max > " + curSize + " / " + MAX_QUEUE_SIZE);
    // drop the oldest event when the queue is full
    if (curSize >= MAX_QUEUE_SIZE) {
      // The oldest event is dropped even when the new event turns out to be null.
      queue.poll();
    }

    if (neloEvent != null) {
      queue.offer(neloEvent);
      notifyAll();
      return true;
    } else {
      return false;
    }
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public synchronized int size() {
    if (queue != null) {
      return queue.size();
    } else {
      return -1;
    }
  }
}
