// Plain type standing in for Glide model-loader internals (library internal; never created by a screen).
package loaders;

public class AssetLoader extends Loader {
    public AssetLoader(android.content.res.Resources a0, Loader a1) {}
    public AssetLoader(int a0, android.content.res.AssetManager a1, Object a2) {}
}
