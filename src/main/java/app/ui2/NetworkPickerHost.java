package app.ui2;

/**
 * Screen that hosts NetworkPickerDialogFragment (ReferralsCashActivity).
 */
public interface NetworkPickerHost {
}
