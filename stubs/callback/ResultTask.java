// Plain type standing in for Play Services' task that hands a result to its ResultCallback (library internal; never created by a screen).
package callback;

public class ResultTask implements Runnable {
    public ResultTask(int a0, ResultCallback a1, Object a2, boolean a3) {}
    public void run() {}
}
