// Stand-in for Unity LevelPlay: told when init has succeeded.
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(LevelPlayConfiguration configuration);
}
