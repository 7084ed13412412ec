// Plain type standing in for EmojiCompat's MetadataRepoLoaderCallback (library internal; never created by a screen).
package androidx.emoji2.text;

public class MetadataRepoLoaderCallback {
}
