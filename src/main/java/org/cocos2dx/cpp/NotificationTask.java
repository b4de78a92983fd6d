package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the local notification delaySec seconds from now; a later schedule replaces the
 * pending one. NotificationReceiver posts it when the alarm fires.
 */
class NotificationTask implements Runnable {
    final JiSdkController controller;
    final int delaySec;

    NotificationTask(JiSdkController jiSdkController, int delaySec) {
        this.controller = jiSdkController;
        this.delaySec = delaySec;
    }

    @Override
    public void run() {
        // Once the activity is gone, nothing is scheduled.
        if (this.controller.activity == null) {
            return;
        }
        Context context = this.controller.activity.getApplicationContext();
        // Same request code and intent each time, so one PendingIntent is reused and set()
        // replaces the earlier alarm.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Example: delaySec 3600 fires an hour from now; 1000L keeps the product in long.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + this.delaySec * 1000L, pending);
    }
}
