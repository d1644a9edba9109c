// Stand-in for the Statsig SDK and its server, which can't be reached from here. The server's part,
// the experiments' and configs' values for this app, is read when initializeAsync answers on the
// main looper, from a JSON file named by the system property statsig.values, e.g.
// {"jump": {"select": "level4"}, "game_config": {"show_ads_level": 3}}. With no file every getter
// answers its caller's default.
package com.statsig.androidsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Statsig {
    private static final String TAG = "Statsig";
    private static JSONObject values = new JSONObject();
    private static StatsigOptions options;
    private static final List<String> events = new ArrayList<>();

    public static void initializeAsync(Application application, String sdkKey, StatsigUser user,
                                       IStatsigCallback callback, StatsigOptions options) {
        Statsig.options = options;
        Log.i(TAG, "initialize " + sdkKey + " for user " + user.getUserID());
        new Handler(Looper.getMainLooper()).post(() -> {
            String file = System.getProperty("statsig.values");
            try {
                values = new JSONObject(file == null ? "{}" : new String(Files.readAllBytes(Paths.get(file))));
            } catch (Exception e) {
                Log.e(TAG, "values not read from " + file + ": " + e);
                values = new JSONObject();
            }
            callback.onStatsigInitialize(new InitializationDetails());
        });
    }

    public static DynamicConfig getExperiment(String experimentName) {
        return getConfig(experimentName);
    }

    public static DynamicConfig getConfig(String configName) {
        return new DynamicConfig(values.optJSONObject(configName));
    }

    public static void logEvent(String eventName, double value) {
        if (options.isLoggingEnabled()) {
            events.add(eventName + " " + value);
        }
    }

    /** Flushes the kept events to the log. */
    public static void shutdown() {
        for (String event : events) {
            Log.i(TAG, "event " + event);
        }
        events.clear();
    }
}
