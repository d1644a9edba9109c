// Stand-in for the Statsig SDK: passed to onStatsigInitialize; the app reads none of it.
package com.statsig.androidsdk;

public class InitializationDetails {
}
