package app.ui2;

import app.ussd.UssdController;
import com.belvotia.ussd.activity.MainActivity;

/**
 * Groups an activity, a position, settings and permissions; every field is final and set once.
 */
public final class ActivityParams {
  public final UssdController config;
  public final int position;
  public final MainActivity activity;
  public final String[] permissions;

  public ActivityParams(MainActivity activity, int position, UssdController config, String[] permissions) {
    this.activity = activity;
    this.position = position;
    this.config = config;
    this.permissions = permissions;
  }
}
