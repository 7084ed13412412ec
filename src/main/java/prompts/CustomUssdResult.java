package prompts;

/**
 * A custom USSD code shared through a dynamic link; name is null when there is none.
 */
public final class CustomUssdResult implements PromptResult {
    public final String name;
    public final String steps;
    public final String type;
    public final String sim;

    public CustomUssdResult(String name, String steps, String type, String sim) {
        this.name = name;
        this.steps = steps;
        this.type = type;
        this.sim = sim;
    }

    @Override
    public int getType() {
        return 8;
    }
}
