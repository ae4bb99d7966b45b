package com.navercorp.nelo2.android;

import java.util.HashMap;
import java.util.Map;

/**
 * One log as it is sent to the collector: its fields by name, and the NeloLog instance it belongs
 * to. Kept on the device as JSON when it cannot be sent at once.
 */
public class NeloEvent {
    private final Map<String, String> fields = new HashMap<String, String>();
    private String instanceName;

    public Map<String, String> getFields() {
        return fields;
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            fields.put(key, value);
        }
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
}
