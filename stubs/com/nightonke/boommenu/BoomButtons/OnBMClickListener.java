// Stand-in for BoomMenu's OnBMClickListener: told which menu item was chosen.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
