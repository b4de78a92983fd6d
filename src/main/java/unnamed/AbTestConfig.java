/*
 * Keeps two per-install numbers in the preferences of the given ServiceProvider, caching each in a
 * field that starts at -1. The lose rate is drawn at random when no valid one is stored and then
 * persisted. The A/B test value is written by setAbTest, which notifies the app info on a change.
 */
package unnamed;

import java.util.Random;

public class AbTestConfig implements AbTestProvider {
    ServiceProvider settings;
    int loseRate;
    int abTestValue;

    public AbTestConfig(ServiceProvider settings) {
        this.loseRate = -1;
        this.abTestValue = -1;
        this.settings = settings;
    }

    @Override
    public int getLoseRate() {
        // A cached value in 1..100 skips the preference read. Otherwise the stored value is tried,
        // and if it is out of range a new one from 1 to 100 is drawn and committed synchronously.
        if(this.loseRate <= 100 && this.loseRate > 0) {
            return this.loseRate;
        }

        this.loseRate = this.settings.getPreferences().getInt("user_lose_rate", -1);
        if(this.loseRate <= 100 && this.loseRate > 0) {
            return this.loseRate;
        }

        this.loseRate = new Random().nextInt(100) + 1;
        this.settings.getPreferences().edit().putInt("user_lose_rate", this.loseRate).commit();
        return this.loseRate;
    }

    @Override
    public void setAbTest(int value) {
        // The previous value is read before the write so onAbTestChanged fires only on a real
        // change: 2 to 3 notifies, 3 to 3 does not.
        int previous = this.getAbTest();
        this.settings.getPreferences().edit().putInt("service_ab_test", value).apply();
        this.abTestValue = value;
        AppInfo info = this.settings.getAppInfo();
        if (previous != value) {
            if (info != null) {
                info.onAbTestChanged();
            }
        }

    }

    @Override
    public int getAbTest() {
        if(this.abTestValue > 0) {
            return this.abTestValue;
        }

        this.abTestValue = this.settings.getPreferences().getInt("service_ab_test", this.abTestValue);
        return this.settings.getPreferences().getInt("service_ab_test", -1);
    }
}
