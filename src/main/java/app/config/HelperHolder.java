/*
 * Holds one shared Helper, created when the class is first initialised.
 */
package app.config;

import app.core.Helper;

public abstract class HelperHolder {
    public static final Helper helper = new Helper();
}
