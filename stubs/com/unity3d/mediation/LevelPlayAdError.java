// Stand-in for Unity LevelPlay: why an ad failed.
package com.unity3d.mediation;

public class LevelPlayAdError {
    private final String errorMessage;

    public LevelPlayAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
