package app.ussd;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.log.AppLogger;
import app.ui2.ActivityParams;
import com.belvotia.ussd.service.USSDService;

import java.util.List;

/**
 * The USSD session controller. MainActivity dials the first step and marks the session running;
 * USSDService hands each USSD dialog to {@link #onUssdDialog}. A dialog that asks for input gets
 * the next step through the callback (MainActivity.enterUssdStep types it and presses Send). A
 * dialog with only a message ends the session: it is closed and the callback shows the message.
 * When no step is left, typing stops and the agent finishes on the phone (the PIN is never typed).
 */
public final class UssdController {

    /** Receives the session's dialogs: step is 1 for the first prompt after the dialed code. */
    public interface Callback {
        void responseInvoke(int step, String message);

        void over(String message);
    }

    public static UssdController instance;

    public Context context;
    public Boolean isRunning;
    public Boolean finished;
    /** TRUE once enterUssdStep has typed a step for the current prompt. */
    public Boolean dialing;
    public Callback callback;
    /** The last step typed, kept so that the same step can be entered again. */
    public ActivityParams retryStep;
    public int state;

    private Callback sessionCallback;
    private int step;
    private boolean stepsDone;

    public void onUssdDialog(AccessibilityEvent event) {
        if (!Boolean.TRUE.equals(isRunning) || Boolean.TRUE.equals(finished) || callback == null) {
            return;
        }
        if (callback != sessionCallback) {
            // dialUssdSteps gives every new transaction a new callback
            sessionCallback = callback;
            step = 0;
            stepsDone = false;
        }
        StringBuilder text = new StringBuilder();
        for (CharSequence part : event.getText()) {
            text.append(text.length() == 0 ? "" : "\n").append(part);
        }
        String message = text.toString();
        boolean asksInput = false;
        List<AccessibilityNodeInfo> leaves = USSDService.getLeafNodes(event);
        for (AccessibilityNodeInfo node : leaves) {
            if (node.getClassName() != null && node.getClassName().toString().contains("EditText")) {
                asksInput = true;
            }
        }
        if (!asksInput) {
            USSDService.clickButton(event, 0);
            end();
            callback.over(message);
        } else if (!stepsDone) {
            step++;
            dialing = Boolean.FALSE;
            callback.responseInvoke(step, message);
            // No step was typed: all were used, the rest (the PIN) is left to the agent.
            stepsDone = !Boolean.TRUE.equals(dialing);
        }
    }

    /** 1: still running 3 s after dialing; 2: a step could not be typed into the prompt. */
    public void notifyState(int state) {
        this.state = state;
        AppLogger.d(UssdController.class, "USSD session state " + state);
        if (state == 2) {
            fail("The USSD step could not be entered. Please complete the transaction on the USSD screen.");
        }
    }

    public void fail(String message) {
        AppLogger.e(UssdController.class, "USSD session failed: " + message);
        end();
        if (callback != null) {
            callback.over(message);
        }
    }

    private void end() {
        isRunning = Boolean.FALSE;
        finished = Boolean.TRUE;
        dialing = Boolean.FALSE;
        sessionCallback = null;
    }
}
