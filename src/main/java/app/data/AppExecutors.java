package app.data;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's background executors. Database work runs in order on one disk thread (diskIO).
 * Network work has its own pool.
 */
public final class AppExecutors {

    private static AppExecutors instance;

    public final Executor diskIO;
    public final Executor networkIO;

    private AppExecutors() {
        diskIO = Executors.newSingleThreadExecutor();
        networkIO = Executors.newFixedThreadPool(3);
    }

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }
}
