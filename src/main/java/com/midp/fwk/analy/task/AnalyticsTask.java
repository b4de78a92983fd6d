package com.midp.fwk.analy.task;

import com.midp.fwk.utils.HeaderFactory;
import com.midp.fwk.utils.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsEvent;
import unnamed.ServiceProvider;

/**
 * One upload of a batch of events to the analytics url: the common "basic" block with the user
 * key, A/B value and lose rate, and the events. Without network or on a failed post the events go
 * back to the queue.
 */
public class AnalyticsTask implements Runnable {

    private final ServiceProvider provider;
    private final List<AnalyticsEvent<?>> events;

    public AnalyticsTask(ServiceProvider provider, List<AnalyticsEvent<?>> events) {
        this.provider = provider;
        this.events = events;
    }

    @Override
    public void run() {
        // Offline, the batch goes back to the queue unchanged and nothing is sent.
        if (!provider.getNetworkInfo().isConnected()) {
            ReportQueue.getInstance().putBack(provider, events);
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // A fresh basic block is built on every attempt, carrying the client time of that
            // attempt.
            JSONObject basic = HeaderFactory.createParams(provider.getContext());
            basic.put("user_key", provider.getAccount().getUserKey());
            basic.put("ab_value", provider.getAppInfo().getAbValue());
            basic.put("lose_rate", provider.getAppInfo().getLoseRate());
            body.put("basic", basic);
            JSONArray list = new JSONArray();
            for (AnalyticsEvent<?> event : events) {
                // Events keep their queue order in the uploaded array.
                list.put(event.toJson());
            }
            body.put("events", list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = provider.getSettings().getUploadUrl();
        // A null response counts as failure; the events go back ahead of newer ones for the next
        // upload.
        if (provider.getClient().post(url, body.toString()) == null) {
            LogUtils.warn("AnalyticsTask", "upload failed, ", events.size(), " events kept");
            ReportQueue.getInstance().putBack(provider, events);
        } else {
            LogUtils.debug("AnalyticsTask", "uploaded ", events.size(), " events");
        }
    }
}
