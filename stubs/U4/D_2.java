// Stand-in for Firebase Remote Config's setConfigSettingsAsync callable (U4.D_2, kind 4): stores the settings in the config.
package U4;

import java.util.concurrent.Callable;

import k5.b_2;
import k5.g_2;

public class D_2 implements Callable<Void> {
    private final b_2 config;
    private final g_2 settings;

    public D_2(int kind, b_2 config, g_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setConfigSettingsAsync(settings);
        return null;
    }
}
