/*
 * Declares lazily built configuration values, each made by a ConfigInitializer whose code chooses
 * what it builds on first access.
 */
package app.config;

import runtime.lazy.LazyKt;

import runtime.lazy.Lazy;

public abstract class RemoteConfigs {
    public static final Lazy primaryConfig;

    public static final Lazy secondaryConfig;

    static {
        LazyKt.lazy(new ConfigInitializer(3));
        primaryConfig = LazyKt.lazy(new ConfigInitializer(0));
        secondaryConfig = LazyKt.lazy(new ConfigInitializer(1));
        LazyKt.lazy(new ConfigInitializer(2));
    }

}
