/*
 * Builds a static info page entirely in code. It has a tagline and introduction, key features,
 * usage steps, FAQ, safety, disclaimer and customer service sections. Each section is a chain of
 * TextBlockBuilder objects linked through BlockLists.nextBlock, closed by an explicit
 * blocks.add(builder.build()), and a fresh builder starts the next chain. Spacing values are
 * converted once per section through DimensionUtils.toPixels and reused across its blocks. The
 * floating button is handed to ClickHandler with the int 3.
 */
package com.belvotia.ussd.activity;

import app.ui.ClickHandler;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
 * Builds the about and help page in code from text blocks. Every block is collected in blocks
 * and added to contentLayout in list order at the end.
 */
public class InfoActivity extends ActivityHost {
    /**
     * Container found by R.id.content. It is the only parent every built block is added to.
     */
    public LinearLayout contentLayout;
    public static final int unsetValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_info);

        // The toolbar must become the support action bar first; the collapsing layout then shows
        // the activity title.
        setSupportActionBar(findViewById(R.id.toolbar));
        ((CollapsingToolbarLayout) findViewById(R.id.toolbar_layout)).setTitle(getTitle());

        contentLayout = findViewById(R.id.content);


        FloatingActionButton emailUsButton = findViewById(R.id.email_us_fab);
        // ClickHandler is the same class the fraud report screen uses with the int 2, and the int
        // 3 here picks this button's behaviour.
        emailUsButton.setOnClickListener(new ClickHandler(this, 3));

        // Local alias of contentLayout. Every builder is created against it, and its context feeds
        // every DimensionUtils.toPixels call.
        LinearLayout linearLayout = contentLayout;
        // Typed as View so that text blocks and the spacer block share one ordered list.
        ArrayList<View> blocks = new ArrayList<>();

        // nextBlock adds the given block to the list and starts a new one
        TextBlockBuilder tagline = new TextBlockBuilder(linearLayout);
        tagline.content = "Fastest, easiest, and most accurate way for agents to process mobile money transactions.";
        tagline.color = Color.BLACK;

        // Chaining from tagline appends the built tagline, so tagline is first in the list and
        // slogan follows it.
        TextBlockBuilder slogan = BlockLists.nextBlock(tagline, blocks, linearLayout);
        slogan.content = "mBanqer - process more, earn more.";
        // The only padding slot changed anywhere on this page is padding[1]. Here it gets the
        // conversion of 10.
        slogan.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 10);

        TextBlockBuilder introduction = BlockLists.nextBlock(slogan, blocks, linearLayout);
        introduction.content = "mBanqer brings automation to let mobile money agents complete cash deposit, cash-out, airtime transfer and all other mobile money transactions in just a few seconds. No more dialing and re-dialing long USSD codes. No more writing down every transaction in a notebook. mBanqer automates the transaction and records it for you. It works across all networks and does not require internet access.";
        introduction.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 10);
        // Closes the first chain. introduction is never passed to nextBlock, so without this add
        // it would be left off the page.
        blocks.add(introduction.build());

        // Converted once and shared: 20 for the Key Features heading and 10 for each of the five
        // feature subtitles.
        int titleTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        int itemTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 10);
        // A fresh builder, so apart from what its constructor sets it only has the values assigned
        // below.
        TextBlockBuilder keyFeaturesTitle = new TextBlockBuilder(linearLayout);
        keyFeaturesTitle.content = "Key Features:";
        keyFeaturesTitle.color = Color.BLACK;
        keyFeaturesTitle.fontSize = 18;
        keyFeaturesTitle.textStyle = Typeface.BOLD;
        keyFeaturesTitle.padding[1] = titleTopPadding;

        // Subtitles use fontSize 14 with highlighted set, while section headings use 18 and
        // Typeface.BOLD. The body texts between subtitles set neither and leave padding[1] alone.
        TextBlockBuilder fastTransactionsTitle = BlockLists.nextBlock(keyFeaturesTitle, blocks, linearLayout);
        fastTransactionsTitle.content = "Faster and more accurate transactions:";
        fastTransactionsTitle.fontSize = 14;
        fastTransactionsTitle.color = Color.BLACK;
        fastTransactionsTitle.highlighted = true;
        fastTransactionsTitle.padding[1] = itemTopPadding;

        TextBlockBuilder fastTransactionsText = BlockLists.nextBlock(fastTransactionsTitle, blocks, linearLayout);
        fastTransactionsText.content = "Speed and accuracy cannot be overemphasized in a commission based business such as that of a mobile money agent. No need to dial and re-dial USSD prompts. mBanqer automates USSD prompts and uses optical character recognition and machine learning modules to help you transact faster and more accurately.";

        TextBlockBuilder fraudProtectionTitle = BlockLists.nextBlock(fastTransactionsText, blocks, linearLayout);
        fraudProtectionTitle.content = "Fraud Protection:";
        fraudProtectionTitle.fontSize = 14;
        fraudProtectionTitle.color = Color.BLACK;
        fraudProtectionTitle.highlighted = true;
        fraudProtectionTitle.padding[1] = itemTopPadding;
        // Ends the second chain at the Fraud Protection subtitle. Its body text below opens a new
        // chain, and the list order stays subtitle then text because this add runs first.
        blocks.add(fraudProtectionTitle.build());

        TextBlockBuilder fraudProtectionText = new TextBlockBuilder(linearLayout);
        fraudProtectionText.content = "mBanqer detects when you are about to perform a transaction to a fraudulent number and warns you to keep you and your customers safe. With built-in fraud reporting, mBanqer has the largest database of fraudsters and helps make mobile money safer.";

        // Chaining from fraudProtectionText appends it to the list here, right after its subtitle.
        TextBlockBuilder recordKeepingTitle = BlockLists.nextBlock(fraudProtectionText, blocks, linearLayout);
        recordKeepingTitle.content = "Automatic Record-keeping and Analytics:";
        recordKeepingTitle.fontSize = 14;
        recordKeepingTitle.color = Color.BLACK;
        recordKeepingTitle.highlighted = true;
        recordKeepingTitle.padding[1] = itemTopPadding;

        TextBlockBuilder recordKeepingText = BlockLists.nextBlock(recordKeepingTitle, blocks, linearLayout);
        recordKeepingText.content = "No more pen and paper record keeping. Successful transactions are automatically recorded locally on your device for faster search when necessary. Graphical analytics also gives you meaningful insights on your transactions. You can have a detailed overview of daily, weekly, and monthly transactions with a click of a button.";

        TextBlockBuilder offlineTitle = BlockLists.nextBlock(recordKeepingText, blocks, linearLayout);
        offlineTitle.content = "No internet access required:";
        offlineTitle.fontSize = 14;
        offlineTitle.color = Color.BLACK;
        offlineTitle.highlighted = true;
        offlineTitle.padding[1] = itemTopPadding;

        TextBlockBuilder offlineText = BlockLists.nextBlock(offlineTitle, blocks, linearLayout);
        offlineText.content = "We considered the availability of stable internet as well as the charges it comes with, and we made this app totally offline functional to help agents process transactions faster anytime, anywhere.";

        TextBlockBuilder smsAlertsTitle = BlockLists.nextBlock(offlineText, blocks, linearLayout);
        smsAlertsTitle.content = "SMS alerts and awareness:";
        smsAlertsTitle.fontSize = 14;
        smsAlertsTitle.color = Color.BLACK;
        smsAlertsTitle.highlighted = true;
        smsAlertsTitle.padding[1] = itemTopPadding;

        TextBlockBuilder smsAlertsText = BlockLists.nextBlock(smsAlertsTitle, blocks, linearLayout);
        smsAlertsText.content = "We keep you in the loop. Get SMS alerts on new fraud schemes and other meaningful momo business insights. Get to know of network downturns and automatically retry transactions when necessary.";
        // Closes the features chain, so SMS alerts is the last feature on the page.
        blocks.add(smsAlertsText.build());

        int spacerHeight = DimensionUtils.toPixels(linearLayout.getContext(), 50);
        // A spacer block whose padding[1] is the conversion of 50. The How to use heading adds its
        // own 50, so the gap above that heading comes from both values.
        BlockBuilder spacer = new SpacerBuilder(linearLayout);
        spacer.padding[1] = spacerHeight;
        blocks.add(spacer.build());

        // Converted once for this section: 10 between steps and 50 above the heading.
        int stepTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 10);
        int howToUseTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 50);
        TextBlockBuilder howToUseTitle = new TextBlockBuilder(linearLayout);
        howToUseTitle.content = "How to use";
        howToUseTitle.fontSize = 18;
        howToUseTitle.color = Color.BLACK;
        howToUseTitle.textStyle = Typeface.BOLD;
        howToUseTitle.padding[1] = howToUseTopPadding;

        TextBlockBuilder step1 = BlockLists.nextBlock(howToUseTitle, blocks, linearLayout);
        step1.content = "1) Begin of with a one-time sim and other preferences setup in the settings section.";
        step1.padding[1] = stepTopPadding;

        TextBlockBuilder step2 = BlockLists.nextBlock(step1, blocks, linearLayout);
        step2.content = "2) After one-time setup, begin every transaction by entering transaction details such as amount, phone number and ID number if required. If ID number is required but not provided, mBanqer will start camera to automatically capture ID number. For token or coupon withdrawals, enter the token or coupon number in the phone number field and click on Token Withdrawal to process.";
        step2.padding[1] = stepTopPadding;

        TextBlockBuilder step3 = BlockLists.nextBlock(step2, blocks, linearLayout);
        step3.content = "3) Hit the transaction type button and mBanqer app will detect phone number network and automate USSD prompts.";
        step3.padding[1] = stepTopPadding;
        // Closes the chain at step 3. Step 4 is then built on its own and added at once, so the
        // list order stays 1, 2, 3, 4.
        blocks.add(step3.build());

        TextBlockBuilder step4 = new TextBlockBuilder(linearLayout);
        step4.content = "4) Finish of by approving transaction with the required pin code.";
        step4.padding[1] = stepTopPadding;
        blocks.add(step4.build());


        // Three spacing levels for the FAQ: 20 above the heading, 12 above each question and 4
        // above each answer. Each answer therefore sits closer to its question than to the
        // previous pair.
        int faqTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        int questionTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 12);
        int answerTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 4);
        TextBlockBuilder faqTitle = new TextBlockBuilder(linearLayout);
        faqTitle.content = "Frequently Asked Questions";
        faqTitle.fontSize = 18;
        faqTitle.color = Color.BLACK;
        faqTitle.textStyle = Typeface.BOLD;
        faqTitle.padding[1] = faqTopPadding;

        // Questions and answers alternate in one chain, so each block is appended when the
        // following block is started from it.
        TextBlockBuilder question1 = BlockLists.nextBlock(faqTitle, blocks, linearLayout);
        question1.content = "Q) Do I need Internet to use mBanqer?";
        question1.padding[1] = questionTopPadding;

        TextBlockBuilder answer1 = BlockLists.nextBlock(question1, blocks, linearLayout);
        answer1.content = "A) No! mBanqer works perfectly offline and you do not need internet access to perform any transaction.";
        answer1.padding[1] = answerTopPadding;

        TextBlockBuilder question2 = BlockLists.nextBlock(answer1, blocks, linearLayout);
        question2.content = "Q) What network does mBanqer serve?";
        question2.padding[1] = questionTopPadding;

        TextBlockBuilder answer2 = BlockLists.nextBlock(question2, blocks, linearLayout);
        answer2.content = "A) mBanqer works for all the networks - MTN, AirtelTigo and Vodafone. You can conveniently operate two networks in a single smartphone at the same time.";
        answer2.padding[1] = answerTopPadding;

        TextBlockBuilder question3 = BlockLists.nextBlock(answer2, blocks, linearLayout);
        question3.content = "Q) Does using mBanqer breach any policy of any service provider?";
        question3.padding[1] = questionTopPadding;

        TextBlockBuilder answer3 = BlockLists.nextBlock(question3, blocks, linearLayout);
        answer3.content = "A) No! mBanqer is purely an automator to help run through USSD prompts quickly. It does not violate any contracts between the agent and mobile network.";
        answer3.padding[1] = answerTopPadding;

        TextBlockBuilder question4 = BlockLists.nextBlock(answer3, blocks, linearLayout);
        question4.content = "Q) Are my transactions being monitored on mBanqer?";
        question4.padding[1] = questionTopPadding;

        TextBlockBuilder answer4 = BlockLists.nextBlock(question4, blocks, linearLayout);
        answer4.content = "A) No! Transactions and records are only locally stored on your device and are by no means shared to any party. In doubt, you can fully operate the app by going offline.";
        answer4.padding[1] = answerTopPadding;

        TextBlockBuilder question5 = BlockLists.nextBlock(answer4, blocks, linearLayout);
        question5.content = "Q) Is there any recommended phone?";
        question5.padding[1] = questionTopPadding;

        TextBlockBuilder answer5 = BlockLists.nextBlock(question5, blocks, linearLayout);
        answer5.content = "A) mBanqer will work on any android phone . For affordable and durable smartphones, we recommend the Itel A16 or A35 series. They are dual sim smartphones that are very cheap and durable.";
        answer5.padding[1] = answerTopPadding;
        // Closes the FAQ chain at the fifth answer. A new question and answer pair has to be
        // chained in before this line, or added after it, to appear.
        blocks.add(answer5.build());


        int safetyTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        // New chain for the safety section. Its heading uses the same 18, bold and black settings
        // as the other section headings.
        TextBlockBuilder safetyTitle = new TextBlockBuilder(linearLayout);
        safetyTitle.content = "Safety and Security.";
        safetyTitle.fontSize = 18;
        safetyTitle.color = Color.BLACK;
        safetyTitle.textStyle = Typeface.BOLD;
        safetyTitle.padding[1] = safetyTopPadding;

        TextBlockBuilder safetyText1 = BlockLists.nextBlock(safetyTitle, blocks, linearLayout);
        safetyText1.content = "This app does not accept or save any sensitive pin code and therefore cannot process any transaction without approval from the agent. The app only automates USSD steps involved in mobile money transactions and leaves the agent to finally authorize transactions with their pin codes directly with the network.";
        // The safety paragraphs use one-off gaps of 3 and 5, converted inline instead of through a
        // shared variable.
        safetyText1.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 3);

        TextBlockBuilder safetyText2 = BlockLists.nextBlock(safetyText1, blocks, linearLayout);
        safetyText2.content = "Transaction history is stored locally on the device and is subject to the demands stipulated by the agents and service providers.";
        safetyText2.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 5);
        // Closes the safety chain after the second paragraph.
        blocks.add(safetyText2.build());


        // Converted once: 10 between disclaimer items and 20 above the disclaimer heading.
        int disclaimerItemTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 10);
        int disclaimerTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        TextBlockBuilder disclaimerTitle = new TextBlockBuilder(linearLayout);
        disclaimerTitle.content = "Disclaimer.";
        disclaimerTitle.fontSize = 18;
        disclaimerTitle.color = Color.BLACK;
        disclaimerTitle.textStyle = Typeface.BOLD;
        disclaimerTitle.padding[1] = disclaimerTopPadding;

        TextBlockBuilder disclaimerText1 = BlockLists.nextBlock(disclaimerTitle, blocks, linearLayout);
        disclaimerText1.content = "By using the mBanqer app, you agree to the terms and conditions set forth in this disclaimer.";
        // The opening sentence sits 3 below the heading, while the numbered items use the shared
        // 10.
        disclaimerText1.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 3);

        TextBlockBuilder disclaimerText2 = BlockLists.nextBlock(disclaimerText1, blocks, linearLayout);
        disclaimerText2.content = "1) mBanqer is not a service provider. It is an automator that helps agents run through USSD prompts faster and conveniently. The App is not responsible for any services or transactions provided by the agents.";
        disclaimerText2.padding[1] = disclaimerItemTopPadding;

        TextBlockBuilder disclaimerText3 = BlockLists.nextBlock(disclaimerText2, blocks, linearLayout);
        disclaimerText3.content = "2) mBanqer will not be liable for any wrong transactions. In the event of any wrong transactions, mBanqer cannot and will not assist in such cases. Users are cautioned to approve transactions with vigilance and to double-check all transaction details before approving.";
        disclaimerText3.padding[1] = disclaimerItemTopPadding;

        TextBlockBuilder disclaimerText4 = BlockLists.nextBlock(disclaimerText3, blocks, linearLayout);
        disclaimerText4.content = "3) mBanqer cannot assist with any issues between agents and their service providers. Users are advised to contact their service providers concerning account-related issues such as commission, wrong transactions, detailed transaction history, etc. mBanqer does not have the authority to resolve any disputes or issues that may arise between agents and their service providers.";
        disclaimerText4.padding[1] = disclaimerItemTopPadding;

        TextBlockBuilder disclaimerText5 = BlockLists.nextBlock(disclaimerText4, blocks, linearLayout);
        disclaimerText5.content = "mBanqer is not responsible for any losses, damages, or liabilities arising out of the use of the App. Users are solely responsible for their actions and transactions.";
        disclaimerText5.padding[1] = disclaimerItemTopPadding;
        // Closes the disclaimer chain at the fifth text block, the unnumbered closing statement.
        blocks.add(disclaimerText5.build());

        // The 20 gap above the Customer Service heading.
        int customerServiceTopPadding = DimensionUtils.toPixels(linearLayout.getContext(), 20);
        TextBlockBuilder customerServiceTitle = new TextBlockBuilder(linearLayout);
        customerServiceTitle.content = "Customer Service";
        customerServiceTitle.fontSize = 18;
        customerServiceTitle.color = Color.BLACK;
        customerServiceTitle.textStyle = Typeface.BOLD;
        customerServiceTitle.padding[1] = customerServiceTopPadding;

        TextBlockBuilder customerServiceText = BlockLists.nextBlock(customerServiceTitle, blocks, linearLayout);
        customerServiceText.content = "For further clarifications, questions or concerns, hit the customer service button at the top to send us your concern. We love to hear from you and serve you better.";
        // The body gets a gap of 3, converted inline like the other short gaps below headings.
        customerServiceText.padding[1] = DimensionUtils.toPixels(linearLayout.getContext(), 3);
        // Added last, so the customer service text is the final block on the page.
        blocks.add(customerServiceText.build());


        // This is the only place views reach contentLayout, so nothing shows until the loop runs.
        // The order of blocks decides the page order.
        for (View view : blocks) {
            contentLayout.addView(view);
        }
    }
}
