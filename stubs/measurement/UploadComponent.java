// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class UploadComponent {
    public UploadComponent(UploadController a0) {}
    public void initialize() {}
}
