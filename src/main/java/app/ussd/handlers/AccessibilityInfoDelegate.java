package app.ussd.handlers;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Exposes the tooltip's label text to accessibility services and marks the node as a clickable,
 * dismissable item.
 */
public final class AccessibilityInfoDelegate extends View.AccessibilityDelegate {
    public final TooltipView owner;
    public AccessibilityInfoDelegate(TooltipView dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo mInfo) {
        super.onInitializeAccessibilityNodeInfo(view, mInfo);
        TooltipView info = this.owner;
        // report the owner's package as the node's package name
        Package ppackage = info.getClass().getPackage();
        // getPackage() can return null, so the package name is only set when one is known.
        if (ppackage != null) mInfo.setPackageName(ppackage .getName());

        mInfo.setSource(view);
        mInfo.setClickable(true);
        mInfo.setEnabled(true);
        mInfo.setChecked(false);
        mInfo.setFocusable(true);
        // The node is always reported as focused, whatever the view's real focus state.
        mInfo.setFocused(true);

        mInfo.setLabelFor(info.label.view);
        mInfo.setDismissable(true);
		
        mInfo.setContentDescription(info.label.text());
        mInfo.setText(info.label.text());
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent mEvent) {
        super.onPopulateAccessibilityEvent(view, mEvent);
        TooltipView dialog = this.owner;
		
        String contDescr = dialog.label.text();
        // Null or empty label text is skipped, so the event never carries an empty entry.
        if (!TextUtils.isEmpty(contDescr)) {
            mEvent.getText().add(contDescr);
        }
    }
}
