/*
 * Fetches A/B test assignments for the configured business IDs through one shared instance, which
 * init wires to a context and a version store. init loads AbConfig and, when the installed
 * versionCode is higher than the stored one, calls refresh, which posts triggerRequest through
 * UiThreads. requestAbTest sends an AbRequest only when a network is available and registers this
 * object as its callback. onSuccess parses the outer JSON, syncs ServerClock, reads response_data
 * for ab_value and ab_list and hands the data to AbDataStore. Parse errors and a missing or empty
 * list go to onFailure with codes 2, 3 and 4.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.midp.fwk.utils.AppUtils;
import com.midp.fwk.utils.Logger;
import com.midp.fwk.utils.NetworkUtils;
import com.midp.fwk.utils.PrefStore;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbTestManager implements AbRequestCallback {
    /**
     * Static, so every caller shares it. It is set true only after a response is stored, and false
     * on any onFailure call or when no network is found. A non-success status leaves it unchanged.
     */
    public static boolean lastRequestSucceeded = false;
    /**
     * Created eagerly, but init must run before refresh so that the context, store and config are
     * set.
     */
    public static AbTestManager instance = new AbTestManager();
    private AbConfig abConfig;
    private PrefStore versionStore;
    private Context context;


    /**
     * 显示AB请求失败
     */
    private void showFailToast(String reason) {
        Toast.makeText(context, "get AB fail：" + reason, Toast.LENGTH_SHORT).show();
    }

    private void updateServerTime(JSONObject jsonObject) {
        // A missing unix_ms gives 0, which is still passed to ServerClock.sync.
        long unixMs = jsonObject.optLong("unix_ms", 0);
        ServerClock.instance.sync(unixMs);
    }

    /**
     * 入口
     */
    private void requestAbTest(int[] businessIds, boolean isTrigger) {
        // Without a network nothing is sent and the success flag is cleared, so callers see a
        // failed state.
        if (NetworkUtils.isNetworkAvailable(context)) {

            AbRequest abRequester = new AbRequest(context);
            abRequester.setIds(businessIds);
            abRequester.setTrigger(isTrigger);
            // This manager then receives the result through onSuccess or onFailure.
            abRequester.setCallback(this);

            Logger.d("ABTestAPI", "net ok,is trigger =" + isTrigger);
            abRequester.send();
        } else {
            lastRequestSucceeded = false;
            Logger.d("ABTestAPI", "no net");
        }
    }

    public void refresh() {
        // A missing config or an empty ID list skips the request, and lastRequestSucceeded is left
        // as it was.
        if (abConfig == null || abConfig.businessIds == null || abConfig.businessIds.length == 0) {
            return;
        }
        UiThreads.post(this::triggerRequest);
    }

    /**
     * 初始化的时候调用
     * 如果是升级版本就请求一次
     */
    public void init(Context context, PrefStore versionStore) {
        this.versionStore = versionStore;
        this.context = context;
        abConfig = AbConfig.get(context);
        if (isNewVersion(context)) {//判断是否有新的version,有的话触发请求
            Logger.w("ABTestAPI", "new versionCode,requset new data..");
            refresh();
        }

    }

    /**
     * @return 是否是新的版本号
     */
    private boolean isNewVersion(Context context) {
        int currVersionCode = AppUtils.getVersionCode(context, context.getPackageName());//获取安装包的versionCode
        // On a first run the key is absent, so the current code is the default and the comparison
        // below is false; only an upgrade triggers a request.
        int lastVersionCode = versionStore.getInt("last_vc", currVersionCode);
        // The current code is stored before returning, so a second init in the same version sees
        // no upgrade.
        versionStore.putInt("last_vc", currVersionCode);
        // Stored 10 and installed 12 gives true; a downgrade to 9 gives false.
        return currVersionCode > lastVersionCode;
    }


    /**
     * 触发请求
     */
    private void triggerRequest() {
        requestAbTest(abConfig.businessIds, true);
    }

    /**
     * 返回response感觉有两个层级，一个是状态码，一个是响应数据
     */
    private boolean isSuccess(JSONObject response) {
        // A null response counts as not successful.
        if (response != null) {
            String status = response.optString("status");
            return TextUtils.equals("success", status);//这个status是指请求状态
        }
        return false;
    }



    @Override
    public void onSuccess(final String data, List<Integer> businessIds, boolean isTrigger) {

        // Empty data is ignored without calling onFailure, so nothing is reported and the flag
        // stays as it was.
        if (!TextUtils.isEmpty(data)) {

            Logger.d("ABTestAPI", "onSuccess: ", data);

            JSONObject response = null;

            try {
                response = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                // Code 2 marks text that is not valid JSON, both here and for response_data below.
                onFailure("", businessIds, isTrigger, "2");
                return;
            }

            // A status other than success is dropped with no failure report.
            if (isSuccess(response)) {//返回数据成功

                updateServerTime(response);

                // response_data is read as text and parsed a second time as its own JSON object.
                String responseDataText = response.optString("response_data");

                JSONObject responseData;
                try {
                    responseData = new JSONObject(responseDataText);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure("", businessIds, isTrigger, "2");
                    return;
                }

                int abValue = responseData.optInt("ab_value", -2);

                Logger.v("ABTestAPI", "ab_value:" + abValue);

                // ab_value is recorded before ab_list is checked, so it is set even when the
                // response later fails with code 3 or 4.
                AbReporter.setAbValue(abValue);

                JSONArray abList = responseData.optJSONArray("ab_list");
                if (abList == null) {
                    onFailure("", businessIds, isTrigger, "3");
                    return;
                }
                if (abList.length() == 0) {
                    onFailure("", businessIds, isTrigger, "4");
                    return;
                }

                // The whole response_data object goes to the store, together with isTrigger.
                AbDataStore.getInstance().update(responseData, isTrigger);
                lastRequestSucceeded = true;
            }
        }
    }

    @Override
    public void onFailure(final String reason, List<Integer> businessIds, boolean isTrigger, String code) {

        // The IDs are copied into an int array so that Arrays.toString gives a form like [3, 7]
        // for the report; a null list skips reporting.
        if (businessIds != null) {
            int[] ids = new int[businessIds.size()];
            for (int index = businessIds.size() - 1; index >= 0; index--) {
                ids[index] = businessIds.get(index);
            }
            AbReporter.reportFailure(reason, Arrays.toString(ids), code);
        }

        // The toast appears only in debug builds and is posted through UiThreads, so it runs on
        // the UI thread whatever thread calls onFailure.
        if (Logger.isDebug()) {
            Logger.i("ABTestAPI", "get AB fail：", reason);
            UiThreads.runOnUiThread(() -> showFailToast(reason));

        }
        lastRequestSucceeded = false;
    }

}
