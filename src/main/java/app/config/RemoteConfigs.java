package app.config;

import app.common.LazyFactory;

import app.lazy.LazyValue;

public abstract class RemoteConfigs {
    public static final LazyValue primaryConfig;

    public static final LazyValue secondaryConfig;

    static {
        // Runs once on first use of the class. The initializers are created in the order 3, 0, 1,
        // 2.
        LazyFactory.create(new ConfigInitializer(3));
        primaryConfig = LazyFactory.create(new ConfigInitializer(0));
        secondaryConfig = LazyFactory.create(new ConfigInitializer(1));
        LazyFactory.create(new ConfigInitializer(2));
    }

}
