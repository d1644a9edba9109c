// Stand-in for the Statsig SDK: the options that MyApplication sets.
package com.statsig.androidsdk;

public class StatsigOptions {
    private boolean loggingEnabled;

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
