// Plain type standing in for MaterialTapTargetPrompt option internals (library internal; never created by a screen).
package highlight;

public class RippleView {
}
