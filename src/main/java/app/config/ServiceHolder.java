/*
 * Holds one shared WorkQueue, created when the class is first initialised.
 */
package app.config;

import app.core.WorkQueue;

public abstract class ServiceHolder {
    public static final WorkQueue queue = new WorkQueue();
}
