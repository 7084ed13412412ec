package app.payment;

import app.model.TransferEntity;
import app.support.AppHelper;
import app.ui2.DetailsHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import com.belvotia.ussd.R;

/**
 * Shared date formats and helpers for the "MPrefs" preferences file.
 */
public abstract class PaymentUtils {
    public static final SimpleDateFormat dateFormat;
    public static final SimpleDateFormat dateTimeFormat;

    static {
        // English locale keeps month abbreviations such as "Jan" fixed, whatever the device
        // language.
        Locale locale = Locale.ENGLISH;
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", locale);
        dateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", locale);
    }

    /**
     * Lists each day from start up to but not including end. It is empty when start is not before
     * end. A start at Mon 10:00 and end at Wed 09:00 gives Mon and Tue. An end at Wed 11:00 also
     * gives Wed.
     */
    public static ArrayList datesBetween(Date start, Date end) {
        ArrayList days = new ArrayList();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(start);
        while (calendar.getTime().before(end)) {
            days.add(dateFormat.format(calendar.getTime()));
            // The time of day is kept while stepping one day.
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    public static long getPaymentDate(Context context) {
        // Returns 0 when no payment date was ever saved.
        return context.getSharedPreferences("MPrefs", 0).getLong("PAYMENT_DATE", 0L);
    }

    public static String getStringPref(Context context, String key) {
        // Returns an empty string when the key is absent.
        return context.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void resolveAccountName(Context context, TransferEntity transferEntity) {
        Toast.makeText(context, "Getting account name. Please wait ...", Toast.LENGTH_LONG).show();
        String str = transferEntity.network;
        // 65535 marks "no match". A null network throws in the string switch.
        char c = 65535;
        switch (str) {
            case "VODAFONE":
                c = 0;
                break;
            case "MTN":
                c = 1;
                break;
            case "AIRTELTIGO":
                c = 2;
                break;
        }
        // Map the network to its bank code
        switch (c) {
            case 0:
                str = "VOD";
                break;
            case 1:
                str = "MTN";
                break;
            case 2:
                str = "ATL";
                break;
            default:
                // Networks other than the three listed fall back to bank code "000".
                str = "000";
                break;
        }
        String url = "https://api.paystack.co/bank/resolve?account_number=" + Uri.encode(String.valueOf(transferEntity.number)) + "&bank_code=" + str;
        // Success goes to DetailsHolder kind 10. Failure shows the toast in EmojiStartupTask,
        // built with kind 0 so the passed context is kept.
        com.android.volley.toolbox.Volley.newRequestQueue(context).add(new AuthenticatedJsonRequest(url, new DetailsHolder(10, context, transferEntity, false), new EmojiStartupTask(context, 0), 0));
    }

    public static void playSound(Context context, String sound) {
        MediaPlayer player = MediaPlayer.create(context, sound.equals("Warning") ? R.raw.warning : R.raw.success);
        // Each sound has its own player, let go once the sound has played.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        player.start();
    }

    public static void savePaymentDate(Context context, long j) {
        SharedPreferences.Editor edit = context.getSharedPreferences("MPrefs", 0).edit();
        edit.putLong("PAYMENT_DATE", j);
        // commit writes synchronously, so the value is stored before returning.
        edit.commit();
    }
}
