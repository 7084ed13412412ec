/*
 * Gathers static helpers that each stand alone: time-unit conversion, coroutine creation and
 * interception, millisecond time formatting, media title lookup, tip history loading, and an
 * encoder that walks a Firestore Value tree into a ValueSink. The instance methods change a View's
 * transition alpha and raw view flags, falling back or doing nothing when the platform lacks the
 * method or field. Probe results are kept in static flags, so after the first failure every later
 * call on any instance takes the fallback at once.
 */
package tips;

import com.belvotia.ussd.R;
import store.model.ResourcePath;
import store.model.BasePath;
import store.model.Values;

import runtime.async.EmptyResumeContext;
import runtime.async.ResumeContext;
import runtime.async.Resumable;
import runtime.async.impl.BaseResumable;
import runtime.async.impl.InterceptableResumable;
import runtime.async.start.UninterceptedContextStart;
import runtime.async.start.UninterceptedStart;

import storage.StoreHandle;
import storage.StoreManager;

import runtime.functions.Lambda2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.compat.CompatHelpers;
import app.log.AppLogger;

import runtime.checks.NullChecks;
import runtime.duration.TimeUnitKind;

import com.google.protobuf.Timestamp;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import app.format.MessageFormatter;

import store.geo.LatLng;
import store.proto.ArrayValue;
import com.google.firestore.v1.Value;
import store.proto.MapValue;

public abstract class ViewUtilsBase
{
	public static Field mViewFlagsField;

	public static boolean viewFlagsFetched;
	public static boolean transitionAlphaSupported = true;
	public static StoreHandle primaryCache;
	public static StoreHandle secondaryCache;
	public static StoreManager diskCache;
	public static Executor ioExecutor;
	
