// Plain type standing in for a library logger made from a tag, the class's simple name (library internal; never created by a screen).
package logging;

public class Logger {
    public Logger(String a0) {}
}
