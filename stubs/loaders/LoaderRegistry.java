// Plain type standing in for Glide model-loader internals (library internal; never created by a screen).
package loaders;

public class LoaderRegistry {
    public loaders.Loader lookup(java.lang.Class a0, java.lang.Class a1) { return null; }
}
