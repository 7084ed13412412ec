// Stand-in for Firebase Remote Config's ConfigFetchHandler (l5.h): i is the default minimum fetch interval.
package l5;

public class h {
    public static final long i = 43200;
}
