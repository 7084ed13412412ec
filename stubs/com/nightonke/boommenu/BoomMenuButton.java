// Stand-in for BoomMenu's BoomMenuButton: a menu button holding item builders; a click lists their texts (each with its subtext) and tells the chosen item's listener.
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import boommenu.BoomButton;
import boommenu.BoomButtonBuilder;
import boommenu.ButtonPlaceEnum;
import boommenu.PiecePlaceEnum;

public class BoomMenuButton extends FrameLayout {
    /** The item builders. */
    public final List<BoomButtonBuilder> boomButtonBuilders = new ArrayList<>();
    /** The shown menu, the menu state (0 = shown), auto-hide after a click. */
    public AlertDialog menu;
    public int boomState = 1;
    public boolean autoHide = true;
    /** Layout internals: shadow view, buttons, button kind. */
    public View shadow;
    public final List<BoomButton> boomButtons = new ArrayList<>();
    public int buttonEnum;
    private ButtonPlaceEnum buttonPlaceEnum;
    private PiecePlaceEnum piecePlaceEnum;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_more);
        addView(icon);
        setOnClickListener(v -> boom());
    }

    /** Shows the items; choosing one tells its listener. */
    public void boom() {
        String[] texts = new String[boomButtonBuilders.size()];
        for (int i = 0; i < texts.length; i++) {
            BoomButtonBuilder item = boomButtonBuilders.get(i);
            texts[i] = item.containsSubText && item.subNormalText != null ? item.normalText + "\n" + item.subNormalText : item.normalText;
        }
        boomState = 0;
        menu = new AlertDialog.Builder(getContext()).setItems(texts, (dialog, which) -> {
            boomState = 1;
            if (boomButtonBuilders.get(which).listener != null) {
                boomButtonBuilders.get(which).listener.onBoomButtonClick(which);
            }
        }).setOnCancelListener(dialog -> boomState = 1).show();
    }

    /** Closes the menu. */
    public void reboom() {
        if (menu != null) {
            menu.dismiss();
        }
        boomState = 1;
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
        this.buttonPlaceEnum = buttonPlaceEnum;
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
        this.piecePlaceEnum = piecePlaceEnum;
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public View getParentView() {
        return (View) getParent();
    }

    /** Lays the buttons out again after a builder is added; the stand-in reads the items when the menu opens. */
    public void toLayout() {
    }

    /** Layout steps of the animated buttons, which the stand-in does not make. */
    public void createButtons() {
    }

    public void calculateStartPositions(boolean force) {
    }

    public void doLayoutJobs() {
    }

    public static void finishLayout(BoomMenuButton button) {
    }
}
