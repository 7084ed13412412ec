/*
 * Holder for a feed post card whose comment, play, like, share and report controls all lead to one
 * click handler working against the hosting FeedActivity. The handler reads the post from the
 * activity's feedItems at this holder's adapter position. Comment and play open
 * PostDetailsActivity with the post id, and like toggles a Firestore post_likes document. Share
 * turns a long Firebase Dynamic Link into a short one, and report increments a counter on the
 * post. Results of the Firestore writes and of the short-link request come back through handler
 * objects that receive the activity.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.FieldValue.NumericIncrementFieldValue;

import com.google.firebase.FirebaseApp;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

import app.text.MessageFormatter;

import app.log.AppUtils;
import app.log.DispatchHolder;
import app.log.UiMessages;
import app.ui2.LoggingFailureListener;
import app.ui2.SuccessHandler;
import app.ui2.TaskResultHandler;
import app.callbacks.FailureHandler;
import app.ui.handlers.TaskSuccessListener;

import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class PostViewHolder extends ViewHolder implements View.OnClickListener {

   public final FeedAdapter adapter;
   public final MaterialCardView card;
   public final LinearLayout contentLayout;
   public final TextView title;
   public final TextView comment;
   public final Button likeButton;
   public final TextView likeCount;
   public final LinearLayout likeLayout;
   public final TextView date;
   public final LinearLayout shareLayout;
   public final TextView shareLabel;
   public final TextView reportLabel;
   public final ImageView playButton;
   public final Button deleteButton;
   public final TextView authenticBadge;

   public PostViewHolder(FeedAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.card = view.findViewById(R.id.parent);
      this.contentLayout = view.findViewById(R.id.contentLayout);
      this.title = view.findViewById(R.id.title);
      this.comment = view.findViewById(R.id.comment);
      View shareButton = view.findViewById(R.id.sharePostButton);
      View commentButton = view.findViewById(R.id.commentButton);
      this.likeCount = view.findViewById(R.id.likeCount);
      this.reportLabel = view.findViewById(R.id.reportLabel);
      this.likeButton = view.findViewById(R.id.likeButton);
      this.date = view.findViewById(R.id.timestamp);
      this.likeLayout = view.findViewById(R.id.likeLayout);
      this.shareLayout = view.findViewById(R.id.shareLayout);
      this.shareLabel = view.findViewById(R.id.shareLabel);
      this.playButton = view.findViewById(R.id.playButton);
      this.deleteButton = view.findViewById(R.id.deleteButton);
      this.authenticBadge = view.findViewById(R.id.authenticBadge);
      ((Button)shareButton).setOnClickListener(this);
      ((Button)commentButton).setOnClickListener(this);
      this.likeButton.setOnClickListener(this);
      this.reportLabel.setOnClickListener(this);
      this.playButton.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      Object listener = this.adapter.listener;
      if(listener != null) {
         int position = this.getAdapterPosition();
         // The listener must be a FeedActivity; the cast fails for any other host.
         FeedActivity feedActivity = (FeedActivity)listener;

         int resId = view.getId();
         // feedItems and likedPostIds belong to the activity, so like state is decided by that
         // activity's set, not by anything stored in this holder.
         ArrayList feedItems = feedActivity.feedItems;
         Intent post;
         switch(resId) {
            case R.id.commentButton:
               // Comment and play share the code after the switch, which adds the post id as
               // feedID.
               post = new Intent(feedActivity, PostDetailsActivity.class);
               break;
            case R.id.likeButton:
            {
               // Analytics events are logged before the blacklist check, so refused actions are
               // still counted.
               feedActivity.analytics.logEvent("like_post", null);

               String postId = ((DocumentData) feedItems.get(position)).getId();

               // already liked: remove the like, otherwise add it
               if(feedActivity.likedPostIds.contains(postId)) {
                  // When isBlacklisted is set, the action is refused with a message before anything
                  // is written. The check is repeated in both like branches and in report.
                  if(feedActivity.isBlacklisted) {
                     UiMessages.showMessage(feedActivity, "Sorry your account is blocked from operations like this one.");
                     return;
                  }

                  // The like document id joins the user's uid, "_" and the post id, so uid u1 and
                  // post p9 give u1_p9. Each user therefore has at most one like per post, and
                  // unliking deletes exactly that document.
                  String likeId = MessageFormatter.concat(FirebaseAuth.getInstance().getCurrentUser().getUid(), "_", postId);
                  // The same handler classes serve both the unlike and like branches; only their
                  // final argument tells the two apart.
                  feedActivity.firestore.collection("post_likes").document(likeId).delete()
                        .addOnSuccessListener(new SuccessHandler(feedActivity, postId, position, 1))
                        .addOnFailureListener(new LoggingFailureListener(1));
                  return;
               }

               if(feedActivity.isBlacklisted) {
                  UiMessages.showMessage(feedActivity, "Sorry your account is blocked from operations like this one.");
                  return;
               }

               String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
               String likeId = MessageFormatter.concat(uid, "_", postId);
               // The like stores both ids as fields as well as in its document id. set() writes
               // the whole document, so repeating a like leaves one document with the same two
               // fields.
               HashMap like = new HashMap();
               like.put("userId", uid);
               like.put("postId", postId);
               feedActivity.firestore.collection("post_likes").document(likeId).set(like)
                     .addOnSuccessListener(new SuccessHandler(feedActivity, postId, position, 0))
                     .addOnFailureListener(new LoggingFailureListener(0));
               return;
            }
            case R.id.sharePostButton:
            {
               feedActivity.analytics.logEvent("post_share", null);

               DocumentData data = (DocumentData) feedItems.get(position);
               FirebaseDynamicLinksImpl dynamicLinkBuilder = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();

               Bundle bundle = new Bundle();
               FirebaseApp firebaseApp = dynamicLinkBuilder.firebaseApp;
               firebaseApp.checkNotDeleted();
               bundle.putString("apiKey", firebaseApp.options.apiKey);
               Bundle parameters = new Bundle();
               bundle.putBundle("parameters", parameters);

               StringBuilder link = new StringBuilder();
               link.append("https://share.example/links/?");
               link.append("feedID=");
               // Only the post id goes into the link's query, for example feedID=abc123.
               link.append(data.getId());
               parameters.putParcelable("link", Uri.parse(link.toString()));

               String prefixUri = "https://share.example/links/";
               String appGooGlPattern = "(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$";
               boolean isFirebaseDomain = prefixUri.matches(appGooGlPattern);
               if(!isFirebaseDomain) {
                  String pageLinkPattern = "(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$";
                  isFirebaseDomain = prefixUri.matches(pageLinkPattern);
               }

               // As in the custom USSD share, neither pattern matches this prefix because of its
               // path, so only domainUriPrefix is set.
               if(isFirebaseDomain) {
                  String domain = prefixUri.replace("https://", "");
                  bundle.putString("domain", domain);
               }

               bundle.putString("domainUriPrefix", prefixUri);

               Bundle androidParameters = new Bundle();
               androidParameters.putString("apn", "com.belvotia.ussd");
               // This uses the same apn as the custom USSD share but a lower minimum version: 15
               // here against 39 there.
               androidParameters.putInt("amv", 15);
               parameters.putAll(androidParameters);

               Bundle socialBundle = new Bundle();
               // The preview title and description come from the post's category and content
               // fields.
               String title = data.getString("category");
               socialBundle.putString("st", title);
               String description = data.getString("content");
               socialBundle.putString("sd", description);
               parameters.putAll(socialBundle);

               FirebaseDynamicLinksImpl.verifyDomainUriPrefix(bundle);
               // The long link is produced the same way as for custom USSD entries and then fed
               // into the second request below.
               DispatchHolder dynamicLinkHolder = new DispatchHolder(bundle, 25);
               Uri dynamicLink = dynamicLinkHolder.getDynamicLinkUri();
               String dynamicLinkString = dynamicLink.toString();

               // request a shortened form of the long link
               FirebaseDynamicLinksImpl shortLinkService = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();

               // The short-link bundle carries the long link under dynamicLink and an empty
               // parameters bundle, so no link parameters are repeated.
               Bundle shortLinkBundle = new Bundle();
               FirebaseApp shortLinkApp = shortLinkService.firebaseApp;
               shortLinkApp.checkNotDeleted();
               shortLinkBundle.putString("apiKey", shortLinkApp.options.apiKey);
               shortLinkBundle.putBundle("parameters", new Bundle());
               shortLinkBundle.putParcelable("dynamicLink", Uri.parse(dynamicLinkString));

               // apiKey was just copied from the app options, so this throws only when those
               // options hold no key.
               if(shortLinkBundle.getString("apiKey") == null) {
                  throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
               }

               FirebaseDynamicLinksImpl.verifyDomainUriPrefix(shortLinkBundle);
               CreateShortDynamicLinkImpl request = new CreateShortDynamicLinkImpl(shortLinkBundle);
               // The long link string is also passed to TaskResultHandler. The completion listener
               // is bound to feedActivity, so it is dropped once that activity stops.
               shortLinkService.googleApi.doWrite(request).addOnCompleteListener(feedActivity, new TaskResultHandler(1, feedActivity, dynamicLinkString));
               return;
            }
            case R.id.playButton:
               post = new Intent(feedActivity, PostDetailsActivity.class);
               break;
            case R.id.reportLabel:
            {
               feedActivity.analytics.logEvent("post_report", null);

               if(feedActivity.isBlacklisted) {
                  UiMessages.showMessage(feedActivity, "Sorry your account is blocked from operations like this one.");
                  return;
               }

               DocumentData data = (DocumentData) feedItems.get(position);
               // Each tap adds 1 to report_count on the post document. The collection name comes
               // from AppUtils.getFeedCollection for this activity.
               feedActivity.firestore.collection(AppUtils.getFeedCollection(feedActivity)).document(data.getId()).update(new NumericIncrementFieldValue(1L), "report_count")
                     .addOnSuccessListener(new TaskSuccessListener(feedActivity, 2))
                     .addOnFailureListener(new FailureHandler(feedActivity, 3));
               return;
            }
            default:
               // Any other view id ends the click without action.
               return;
         }

         // Only comment and play reach this point; every other case returns inside the switch.
         post.putExtra("feedID", ((DocumentData) feedItems.get(position)).getId());
         feedActivity.startActivity(post);
      }

   }
}
