// Plain type standing in for Glide's ModelLoaderFactory (library internal; never created by a screen).
package loaders;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
