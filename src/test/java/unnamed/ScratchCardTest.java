/*
 * Checks two things: how ScratchCardConfig and ScratchCardUtils turn a JSON config into rounds,
 * rewards, rate ranges, money symbols, daily card info and icon sets, and how ScratchCardManager
 * keeps its stored counts across days and hours. The rounds, rewards, moneys and rates in that
 * config are themselves JSON strings. The config helper keeps everything fixed except the rates
 * string, so one parse call can be fed a good table, a wrong sum or text that isn't JSON. The
 * manager test writes the last open time straight into storage under the encoded key, which fakes
 * an open yesterday or in another hour of today.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import org.robolectric.RuntimeEnvironment;

import com.ji.rewardsdk.common.utils.RewardSdkUtils;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.MoneyInfo;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.RateInfo;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.ResultIcon;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.RewardInfo;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.RoundInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The scratch card's config parsing and its stored counts.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {

    /**
     * rewardsFirstDayRateId 1 and rewardsNormalRateId 2 pick which rate table applies on the first
     * day and on normal days.
     */
    private static ScratchCardConfig config(String rates) throws Exception {
        JSONObject json = new JSONObject()
                .put("rounds", "[{\"id\":1,\"count\":5},{\"id\":2,\"count\":8}]")
                .put("rewards", "[{\"id\":1,\"coin\":100,\"match_count\":3},{\"id\":2,\"coin\":500,\"match_count\":7}]")
                .put("moneys", "[{\"id\":1,\"money\":5,\"max_show_times\":2},{\"id\":2,\"money\":50,\"max_show_times\":1}]")
                .put("dailyReward", "{\"count\":30,\"coin\":300}")
                .put("rewardsFirstDayRateId", 1)
                .put("rewardsNormalRateId", 2)
                .put("rewardsRates", rates);
        return ScratchCardConfig.parse(json);
    }

    @Test
    public void parsesRoundsRewardsRatesAndSymbols() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Table 1 gives 600 and 400 with 0 on id 2. Table 2 gives 500, 400 and 100. Each table
        // sums to 1000.
        String rates = "[{\"rate_id\":1,\"rate\":\"[{\\\"id\\\":0,\\\"rate\\\":600},{\\\"id\\\":1,\\\"rate\\\":400},{\\\"id\\\":2,\\\"rate\\\":0}]\"},"
                + "{\"rate_id\":2,\"rate\":\"[{\\\"id\\\":0,\\\"rate\\\":500},{\\\"id\\\":1,\\\"rate\\\":400},{\\\"id\\\":2,\\\"rate\\\":100}]\"}]";
        ScratchCardConfig cfg = config(rates);
        // This config has no key for the free number, yet getMaxFreeNum reads 100.
        assertEquals(100, cfg.getMaxFreeNum());

        List<RoundInfo> rounds = new ArrayList<>();
        SparseArray<RoundInfo> roundMap = new SparseArray<>();
        // With the money lambda returning 0, both rounds land in the list and in the map under
        // their ids, so round 2 has count 8.
        assertTrue(ScratchCardUtils.parseRewardList(cfg, money -> 0, rounds, roundMap));
        assertEquals(2, rounds.size());
        assertEquals(8, roundMap.get(2).getCount());

        // First day: the table with rate_id 1 sums to 1000 and its top id has rate 0.
        List<RewardInfo> rewards = new ArrayList<>();
        SparseArray<RewardInfo> rewardMap = new SparseArray<>();
        SparseArray<RateInfo> rateMap = new SparseArray<>();
        assertTrue(ScratchCardUtils.parseConfig(context, true, cfg, rewards, rewardMap, rateMap));
        assertEquals(7, rewardMap.get(2).getMatchCount());
        // Ranges accumulate. Id 1 starts at 600, where id 0's 600 ends, and ends at 1000. The
        // zero-rate id 2 gets a start of -10.
        assertEquals(600, rateMap.get(1).getRangeStart());
        assertEquals(1000, rateMap.get(1).getRangeEnd());
        assertEquals(-10, rateMap.get(2).getRangeStart());

        // Normal days: the top id has a rate, so the table is refused.
        assertFalse(ScratchCardUtils.parseConfig(context, false, cfg, new ArrayList<>(), new SparseArray<>(), new SparseArray<>()));
        // A sum other than 1000 is refused; a missing table leaves nothing to validate.
        assertFalse(ScratchCardUtils.parseConfig(context, true, config("[{\"rate_id\":1,\"rate\":\"[{\\\"id\\\":0,\\\"rate\\\":900}]\"}]"),
                new ArrayList<>(), new SparseArray<>(), new SparseArray<>()));
        assertFalse(ScratchCardUtils.parseConfig(context, true, config("not json"), new ArrayList<>(), new SparseArray<>(), new SparseArray<>()));

        // Symbols shown up to their limit stay allowed.
        List<MoneyInfo> moneys = new ArrayList<>();
        List<MoneyInfo> allowed = new ArrayList<>();
        // With every money reported as shown once, the one with max_show_times 1 drops out of
        // allowed. Only the 5 money stays allowed, while moneys keeps both.
        assertTrue(ScratchCardUtils.parseSymbols(cfg, moneys, new SparseArray<>(), allowed, new SparseArray<>(), money -> 1));
        assertEquals(2, moneys.size());
        assertEquals(1, allowed.size());
        assertEquals(5, allowed.get(0).getMoney());

        // The card count of 30 comes from dailyReward. With an empty config the coin reads 200.
        assertEquals(30, ScratchCardUtils.parseCardInfo(cfg).getCount());
        assertEquals(200, ScratchCardUtils.parseCardInfo(ScratchCardConfig.parse(new JSONObject())).getCoin());

        // Three matches give three prize symbols among the others.
        List<ResultIcon> icons = ScratchCardUtils.buildIconSet(rewardMap.get(1));
        int prizes = 0;
        for (ResultIcon icon : icons) {
            // Each icon's resource id must resolve to a drawable in the app's resources.
            assertNotNull(context.getResources().getDrawable(icon.getIconRes(), null));
            prizes += icon.isReward() ? 1 : 0;
        }
        // Reward 1 has match_count 3, so the set holds three prize icons and three others, six in
        // all.
        assertEquals(3, prizes);
        assertEquals(6, icons.size());
        // No match gives the other symbols alone.
        for (ResultIcon icon : ScratchCardUtils.buildIconSet(null)) {
            assertFalse(icon.isReward());
        }
        // With no reward the set is five non-prize icons.
        assertEquals(5, ScratchCardUtils.buildIconSet(null).size());
    }

    @Test
    public void keepsCountsAcrossDayAndHourChanges() {
        Context context = RuntimeEnvironment.getApplication();
        RewardSdkUtils.init(context);
        ScratchCardManager manager = new ScratchCardManager(context);
        // calls[0] counts resets and calls[1] counts updates.
        int[] calls = new int[2];
        DataUpdateCallback callback = new DataUpdateCallback() {
            @Override
            public void onReset() {
                calls[0]++;
            }

            @Override
            public void onUpdate() {
                calls[1]++;
            }
        };
        // A new manager is on its first day. isFirstTimeUsed reads true once, then false.
        assertTrue(manager.isFirstDay());
        assertTrue(manager.isFirstTimeUsed());
        assertFalse(manager.isFirstTimeUsed());
        manager.increasePassNumOfRound(1);
        // Each call adds one to the round's pass count and returns the new value, here 2.
        assertEquals(2, manager.increasePassNumOfRound(1));
        MoneyInfo money = new MoneyInfo(new JSONObject());
        manager.increaseMoneyShowCount(money);

        // Last open yesterday: a new day asks for a reset.
        long now = System.currentTimeMillis();
        // The stored last open time is set 24 hours back, written as an encoded long under the
        // encoded key.
        manager.getStorage().put(manager.encodeKey("key_last_open_time"), manager.encodeLong(now - 24L * 3600 * 1000));
        manager.checkDataNeedToUpdate(callback);
        assertEquals(1, calls[0]);
        assertTrue(manager.isFirstDay());
        // Same day, another hour: an update, not a reset.
        Calendar other = Calendar.getInstance();
        // The hour moves to 23, or to 0 if it is already 23, so the stored time is today but in
        // another hour.
        other.set(Calendar.HOUR_OF_DAY, other.get(Calendar.HOUR_OF_DAY) == 23 ? 0 : 23);
        manager.getStorage().put(manager.encodeKey("key_last_open_time"), manager.encodeLong(other.getTimeInMillis()));
        manager.checkDataNeedToUpdate(callback);
        // The reset count stays at 1 while the update count becomes 1.
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);

        // A reset clears rounds and show counts but keeps the start time and the rate record.
        manager.saveLastRewardRateUpdate("default");
        manager.resetData();
        assertEquals(0, manager.getPassNumOfRound(1));
        assertEquals(0, manager.getMoneyShowCount(money));
        // After the reset, isFirstTimeUsed reads true again.
        assertTrue(manager.isFirstTimeUsed());
        assertEquals("default", manager.getLastRewardRateUpdate());
        assertTrue(manager.isFirstDay());

        // The app's instance tells its listeners of each free card scratched.
        int[] scratched = new int[1];
        // The shared instance may already carry counts, so the expectation is taken relative to
        // before.
        int before = ScratchCardManager.getInstance().getPassFreeScratchNum();
        ScratchCountListener listener = count -> scratched[0] = count;
        ScratchCardManager.getInstance().addListener(listener);
        ScratchCardManager.getInstance().increasePassFreeScratchNum();
        ScratchCardManager.getInstance().removeListener(listener);
        // The listener received the new count, before + 1.
        assertEquals(before + 1, scratched[0]);
    }
}
