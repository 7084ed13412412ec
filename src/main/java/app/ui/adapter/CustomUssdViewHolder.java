/*
 * Row holder for a saved custom USSD entry, with edit, share and delete buttons that all go to one
 * click handler. The handler reads the entry from the hosting CustomUSSDActivity's items at this
 * holder's position. Delete asks for confirmation and hands the entry to a ClickHandler. Edit
 * opens CreateEditCustomUSSD with the entry's id. Share builds a Firebase Dynamic Links long link
 * that carries the entry's fields and sends it as plain text. MultiTypeAdapter fills the text
 * views in its custom USSD mode.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.data.CustomUssdEntity;

import base.DialogBuilder;

import base.AlertParams;

import com.google.firebase.FirebaseApp;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

import app.log.DispatchHolder;
import app.ui2.ClickHandler;
import app.ui2.DialogButtonListener;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.customUSSD.CreateEditCustomUSSD;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public final class CustomUssdViewHolder extends ViewHolder implements View.OnClickListener {

   public final MultiTypeAdapter adapter;
   public final TextView name;
   public final TextView steps;
   public final TextView simText;
   public final TextView runAs;

   public CustomUssdViewHolder(MultiTypeAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.name = view.findViewById(R.id.name);
      this.steps = view.findViewById(R.id.steps);
      this.simText = view.findViewById(R.id.simText);
      this.runAs = view.findViewById(R.id.runAs);
      View editButton = view.findViewById(R.id.editButton);
      View shareButton = view.findViewById(R.id.shareButton);
      View deleteButton = view.findViewById(R.id.deleteButton);
      ((Button)editButton).setOnClickListener(this);
      ((Button)shareButton).setOnClickListener(this);
      ((Button)deleteButton).setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      Object listener = this.adapter.host;
      int adapterPosition = this.getAdapterPosition();
      // A row being removed or rebound has no position (-1) and no entry to act on.
      if(listener != null && adapterPosition != -1) {
         CustomUSSDActivity customUSSDActivity = (CustomUSSDActivity)listener;

         int id = view.getId();
         ArrayList customUssdList = customUSSDActivity.items;
         if(id == R.id.deleteButton) {
            // The Proceed handler receives the entry object itself rather than its position.
            CustomUssdEntity customUssdModel = (CustomUssdEntity)customUssdList.get(adapterPosition);
            DialogBuilder alertBuilder = new DialogBuilder(customUSSDActivity);

            AlertParams alertParams = (AlertParams) alertBuilder.params;
            alertParams.title = "Delete Custom USSD ?";
            alertParams.message = "You are about to delete this custom USSD.\nProceed with caution because this cannot be undone.";

            DialogButtonListener cancelListener = new DialogButtonListener(16);
            alertBuilder.setNegativeButton("Cancel", cancelListener);

            ClickHandler proceedListener = new ClickHandler(1, customUSSDActivity, customUssdModel);
            alertBuilder.setPositiveButton("Proceed", proceedListener);

            alertBuilder.create().show();
         }
         else if(id == R.id.editButton) {
            int customUssdId = ((CustomUssdEntity)customUssdList.get(adapterPosition)).id;
            Intent intent = new Intent(customUSSDActivity, CreateEditCustomUSSD.class);

            // An id of -1 is treated as no id, so the extra is left out instead of passing -1 to
            // the editor.
            boolean hasId = customUssdId != -1;
            if(hasId) {
               intent.putExtra("customUSSDId", customUssdId);
            }

            customUSSDActivity.startActivity(intent);
         }
         else if(id == R.id.shareButton) {
            CustomUssdEntity customUssdModel = (CustomUssdEntity)customUssdList.get(adapterPosition);
            FirebaseDynamicLinksImpl dynamicLinkBuilder = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();

            // builds the dynamic link request parameters by hand
            Bundle bundle = new Bundle();
            FirebaseApp firebaseApp = dynamicLinkBuilder.firebaseApp;
            // checkNotDeleted throws if the FirebaseApp has been deleted, which stops the share
            // before its options and API key are read.
            firebaseApp.checkNotDeleted();
            bundle.putString("apiKey", firebaseApp.options.apiKey);
            Bundle parametersBundle = new Bundle();
            bundle.putBundle("parameters", parametersBundle);

            // Each value is encoded, so a name such as "Bills & fees" stays one parameter.
            StringBuilder customUssdLink = new StringBuilder();
            customUssdLink.append("https://share.example/links/?");
            customUssdLink.append("customUSSDName=");
            customUssdLink.append(Uri.encode(customUssdModel.name));
            customUssdLink.append("&customUSSDSteps=");
            // "#" is swapped for "H", so "*170#" is sent as "*170H", and the receiving side must
            // map it back.
            customUssdLink.append(Uri.encode(customUssdModel.steps.replaceAll("#", "H")));
            customUssdLink.append("&customUSSDSIM=");
            customUssdLink.append(customUssdModel.simNumber);
            customUssdLink.append("&customUSSDType=");
            customUssdLink.append(Uri.encode(customUssdModel.type));
            parametersBundle.putParcelable("link", Uri.parse(customUssdLink.toString()));

            String domainUriPrefix = "https://share.example/links/";
            String appGooGlPattern = "(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$";
            // Neither pattern matches this prefix, because it has a path after the host and
            // matches() must cover the whole string. As a result no "domain" key is added and only
            // domainUriPrefix is sent.
            boolean isFirebaseDomain = domainUriPrefix.matches(appGooGlPattern);
            if(!isFirebaseDomain) {
               String pageLinkPattern = "(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$";
               isFirebaseDomain = domainUriPrefix.matches(pageLinkPattern);
            }

            if(isFirebaseDomain) {
               bundle.putString("domain", domainUriPrefix.replace("https://", ""));
            }

            bundle.putString("domainUriPrefix", domainUriPrefix);

            Bundle androidParametersBundle = new Bundle();
            // apn and amv are the Dynamic Links Android parameters: the package the link opens and
            // the minimum version code it expects.
            androidParametersBundle.putString("apn", "com.belvotia.ussd");
            androidParametersBundle.putInt("amv", 39);
            parametersBundle.putAll(androidParametersBundle);

            String messageText = "Process your MoMo transactions more conveniently with my custom USSD on mBanqer.";

            Bundle socialParametersBundle = new Bundle();
            // st and sd are the social preview title and description; here the description repeats
            // the title and adds an install note.
            socialParametersBundle.putString("st", messageText);
            String alternateMessageText = messageText + " Install or update mBanqer to use.";
            socialParametersBundle.putString("sd", alternateMessageText);
            parametersBundle.putAll(socialParametersBundle);

            // Verification and the DispatchHolder both receive the finished bundle, so every key
            // above must already be set at this point.
            FirebaseDynamicLinksImpl.verifyDomainUriPrefix(bundle);
            DispatchHolder dynamicLinkHolder = new DispatchHolder(bundle, 25);
            // Only a long link is produced here. Unlike the post share, no short-link request
            // follows, so the shared text carries the full query string.
            Uri dynamicLinkUri = dynamicLinkHolder.getDynamicLinkUri();

            Intent share = new Intent();
            share.setAction("android.intent.action.SEND");

            String shareMessage = "Process your MoMo transactions more conveniently with my custom USSD on mBanqer. Install or update mBanqer to use: ";
            StringBuilder builder = (new StringBuilder()).append(shareMessage);
            String dynamicLinkString = dynamicLinkUri.toString();
            builder.append(dynamicLinkString);
            shareMessage = builder.toString();

            // EXTRA_TEXT with type text/plain lets any app that accepts plain text receive the
            // message. startActivity is called directly, without a chooser.
            share.putExtra("android.intent.extra.TEXT", shareMessage);
            share.setType("text/plain");
            customUSSDActivity.startActivity(share);
         }
      }

   }
}
