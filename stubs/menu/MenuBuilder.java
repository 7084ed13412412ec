// Plain type standing in for a library internal (library internal; never created by a screen).
package menu;

public class MenuBuilder {
    public void endBatch() {}
    public void startBatch() {}
}
