// Plain type standing in for AndroidX EmojiCompat's MetadataRepoLoaderCallback (library internal; never created by a screen).
package app.common;

public class ReferralLinkTag {
}
