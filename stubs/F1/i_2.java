// Plain type standing in for FirebaseUI's IdpResponse (library internal; never created by a screen).
package F1;

public class i_2 implements android.os.Parcelable {
    public Object b;
    public static i_2 a(Exception a0) { return null; }
    public int describeContents() { return 0; }
    public boolean e() { return false; }
    public boolean f() { return false; }
    public android.content.Intent g() { return null; }
    public void writeToParcel(android.os.Parcel a0, int a1) {}
}
