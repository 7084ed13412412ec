/*
 * Binder subclass that declares no members of its own.
 */
package audio.ui;

import android.os.Binder;

public final class ServiceBinder extends Binder {
}
