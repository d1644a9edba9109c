// Stand-in for the Statsig SDK: the user whom the values are for.
package com.statsig.androidsdk;

public class StatsigUser {
    private final String userID;

    public StatsigUser(String userID) {
        this.userID = userID;
    }

    String getUserID() {
        return userID;
    }
}
