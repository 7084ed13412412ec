/*
 * Presents a setup form with name and phone fields and spinners for town and network, filled from
 * the two String arrays at the end of the class. onCreate shows the progress indicator and fetches
 * the current user's document from users, passing the result to CompleteHandler with selector 0.
 * setFormEnabled turns every input and the submit button on and hides the indicator. Submit taps
 * go to ClickRouter with selector 3, which receives this activity and so can reach its public
 * fields.
 */
package com.belvotia.ussd.activity.agent_ad;

import app.ussd.handlers.ClickRouter;

import app.callbacks.CompleteHandler;

import app.session.UserSession;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.ActivityHost;

public class Trinity_Setup_Activity extends ActivityHost {


    /**
     * Assigned in onCreate before the users query is sent.
     */
    public FirebaseFirestore firestore;
    /**
     * Form inputs are public fields, so the static setFormEnabled and any object holding this
     * activity can reach them.
     */
    public TextInputEditText nameEditText, phoneEditText;
    public Spinner townSpinner, networkSpinner;
    public Button submitButton;
    /**
     * Made visible while the user document loads and hidden again by setFormEnabled.
     */
    public LinearProgressIndicator progressIndicator;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trinity_setup);


        // Initialize Firestore
        firestore = FirebaseFirestore.getInstance();

        // Bind your views using findViewById
        progressIndicator = findViewById(R.id.progressIndicator);

        nameEditText = findViewById(R.id.nameEditText);
        phoneEditText = findViewById(R.id.phoneEditText);

        townSpinner = findViewById(R.id.townSpinner);
        networkSpinner = findViewById(R.id.networkSpinner);
        submitButton = findViewById(R.id.submitButton);

        // networkOptions and townOptions are declared after onCreate, but as instance field
        // initializers they run during construction, so both arrays are filled before onCreate
        // uses them here.
        ArrayAdapter<String> townAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, townOptions);
        townSpinner.setAdapter(townAdapter);
        ArrayAdapter<String> networkAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, networkOptions);
        networkSpinner.setAdapter(networkAdapter);

        submitButton.setOnClickListener(new ClickRouter(Trinity_Setup_Activity.this,3));

        // The indicator is shown before the request is sent, and nothing in this method hides it,
        // so it stays visible until setFormEnabled or another caller hides it.
        progressIndicator.setVisibility(View.VISIBLE);
        firestore.collection("users")
                .document(UserSession.getUserId())
                .get(1)
                .addOnCompleteListener(new CompleteHandler(Trinity_Setup_Activity.this, 0));

    }

    /**
     * Static helper that takes the activity explicitly, so a callback holding only a
     * Trinity_Setup_Activity reference can call it. It enables both text fields, both spinners and
     * the submit button, then hides the progress indicator. All six fields must already be bound,
     * which holds once onCreate has passed its findViewById calls.
     */
    public static void setFormEnabled(Trinity_Setup_Activity activity) {
        activity.nameEditText.setEnabled(true);
        activity.phoneEditText.setEnabled(true);
        activity.townSpinner.setEnabled(true);
        activity.networkSpinner.setEnabled(true);
        activity.submitButton.setEnabled(true);
        activity.progressIndicator.setVisibility(View.GONE);
    }

    // List of network names
    public final String[] networkOptions = new String[]{
            "MTN",
            "AirtelTigo",
            "Vodafone"
    };

    /**
     * Town names in spinner order; a spinner position indexes straight into this array, and each
     * entry is display text with no separate code.
     */
    public final String[] townOptions = new String[]{
            // List of town names
            "Abetifi",
            "Abokobi",
            "Achase",
            "Ada-Foah",
            "Adabokrom",
            "Adansi Asokwa",
            "Adeiso",
            "Adjumako",
            "Agona",
            "Agona Nkwanta",
            "Agona Swedru",
            "Akatsi",
            "Akim Oda",
            "Akim Swedru",
            "Akwatia",
            "Akyem Oda",
            "Amasaman",
            "Anfoega",
            "Anyinam",
            "Apam",
            "Atebubu",
            "Axim",
            "Banda Ahenkro",
            "Barekese",
            "Battor-Dugame",
            "Bawku",
            "Begoro",
            "Bekwai",
            "Berekum",
            "Bibiani",
            "Bodi",
            "Bogoso",
            "Bole",
            "Boamang",
            "Breman Asikuma",
            "Buipe",
            "Bunkpurugu",
            "Busunya",
            "Cape Coast",
            "Chereponi",
            "Chinderi",
            "Coaltar",
            "Daboya",
            "Dadieso",
            "Damango",
            "Dambai",
            "Dansoman",
            "Darkuman",
            "Denkyira Hemang",
            "Diaso",
            "Donkorkrom",
            "Dormaa Ahenkro",
            "Drobo",
            "Drobonso",
            "Duayaw Nkwanta",
            "Dunkwa On Offin",
            "Dzodze",
            "Dzolokpuita",
            "Effiduase",
            "Effiduase",
            "Enchi",
            "Essam",
            "Essarkyir",
            "Essiama",
            "Foase",
            "Fomena",
            "Funsi",
            "Gambaga",
            "Garu",
            "Gomoa Afransi",
            "Gwollu",
            "Half Assini",
            "Hohoe",
            "Hwidiem",
            "Issa",
            "Jasikan",
            "Jirapa",
            "Juaben",
            "Juaso",
            "Kadjebi",
            "Kade",
            "Kajaji",
            "Kasoa",
            "Keta",
            "Kete Krachi",
            "Kibi",
            "Kintampo",
            "Kokomlemle",
            "Konongo-Odumase",
            "Kpandai",
            "Kpassa",
            "Kpone",
            "Krobo Odumase",
            "Kukurantumi",
            "Kumasi",
            "Kumawu",
            "Kwabeng",
            "Kwadaso",
            "Kwame Danso",
            "Kwesimintsim",
            "Kukuom",
            "La",
            "Lambussie",
            "Lartebiokorshie",
            "Likpe Mate",
            "Mampong",
            "Mamponteng",
            "Mankranso",
            "Manso Adubia",
            "Manso Nkwanta",
            "Navrongo",
            "Nima",
            "Nkawkaw",
            "Nkonya Ahenkro",
            "Nkrankwanta",
            "Nkroful",
            "Nsaba",
            "Nsawkaw",
            "Nsawam",
            "Nungua",
            "Nyinahin",
            "Obuasi",
            "Oforikrom",
            "Old Tafo",
            "Osu",
            "Otuam",
            "Paga",
            "Potsin",
            "Prang",
            "Pusiga",
            "Sagnarigu",
            "Sakumono",
            "Salaga",
            "Sampa",
            "Sandema",
            "Savelugu",
            "Sege",
            "Sekondi-Takoradi",
            "Somanya",
            "Sowotuom",
            "Sunyani",
            "Suame",
            "Suhum",
            "Takoradi",
            "Tatale",
            "Tarkwa",
            "Tema",
            "Tepa",
            "Tolon",
            "Tumu",
            "Tutuka",
            "Twifo Praso",
            "Wa",
            "Wamfie",
            "Wenchi",
            "Winneba",
            "Wulensi",
            "Yagaba",
            "Yeji",
            "Yendi",
            "Zabzugu",
            "Zebilla"
    };



}
