/*
 * Checks three small ad mediation pieces directly. InterstitialAdBuilder is checked for its null
 * checks and the JSON it writes, CancellableAdTask for what release does, and AdViewDisplay for
 * where show places a bound view. Robolectric supplies the Android context the views are built
 * with.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The smaller parts of ad mediation: InterstitialAdBuilder, CancellableAdTask and AdViewDisplay.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationPartsTest {

    @Test
    public void interstitialBuilderNeedsNameAndListenerAndSerializesNameAndRewarded() throws Exception {
        // An empty anonymous listener is enough, since the test only compares its identity.
        InterstitialListener listener = new InterstitialListener() { };
        try {
            new InterstitialAdBuilder(null, listener);
            fail();
        } catch (NullPointerException e) {
            // Each null argument fails with its own NullPointerException message, which is checked
            // word for word.
            assertEquals("Instance name can't be null", e.getMessage());
        }
        try {
            new InterstitialAdBuilder("inst", null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("InterstitialListener name can't be null", e.getMessage());
        }
        // Bidding is set on the ad object but left out of the instance JSON, which carries name
        // and rewarded but no bidding key.
        InterstitialAd ad = new InterstitialAdBuilder("inst", listener).setBidding().setRewarded().build();
        JSONObject config = new JSONObject(ad.instance);
        assertEquals("inst", config.getString("name"));
        assertTrue(config.getBoolean("rewarded"));
        assertFalse(config.has("bidding"));
        assertTrue(ad.bidding);
        assertSame(listener, ad.listener);
    }

    @Test
    public void releaseCancelsTheProviderAndDisplayFallsBackToTheRoot() {
        // A one-element array lets the anonymous provider record that cancel was called.
        boolean[] cancelled = {false};
        View view = new View(RuntimeEnvironment.getApplication());
        CancellableAdTask task = new CancellableAdTask(new AdProvider() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        });
        // Release must cancel the provider and then drop it, so getAd returns null.
        task.release();
        assertTrue(cancelled[0]);
        assertNull(task.getAd());

        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The root starts with a placeholder child. With null passed as the third bind argument,
        // show leaves the root holding the bound view alone.
        root.addView(new View(RuntimeEnvironment.getApplication()));
        AdViewDisplay display = new AdViewDisplay();
        display.bind(new AdItem(AdPlatform.get("adcolony"), "zone"), view, null, root);
        display.show();
        assertEquals(1, root.getChildCount());
        assertSame(view, root.getChildAt(0));
    }
}
