/*
 * Routes clicks from many screens through one listener: the constructor pairs a target object with
 * an integer kind, and onClick switches on the kind, casts the target to the screen or holder that
 * branch expects, and runs its action. The actions open other screens, check form input before
 * starting Firebase Auth or Firestore requests, render a laid-out view into a one-page PDF and
 * open it, or dismiss a tooltip. Most asynchronous results go to separate handler objects built
 * with the target and a kind of 0, so onClick only starts the work and returns.
 */
package app.ussd.handlers;

import auth.EmailSignUpRequest;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.PageInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.callbacks.FailureHandler;
import app.callbacks.TaskSuccessHandler;
import app.callbacks.ActionCompletionHandler;
import app.callbacks.RequestCompletionHandler;
import app.forms.InputHolder;
import app.log.AppLogger;
import app.log.UiMessages;
import app.marketplace.ui.MarketFragment;
import app.marketplace.ui.MyGigsFragment;
import app.session.UserSession;

import highlight.TooltipView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.agent_ad.PrintQRPageActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Setup_Activity;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;
import com.belvotia.ussd.activity.non_google_login.PasswordResetActivity;
import com.belvotia.ussd.activity.non_google_login.SignUpActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;

/**
 * One instance serves one button; both fields are fixed at construction and no other state is
 * kept, so every click on that button takes the same branch.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 through 9 each have a case, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen branch casts to, or the click throws
     * ClassCastException; kind 8, for example, needs a PasswordResetActivity.
     */
    public final Object target;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int action = this.kind;
        switch (action) {
            // Forwards the click to the label's view when there is one, then dismisses the dialog
            // in either case.
            case 0:
                TooltipView tooltip = (TooltipView) target;
                View bubbleView = tooltip.label.view;
                if (bubbleView != null) {
                    bubbleView.callOnClick();
                }
                tooltip.dialog.dismiss();
                break;
            case 1:
                MoneyTransferHistoryActivity historyActivity = (MoneyTransferHistoryActivity) target;
                historyActivity.startActivity(new Intent(historyActivity, RemoteMonitoredUsersActivity.class));
                break;
            // The PDF export runs only when every storage permission is already granted at the
            // time of the click.
            case 2:
                PrintQRPageActivity qrPageActivity = (PrintQRPageActivity) target;
                String[] perms = PrintQRPageActivity.storagePermissions;
                androidx.activity.result.ActivityResultLauncher launcher = qrPageActivity.permissionLauncher;

                int i = 0;
                // Stops at the first permission not granted and requests the whole array at once,
                // returning so nothing is drawn on this click; with three permissions and the
                // second denied, the first is logged as granted and the launcher receives all
                // three.
                for (i = 0; i < perms.length; i++) {
                    String perm = perms[i];
                    if (androidx.core.content.ContextCompat.checkSelfPermission(qrPageActivity, perm) != PackageManager.PERMISSION_GRANTED) {
                        AppLogger.debug(PrintQRPageActivity.class, "Permission is not granted: " + perm);
                        AppLogger.debug(PrintQRPageActivity.class, "Launching multiple contract permission launcher for ALL required permissions");
                        launcher.launch(perms);
                        return;
                    } else {
                        AppLogger.debug(PrintQRPageActivity.class, "Permission already granted: " + perm);
                    }
                }

                AppLogger.debug(PrintQRPageActivity.class, "All permissions are already granted");
                // render the QR layout into a bitmap
                View qrView = qrPageActivity.qrLayout;
                // The layout must already have a nonzero width and height, since
                // Bitmap.createBitmap throws for a size of zero.
                qrPageActivity.qrBitmap = Bitmap.createBitmap(qrView.getWidth(), qrView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(qrPageActivity.qrBitmap);
                qrPageActivity.qrLayout.draw(bitmapCanvas);

                WindowManager wm = (WindowManager) qrPageActivity.getSystemService(Context.WINDOW_SERVICE);
                Display display = qrPageActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displaymetrics = new DisplayMetrics();
                display.getMetrics(displaymetrics);

                // create a new document
                PdfDocument document = new PdfDocument();

                // create page info
                int pageWidth = 2480;
                int pageHeight = 3508;

                PageInfo pageInfo = new PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);


                // start page and prepare to draw of it and store it in page variable
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();
                // Fills the page with the default paint colour; the scaled bitmap drawn next
                // covers every pixel of it.
                canvas.drawPaint(paint);

                // scale bitmap to pageWidth and pageHeight
                qrPageActivity.qrBitmap = Bitmap.createScaledBitmap(qrPageActivity.qrBitmap, pageWidth, pageHeight, true);
                paint.setColor(Color.BLUE);
                canvas.drawBitmap(qrPageActivity.qrBitmap, 0, 0, null);

                // finish page
                document.finishPage(page);


                String pdfFileName = "QRPage.pdf";
                // The name never changes and FileOutputStream truncates an existing file, so each
                // export replaces the previous one in the public Documents directory.
                String pdfFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                                                            + File.separator + pdfFileName;
                // The stream is closed either way. A failed write ends the export, so an older file
                // is not opened as the new one.
                try (FileOutputStream output = new FileOutputStream(new File(pdfFilePath))) {
                    document.writeTo(output);
                } catch (IOException e) {
                    e.printStackTrace();
                    UiMessages.show(qrPageActivity,"Something wrong: " + e.toString());
                    document.close();
                    return;
                }

                document.close();

                UiMessages.show(qrPageActivity,"PDF is created!!!");

                File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + pdfFileName);
                // Reached only after a successful write; the check confirms the file exists before
                // a content URI is built for it.
                if (pdfFile.exists()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority is the package name plus ".provider", so it has to match the
                    // provider declared for the app. A file outside every configured root throws
                    // out of onClick.
                    Uri uri = FileProvider.getUriForFile(qrPageActivity.getApplicationContext(), qrPageActivity.getApplicationContext().getPackageName() + ".provider", pdfFile);
                    intent.setDataAndType(uri, "application/pdf");
                    // The read grant lets the viewing app open the content URI without needing
                    // storage access of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        qrPageActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        UiMessages.show(qrPageActivity,"No Application available to view pdf");
                    }
                } else {
                    UiMessages.show(qrPageActivity.getApplicationContext(),"Oops could not find PDF");
                }
                break;
            case 3:
                // Checks the payout form, locks it while the Firestore update runs, and leaves the
                // outcome to TaskSuccessHandler or FailureHandler.
                Trinity_Setup_Activity setupActivity = (Trinity_Setup_Activity) target;
                String payoutName = setupActivity.nameEditText.getText().toString().trim();
                String payoutNumber = setupActivity.phoneEditText.getText().toString().trim();

                // After trimming, the name needs at least 3 characters and the number at least 10:
                // "Ama" with "0241234567" passes, "0241234567 " still has 10 after trimming and
                // passes, and "024123456" with 9 gets the number toast.
                if (!payoutName.isEmpty() && payoutName.length() >= 3) {
                    if (!payoutNumber.isEmpty() && payoutNumber.length() >= 10) {
                        // temporarily disable input fields, spinners, submit button and show progress indicator
                        setupActivity.nameEditText.setEnabled(false);
                        setupActivity.phoneEditText.setEnabled(false);
                        setupActivity.townSpinner.setEnabled(false);
                        setupActivity.networkSpinner.setEnabled(false);
                        setupActivity.submitButton.setEnabled(false);
                        setupActivity.progressIndicator.setVisibility(View.VISIBLE);

                        DocumentReference docRef = setupActivity.firestore.collection("users").document(UserSession.currentUserId());

                        // The update is asynchronous, so the disabled controls and visible
                        // progress indicator stay as they are until one of the two listeners is
                        // called.
                        docRef.update(payoutName,
                                "payout_name",
                                "payout_number",
                                payoutNumber,
                                "payout_network",
                                setupActivity.networkSpinner.getSelectedItem().toString(),
                                "agent_location",
                                setupActivity.townSpinner.getSelectedItem().toString())
                       .addOnSuccessListener(new TaskSuccessHandler(setupActivity, 0))
                       .addOnFailureListener(new FailureHandler(setupActivity, 0));
                    } else {
                        Toast.makeText(setupActivity, "Payout Acc must be at least 10 characters", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(setupActivity, "Payout Acc name must be at least 5 characters", Toast.LENGTH_LONG).show();
                }

                break;
            case 4:
                // Hands a fixed web address to whichever app handles ACTION_VIEW for it.
                CustomUSSDActivity customUssdActivity = (CustomUSSDActivity) target;
                customUssdActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://youtu.be/ZNnfbm30WQI?si=IxjISxxJbEWYcg3I")));
                break;
            case 5:
                InputHolder inputHolder = (InputHolder) target;
                // Passing null removes any error message the input layout is showing.
                inputHolder.inputLayout.setError(null);
                break;
            case 6:
                // Opens the listing dialog only when the fragment's activity is a
                // MarketPlaceActivity; a detached fragment gets null from getActivity(), the
                // instanceof test fails, and the click does nothing.
                MyGigsFragment myGigsFragment = (MyGigsFragment) target;
                if (myGigsFragment.getActivity() instanceof MarketPlaceActivity) {
                    ((MarketPlaceActivity) myGigsFragment.getActivity()).showListingDialog(false, null);
                }
                break;
            case 7:
                // Same action as kind 6, reached from a MarketFragment instead.
                MarketFragment marketFragment = (MarketFragment) target;
                if (marketFragment.getActivity() instanceof MarketPlaceActivity) {
                    ((MarketPlaceActivity) marketFragment.getActivity()).showListingDialog(false, null);
                }
                break;
            case 8:
                PasswordResetActivity resetActivity = (PasswordResetActivity) target;
                String email = resetActivity.emailField.getText().toString().trim();
                // An empty or all-space email only shows a message; otherwise loading is switched
                // on before the request, and the completion goes to ActionCompletionHandler.
                if (email.isEmpty()) {
                    UiMessages.show(resetActivity.getApplicationContext(),"Enter your email to reset password");
                } else {
                    resetActivity.setLoading(true);
                    final FirebaseAuth auth = resetActivity.auth;
                    // The empty case was handled above, so this check passes here;
                    // Preconditions.checkNotEmpty would throw IllegalArgumentException for an
                    // empty string.
                    Preconditions.checkNotEmpty(email);
                    // The null second argument sends the reset email without action code settings.
                    auth.sendPasswordResetEmail(email, null).addOnCompleteListener(new ActionCompletionHandler(resetActivity, 0));
                }
                break;
            case 9:
                SignUpActivity signUpActivity = (SignUpActivity) target;
                String signUpEmail = signUpActivity.emailField.getText().toString().trim();
                String password = signUpActivity.passwordField.getText().toString().trim();
                String confirmPassword = signUpActivity.confirmPasswordField.getText().toString().trim();

                // All three fields are trimmed before the checks, so the passwords "abc " and
                // "abc" count as matching and "abc" is what gets sent.
                if (!signUpEmail.isEmpty() && !password.isEmpty() && !confirmPassword.isEmpty()) {
                    if (password.equals(confirmPassword)) {
                        signUpActivity.setLoading(true);
                        final FirebaseAuth auth = signUpActivity.auth;
                        Preconditions.checkNotEmpty(signUpEmail);
                        Preconditions.checkNotEmpty(password);
                        // Starts the email sign-up with the auth instance's tenant id and sign-up
                        // reCAPTCHA action; passing the activity to addOnCompleteListener ties the
                        // listener to it, so it is removed when that activity stops.
                        new EmailSignUpRequest(auth, signUpEmail, password, 0).start(auth, auth.tenantId, auth.signUpRecaptchaAction).addOnCompleteListener(signUpActivity,
                                new RequestCompletionHandler(signUpActivity, 0));
                    } else {
                        UiMessages.show(signUpActivity.getApplicationContext(),"Password not matching");
                    }
                } else {
                    UiMessages.show(signUpActivity.getApplicationContext(),"Enter an email,password and password confirmation to sign up");
                }

                break;
            default:
                RemoteMonitoredUsersActivity usersActivity = (RemoteMonitoredUsersActivity) target;
                // Updates the current user's document, passing FieldValue.DELETE_INSTANCE, the
                // Firestore sentinel that removes a field, together with the two remote-monitoring
                // field names.
                DocumentReference userDoc = usersActivity.firestore.collection("users").document(UserSession.currentUserId());
                FieldValue fieldValue = FieldValue.DELETE_INSTANCE;
                // The list reloads and the message tells the outcome once the update has finished.
                userDoc.update(fieldValue, "remotely_monitored_by", "remote_monitoring_start_timestamp", fieldValue)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                usersActivity.loadUsers();
                                UiMessages.show(usersActivity.getApplicationContext(), task.isSuccessful() ? "Remote monitoring access removed."
                                        : "Could not perform operation. Check your internet connection and try again.");
                            }
                        });
                break;
        }
    }
}
