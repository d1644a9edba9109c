// Stand-in for the Statsig SDK: what the app is told once its values are there.
package com.statsig.androidsdk;

public interface IStatsigCallback {
    void onStatsigInitialize(InitializationDetails details);

    void onStatsigUpdateUser();
}
