// Stand-in for AdMob: passed when initialisation completes; the app reads none of it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
