package com.lorrabex.self;

import com.midp.fwk.utils.LogUtils;
import com.midp.fwk.utils.PrefStore;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RequestTask;
import unnamed.ShowListRequest;
import unnamed.UiThreads;

/**
 * Loads the promotion list from the back-end and tells the listener on the UI thread. The last
 * list is kept by the framework's request cache, so the manager's prefs are not needed here.
 */
class ShowLoader {

    /**
     * Both callbacks are posted to the UI thread through UiThreads.
     */
    interface ShowLoaderListener {

        void onLoaded(ShowDataSource dataSource, boolean fromCache);

        void onLoadFailed();
    }

    private ShowLoaderListener listener;

    ShowLoader(PrefStore prefs) {
    }

    void setListener(ShowLoaderListener listener) {
        this.listener = listener;
    }

    /**
     * The listener must be set before load, since it is read only when the response arrives.
     */
    void load() {
        ShowListRequest request = new ShowListRequest(SelfSdk.peekInstance().getContext());
        request.setListener(new RequestTask.ResponseListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, boolean fromCache) {
                JSONArray list = response.optJSONArray("list");
                // A response without a "list" array gives an empty data source, not a failure, so
                // onLoaded still fires.
                ShowDataSource dataSource = new ShowDataSource(null == list ? new JSONArray() : list);
                // fromCache tells whether the list came from the request cache rather than a fresh
                // response.
                UiThreads.post(() -> listener.onLoaded(dataSource, fromCache));
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.debug(SelfSdk.TAG, "list load failed: " + code + ", " + errorMsg);
                UiThreads.post(() -> listener.onLoadFailed());
            }
        });
        request.execute();
    }
}
