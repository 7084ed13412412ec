package prompts;

import tips.TipType;

/**
 * The tip to show at this start, or null.
 */
public final class EligibleTipResult implements PromptResult {
    public final TipType tipType;

    public EligibleTipResult(TipType tipType) {
        this.tipType = tipType;
    }

    @Override
    public int getType() {
        return 11;
    }
}
