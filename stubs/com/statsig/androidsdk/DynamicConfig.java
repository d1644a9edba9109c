// Stand-in for the Statsig SDK: one experiment's or config's values, see Statsig.
package com.statsig.androidsdk;

import org.json.JSONObject;

public class DynamicConfig {
    private final JSONObject value;

    DynamicConfig(JSONObject value) {
        this.value = value == null ? new JSONObject() : value;
    }

    /** "default" for values given in the values file, "" for a name that it does not give. */
    public String getRuleID() {
        return value.length() == 0 ? "" : "default";
    }

    public String getString(String key, String defaultValue) {
        return value.optString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return value.optInt(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        return value.optDouble(key, defaultValue);
    }
}
