// Plain type standing in for Firebase In-App Messaging view internals (library internal; never created by a screen).
package fiamviews;

public class FiamCardView {
}
