// Plain type standing in for Glide model-loader internals (library internal; never created by a screen).
package loaders;

public class UriLoader extends Loader {
    public UriLoader(Object a0) {}
}
