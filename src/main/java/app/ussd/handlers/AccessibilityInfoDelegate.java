/*
 * Describes a tooltip to accessibility services: node info is filled from the owner tooltip's
 * label and marked enabled, clickable, focusable, focused and dismissable, and populated events
 * receive the label text.
 */
package app.ussd.handlers;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import highlight.TooltipView;

public final class AccessibilityInfoDelegate extends View.AccessibilityDelegate {
    public final TooltipView owner;
    public AccessibilityInfoDelegate(TooltipView owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        TooltipView tooltip = this.owner;
        // report the owner's package as the node's package name
        Package ownerPackage = tooltip.getClass().getPackage();
        // getPackage() can return null, and then the package name stays as the base call left it.
        if (ownerPackage != null) nodeInfo.setPackageName(ownerPackage .getName());

        nodeInfo.setSource(view);
        nodeInfo.setClickable(true);
        nodeInfo.setEnabled(true);
        nodeInfo.setChecked(false);
        nodeInfo.setFocusable(true);
        nodeInfo.setFocused(true);

        // Points this node at the label's view as the view it labels, and the label text is used
        // for both the content description and the text.
        nodeInfo.setLabelFor(tooltip.label.view);
        nodeInfo.setDismissable(true);
		
        nodeInfo.setContentDescription(tooltip.label.text());
        nodeInfo.setText(tooltip.label.text());
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(view, event);
        TooltipView tooltip = this.owner;
		
        String labelText = tooltip.label.text();
        // TextUtils.isEmpty is true for null as well as an empty string, so neither is added to
        // the event.
        if (!TextUtils.isEmpty(labelText)) {
            event.getText().add(labelText);
        }
    }
}
