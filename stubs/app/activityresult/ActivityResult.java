// Plain type standing in for AndroidX ActivityResult (library internal; never created by a screen).
package app.activityresult;

public class ActivityResult {
}
