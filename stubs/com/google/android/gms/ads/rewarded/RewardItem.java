// Stand-in for AdMob: the earned reward; the app reads none of it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
