// Plain type standing in for FirebaseUI's IdpResponse (library internal; never created by a screen).
package com.firebase.ui.auth;

public class IdpResponse implements android.os.Parcelable {
    public Object pendingCredential;
    public static IdpResponse from(Exception a0) { return null; }
    public int describeContents() { return 0; }
    public String getProviderType() { return null; }
    public boolean isSuccessful() { return false; }
    public android.content.Intent toIntent() { return null; }
    public void writeToParcel(android.os.Parcel a0, int a1) {}
}
