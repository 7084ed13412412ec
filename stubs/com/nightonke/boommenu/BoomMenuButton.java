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

import G5.BoomButtonBuilder;
import G5.ButtonPlaceEnum;
import H5.PiecePlaceEnum;

public class BoomMenuButton extends FrameLayout {
    /** The item builders. */
    public final List<BoomButtonBuilder> w0 = new ArrayList<>();
    /** The shown menu, the menu state (0 = shown), auto-hide after a click. */
    public AlertDialog menu;
    public int W = 1;
    public boolean g0 = true;
    /** Layout internals: shadow view, button views, button kind. */
    public View u0;
    public final List<View> v0_3 = new ArrayList<>();
    public int T0;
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
        String[] texts = new String[w0.size()];
        for (int i = 0; i < texts.length; i++) {
            BoomButtonBuilder item = w0.get(i);
            texts[i] = item.containsSubText && item.subNormalText != null ? item.normalText + "\n" + item.subNormalText : item.normalText;
        }
        W = 0;
        menu = new AlertDialog.Builder(getContext()).setItems(texts, (dialog, which) -> {
            W = 1;
            if (w0.get(which).listener != null) {
                w0.get(which).listener.onBoomButtonClick(which);
            }
        }).setOnCancelListener(dialog -> W = 1).show();
    }

    /** reboom: closes the menu. */
    public void n() {
        if (menu != null) {
            menu.dismiss();
        }
        W = 1;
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

    /** Rebuilds after a builder is added: the items are read when the menu opens. */
    public void q() {
    }

    /** Layout steps of the animated buttons, which the stand-in does not make. */
    public void b() {
    }

    public void c(boolean calculate) {
    }

    public void g() {
    }

    public static void a(BoomMenuButton button) {
    }
}
