// Plain type standing in for AndroidX EmojiCompat internals (library internal; never created by a screen).
package androidx.emoji2.text;

public interface h {
    void a(app.common.ReferralLinkTag a0);
}
