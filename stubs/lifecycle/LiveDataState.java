// Plain type standing in for AndroidX LiveData internals (library internal; never created by a screen).
package lifecycle;

public class LiveDataState {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public Object mPendingData = NOT_SET;
    public void setValue(Object a0) {}
}
