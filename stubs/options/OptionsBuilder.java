// Plain type standing in for a library internal (library internal; never created by a screen).
package options;

public class OptionsBuilder {
    public Object credentials;
    public Object executor;
}
