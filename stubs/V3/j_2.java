// Stand-in for Firebase's DirectExecutor (V3.j_2): runs each command on the calling thread.
package V3;

import java.util.concurrent.Executor;

public enum j_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
