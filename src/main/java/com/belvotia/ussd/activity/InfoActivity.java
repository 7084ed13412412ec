package com.belvotia.ussd.activity;

import app.ui.ClickHandler;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvotia.ussd.R;

import utils.DimensionUtils;

import blocks.BlockBuilder;
import blocks.SpacerBuilder;
import blocks.TextBlockBuilder;

import blockutils.BlockLists;

import base.ActivityHost;

import java.util.ArrayList;

/**
 * Builds the about and help page in code from text blocks. Every block is collected in arrayList
 * and added to contentLayout in list order at the end.
 */
public class InfoActivity extends ActivityHost {
    public LinearLayout contentLayout;
    public static final int unsetValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_info);

        // Must come before the title is set so the collapsing toolbar acts as the action bar. It
        // then shows the activity title.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((CollapsingToolbarLayout) findViewById(R.id.toolbar_layout)).setTitle(getTitle());

        contentLayout = findViewById(R.id.content);


        FloatingActionButton email_us_fab = findViewById(R.id.email_us_fab);
        email_us_fab.setOnClickListener(new ClickHandler(this, 3));

        // The same view as contentLayout. Its context drives every toPixels call below, and every
        // builder receives it.
        LinearLayout linearLayout = contentLayout;
        // List order is screen order. The last builder of each run is never passed to nextBlock,
        // so it must be built and added by hand or its text disappears.
        ArrayList<View> arrayList = new ArrayList<>();

        // nextBlock adds the given block to the list and starts a new one
        TextBlockBuilder title = new TextBlockBuilder(linearLayout);
        title.content = "Fastest, easiest, and most accurate way for agents to process mobile money transactions.";
        title.color = Color.BLACK;

        TextBlockBuilder title2 = BlockLists.nextBlock(title, arrayList, linearLayout);
        title2.content = "mBanqer - process more, earn more.";
        title2.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 10);

        TextBlockBuilder title3 = BlockLists.nextBlock(title2, arrayList, linearLayout);
        title3.content = "mBanqer brings automation to let mobile money agents complete cash deposit, cash-out, airtime transfer and all other mobile money transactions in just a few seconds. No more dialing and re-dialing long USSD codes. No more writing down every transaction in a notebook. mBanqer automates the transaction and records it for you. It works across all networks and does not require internet access.";
        title3.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 10);
        // Closes the intro run. The Key Features heading starts a new builder.
        arrayList.add(title3.build());

        // Headings get a 20 gap and items a 10 gap, so sections stand apart from their entries.
        // Both values are reused across the whole features run.
        int titleTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        int paddingTop = DimensionUtils.toPixels(linearLayout.getContext(), 10);
        TextBlockBuilder k_f_title = new TextBlockBuilder(linearLayout);
        k_f_title.content = "Key Features:";
        k_f_title.color = Color.BLACK;
        k_f_title.fontSize = 18;
        k_f_title.textStyle = Typeface.BOLD;
        k_f_title.padding[1] = titleTopPadding;

        TextBlockBuilder k_f_title2 = BlockLists.nextBlock(k_f_title, arrayList, linearLayout);
        k_f_title2.content = "Faster and more accurate transactions:";
        k_f_title2.fontSize = 14;
        k_f_title2.color = android.graphics.Color.BLACK;
        k_f_title2.highlighted = true;
        k_f_title2.padding[1] = paddingTop;

        TextBlockBuilder accurateTransactions = BlockLists.nextBlock(k_f_title2, arrayList, linearLayout);
        // Body text under a highlighted subheading sets no padding of its own.
        accurateTransactions.content = "Speed and accuracy cannot be overemphasized in a commission based business such as that of a mobile money agent. No need to dial and re-dial USSD prompts. mBanqer automates USSD prompts and uses optical character recognition and machine learning modules to help you transact faster and more accurately.";

        TextBlockBuilder fraudProtection = BlockLists.nextBlock(accurateTransactions, arrayList, linearLayout);
        fraudProtection.content = "Fraud Protection:";
        fraudProtection.fontSize = 14;
        fraudProtection.color = android.graphics.Color.BLACK;
        fraudProtection.highlighted = true;
        fraudProtection.padding[1] = paddingTop;
        // Closes the run at the Fraud Protection subheading. Its body starts a fresh builder
        // below.
        arrayList.add(fraudProtection.build());

        // A new builder with nothing set, so it takes the builder defaults rather than the
        // subheading's style.
        TextBlockBuilder details = new TextBlockBuilder(linearLayout);
        details.content = "mBanqer detects when you are about to perform a transaction to a fraudulent number and warns you to keep you and your customers safe. With built-in fraud reporting, mBanqer has the largest database of fraudsters and helps make mobile money safer.";

        TextBlockBuilder autoRecord = BlockLists.nextBlock(details, arrayList, linearLayout);
        autoRecord.content = "Automatic Record-keeping and Analytics:";
        autoRecord.fontSize = 14;
        autoRecord.color = Color.BLACK;
        autoRecord.highlighted = true;
        autoRecord.padding[1] = paddingTop;

        TextBlockBuilder autoRecord2 = BlockLists.nextBlock(autoRecord, arrayList, linearLayout);
        autoRecord2.content = "No more pen and paper record keeping. Successful transactions are automatically recorded locally on your device for faster search when necessary. Graphical analytics also gives you meaningful insights on your transactions. You can have a detailed overview of daily, weekly, and monthly transactions with a click of a button.";

        TextBlockBuilder offline = BlockLists.nextBlock(autoRecord2, arrayList, linearLayout);
        offline.content = "No internet access required:";
        offline.fontSize = 14;
        offline.color = Color.BLACK;
        offline.highlighted = true;
        offline.padding[1] = paddingTop;

        TextBlockBuilder pushNotification = BlockLists.nextBlock(offline, arrayList, linearLayout);
        pushNotification.content = "We considered the availability of stable internet as well as the charges it comes with, and we made this app totally offline functional to help agents process transactions faster anytime, anywhere.";

        TextBlockBuilder others = BlockLists.nextBlock(pushNotification, arrayList, linearLayout);
        others.content = "SMS alerts and awareness:";
        others.fontSize = 14;
        others.color = Color.BLACK;
        others.highlighted = true;
        others.padding[1] = paddingTop;

        TextBlockBuilder others2 = BlockLists.nextBlock(others, arrayList, linearLayout);
        others2.content = "We keep you in the loop. Get SMS alerts on new fraud schemes and other meaningful momo business insights. Get to know of network downturns and automatically retry transactions when necessary.";
        // Last block of the features run, added by hand.
        arrayList.add(others2.build());

        // A 50 gap before the How to use section.
        int spacerHeight = DimensionUtils.toPixels(linearLayout.getContext(), 50);
        BlockBuilder spacer = new SpacerBuilder(linearLayout);
        spacer.padding[1] = spacerHeight;
        arrayList.add(spacer.build());

        int paddingTop2 = DimensionUtils.toPixels(linearLayout.getContext(), 10);
        // How to use gets a 50 top gap, larger than the 20 used by the other section headings.
        int titleTopPadding2 = DimensionUtils.toPixels(linearLayout.getContext(), 50);
        TextBlockBuilder title8 = new TextBlockBuilder(linearLayout);
        title8.content = "How to use";
        title8.fontSize = 18;
        title8.color = Color.BLACK;
        title8.textStyle = Typeface.BOLD;
        title8.padding[1] = titleTopPadding2;

        TextBlockBuilder title82 = BlockLists.nextBlock(title8, arrayList, linearLayout);
        title82.content = "1) Begin of with a one-time sim and other preferences setup in the settings section.";
        title82.padding[1] = paddingTop2;

        TextBlockBuilder title83 = BlockLists.nextBlock(title82, arrayList, linearLayout);
        title83.content = "2) After one-time setup, begin every transaction by entering transaction details such as amount, phone number and ID number if required. If ID number is required but not provided, mBanqer will start camera to automatically capture ID number. For token or coupon withdrawals, enter the token or coupon number in the phone number field and click on Token Withdrawal to process.";
        title83.padding[1] = paddingTop2;

        TextBlockBuilder title84 = BlockLists.nextBlock(title83, arrayList, linearLayout);
        title84.content = "3) Hit the transaction type button and mBanqer app will detect phone number network and automate USSD prompts.";
        title84.padding[1] = paddingTop2;
        // Step 3 closes this run. Step 4 is built on its own and added straight away.
        arrayList.add(title84.build());

        TextBlockBuilder title85 = new TextBlockBuilder(linearLayout);
        title85.content = "4) Finish of by approving transaction with the required pin code.";
        title85.padding[1] = paddingTop2;
        arrayList.add(title85.build());


        int titleTopPadding3 = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        // Questions get a 12 gap and answers only 4, so each answer sits close to its question.
        int paddingTop3 = DimensionUtils.toPixels(linearLayout.getContext(), 12);
        int paddingTop23 = DimensionUtils.toPixels(linearLayout.getContext(), 4);
        TextBlockBuilder title2_3 = new TextBlockBuilder(linearLayout);
        title2_3.content = "Frequently Asked Questions";
        title2_3.fontSize = 18;
        title2_3.color = Color.BLACK;
        title2_3.textStyle = Typeface.BOLD;
        title2_3.padding[1] = titleTopPadding3;

        TextBlockBuilder title2_32 = BlockLists.nextBlock(title2_3, arrayList, linearLayout);
        title2_32.content = "Q) Do I need Internet to use mBanqer?";
        title2_32.padding[1] = paddingTop3;

        TextBlockBuilder title2_33 = BlockLists.nextBlock(title2_32, arrayList, linearLayout);
        title2_33.content = "A) No! mBanqer works perfectly offline and you do not need internet access to perform any transaction.";
        title2_33.padding[1] = paddingTop23;

        TextBlockBuilder title2_34 = BlockLists.nextBlock(title2_33, arrayList, linearLayout);
        title2_34.content = "Q) What network does mBanqer serve?";
        title2_34.padding[1] = paddingTop3;

        TextBlockBuilder title2_35 = BlockLists.nextBlock(title2_34, arrayList, linearLayout);
        title2_35.content = "A) mBanqer works for all the networks - MTN, AirtelTigo and Vodafone. You can conveniently operate two networks in a single smartphone at the same time.";
        title2_35.padding[1] = paddingTop23;

        TextBlockBuilder title2_36 = BlockLists.nextBlock(title2_35, arrayList, linearLayout);
        title2_36.content = "Q) Does using mBanqer breach any policy of any service provider?";
        title2_36.padding[1] = paddingTop3;

        TextBlockBuilder title2_37 = BlockLists.nextBlock(title2_36, arrayList, linearLayout);
        title2_37.content = "A) No! mBanqer is purely an automator to help run through USSD prompts quickly. It does not violate any contracts between the agent and mobile network.";
        title2_37.padding[1] = paddingTop23;

        TextBlockBuilder title2_38 = BlockLists.nextBlock(title2_37, arrayList, linearLayout);
        title2_38.content = "Q) Are my transactions being monitored on mBanqer?";
        title2_38.padding[1] = paddingTop3;

        TextBlockBuilder title2_39 = BlockLists.nextBlock(title2_38, arrayList, linearLayout);
        title2_39.content = "A) No! Transactions and records are only locally stored on your device and are by no means shared to any party. In doubt, you can fully operate the app by going offline.";
        title2_39.padding[1] = paddingTop23;

        TextBlockBuilder title2_310 = BlockLists.nextBlock(title2_39, arrayList, linearLayout);
        title2_310.content = "Q) Is there any recommended phone?";
        title2_310.padding[1] = paddingTop3;

        TextBlockBuilder title2_311 = BlockLists.nextBlock(title2_310, arrayList, linearLayout);
        title2_311.content = "A) mBanqer will work on any android phone . For affordable and durable smartphones, we recommend the Itel A16 or A35 series. They are dual sim smartphones that are very cheap and durable.";
        title2_311.padding[1] = paddingTop23;
        // Last answer, added by hand to close the questions run.
        arrayList.add(title2_311.build());


        int titleTopPadding4 = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        TextBlockBuilder title9 = new TextBlockBuilder(linearLayout);
        title9.content = "Safety and Security.";
        title9.fontSize = 18;
        title9.color = Color.BLACK;
        title9.textStyle = Typeface.BOLD;
        title9.padding[1] = titleTopPadding4;

        TextBlockBuilder title9_1 = BlockLists.nextBlock(title9, arrayList, linearLayout);
        title9_1.content = "This app does not accept or save any sensitive pin code and therefore cannot process any transaction without approval from the agent. The app only automates USSD steps involved in mobile money transactions and leaves the agent to finally authorize transactions with their pin codes directly with the network.";
        // Paragraphs under this heading use small gaps of 3 and 5 instead of the shared values.
        title9_1.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 3);

        TextBlockBuilder title9_2 = BlockLists.nextBlock(title9_1, arrayList, linearLayout);
        title9_2.content = "Transaction history is stored locally on the device and is subject to the demands stipulated by the agents and service providers.";
        title9_2.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 5);
        arrayList.add(title9_2.build());


        // Despite their names, backgroundColor2 and marginStart2 hold pixel spacing, and they only
        // feed padding[1].
        int backgroundColor2 = DimensionUtils.toPixels(linearLayout.getContext(), 10);
        int marginStart2 = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        TextBlockBuilder title10 = new TextBlockBuilder(linearLayout);
        title10.content = "Disclaimer.";
        title10.fontSize = 18;
        title10.color = Color.BLACK;
        title10.textStyle = Typeface.BOLD;
        title10.padding[1] = marginStart2;

        TextBlockBuilder title10_1 = BlockLists.nextBlock(title10, arrayList, linearLayout);
        title10_1.content = "By using the mBanqer app, you agree to the terms and conditions set forth in this disclaimer.";
        title10_1.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 3);

        TextBlockBuilder title10_2 = BlockLists.nextBlock(title10_1, arrayList, linearLayout);
        title10_2.content = "1) mBanqer is not a service provider. It is an automator that helps agents run through USSD prompts faster and conveniently. The App is not responsible for any services or transactions provided by the agents.";
        title10_2.padding[1] = backgroundColor2;

        TextBlockBuilder title10_3 = BlockLists.nextBlock(title10_2, arrayList, linearLayout);
        title10_3.content = "2) mBanqer will not be liable for any wrong transactions. In the event of any wrong transactions, mBanqer cannot and will not assist in such cases. Users are cautioned to approve transactions with vigilance and to double-check all transaction details before approving.";
        title10_3.padding[1] = backgroundColor2;

        TextBlockBuilder title10_4 = BlockLists.nextBlock(title10_3, arrayList, linearLayout);
        title10_4.content = "3) mBanqer cannot assist with any issues between agents and their service providers. Users are advised to contact their service providers concerning account-related issues such as commission, wrong transactions, detailed transaction history, etc. mBanqer does not have the authority to resolve any disputes or issues that may arise between agents and their service providers.";
        title10_4.padding[1] = backgroundColor2;

        TextBlockBuilder title10_5 = BlockLists.nextBlock(title10_4, arrayList, linearLayout);
        title10_5.content = "mBanqer is not responsible for any losses, damages, or liabilities arising out of the use of the App. Users are solely responsible for their actions and transactions.";
        title10_5.padding[1] = backgroundColor2;
        arrayList.add(title10_5.build());

        // Also spacing, despite the name: the 20 gap above the Customer Service heading.
        int backgroundColor = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        TextBlockBuilder title7 = new TextBlockBuilder(linearLayout);
        title7.content = "Customer Service";
        title7.fontSize = 18;
        title7.color = Color.BLACK;
        title7.textStyle = Typeface.BOLD;
        title7.padding[1] = backgroundColor;

        TextBlockBuilder title71 = BlockLists.nextBlock(title7, arrayList, linearLayout);
        title71.content = "For further clarifications, questions or concerns, hit the customer service button at the top to send us your concern. We love to hear from you and serve you better.";
        title71.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 3);
        arrayList.add(title71.build());


        // This is the only place views reach contentLayout, so nothing shows until the loop runs.
        // The order of arrayList decides the page order.
        for (View view : arrayList) {
            contentLayout.addView(view);
        }
    }
}
