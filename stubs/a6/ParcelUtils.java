// Stand-in for Play Services' SafeParcelableSerializer: reads a Parcelable back from its marshalled bytes.
package a6;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static Object deserialize(byte[] bytes, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Object value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }
}
