/*
 * Queues EventOperation callbacks, skipping any already present by equals, and runs them in order
 * on demand, then empties the queue.
 */
package com.nhn.android.calendar.support.event;

import java.util.Iterator;
import java.util.LinkedList;

public class EventExecutor {
    private LinkedList<EventOperation> operations = new LinkedList<>();

    public void addOperation(EventOperation operation) {
        if (!operations.contains(operation)) {
            operations.add(operation);
        }
    }

    public void addOperationFirst(EventOperation operation) {
        if (!operations.contains(operation)) {
            operations.addFirst(operation);
        }
    }

    public boolean hasOperations() {
        return operations.size() > 0;
    }

    /**
     * Operations run front to back and stop at the first that returns true. The ones after it are
     * skipped, yet clear still drops them all.
     */
    public void executeOperations() {
        for (EventOperation eventOperation : operations) {
            if (eventOperation.execute()) {
                break;
            }
        }
        operations.clear();
    }
}
