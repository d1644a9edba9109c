// Stand-in for Unity LevelPlay: the earned reward; the app reads none of it.
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {
}
