/*
 * Drives the reward SDK under Robolectric and checks what each step hands back through the
 * registry, the managers' listeners and the started-activity queue. The first test resets the SDK
 * singleton, shows that the turntable refuses to open until the SDK is started, then opens the
 * turntable and scratch card pages, clicks them and counts the callbacks, and finally adds coins
 * through the reward centre. The second test shows the extra box dialog's texts and its submit and
 * close buttons, with and without a listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.common.utils.CoinHelper;
import com.ji.rewardsdk.common.utils.RewardSdkUtils;
import com.ji.rewardsdk.luckmodule.scratchcard.view.activity.ScratchCardActivity;
import com.ji.rewardsdk.luckmodule.turntable.bean.ExtraBoxReward;
import com.ji.rewardsdk.luckmodule.turntable.view.activity.TurntableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Coins paid to the listeners, the turntable opened only when enabled, the
 * scratch card counting its cards, the extra box dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntableTest {

    @Test
    public void turntableOpensOnlyWhenEnabledAndCountsTurnsAndCoins() throws Exception {
        RewardSdkUtils.init(RuntimeEnvironment.getApplication());
        // The singleton is reset so that a start from another test cannot leak in; the assertions
        // below that expect the turntable to be unavailable need a fresh, unstarted instance.
        MailRewardGuideTest.resetSingleton(RewardSdk.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardSdk sdk = RewardSdk.getInstance();
        TurnSdk turn = SdkRegistry.getInstance().getTurnSdk();
        assertTrue(turn instanceof TurntableAdapter);

        // Before start the turntable refuses to open, so no activity is queued and the next
        // started activity is null.
        assertFalse(turn.isAvailable());
        assertFalse(turn.startTurntable(activity, "3"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        sdk.start();
        assertTrue(turn.startTurntable(activity, "3"));
        // Robolectric's getNextStartedActivity takes the intent off the shadow's queue, so each
        // later call sees only activities started after this one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TurntableActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra(TurntableActivity.EXTRA_TASK_ID));

        // The scratch card opens from the registry too; each card scratched reaches the listeners.
        assertTrue(SdkRegistry.getInstance().getScardSdk().startScratchCard(activity, "3"));
        Intent scratch = shadowOf(activity).getNextStartedActivity();
        // A one-element array lets the lambda count calls, because a captured local must be
        // effectively final.
        int[] scratched = new int[1];
        ScratchCountListener counter = count -> scratched[0]++;
        ScratchCardManager.getInstance().addListener(counter);
        Robolectric.buildActivity(ScratchCardActivity.class, scratch).setup().get()
                .findViewById(R.id.ji_scard_scratch).performClick();
        // The listener is removed before the assertion so that it does not stay on the manager
        // singleton.
        ScratchCardManager.getInstance().removeListener(counter);
        assertEquals(1, scratched[0]);

        StringBuilder heard = new StringBuilder();
        CoinListener listener = new CoinListener() {
            @Override
            public void onCoinChange(long newCoinCount) {
                heard.append("coins ").append(newCoinCount).append(';');
            }

            @Override
            public void onTruntableFinishTurnsChange() {
                heard.append("turn;");
            }

            @Override
            public void onRewardCoinChange(long reward) {
                heard.append("reward ").append(reward).append(';');
            }
        };
        TurntableManager.getInstance().addListener(listener);
        try {
            // Opened from a task with autoShow, the page spins at once; each spin is a turn.
            assertTrue(turn.startTurntableFromTask(activity, "5", "task", true));
            Intent fromTask = shadowOf(activity).getNextStartedActivity();
            TurntableActivity page = Robolectric.buildActivity(TurntableActivity.class, fromTask).setup().get();
            page.findViewById(R.id.ji_turn_spin).performClick();
            // There are two turns: one from autoShow during setup and one from the spin click.
            assertEquals("turn;turn;", heard.toString());

            // The balance is read first because the stored coin count may not start at zero, so
            // the checks below are relative to it.
            long before = CoinHelper.getCoins();
            assertEquals(before + 300, RewardCenter.getInstance().add(300));
            assertEquals(before + 300, CoinHelper.getCoins());
            // The add call tells the listeners the new total and then the amount, in that order.
            // With a starting balance of 0, the text ends in "coins 300;reward 300;".
            assertTrue(heard.toString().endsWith("coins " + (before + 300) + ";reward 300;"));
            assertTrue(RewardCenter.isAvailable());
        } finally {
            // This is in a finally block so that a failed assertion still takes the listener off
            // the manager singleton.
            TurntableManager.getInstance().removeListener(listener);
        }
    }

    @Test
    public void extraBoxDialogShowsRewardAndHandsSubmitToListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExtraBoxDialog dialog = new ExtraBoxDialog(activity);
        dialog.setRewardData(new ExtraBoxReward("Gold", 50));
        Dialog[] submitted = new Dialog[1];
        dialog.setListener(d -> submitted[0] = d);
        dialog.show();
        assertEquals("Extra box: Gold", ((TextView) dialog.findViewById(R.id.extra_box_title)).getText().toString());
        assertEquals("+50 coupons", ((TextView) dialog.findViewById(R.id.extra_box_coin)).getText().toString());
        dialog.findViewById(R.id.extra_box_submit).performClick();
        // With a listener set, submit hands the dialog to it and leaves the dialog open. Only the
        // close button hides it.
        assertSame(dialog, submitted[0]);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.extra_box_close).performClick();
        assertFalse(dialog.isShowing());

        // Without a listener, submit closes.
        ExtraBoxDialog plain = new ExtraBoxDialog(activity);
        plain.show();
        plain.findViewById(R.id.extra_box_submit).performClick();
        // Without a listener, submit closes the dialog itself.
        assertFalse(plain.isShowing());
    }
}