	/**
	 * ValueSink.toDuration uses this both for values and for its bounds; both units are
	 * null-checked before conversion.
	 */
	public static final long convertDuration(long duration, TimeUnitKind sourceUnit, TimeUnitKind targetUnit) {
		NullChecks.checkParam(sourceUnit, "sourceUnit");
		NullChecks.checkParam(targetUnit, "targetUnit");
		return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit);
	}

	/**
	 * Builds a coroutine that is neither started nor intercepted. A block that is a BaseResumable
	 * builds itself through create; any other block is wrapped, and UninterceptedStart is chosen
	 * only when the completion's context is the empty one.
	 */
	public static Resumable createCoroutineUnintercepted(Resumable completion, Lambda2 block, Object receiver) {
		NullChecks.checkParam(block, "<this>");
		NullChecks.checkParam(completion, "completion");
		Resumable created;
		if (block instanceof BaseResumable) {
			created = ((BaseResumable) block).create(receiver, completion);
		} else {
			ResumeContext context = completion.getContext();
			created = context == EmptyResumeContext.instance
					? new UninterceptedStart(completion, block, receiver)
					: new UninterceptedContextStart(completion, context, block, receiver);
		}
		return created;
	}

	/**
	 * Turns milliseconds into "MM:SS", or into "HH:MM:SS" once an hour is reached; any negative
	 * input gives the infinity sign. For example, 3,725,000 ms is 3725 s, then 62 min 5 s, then 1
	 * h 2 min 5 s, giving "01:02:05".
	 */
	public static String formatTime(int time) {
		if(time<0){
			return "\u221E";
		}
		// Integer division drops leftover milliseconds, so 59,999 gives "00:59".
		int hours = 0, minutes = 0, seconds = time / 1000;

		if(seconds >= 60){
			minutes = seconds / 60;
			seconds = seconds % 60;
		}
		if(minutes >= 60){
			hours = minutes / 60;
			minutes = minutes % 60;
		}
		StringBuilder timeString = new StringBuilder();

		if (hours > 0) {
			// %02d only pads, so hours above 99 print in full.
			timeString.append(String.format("%02d:", hours));
		}
		// Append minutes and seconds
		timeString.append(String.format("%02d:%02d", minutes, seconds));

		return timeString.toString();
	}

	/**
	 * Returns "artist - title", whichever one of the two is present, or the no-metadata string,
	 * reading from a String path, a Uri or a FileDescriptor. Any other source type sets no data
	 * source and goes straight to metadata extraction.
	 */
	public static String extractMediaTitle(Context context, Object audioSource) {
		// release() declares a checked exception; anything thrown is passed on unchecked
		try {
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			// Determine the type of audioSource and set the data source accordingly
			try {
				if (audioSource instanceof String) {
					retriever.setDataSource((String) audioSource);
				}
				if (audioSource instanceof Uri) {
					retriever.setDataSource(context, (Uri) audioSource);
				}
				if (audioSource instanceof FileDescriptor) {
					retriever.setDataSource((FileDescriptor) audioSource);
				}
			} catch (IllegalArgumentException e) {
				// An invalid source is ignored; metadata extraction still runs
			} catch (RuntimeException e) {
				// Any other failure is passed on once the retriever is let go.
				retriever.release();
				throw e;
			}
			// Extract metadata
			String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
			String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);

			// Clean up
			retriever.release();

			// Check if both artist and title are not null or empty
			if (artist != null && !TextUtils.isEmpty(artist) && title != null && !TextUtils.isEmpty(title)) {
				return MessageFormatter.join(artist, " - ", title);  // Concatenate artist and title
			}

			// Fallback logic
			if ((artist == null || TextUtils.isEmpty(artist)) && title != null && !TextUtils.isEmpty(title)) {
				return title;  // Use title if artist is missing or empty
			}

			if (artist != null && !TextUtils.isEmpty(artist)) {
				return artist;  // Use artist if title is missing or empty
			}

			// Return custom string if both are missing or empty
			return context.getString(R.string.msg_no_metadata);
		} catch (Throwable thrown) {
			// rethrowUnchecked never returns normally; writing throw here lets the compiler see
			// that the method ends.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Returns the intercepted form of completion when it is an InterceptableResumable that yields
	 * a non-null one; in every other case the same object comes back.
	 */
	public static Resumable intercepted(Resumable completion) {
		NullChecks.checkParam(completion, "<this>");
		Resumable interceptedValue;
		InterceptableResumable impl = completion instanceof InterceptableResumable ? (InterceptableResumable)completion : null;
		if (impl != null) {
			interceptedValue = impl.intercepted();
			if (interceptedValue != null) {
				completion = interceptedValue;
			}
		}

		return completion;
	}

	/**
	 * Reads the raw impression history string, or "" when no "items" entry is stored yet. The
	 * preference file name starts with applicationInfo.name; if that is null, string concatenation
	 * puts "null" there.
	 */
	public static String loadTipHistory(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		String prefsName = applicationInfo.name + "strasys_tip_impression_history";

		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String history = prefs.getString("items", "");
		AppLogger.debug(ViewUtilsBase.class, "loaded history string as ="+history);

		return history;
	}


	/**
	 * Writes fieldValue to sink depth first: each value begins with a label number chosen by its
	 * type case, strings, bytes, arrays and maps end with a 2 marker, and nested arrays and maps
	 * recurse. Case 0, NaN doubles and the max-value map only set typeLabel and break, so their
	 * single label is written after the switch.
	 */
	public static void writeValue(Value fieldValue, ValueSink sink) {
		int typeIndex = CompatHelpers.ordinalOf(fieldValue.getValueTypeCase());
		long typeLabel;
		double doubleValue;
		switch (typeIndex) {
			case 0:
				typeLabel = 5;
				break;
			case 1:
				sink.writeInt64(10);
				sink.writeInt64(fieldValue.getBooleanValue() ? 1L : 0L);
				return;
			case 2:
				sink.writeInt64(15);
				// Integers are written as doubles under the same label as doubles, so an integer
				// and a double of equal value produce the same output.
				sink.writeDouble(fieldValue.getIntegerValue());
				return;
			case 3:
				doubleValue = fieldValue.getDoubleValue();
				if (Double.isNaN(doubleValue)) {
					typeLabel = 13;
					break;
				}
				sink.writeInt64(15);
				// Negative zero is written as zero
				if (doubleValue == -0.0) {
					doubleValue = 0.0;
				}
				sink.writeDouble(doubleValue);
				return;
			case 4: {
				Timestamp timestampValue = fieldValue.getTimestampValue();
				sink.writeInt64(20);
				// Writing seconds and nanoseconds
				sink.writeInt64(timestampValue.getSeconds());
				sink.writeInt64(timestampValue.getNanos());
				return;
			}
			case 5: {
				String stringValue = fieldValue.getStringValue();
				sink.writeInt64(25);
				sink.writeString(stringValue);
				sink.writeInt64(2L);
				return;
			}
			case 6:
				sink.writeInt64(30);
				sink.writeMessage(fieldValue.getBytesValue());
				sink.writeInt64(2L);
				return;
			case 7: {
				String reference = fieldValue.getReferenceValue();
				sink.writeInt64(37);
				BasePath path = ResourcePath.fromString(reference);
				int size = path.segments.size();
				// Segments before index 5 are not written
				for (int segmentIndex = 5; segmentIndex < size; segmentIndex++) {
					String segment = path.getSegment(segmentIndex);
					// Each kept segment gets its own label; no end marker follows the last one.
					sink.writeInt64(60);
					sink.writeString(segment);
				}
				return;
			}
			case 8: {
				LatLng geoPoint = fieldValue.getGeoPointValue();
				sink.writeInt64(45);
				sink.writeDouble(geoPoint.getLatitude());
				doubleValue = geoPoint.getLongitude();
				sink.writeDouble(doubleValue);
				return;
			}
			case 9: {
				ArrayValue arrayValue = fieldValue.getArrayValue();
				sink.writeInt64(50);
				for (Value item : (List<Value>) arrayValue.getValuesList()) {
					writeValue(item, sink);
				}
				sink.writeInt64(2L);
				return;
			}
			case 10: {
				Object typeObj = fieldValue.getMapValue().getFieldsMap().get("__type__");
				// A map whose "__type__" entry equals Values.maxValueType is written as the single
				// label Integer.MAX_VALUE, with no contents.
				if (Values.maxValueType.equals(typeObj)) {
					typeLabel = Integer.MAX_VALUE;
					break;
				}
				boolean isVector = Values.isVectorValue(fieldValue);
				MapValue mapValue = fieldValue.getMapValue();
				if (isVector) {
					Map fields = mapValue.getFieldsMap();
					sink.writeInt64(53);
					// The vector's element count is written before its elements, then the "value"
					// array is written through the array case.
					int vectorSize = ((Value) fields.get("value")).getArrayValue().getValuesCount();
					sink.writeInt64(15);
					sink.writeInt64(vectorSize);
					sink.writeInt64(25);
					sink.writeString("value");
					writeValue((Value) fields.get("value"), sink);
					return;
				}
				sink.writeInt64(55);
				// Entries are written in the iteration order of getFieldsMap().
				for (Map.Entry mapEntry : (Set<Map.Entry>) mapValue.getFieldsMap().entrySet()) {
					String key = (String) mapEntry.getKey();
					Value value = (Value) mapEntry.getValue();
					sink.writeInt64(25);
					sink.writeString(key);
					writeValue(value, sink);
				}
				sink.writeInt64(2L);
				return;
			}
			default:
				throw new IllegalArgumentException("unknown index value type ".concat(MessageFormatter.valueTypeName(fieldValue.getValueTypeCase())));
		}
		sink.writeInt64(typeLabel);
	}

	/**
	 * Uses the platform transition alpha while transitionAlphaSupported holds; a missing method
	 * clears the shared flag, and from then on this method and setTransitionAlpha use plain alpha.
	 */
	public float getTransitionAlpha(View view) {
		if (transitionAlphaSupported) {
			try {
				return view.getTransitionAlpha();
			} catch (NoSuchMethodError e) {
				transitionAlphaSupported = false;
			}
		}

		return view.getAlpha();
	}

	public void setTransitionAlpha(View view, float alpha) {
		if (transitionAlphaSupported) {
			try {
				view.setTransitionAlpha(alpha);
				return;
			} catch (NoSuchMethodError e) {
				transitionAlphaSupported = false;
			}
		}

		view.setAlpha(alpha);
	}

	public void setViewFlag(View view, int newViewFlags) {
		// The field lookup runs only once; viewFlagsFetched is set even when it fails, leaving
		// mViewFlagsField null so later calls do nothing.
		if (!viewFlagsFetched) {
			try {
				mViewFlagsField = View.class.getDeclaredField("mViewFlags");
				mViewFlagsField.setAccessible(true);
			} catch (NoSuchFieldException e) {
				Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
			}

			viewFlagsFetched = true;
		}

		if (mViewFlagsField != null) {
			try {
				int oldViewFlags = mViewFlagsField.getInt(view);

				// The visibility bits (mask 0xC) are replaced; all other flags are kept.
				int keptFlags = oldViewFlags & ~12;

				mViewFlagsField.setInt(view, keptFlags | newViewFlags);
			} catch (IllegalAccessException e) {
			}
		}
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable, checked ones included, leaves
	 * without being wrapped; the declared return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
