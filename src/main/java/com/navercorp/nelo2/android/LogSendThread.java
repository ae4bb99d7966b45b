/*
 * Background loop that takes events from a LogQueue and sends each through the Transport
 * registered for the event's instance name. When the queue is empty it sleeps one second instead
 * of blocking, and every exception is logged so the loop never exits.
 */
package com.navercorp.nelo2.android;

import android.os.SystemClock;
import android.util.Log;

import com.navercorp.nelo2.android.util.LogUtil;

class LogSendThread extends Thread {

  private static final String TAG = "[NELO2]";
  private LogQueue logQueue;
  private boolean debug = false;

  public LogSendThread(LogQueue logQueue) {
    this.logQueue = logQueue;
  }

  public LogQueue getLogQueue() {
    return logQueue;
  }

  @Override
  public void run() {
    while (true) {
      try {
        NeloEvent neloEvent = null;
        // Checking the size first keeps the thread out of the blocking get while the queue is
        // empty.
        if (logQueue.size() > 0) {
          neloEvent = logQueue.get();
        } else {
          SystemClock.sleep(1000);
        }

        if (neloEvent != null) {
          try {
            LogUtil.printDebugLog(debug, TAG, "[LogSendThread] run : send nelo log");
            Transport transport = NeloLog.getTransport(neloEvent.getInstanceName());
            // An event whose instance has no transport is dropped without being sent.
            if (transport != null) {
              transport.sendNeloEvent(neloEvent);
            }
          } catch (Exception e) {
            Log.e(TAG, "[LogSendThread] transport.sendThriftEvent(log) error occur : " + e);
          }
        }
      } catch (Exception e) {
        Log.e(TAG, "[LogSendThread] run() error occur : " + e);
      }
    }
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public void setLogQueue(LogQueue logQueue) {
    this.logQueue = logQueue;
  }
}
