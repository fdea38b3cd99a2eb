// Stand-in for Firebase Remote Config's setConfigSettings work: sets the settings.
package u8;

import java.util.concurrent.Callable;

public final class e_2 implements Callable<Void> {
    private final i_2 remoteConfig;
    private final n_2 settings;

    public e_2(i_2 remoteConfig, n_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.settings = settings;
        return null;
    }
}
