// Stand-in for Unity LevelPlay: passed when init has succeeded; the app reads none of it.
package com.unity3d.mediation;

public class LevelPlayConfiguration {
}
