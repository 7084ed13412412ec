// Plain type standing in for Volley's HurlStack/BasicNetwork internals (library internal; never created by a screen).
package packages;

public class PackageUtils {
    public PackageUtils(int a0) {}
}
