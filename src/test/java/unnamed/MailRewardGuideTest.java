/*
 * Tests the mail reward guide under Robolectric. setUp initialises the reward SDK, an EventTracker
 * and AbDataStore, clears the MailRewardGuide singleton by reflection, and builds a resumed
 * Activity; tearDown clears the singleton again. answerConfig pushes an "ab_list" entry for
 * SERVER_ID into AbDataStore and idles the main looper so that listeners react before the next
 * assertion. Sent events are read back from EventRecorder's recent list. The single test walks the
 * guide from before init, through config, dialog and submit, to the reward and a fresh start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.common.utils.RewardSdkUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The mail reward guide's rules, its dialog and the reward it pays once.
 */
@RunWith(RobolectricTestRunner.class)
public class MailRewardGuideTest {

    /**
     * The business id the guide is given in init and that answerConfig answers for, so the config
     * matches the guide.
     */
    public static final int SERVER_ID = 77;

    private Activity activity;
    /**
     * Each entry is recorded as "isShow/isAddNewEntry".
     */
    private final List<String> states = new ArrayList<>();
    private final List<String> submitted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RewardSdkUtils.init(app);
        EventTracker.create(app);
        AbDataStore.getInstance().init(app);
        resetSingleton(MailRewardGuide.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        resetSingleton(MailRewardGuide.class);
    }

    /**
     * Clears the static "instance" field, so the next getInstance() builds a new guide.
     */
    public static void resetSingleton(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The back-end's answer for the guides' config id. */
    public static void answerConfig(int emailSwitch, int fbSwitch, int goldSwitch) throws Exception {
        JSONObject config = new JSONObject().put("email_icon_switch", emailSwitch)
                .put("fb_icon_switch", fbSwitch).put("lucky_gold_switch", goldSwitch);
        JSONObject item = new JSONObject().put("business_id", SERVER_ID).put("config", config);
        // The three switches travel inside the config of a single ab_list item for SERVER_ID.
        AbDataStore.getInstance().update(new JSONObject().put("ab_list", new JSONArray().put(item)), false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value of the newest recorded event of that name, or null when none was sent. */
    static Object lastEventValue(String name) {
        List<AnalyticsEvent<?>> events = EventRecorder.getInstance().getRecent();
        // Scans from the end, so the newest event of that name wins.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).getAction().equals(name)) {
                // opt gives null when the event has no "value".
                return events.get(i).toJson().opt("value");
            }
        }
        return null;
    }

    static int countEvents(String name) {
        int n = 0;
        for (AnalyticsEvent<?> event : EventRecorder.getInstance().getRecent()) {
            n += event.getAction().equals(name) ? 1 : 0;
        }
        return n;
    }

    private MailRewardGuide.MailRewardListener listener(List<String> states) {
        return new MailRewardGuide.MailRewardListener() {
            @Override
            public void onEntryStateChanged(boolean isShow, boolean isAddNewEntry) {
                states.add(isShow + "/" + isAddNewEntry);
            }

            @Override
            public void onMailSubmitted(String mail) {
                submitted.add(mail);
            }

            @Override
            public boolean isMailHandled() {
                // Left to the shared default, which the test never overrides.
                return MailRewardListenerDefaults.isMailHandled(this);
            }

            @Override
            public long getRewardAmount() {
                return 5000;
            }
        };
    }

    @Test
    public void entryWaitsForBothSwitchesThenDialogSubmitsAndRewardsOnce() throws Exception {
        MailRewardGuide guide = MailRewardGuide.getInstance();
        // Before init, show() opens no dialog.
        guide.show();
        assertNull(ShadowDialog.getLatestDialog());

        guide.init(activity, SERVER_ID, listener(states));
        shadowOf(Looper.getMainLooper()).idle();
        // Right after init, before any config, the entry is hidden but marked as a new entry.
        assertEquals("false/true", states.get(states.size() - 1));
        // Before the config arrives every action is refused.
        guide.show();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(guide.submitMail("a@b.com"));

        // With the third switch at 2 the entry stays hidden; it only shows once all three switches
        // are 1.
        answerConfig(1, 1, 2);
        assertEquals("false/true", states.get(states.size() - 1));
        guide.show();
        assertNull(ShadowDialog.getLatestDialog());

        answerConfig(1, 1, 1);
        assertEquals("true/true", states.get(states.size() - 1));
        int shown = countEvents("s_email_submit");
        guide.show();
        shadowOf(Looper.getMainLooper()).idle();
        GuideDialog dialog = (GuideDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the dialog sends one more "s_email_submit" event.
        assertEquals(shown + 1, countEvents("s_email_submit"));
        // The first show stores a nonzero time in "MSGAcGetMail"; a later show must leave it
        // unchanged.
        long firstClick = activity.getSharedPreferences("MSGAcGetMail", 0).getLong("sp_over_time_from", 0);
        assertTrue(firstClick > 0);

        // Offline, a submit only tells and logs nothing.
        EditText input = dialog.findViewById(R.id.ed_input);
        input.setText("player@example.com");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        int submits = countEvents("c_submit_submit");
        // The active network is taken away only for this click and restored right after, so later
        // steps run online.
        shadowOf(cm).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.tv_submit).performClick();
        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals(activity.getString(R.string.ji_network_error), ShadowToast.getTextOfLatestToast());
        // Offline, the click shows the network-error toast, logs no submit event and keeps the
        // dialog open.
        assertEquals(submits, countEvents("c_submit_submit"));
        assertTrue(dialog.isShowing());

        // An invalid address shows the tip, is logged with 2 and left to the listener: still open.
        input.setText("not-a-mail");
        // The tip appears as soon as the text is invalid, before any click, and hides again for a
        // valid address.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.input_tips).getVisibility());
        dialog.findViewById(R.id.tv_submit).performClick();
        // The submit event's value is 2 for an invalid address and 1 for a valid one. Only a valid
        // submit reaches onMailSubmitted and closes the dialog.
        assertEquals(2, lastEventValue("c_submit_submit"));
        assertTrue(dialog.isShowing());
        assertTrue(submitted.isEmpty());

        input.setText("player@example.com");
        assertEquals(View.GONE, dialog.findViewById(R.id.input_tips).getVisibility());
        dialog.findViewById(R.id.tv_submit).performClick();
        // Idled so the posted dismissal and listener call have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lastEventValue("c_submit_submit"));
        assertFalse(dialog.isShowing());
        assertEquals("player@example.com", submitted.get(0));

        // A second click keeps the first click time.
        guide.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(firstClick, activity.getSharedPreferences("MSGAcGetMail", 0).getLong("sp_over_time_from", 0));
        ShadowDialog.getLatestDialog().dismiss();

        // After the reward, the entry is hidden with no new-entry mark, further submits are
        // refused, and "sp_has_rewarded" is stored.
        guide.giveReward();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false/false", states.get(states.size() - 1));
        assertFalse(guide.submitMail("player@example.com"));
        assertTrue(activity.getSharedPreferences("MSGAcGetMail", 0).getBoolean("sp_has_rewarded", false));

        // On the next start a rewarded guide stays hidden whatever the config says.
        resetSingleton(MailRewardGuide.class);
        List<String> next = new ArrayList<>();
        // The new instance reads the stored reward flag. Even with all switches on it reports
        // exactly one state, "false/false".
        MailRewardGuide.getInstance().init(activity, SERVER_ID, listener(next));
        answerConfig(1, 1, 1);
        assertEquals("[false/false]", next.toString());
    }
}
