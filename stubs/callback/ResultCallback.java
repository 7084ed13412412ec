// Plain type standing in for Play Services result callback internals (library internal; never created by a screen).
package callback;

public class ResultCallback {
}
