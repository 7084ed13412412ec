// Stand-in for Play Services' SafeParcelableSerializer.deserializeFromBytes: reads a Parcelable back from its marshalled bytes (the served one takes only SafeParcelables).
package safeparcel;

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
