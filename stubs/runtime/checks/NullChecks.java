// Plain type standing in for Kotlin runtime's Intrinsics (library internal; never created by a screen).
package runtime.checks;

public class NullChecks {
    public static boolean areEqual(Object a0, android.os.LocaleList a1) { return false; }
    public static void checkParam(runtime.async.Resumable a0, String a1) {}
    public static void checkParam(runtime.duration.TimeUnitKind a0, String a1) {}
    public static void checkParam(runtime.functions.Lambda2 a0, String a1) {}
}
