// Plain type standing in for AppCompat MenuBuilder internals (library internal; never created by a screen).
package menu;

public class MenuBuilder {
    public void endBatch() {}
    public void startBatch() {}
}
