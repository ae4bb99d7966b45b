/*
 * Records labelled wall-clock checkpoints and builds a report of the time between consecutive
 * checkpoints and the total since the first one.
 */
package com.nhn.android.calendar.support;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SpeedLogger {

    /**
     * Parallel lists in which index i of each describes the same checkpoint; index 0 is the title
     * added by the constructor.
     */
    private List<Long> timestamps = new ArrayList<>();

    private List<String> labels = new ArrayList<>();

    public SpeedLogger(String title) {
        addCheckpoint(title);
    }

    public void addCheckpoint(String label) {
        long now = System.currentTimeMillis();
        this.timestamps.add(now);
        this.labels.add(label);
    }

    public void log() {
        Timber.d(buildReport());
    }

    /**
     * For checkpoints at 100, 130 and 180 ms, the report lists 30 ms and 50 ms and then ends with
     * 80 ms. With only the title recorded, the loop is skipped and the total is 0 ms.
     */
    @SuppressLint("DefaultLocale")
    public String buildReport() {

        String title = this.labels.get(0);
        StringBuilder builder = new StringBuilder();
        builder.append(String.format("%s: begin \r\n", title));

        long begin = timestamps.get(0);
        long last = begin;
        for (int i = 1; i < timestamps.size(); i++) {
            last = timestamps.get(i);
            String label = labels.get(i);
            long diff = last - timestamps.get(i - 1);
            builder.append(String.format("%s:\t%d ms, %s \r\n", title, diff, label));
        }
        builder.append(String.format("%s: end, %d ms", title, last - begin));
        return builder.toString();
    }
}
