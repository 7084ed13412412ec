// Plain type standing in for Glide model-loader internals (library internal; never created by a screen).
package loaders;

public class LoaderRegistry {
    public Loader lookup(Class a0, Class a1) { return null; }
}
