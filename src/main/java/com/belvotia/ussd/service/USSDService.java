package com.belvotia.ussd.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.ussd.UssdController;

import java.util.ArrayList;

/**
 * Watches the phone's USSD dialogs. It keeps the last event (MainActivity types the next step into
 * it) and hands each newly shown USSD dialog to the running session controller.
 */
public class USSDService extends AccessibilityService {

    public static USSDService instance;
    public static AccessibilityEvent lastEvent;

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        lastEvent = event;
        UssdController controller = UssdController.instance;
        // The app's own dialogs (the result of the session, for one) are not USSD dialogs.
        if (controller != null && event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                && isUssdDialog(event) && !String.valueOf(event.getPackageName()).equals(getPackageName())) {
            controller.onUssdDialog(event);
        }
    }

    private static boolean isUssdDialog(AccessibilityEvent event) {
        // The phone's "USSD code running" progress dialog is not one of them.
        String className = event.getClassName() == null ? "" : event.getClassName().toString();
        return className.contains("AlertDialog") || className.contains("PromptDialog");
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /** The views without children in the event's window, in screen order. */
    public static ArrayList<AccessibilityNodeInfo> getLeafNodes(AccessibilityEvent event) {
        ArrayList<AccessibilityNodeInfo> leaves = new ArrayList<>();
        if (event != null) {
            addLeaves(event.getSource(), leaves);
        }
        return leaves;
    }

    private static void addLeaves(AccessibilityNodeInfo node, ArrayList<AccessibilityNodeInfo> leaves) {
        if (node == null) {
            return;
        }
        if (node.getChildCount() == 0) {
            leaves.add(node);
            return;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            addLeaves(node.getChild(i), leaves);
        }
    }

    /** Clicks the dialog's button at index (0 is the first: Cancel or OK, 1 is Send). */
    public static void clickButton(AccessibilityEvent event, int index) {
        int count = 0;
        for (AccessibilityNodeInfo node : getLeafNodes(event)) {
            if (node.getClassName() != null && node.getClassName().toString().contains("Button")) {
                if (count == index) {
                    node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                    return;
                }
                count++;
            }
        }
    }
}
