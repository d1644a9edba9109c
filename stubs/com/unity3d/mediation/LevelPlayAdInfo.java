// Stand-in for Unity LevelPlay: passed with an ad's events; the app reads none of it.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
