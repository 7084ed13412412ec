// Plain type standing in for EmojiCompat's MetadataRepoLoader: load(callback) starts loading the emoji metadata (library internal; never created by a screen).
package androidx.emoji2.text;

public interface MetadataRepoLoader {
    void load(MetadataRepoLoaderCallback a0);
}
