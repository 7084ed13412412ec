// Plain type standing in for the package-private state of RecyclerView.ViewHolder: its view, position, flags and payloads (library internal; never created by a screen).
package viewholder;

public class ViewHolderState {
    public android.view.View itemView;
    public int position;
    public int flags;
    public java.util.List payloads;
    public java.util.List unmodifiablePayloads;
    public boolean isRemoved() { return (flags & 8) != 0; }
    public boolean shouldIgnore() { return (flags & 128) != 0; }
    public void addFlags(int a0) { flags |= a0; }
    public void offsetPosition(int a0, boolean a1) { position += a0; }
}
