/*
 * A single RecyclerView adapter serving four lists, with the mode fixed by whichever constructor
 * runs. getItemCount, getItemId, onCreateViewHolder and onBindViewHolder each switch on the mode,
 * so the holder created for a mode is the one that binding casts it to. Mode 0 counts rows from
 * the ReferralsCashActivity list kept in currentUser but binds from this adapter's own items at
 * the same positions. Each bind first clears its row's fields and hides the optional buttons, then
 * fills them in.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.ReferralsCashActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.model.TransferEntity;
import app.payment.PaymentUtils;
import app.session.UserSession;
import app.support.CredentialUtils;
import app.ui.adapter.GigViewHolder;
import app.ui.adapter.ItemActionViewHolder;
import app.ui.adapter.ReviewViewHolder;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.DocumentData;

/**
 * @see ReferralsCashActivity
 */
public final class RecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Raw List whose elements each mode casts on binding: QueryDocumentSnapshot in mode 0,
     * DocumentData in modes 1 and 2, and TransferEntity otherwise.
     */
    public List items;
    // 0: referral cash requests, 1: marketplace items, 2: reviews, 3: transfers
    public final int mode;
    /**
     * Holds a Context in modes 0 and 3; mode 0 inflates rows with it and mode 3 reads a colour
     * from it, while modes 1 and 2 leave it unset.
     */
    public Object context;
    /**
     * Mode 0 stores the ReferralsCashActivity here; mode 1 stores an empty string, which binding
     * compares against each row's user.
     */
    public Object currentUser;

    /**
     * Mode 2 leaves items and context unset, so items must be assigned before getItemCount() or binding runs.
     */
    public RecyclerAdapter() {
        this.mode = 2;
    }

    /**
     * Stores the activity in currentUser so that getItemCount can read the activity's own items
     * list.
     */
    public RecyclerAdapter(
            final ReferralsCashActivity activity,
            final Context context,
            final ArrayList items) {

        this.mode = 0;
        this.currentUser = activity;
        this.context = context;
        this.items = items;
    }

    /**
     * Mode 1 starts currentUser as an empty string, so statusView shows only on rows whose user
     * equals it.
     */
    public RecyclerAdapter(final List items) {
        this.mode = 1;
        this.currentUser = "";
        this.items = items;
    }

    /**
     * Mode 3 needs the Activity as a Context for the success colour used in binding.
     */
    public RecyclerAdapter(final ArrayList items, final Activity context) {
        this.mode = 3;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Mode 0 counts rows from the activity's list, not from this.items.
        switch (this.mode) {
            case 0:
                return ((ReferralsCashActivity) this.currentUser).items.size();

            case 1:
                return this.items.size();

            case 2:
                return this.items.size();

            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(final int position) {
        // Modes 1 to 3 use the position as the id; mode 0 falls back to the default, which returns
        // RecyclerView.NO_ID.
        switch (this.mode) {
            case 1:
                return position;

            case 2:
                return position;

            case 3:
                return position;

            default:
                return super.getItemId(position);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        switch (this.mode) {
            case 0:
                ReferralCashViewHolder referralCashViewHolder = (ReferralCashViewHolder) holder;

                // Cleared first because the holder may be reused from another row.
                referralCashViewHolder.amountText.setText("");
                referralCashViewHolder.phoneText.setText("");
                referralCashViewHolder.networkText.setText("");
                referralCashViewHolder.statusText.setText("");
                referralCashViewHolder.dateText.setText("");

                // Cast to QueryDocumentSnapshot although only DocumentData methods are used, so
                // items must hold snapshots in this mode.
                final DocumentData referralCashEntry = (QueryDocumentSnapshot) this.items.get(position);
                // The boxed amount is joined into the text; for example, 50 shows as "GHS 50".
                String text = "GHS " + referralCashEntry.getLong("amountGHS");
                referralCashViewHolder.amountText.setText(text);

                referralCashViewHolder.phoneText.setText(referralCashEntry.getString("deliveryPhoneNumber"));
                referralCashViewHolder.networkText.setText(referralCashEntry.getString("deliveryNetwork"));

                // Maps the stored status code to a label, and an unknown status shows blank;
                // putting the literal first avoids a NullPointerException when the status is null.
                final String payoutStatus = referralCashEntry.getString("payoutStatus");
                if ("PENDING_REVIEW".equals(payoutStatus)) {
                    text = "Pending review";
                } else if ("APPROVED".equals(payoutStatus)) {
                    text = "Approved";
                } else if ("DISPUTED".equals(payoutStatus)) {
                    text = "Disputed";
                } else if ("PAID".equals(payoutStatus)) {
                    text = "Paid";
                } else if ("REJECTED".equals(payoutStatus)) {
                    text = "Rejected";
                } else {
                    text = "";
                }
                referralCashViewHolder.statusText.setText(text);
                text = CredentialUtils.formatTimestamp(referralCashEntry.getLong("requestTime").longValue());
                referralCashViewHolder.dateText.setText(text);
                break;

            case 1:
                GigViewHolder feedItemViewHolder = (GigViewHolder) holder;
                final DocumentData feedItemEntry = (DocumentData) this.items.get(position);

                feedItemViewHolder.nameView.setText("");
                feedItemViewHolder.priceView.setText("");
                feedItemViewHolder.descriptionView.setText("");
                feedItemViewHolder.providerView.setText("");
                feedItemViewHolder.dateView.setText("");
                // statusView starts hidden and is shown only on rows whose "user" equals
                // currentUser.
                feedItemViewHolder.statusView.setVisibility(View.GONE);
                feedItemViewHolder.ratingsCountView.setText("");
                feedItemViewHolder.viewsCountView.setText("");
                feedItemViewHolder.ratingView.setText("");
                feedItemViewHolder.editButton.setVisibility(View.GONE);
                feedItemViewHolder.boostButton.setVisibility(View.GONE);

                feedItemViewHolder.nameView.setText(feedItemEntry.getString("name"));
                // Uses Double's toString, so a price of 25 shows as "Price: 25.0".
                text = "Price: " + feedItemEntry.getDouble("price").toString();
                feedItemViewHolder.priceView.setText(text);
                feedItemViewHolder.descriptionView.setText(feedItemEntry.getString("description"));
                // Linkify.ALL: web, email, phone and map links.
                Linkify.addLinks(feedItemViewHolder.descriptionView, Linkify.ALL);
                // Shows the first seven characters of the user followed by XXXX; for example,
                // 0241234567 becomes 0241234XXXX, and substring throws if the user has fewer than
                // seven characters.
                text = "Provider: " + feedItemEntry.getString("user").substring(0, 7) + "XXXX";
                feedItemViewHolder.providerView.setText(text);
                text = "Status: " + feedItemEntry.getString("status");
                feedItemViewHolder.statusView.setText(text);

                text = "Date: " + PaymentUtils.dateFormat.format(
                        CredentialUtils.toMillis(feedItemEntry.getTimestamp("timestamp"))
                );
                feedItemViewHolder.dateView.setText(text);

                // Counts are stored as doubles and truncated with intValue(), so 12.0 shows as
                // "12".
                feedItemViewHolder.ratingsCountView.setText(
                        String.valueOf(feedItemEntry.getDouble("ratings_count").intValue())
                );
                feedItemViewHolder.viewsCountView.setText(
                        String.valueOf(feedItemEntry.getDouble("views_count").intValue())
                );

                if (feedItemEntry.getString("user").equals(this.currentUser)) {
                    feedItemViewHolder.statusView.setVisibility(View.VISIBLE);
                }

                // The average is ratings_value divided by ratings_count, and zero ratings give 0;
                // for example, 42 over 10 shows "4.2/5". The int 0 is promoted to double in the
                // conditional, so %.1f always gets a Double. The default locale sets the decimal
                // separator.
                text = String.format(
                        "%.1f",
                        feedItemEntry.getDouble("ratings_count").doubleValue() > 0 ?
                                feedItemEntry.getDouble("ratings_value").doubleValue() /
                                        feedItemEntry.getDouble("ratings_count").doubleValue() :
                                0
                ) + "/5";
                feedItemViewHolder.ratingView.setText(text);

                // The edit button appears only on rows owned by the signed-in phone number. The
                // boost button also needs status APPROVED and zero remaining boost views.
                if (feedItemEntry.getString("user").equals(UserSession.getPhoneNumber())) {
                    feedItemViewHolder.editButton.setVisibility(View.VISIBLE);

                    if (feedItemEntry.getString("status").equals("APPROVED") &&
                            (feedItemEntry.getDouble("remaining_boost_views_count").doubleValue() == 0)) {
                        feedItemViewHolder.boostButton.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 2:
                // Reviews bind from DocumentData in the same way as mode 1: clear every field
                // first, then fill it.
                ReviewViewHolder marketItemViewHolder = (ReviewViewHolder) holder;
                final DocumentData marketItemEntry = (DocumentData) this.items.get(position);

                marketItemViewHolder.userView.setText("");
                marketItemViewHolder.dateView.setText("");
                marketItemViewHolder.reviewView.setText("");
                // replyLayout starts hidden and is shown only when the review contains
                // provider_reply.
                marketItemViewHolder.replyLayout.setVisibility(View.GONE);
                marketItemViewHolder.replyView.setText("");
                marketItemViewHolder.editButton.setVisibility(View.GONE);
                marketItemViewHolder.replyButton.setVisibility(View.GONE);

                // Keeps five characters here, against seven for providers in mode 1; for example,
                // 0241234567 gives 02412XXXX.
                text = "User: " + marketItemEntry.getString("user").substring(0, 5) + "XXXX";
                marketItemViewHolder.userView.setText(text);
                text = "Date: " + PaymentUtils.dateFormat.format(
                        CredentialUtils.toMillis(marketItemEntry.getTimestamp("timestamp"))
                );
                marketItemViewHolder.dateView.setText(text);
                marketItemViewHolder.reviewView.setText(marketItemEntry.getString("review"));
                final float ratings = marketItemEntry.getDouble("rating").floatValue();
                // The stored rating is narrowed from a double to the float that RatingBar takes.
                marketItemViewHolder.ratingBar.setRating(ratings);

                boolean hasReply = marketItemEntry.contains("provider_reply");
                if (hasReply) {
                    marketItemViewHolder.replyLayout.setVisibility(View.VISIBLE);
                    marketItemViewHolder.replyView.setText(marketItemEntry.getString("provider_reply"));
                }

                if (marketItemEntry.getString("user").equals(this.currentUser)) {
                    marketItemViewHolder.editButton.setVisibility(View.VISIBLE);
                }

                // Only the item's provider sees the reply button, and its label depends on whether
                // a reply already exists.
                if (marketItemEntry.getString("provider").equals(UserSession.getPhoneNumber())) {
                    marketItemViewHolder.replyButton.setVisibility(View.VISIBLE);
                    text = hasReply ? "Update reply" : "Reply";
                    marketItemViewHolder.replyButton.setText(text);
                }
                break;

            default:
                ItemActionViewHolder itemActionViewHolder = (ItemActionViewHolder) holder;
                final TransferEntity transferEntity = (TransferEntity) this.items.get(position);

                // Starts from the successful look with both buttons shown, then undoes parts of it
                // for failed rows and CUSTOM_USSD rows; resetting on every bind keeps a reused
                // holder from carrying over a previous row's state.
                itemActionViewHolder.subtitleView.setText("successful");
                itemActionViewHolder.subtitleView.setTextColor(((Context) this.context).getColor(android.R.color.holo_green_light));
                itemActionViewHolder.secondButton.setVisibility(View.VISIBLE);
                itemActionViewHolder.firstButton.setVisibility(View.VISIBLE);

                // A failed transfer turns the subtitle red and hides the second button.
                if (!transferEntity.isSuccessful) {
                    text = "unsuccessful";
                    itemActionViewHolder.subtitleView.setText(text);
                    itemActionViewHolder.subtitleView.setTextColor(Color.RED);
                    itemActionViewHolder.secondButton.setVisibility(View.GONE);
                }

                // CUSTOM_USSD rows never show the account-name button.
                if (transferEntity.type.equals("CUSTOM_USSD")) {
                    itemActionViewHolder.firstButton.setVisibility(View.GONE);
                }

                itemActionViewHolder.titleView.setText(transferEntity.number);

                text = "GHS " + String.valueOf(transferEntity.amount);
                itemActionViewHolder.valueView.setText(text);
                itemActionViewHolder.labelView.setText(transferEntity.type);
                itemActionViewHolder.detailView.setText(transferEntity.network);

                // Uses dateTimeFormat, which differs from the dateFormat that the other modes use
                // for dates.
                text = PaymentUtils.dateTimeFormat.format(transferEntity.timeStamp);
                itemActionViewHolder.footerView.setText(text);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;

        switch (this.mode) {
            case 0:
                // Only mode 0 inflates with the stored context; the other modes use the parent's
                // context.
                view = LayoutInflater.from((Context) this.context)
                        .inflate(R.layout.referral_cash_lyt, parent, false);
                ReferralCashViewHolder referralCashViewHolder = new ReferralCashViewHolder(view);

                // Mode 0's holder gets its views looked up here, while the other holders take the
                // adapter and the view in their own constructors.
                referralCashViewHolder.amountText = view.findViewById(R.id.referral_amount);
                referralCashViewHolder.phoneText = view.findViewById(R.id.referral_phone);
                referralCashViewHolder.networkText = view.findViewById(R.id.referral_network);
                referralCashViewHolder.statusText = view.findViewById(R.id.referral_status);
                referralCashViewHolder.dateText = view.findViewById(R.id.referral_date);
                return referralCashViewHolder;

            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gig_lyt, parent, false);
                return new GigViewHolder(this, view);

            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.review_lyt, parent, false);
                return new ReviewViewHolder(this, view);

            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.transfer_history_lyt, parent, false);
                return new ItemActionViewHolder(this, view);
        }
    }

    @Override
    public void onViewRecycled(final ViewHolder holder) {
        switch (this.mode) {
            case 1:
                GigViewHolder viewHolder = (GigViewHolder) holder;
                break;

            case 2:
                ReviewViewHolder viewHolder1 = (ReviewViewHolder) holder;
                break;

            case 3:
                ItemActionViewHolder viewHolder2 = (ItemActionViewHolder) holder;
                break;
        }
    }
}
