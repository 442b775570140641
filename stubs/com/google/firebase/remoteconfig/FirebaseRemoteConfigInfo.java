// Stand-in for Firebase Remote Config: FirebaseRemoteConfigInfo (the last fetch status).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();
}
