/*
 * Handles the two action buttons of the listing details screen. Mode 0 shares the listing: it
 * fills a request bundle with the app's API key, a deep link carrying the listing id, and Android
 * and social preview parameters, and turns it into a long dynamic link. It then sends a short-link
 * request whose completion goes to ItemLoadCompleteListener, with the long link as fallback text.
 * Any other mode logs a contact event and opens a WhatsApp chat with the seller's number. Both
 * paths read activity.snapshot, so the listing must be loaded first.
 */
package app.marketplace.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import app.log.DispatchHolder;

public final class ItemDetailsActionClickListener implements View.OnClickListener {

    /**
     * Supplies the loaded listing, the analytics and the context that starts intents and owns the
     * completion callback.
     */
    public final ItemDetailsActivity activity;
    /**
     * 0 selects sharing; every other value selects contacting the seller.
     */
    public final int mode;

    public ItemDetailsActionClickListener(ItemDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Builds a long dynamic link for the listing, then asks for a short one to share.
                FirebaseDynamicLinksImpl dynamicLinkProvider = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();

                Bundle bundle = new Bundle();

                FirebaseApp firebaseAppInfo = dynamicLinkProvider.firebaseApp;
                // checkNotDeleted makes this step fail at once if the Firebase app was deleted,
                // before its options are read.
                firebaseAppInfo.checkNotDeleted();

                bundle.putString("apiKey", firebaseAppInfo.options.apiKey);
                Bundle parameters = new Bundle();
                bundle.putBundle("parameters", parameters);

                // The document id of the loaded listing becomes the gigID query value of the deep
                // link.
                parameters.putParcelable("link", Uri.parse(
                        "https://app.example/links/?gigID=" + activity.snapshot.getId()));

                boolean isFirebaseDomain = false;
                if ("https://app.example/links/".matches(
                        "(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || "https://app.example/links/".matches(
                        "(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                    isFirebaseDomain = true;
                }

                if (isFirebaseDomain) {
                    String prefix = "https://app.example/links/";

                    bundle.putString("domain", prefix.replace("https://", ""));
                }

                bundle.putString("domainUriPrefix", "https://app.example/links/");

                Bundle androidParams = new Bundle();
                androidParams.putString("apn", "com.example.ussd");
                androidParams.putInt("amv", 54);
                // putAll copies the Android keys straight into parameters, flat beside link,
                // rather than as a nested bundle.
                parameters.putAll(androidParams);

                Bundle socialParams = new Bundle();
                socialParams.putString("st", activity.snapshot.getString("name"));
                socialParams.putString("sd", activity.snapshot.getString("description"));
                // The title and description keys take the listing's name and description fields,
                // so the link preview shows the listing text.
                parameters.putAll(socialParams);

                FirebaseDynamicLinksImpl.verifyDomainUriPrefix(bundle);

                // The long link string is kept both for the short-link request and as the share
                // text if that request fails.
                String dynamicLink = new DispatchHolder(bundle, 25).getDynamicLinkUri()
                        .toString();

                FirebaseDynamicLinksImpl shortLinkProvider = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();
                Bundle shortLinkBundle = new Bundle();

                FirebaseApp shortLinkApp = shortLinkProvider.firebaseApp;
                shortLinkApp.checkNotDeleted();

                shortLinkBundle.putString("apiKey", shortLinkApp.options.apiKey);
                shortLinkBundle.putBundle("parameters", new Bundle());
                shortLinkBundle.putParcelable("dynamicLink", Uri.parse(dynamicLink));


                // Throws before any request is made if the app options held no API key.
                if (shortLinkBundle.getString("apiKey") == null) {
                    throw new IllegalArgumentException(
                            "Missing API key. Set with setApiKey().");
                }

                FirebaseDynamicLinksImpl.verifyDomainUriPrefix(shortLinkBundle);
                CreateShortDynamicLinkImpl request = new CreateShortDynamicLinkImpl(shortLinkBundle);
                // The task completes on the activity, and listener mode 0 shares either the short
                // link or the long one.
                shortLinkProvider.googleApi.doWrite(request).addOnCompleteListener(activity,
                        new ItemLoadCompleteListener(activity,  dynamicLink, 0));
                return;
            }
            default: {
                activity.analytics.logEvent("marketplace_listing_seller_contacted",
                        null);

                // The contact loses its first character and gets +233 in front, so a 10-character
                // contact becomes +233 plus its last 9 characters. An empty contact makes
                // substring(1) throw.
                String url = "https://api.whatsapp.com/send?phone=+233"+activity.snapshot.getString("contact").substring(1);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            }
        }
    }
}
