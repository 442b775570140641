// Stand-in for Firebase Remote Config: FirebaseRemoteConfigValue (asString).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
