// Plain type standing in for reCAPTCHA Enterprise SDK's RecaptchaAction (library internal; never created by a screen).
package com.google.android.recaptcha;

public class RecaptchaAction {
}
