/*
 * Builds one multi-line text of the app's configuration and logs it with Logger.i under the
 * ConfigPrinter tag. print goes through nine numbered sections in a fixed order. Each section
 * reads from AppConfig's main or module JSON, AbConfig, the package name or the manifest
 * meta-data, and formats its lines into a shared StringBuilder through appendSection, appendLine
 * and appendIndented. The sections read nested objects with optJSONObject and use them directly,
 * so they expect ab_sdk, analy_sdk, from_sdk, ads_sdk and adc_sdk to be present.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.midp.fwk.utils.AppConfig;
import com.midp.fwk.utils.Logger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigPrinter {

    public static void print(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n\n");
        // Section banners open and close the log, with numbered subheadings between them.
        appendSection(sb, "产品配置开始");

        appendLine(sb, "1.产品信息");
        appendProductInfo(context, sb);

        appendLine(sb, "2.统计配置");
        appendAnalyticsConfig(context, sb);

        appendLine(sb, "3.渠道配置");
        appendAdjustConfig(context, sb);

        appendLine(sb, "4.AB配置");
        appendAbConfig(context, sb);

        appendLine(sb, "5.业务ID信息");
        appendBusinessIdList(context, sb);

        appendLine(sb, "6.广告源配置");
        appendAdConfig(context, sb);

        appendLine(sb, "7.广告位配置");
        appendAdPositions(context, sb);

        appendLine(sb, "8.客户端配置");
        appendClientConfig(context, sb);

        appendLine(sb, "9.AndroidManifest配置");
        appendManifestMeta(context, sb);

        appendSection(sb, "产品配置结束");

        Logger.i("ConfigPrinter", sb.toString());
    }

    private static void appendAbConfig(Context context, StringBuilder sb) {
        JSONObject obj = AppConfig.getMainConfig(context).optJSONObject("ab_sdk");
        // Each address is the host joined directly to a path with no separator added; for example
        // host h and ab_url /ab give h/ab.
        String host = obj.optString("host");
        String ab_url = obj.optString("ab_url");
        String ab_url_test = obj.optString("ab_url_test");
        appendIndented(sb, "AB正式服务器地址:", host + ab_url);
        appendIndented(sb, "AB测试服务器地址:", host + ab_url_test);

        // The ad module config address is read from the ads_sdk url key of the ad module JSON.
        String adConfigUrl = AppConfig.getModuleConfig(context, "ad").optJSONObject("ads_sdk").optString("url");
        appendIndented(sb, "广告模块配置地址:", adConfigUrl);

    }

    private static void appendIndented(StringBuilder sb, Object... msg) {

        // A null builder is ignored, so callers need no check.
        if (sb == null) {
            return;
        }

        // Each line is a tab, then every argument followed by a space, ending in CRLF; for example
        // (sb, "a:", 1) gives a tab, "a: 1 " and CRLF.
        sb.append("\t");
        for (Object o : msg) {
            sb.append(o).append(" ");
        }
        sb.append("\r\n");
    }

    private static void appendAdPositions(Context context, StringBuilder sb) {

        JSONArray posJsonArray = AppConfig.getModuleConfig(context, "ad").optJSONObject("adc_sdk").optJSONArray("positions");

        // Entries that are not JSON objects are skipped.
        for (int i = 0; i < posJsonArray.length(); i++) {
            JSONObject obj = posJsonArray.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            String positionId = obj.optString("positionId");
            String positionName = obj.optString("positionName", "未命名");
            String serverId = obj.optString("serverId");
            String moduleId = obj.optString("moduleId");
            // Each position prints its business ID, its module ID and an id:name pair on one line.
            appendIndented(sb, "业务ID:", serverId, "模块ID:", moduleId, "  广告[" + positionId + ":", positionName + "]");
        }
    }

    private static void appendSection(StringBuilder sb, Object... msg) {

        if (sb == null) {
            return;
        }

        // A banner is blank lines, then the arguments placed between two runs of dashes.
        sb.append(" \r\n\r\n");
        sb.append("--------------------------").append(" ");
        for (Object o : msg) {
            sb.append(o).append(" ");
        }
        sb.append("--------------------------").append("\r\n");
    }

    private static void appendAdConfig(Context context, StringBuilder sb) {

        JSONObject obj = AppConfig.getModuleConfig(context, "ad").optJSONObject("ads_sdk");
        String unityGameID = obj.optString("unityGameID");
        String applovinKey = obj.optString("applovinKey");
        String vungleID = obj.optString("vungleID");
        String ironSourceKey = obj.optString("ironSourceKey");
        String adcolonyID = obj.optString("adcolonyID");

        appendIndented(sb, "unityGameID:", unityGameID);
        appendIndented(sb, "applovinKey:", applovinKey);
        appendIndented(sb, "vungleID:", vungleID);
        appendIndented(sb, "ironSourceKey:", ironSourceKey);
        appendIndented(sb, "adcolonyID:", adcolonyID);

        // Without mtg_config, a single 未配置 line replaces the eight mtg lines.
        JSONObject mtgConfig = obj.optJSONObject("mtg_config");
        if (mtgConfig != null) {
            String mtgId = mtgConfig.optString("mtgID");
            String mtgKey = mtgConfig.optString("mtgKey");
            String mtgBannerPlacement = mtgConfig.optString("mtg_banner_placement");
            String mtgNativePlacement = mtgConfig.optString("mtg_native_placement");
            String mtgFullPlacement = mtgConfig.optString("mtg_full_placement");
            String mtgFullVideoPlacement = mtgConfig.optString("mtg_full_video_placement");
            String mtgRewardsVideoPlacement = mtgConfig.optString("mtg_rewards_vedio_placement");
            String mtgSplashPlacement = mtgConfig.optString("mtg_splash_placement");

            appendIndented(sb, "mtgID:", mtgId);
            appendIndented(sb, "mtgKey:", mtgKey);
            appendIndented(sb, "mtgBanner版位ID:", mtgBannerPlacement);
            appendIndented(sb, "mtgNative版位ID:", mtgNativePlacement);
            appendIndented(sb, "mtg插屏图文版位ID:", mtgFullPlacement);
            appendIndented(sb, "mtg插屏视频版位ID:", mtgFullVideoPlacement);
            appendIndented(sb, "mtg激励视频版位ID:", mtgRewardsVideoPlacement);
            appendIndented(sb, "mtg开屏版位ID:", mtgSplashPlacement);

        } else {
            appendIndented(sb, "mtg_config:", "未配置");
        }
    }

    private static void appendLine(StringBuilder sb, Object... msg) {

        if (sb == null) {
            return;
        }
        // Subheadings begin with a newline and have no tab, so they stand apart from the indented
        // entries.
        sb.append("\n");
        for (Object o : msg) {
            sb.append(o).append(" ");
        }
        sb.append("\r\n");
    }

    private static void appendAnalyticsConfig(Context context, StringBuilder sb) {

        JSONObject obj = AppConfig.getMainConfig(context).optJSONObject("analy_sdk");
        String url_all = obj.optString("url");
        String url_us = obj.optString("url_us");
        String url_cn = obj.optString("url_cn");
        String url_eu = obj.optString("url_eu");
        String url_hk = obj.optString("url_hk");


        // Only non-empty region URLs are printed; optString returns an empty string for an absent
        // key.
        if (!TextUtils.isEmpty(url_all)) {
            appendIndented(sb, "通用统计节点:", url_all);
        }

        if (!TextUtils.isEmpty(url_us)) {
            appendIndented(sb, "美国统计节点:", url_us);
        }

        if (!TextUtils.isEmpty(url_cn)) {
            appendIndented(sb, "中国统计节点:", url_cn);
        }

        if (!TextUtils.isEmpty(url_eu)) {
            appendIndented(sb, "欧洲统计节点:", url_eu);
        }
        if (!TextUtils.isEmpty(url_hk)) {
            appendIndented(sb, "香港统计节点:", url_hk);
        }
    }

    private static void appendManifestMeta(Context context, StringBuilder sb) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // 获取meta-data节点的值
            Bundle metaData = applicationInfo.metaData;
            // Every meta-data key is printed with its value's toString.
            for (String key : metaData.keySet()) {
                appendIndented(sb, key, ":", metaData.get(key).toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void appendClientConfig(Context context, StringBuilder sb) {
        JSONObject clientJson = AppConfig.getModuleConfig(context, "client");
        // With no client module config, a notice line is printed instead of keys.
        if (clientJson == null) {
            appendIndented(sb, "未找到client.json");
            return;
        }
        Iterator<String> iterator = clientJson.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            appendIndented(sb, key, ":", clientJson.optString(key));
        }

    }

    private static void appendAdjustConfig(Context context, StringBuilder sb) {
        JSONObject obj = AppConfig.getMainConfig(context).optJSONObject("from_sdk");
        String adjust_app_token = obj.optString("adjust_app_token");
        String adjust_event_token = obj.optString("adjust_event_token");
        appendIndented(sb, "渠道adjust app token:", adjust_app_token);
        appendIndented(sb, "渠道adjust event token:", adjust_event_token);
    }

    private static void appendProductInfo(Context context, StringBuilder sb) {
        String productId = AppConfig.getMainConfig(context).optString("productId");
        appendIndented(sb, "产品ID:", productId);
        String packageName = context.getPackageName();
        appendIndented(sb, "产品包名:", packageName);
    }

    private static void appendBusinessIdList(Context context, StringBuilder sb) {

        AbConfig abConfig = AbConfig.get(context);
        // The format of the list comes from AbConfig.toString.
        appendIndented(sb, "业务ID请求列表:", abConfig.toString());
    }

}
