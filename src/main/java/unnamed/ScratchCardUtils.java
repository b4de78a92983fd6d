/*
 * Static helpers that turn JSON strings read from a ScratchCardConfig into bean lists and id-keyed
 * SparseArrays, check a probability table and give it ranges, build shuffled result icons, and map
 * fixed values to rates. The parse methods fill collections the caller supplies. They return false
 * on null arguments or on any Throwable, and entries parsed before a failure stay in those
 * collections. parseConfig runs its steps in order: it parses the rewards, picks one rate table,
 * then calls parseRates, validateRates and computeRateRanges.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.ji.rewardsdk.luckmodule.scratchcard.bean.CardInfo;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.MoneyInfo;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.RateInfo;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.ResultIcon;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.RewardInfo;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.RoundInfo;
import com.ji.scard.R;
import com.midp.fwk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScratchCardUtils {

    /**
     * buildIconSet shuffles this array in place through Arrays.asList, so its element order
     * changes between calls.
     */
    private static Integer[] resultIcons = {
            R.drawable.ji_scard_icon_scratchcard_result_1,
            R.drawable.ji_scard_icon_scratchcard_result_2,
            R.drawable.ji_scard_icon_scratchcard_result_3,
            R.drawable.ji_scard_icon_scratchcard_result_4,
            R.drawable.ji_scard_icon_scratchcard_result_5
    };
    /**
     * buildIconSet flags a ResultIcon as the reward one when its drawable equals this value.
     */
    private static Integer rewardIcon = R.drawable.ji_scard_icon_scratchcard_result_reward;


    public static boolean parseRewardList(ScratchCardConfig cfg, RateProvider rateProvider, List<RoundInfo> list, SparseArray<RoundInfo> array) {
        if (cfg == null || rateProvider == null || list == null || array == null) {
            return false;
        }
        try {
            final String valueStr = cfg.getRoundsStr();
            JSONArray roundsArray = new JSONArray(valueStr);
            JSONObject jsonObject;
            // The list keeps every round in order, but the array is keyed by id, so a later
            // duplicate id replaces the earlier one there.
            for (int i = 0; i < roundsArray.length(); i++) {
                jsonObject = roundsArray.getJSONObject(i);
                RoundInfo round = new RoundInfo(jsonObject, rateProvider);
                list.add(round);
                array.put(round.getId(), round);
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * 计算 概率范围
     */
    public synchronized static void computeRateRanges(SparseArray<RateInfo> array) {
        // SparseArray.keyAt walks keys in ascending order, so ranges are laid out by id. Example:
        // id 1 rate 300, id 2 rate 0, id 3 rate 700 gives 1 → (0,300), 2 → (-10,-10), 3 →
        // (300,1000).
        int total = 0;
        for (int i = 0; i < array.size(); i++) {
            int key = array.keyAt(i);
            RateInfo r = array.get(key);
            if (r.getRate() <= 0) {
                // 当概率为0时，
                total = total + 0;
                // A zero or negative rate gets the negative range and does not advance total, so
                // the next positive entry starts where the last positive one ended.
                r.setRange(-10, -10);
            } else {
                int start = total;
                total = total + r.getRate();
                r.setRange(start, total);
            }
            // The key is the same, so this stores the same object again under its own key.
            array.put(key, r);
        }
    }

    /**
     * @param list   金额list
     * @param array  金额map
     * @param rates  概率
     */
    public static boolean parseConfig(Context context, boolean isFirstDay, ScratchCardConfig cfg, List<RewardInfo> list, SparseArray<RewardInfo> array, SparseArray<RateInfo> rates) {
        JSONObject jsonObject;
        // list and rates are not null-checked; a null list throws inside the first try and
        // returns false.
        if (context == null || cfg == null || array == null) {
            // With a null array the method returns before any parsing, so list and rates are left
            // untouched.
            return false;
        }
        try {
            final String valueStr = cfg.getRewardsStr();
            JSONArray rewardsArray = new JSONArray(valueStr);
            for (int i = 0; i < rewardsArray.length(); i++) {
                jsonObject = rewardsArray.getJSONObject(i);
                RewardInfo reward = new RewardInfo(context, jsonObject);
                list.add(reward);
                array.put(reward.getId(), reward);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }

        jsonObject = null;
        try {
            // isFirstDay chooses which rate table id to look for in the rates JSON.
            int rateId = isFirstDay ? cfg.getFirstDayRateId() : cfg.getNormalRateId();

            final String valueStr = cfg.getRatesStr();
            JSONArray ratesArray = new JSONArray(valueStr);
            for (int i = 0; i < ratesArray.length(); i++) {
                JSONObject item = ratesArray.getJSONObject(i);
                // optInt gives 0 when rate_id is missing, so such an item matches only when the
                // chosen rateId is 0.
                int itemRateId = item.optInt("rate_id");
                // The first item with a matching id wins, and later items with the same id are
                // never read.
                if (itemRateId == rateId) {
                    // 如果是当前rate，则停止遍历
                    jsonObject = item;
                    break;
                }
            }
            // With a null jsonObject, parseRates swallows the error and leaves rates unchanged,
            // so validation decides the result.
            parseRates(rates, jsonObject);

            // An invalid table returns false without ranges, so computeRateRanges only sees tables
            // whose rates add up to 1000.
            if (!validateRates(rates)) {
                return false;
            }
            computeRateRanges(rates);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Entries are put by id into the caller's array, so ids already present are overwritten and
     * other ids stay. Any error is printed and stops the loop at that item.
     */
    private static void parseRates(SparseArray<RateInfo> array, JSONObject jsonObject) {
        try {
            String rateStr = jsonObject.optString("rate");
            JSONArray rateArray = new JSONArray(rateStr);
            for (int i = 0; i < rateArray.length(); i++) {
                JSONObject jrate = rateArray.getJSONObject(i);
                RateInfo rate = new RateInfo(jrate);
                array.put(rate.getId(), rate);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * sum==0 的，可以有0个或多个，不可以有1个
     * sum>0 的，不可以有0个或多个
     * 即只要保证 最大sum值的那一个是0，就一定都合法
     */
    public static boolean validateRates(SparseArray<RateInfo> array) {
        // Example: ids 1,2,3 with rates 400,600,0 give sum 1000 and maxId 3 with rate 0, so the
        // result is true. With rates 400 and 600 on ids 1 and 2 only, the highest id has rate 600,
        // so it is false. An empty array sums to 0 and fails.
        int sum = 0;
        int maxId = -1;
        try {
            for (int i = 0; i < array.size(); i++) {
                int key = array.keyAt(i);
                RateInfo r = array.get(key);
                sum = sum + r.getRate();
                // The entry with the highest id must have rate 0.
                if (r.getId() > maxId) {
                    maxId = r.getId();
                }
            }
            if (sum != 1000) {
                // 总和必须=1000
                LogUtils.debug("LuckyController_ScratchCardManager", "校验失败：sum = " + sum);
                return false;
            }
            // maxId stays -1 only when no entry has an id of 0 or more, and then the zero-rate
            // check is skipped.
            if (maxId >= 0) {
                // The lookup by id works because parseRates stores each RateInfo under its own
                // getId key.
                RateInfo r = array.get(maxId);
                if (r.getRate() != 0) {
                    LogUtils.warn("LuckyController_ScratchCardManager"
                            , "校验失败：最大获奖概率异常  非0 实际值 = " + r.getRate());
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // This is reached only after an exception, such as a null entry, and sum holds the total
        // up to that point.
        LogUtils.debug("LuckyController_ScratchCardManager", "校验失败：sum = " + sum);
        return false;
    }


    /**
     * @param list         所有货币
     * @param array        map
     * @param permList     展示次数未达上限的货币
     * @param permMoneyMap
     * @param rateProvider
     */
    public static boolean parseSymbols(ScratchCardConfig cfg,
                                       List<MoneyInfo> list,
                                       SparseArray<MoneyInfo> array,
                                       List<MoneyInfo> permList,
                                       SparseArray<MoneyInfo> permMoneyMap,
                                       RateProvider rateProvider) {
        JSONObject jsonObject;
        if (cfg == null || array == null || list == null || permList == null || rateProvider == null || permMoneyMap == null) {
            return false;
        }
        try {
            final String valueStr = cfg.getMoneys();
            JSONArray moneysArray = new JSONArray(valueStr);
            for (int i = 0; i < moneysArray.length(); i++) {
                jsonObject = moneysArray.getJSONObject(i);
                MoneyInfo money = new MoneyInfo(jsonObject);
                list.add(money);
                array.put(money.getId(), money);
                /**
                 *  金额展示次数未达上限
                 */
                if (rateProvider.getShowCount(money) < money.getMaxShowTimes()) {
                    permList.add(money);
                    permMoneyMap.put(money.getId(), money);
                }
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }


    /**
     * 结果图标表
     */
    public synchronized static List<ResultIcon> buildIconSet(RewardInfo reward) {
        // abs makes a negative match count positive, and a null reward gives no reward icons.
        int centerIconCount = reward != null ? Math.abs(reward.getMatchCount()) : 0;
        // The count is capped at 5, the number of distractor icons in resultIcons.
        if (centerIconCount >= 6) {// 越界，样式表最大数量
            centerIconCount = 5;
        }
        List<Integer> iconList = Arrays.asList(resultIcons);
        // Arrays.asList wraps the static array, so this shuffle writes through to resultIcons
        // itself.
        Collections.shuffle(iconList);
        // 干扰列表
        List<Integer> otherIcons = iconList.subList(0, iconList.size() - Math.max(centerIconCount - 1, 0));
        // 合并列表
        List<Integer> targetList = new ArrayList<>();
        // Worked counts: 3 reward icons plus 5 − 2 = 3 distractors make 6 cells. A count of 0
        // keeps all 5 distractors and adds no reward icon. Every count from 1 to 5 gives 6 cells.
        for (int i = 0; i < centerIconCount; i++) {
            targetList.add(i, rewardIcon);
        }
        targetList.addAll(otherIcons);
        // The second shuffle scatters the reward icons among the distractors.
        Collections.shuffle(targetList);
        // 组装 ui icon
        List<ResultIcon> resultIconList = new ArrayList<>();
        if (targetList.size() > 0) {
            for (Integer icon : targetList) {
                // The flag is found by comparing values, so it is true for exactly the reward
                // copies added above.
                resultIconList.add(new ResultIcon(icon, rewardIcon.equals(icon)));
            }
        }
        return resultIconList;
    }


    /**
     * A null cfg throws inside the try and is caught, so this method never returns null.
     */
    public static CardInfo parseCardInfo(ScratchCardConfig cfg) {
        try {
            final String value = cfg.getDailyRewardStr();
            JSONObject jsonObject = new JSONObject(value);
            return new CardInfo(jsonObject);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return new CardInfo(20, 200);// 兜底，
    }


    /**
     * Only the listed values give a rate. For example, 50 gives 0.5 and 1000 gives 0.025.
     */
    public static double rateForIndex(int index) {
        double rate = 0;
        switch (index) {
            case 1000:
                rate = 0.025;
                break;
            case 100:
                rate = 0.08;
                break;
            case 50:
                rate = 0.5;
                break;
            case 20:
                rate = 1.0;
                break;
            case 10:
                rate = 2.0;
                break;
            case 5:
                rate = 5.0;
                break;
            // Both 0 and any unlisted value give a rate of 0.
            case 0:
                rate = 0;
                break;
            default:
                rate = 0;
                break;
        }
        return rate;
    }

}
