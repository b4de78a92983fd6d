/*
 * Checks the controller's outward actions on a launched app: intents for the store, the server's
 * pages, mail and sharing, the intercept dialog gated by remote config, the scheduled local
 * notification, and the head icon request. Page URLs are built from the port of the class-wide
 * BackendServer. Started intents are taken one at a time from the activity shadow after a short
 * pump, so each call is paired with the intent it started. Dialog checks keep only dialogs whose
 * base context is this test's activity, since dialogs from earlier launches stay in the shadow's
 * list.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.midp.backend.BackendServer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AbConfig;
import unnamed.AbDataStore;
import unnamed.ConfigCallback;
import unnamed.InterceptDialog;
import unnamed.RemoteConfig;

/**
 * Through JiSdkController as AppActivity joins it: outside pages, the intercept dialog
 * from the remote config, the local notification and the head icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class OutsidePagesAndNoticesTest {
    /**
     * One server for the class; its port forms every page URL checked below.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void outsidePagesCarryTheirUrlsAndTexts() throws Exception {
        AppTestSupport t = new AppTestSupport();
        ShadowActivity shadow = shadowOf(t.activity);
        // Base of the server page URLs the maintain, privacy, terms and follow pages must use.
        String host = "http://127.0.0.1:" + server.getPort();

        // Each call is followed by started, which pumps and then takes the next intent, so calls
        // and intents pair up in order.
        t.sdk.openStorePage();
        assertEquals(Uri.parse("market://details?id=com.dog.condo.merge.idle.android"), started(t).getData());
        t.sdk.openMaintainPage();
        assertEquals(host + "/pages/maintain.html", started(t).getDataString());
        t.sdk.showPrivacyPolicy();
        assertEquals(host + "/pages/privacy.html", started(t).getDataString());
        t.sdk.showTerms();
        assertEquals(host + "/pages/terms.html", started(t).getDataString());
        // rateApp sets the store package on the intent as well as the market URI.
        t.sdk.rateApp(0);
        Intent rate = started(t);
        assertEquals("market://details?id=com.dog.condo.merge.idle.android", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());

        // The feedback mail has one recipient, the game's bracketed title as subject, and a body
        // beginning with the channel, title and version prefix.
        t.sdk.sendFeedbackEmail();
        Intent mail = started(t);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@localhost"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("[Dog Condo]", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("[GP]-[Dog Condo]-[V"));

        // share wraps an ACTION_SEND in a chooser: the text is title, newline, URL; the subject is
        // the title; the stream is the app icon's resource URI.
        t.sdk.share("http://x.test/dog", "Play Dog Condo");
        Intent chooser = started(t);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play Dog Condo\nhttp://x.test/dog", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Play Dog Condo", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("android.resource://com.dog.condo.merge.idle.android/" + com.dog.condo.merge.idle.android.R.mipmap.app_icon,
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));

        // The task share is started for a result under the task's id.
        t.sdk.shareForTask("Join me", "http://x.test/task", 77);
        t.pump(50);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(77, forResult.requestCode);
        Intent taskSend = forResult.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me\nhttp://x.test/task", taskSend.getStringExtra(Intent.EXTRA_TEXT));
        // Its result reaches the game once, after a post.
        shadow.receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertFalse(t.callback.calls.contains("onDelayedResult -1"));
        t.pump(50);
        assertEquals(1, Collections.frequency(t.callback.calls, "onDelayedResult -1"));

        // Nothing opens once the activity is finishing.
        while (shadow.getNextStartedActivity() != null) {
        }
        // Once the activity is finishing, neither share nor shareForTask starts anything.
        t.activity.finish();
        t.sdk.share("http://x.test/dog", "Play");
        t.sdk.shareForTask("Join me", "http://x.test/task", 78);
        t.pump(50);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void interceptDialogFollowsTheRemoteSwitches() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // Business id of the gate config; the listener counts how many answers for it arrive.
        int gate = AbConfig.get(t.activity).getBusinessId(AppConfig.ConfigKey.REMOTE_ENDPOINT);
        AtomicInteger answers = new AtomicInteger();
        ConfigCallback counter = (id, fromCache) -> answers.incrementAndGet();
        RemoteConfig.getInstance().addListener(gate, counter, false);
        // Two loading callbacks, so the single dialog below shows that repeated requests do not
        // stack dialogs.
        t.sdk.onLoadingComplete();
        t.sdk.onLoadingComplete();
        // The back-end stand-in's own gate config stops no one. Its answers to the app's requests
        // settle before the test stores its own.
        for (int i = 0, seen = -1; i < 20 && seen != answers.get(); i++) {
            seen = answers.get();
            t.pump(500);
        }
        RemoteConfig.getInstance().removeListener(gate, counter);
        // The server's own gate config shows no dialog.
        assertTrue(intercepts(t).isEmpty());

        // refuse_switch 1: the dialog blocks everyone; it cannot be cancelled and exits the game.
        // One dialog, however many loading callbacks and answers came.
        assertEquals(1, interceptsFor(t, "{\"refuse_switch\":1}"));
        InterceptDialog dialog = intercepts(t).get(0);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Otherwise only VPN users whose vpn_refuse_switch is 1 are stopped; a missing key is 0.
        assertEquals(0, interceptsFor(t, "{\"refuse_switch\":0,\"vpn_refuse_switch\":1}"));
        ConnectivityManager cm = (ConnectivityManager) t.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        assertEquals(1, interceptsFor(t, "{\"vpn_refuse_switch\":1}"));
        assertEquals(0, interceptsFor(t, "{\"refuse_switch\":0}"));

        // The passInt debug switch lets everyone through.
        System.setProperty("debug.passInt", "true");
        try {
            assertEquals(0, interceptsFor(t, "{\"refuse_switch\":1,\"vpn_refuse_switch\":1}"));
        } finally {
            System.clearProperty("debug.passInt");
        }

        // The first dialog's positive button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        t.pump(50);
        assertTrue(t.activity.isFinishing());
    }

    @Test
    public void notificationIsPostedAfterItsDelay() throws Exception {
        AppTestSupport t = new AppTestSupport();
        AlarmManager alarms = (AlarmManager) t.activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);
        // The alarm is set 1 s after a call, so none exists at 900 ms; after the second call, one
        // alarm remains, due 55 to 60 s from now.
        t.sdk.scheduleNotification(600);
        t.pump(900);
        assertNull("scheduled 1 s after the call", shadowAlarms.getNextScheduledAlarm());
        t.pump(200);
        t.sdk.scheduleNotification(60);
        t.pump(1100);
        // The later schedule replaces the pending one.
        assertEquals(1, shadowAlarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowAlarms.getNextScheduledAlarm();
        long inMs = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("due in " + inMs, inMs > 55000 && inMs <= 60000);

        NotificationManager manager = (NotificationManager) t.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // Firing the alarm's PendingIntent posts one notification with the title, the
        // notification_text string, the receiver's channel and an intent that opens AppActivity.
        alarm.operation.send();
        t.pump(50);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Dog Condo", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(t.activity.getString(com.dog.condo.merge.idle.android.R.string.notification_text),
                n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationReceiver.CHANNEL_ID, n.getChannelId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.shasha.dog.AppActivity", open.getComponent().getClassName());
    }

    @Test
    public void headIconRequestReadsTheCachedUrl() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // debug.log enables the downloader's log, which must read "get url:null" under
        // BitmapDownloader for this open id.
        System.setProperty("debug.log", "true");
        try {
            ShadowLog.clear();
            t.sdk.loadHeadIcon("open-id-1");
            t.pump(50);
        } finally {
            System.clearProperty("debug.log");
        }
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BitmapDownloader")) {
            logged |= item.msg.equals("get url:null");
        }
        assertTrue(logged);
    }

    /** The page the last call opened. */
    private static Intent started(AppTestSupport t) throws Exception {
        // Pumps first so posted starts have happened; the next intent is null if nothing started.
        t.pump(50);
        return shadowOf(t.activity).getNextStartedActivity();
    }

    /**
     * Stores a gate config answer three times, as the app's three requests for it bring it, the way
     * the config centre does; returns how many intercept dialogs it showed.
     */
    private static int interceptsFor(AppTestSupport t, String config) throws Exception {
        // Stores the config three times, then counts new dialogs, so a return of 1 means the
        // repeated answers did not stack dialogs.
        int before = intercepts(t).size();
        int gate = AbConfig.get(t.activity).getBusinessId(AppConfig.ConfigKey.REMOTE_ENDPOINT);
        for (int i = 0; i < 3; i++) {
            // Wraps the given config in an ab_list entry under the gate's business id.
            AbDataStore.getInstance().update(new JSONObject("{\"ab_list\":[{\"business_id\":" + gate
                    + ",\"config\":" + config + "}]}"), false);
        }
        t.pump(50);
        return intercepts(t).size() - before;
    }

    /** The intercept dialogs this activity has shown (earlier tests' controllers may show theirs). */
    private static List<InterceptDialog> intercepts(AppTestSupport t) {
        List<InterceptDialog> list = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context is a wrapper, so its base context is compared with this launch's
            // activity.
            if (d instanceof InterceptDialog && ((ContextWrapper) d.getContext()).getBaseContext() == t.activity) {
                list.add((InterceptDialog) d);
            }
        }
        return list;
    }
}
