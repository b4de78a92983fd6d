/*
 * Opens the turntable page with a task id, a scene and an auto-spin flag in the intent. Each tap
 * on the spin button reports a finished turn to TurntableManager, and so does creation once when
 * the auto-show flag is set.
 */
package com.ji.rewardsdk.luckmodule.turntable.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ji.turnsdk.R;

import unnamed.TurntableManager;

/**
 * The turntable page: each spin counts as a finished turn.
 */
public class TurntableActivity extends Activity {

    public static final String EXTRA_TASK_ID = "task_id";
    public static final String EXTRA_SCENE = "scene";
    public static final String EXTRA_AUTO_SHOW = "auto_show";

    /**
     * Opens the page for the entrance taskId; returns whether it was started.
     */
    public static boolean start(Context context, String taskId) {
        // Passes no scene and autoShow false, so the page waits for a tap.
        return startFromTask(context, taskId, null, false);
    }

    /**
     * Opens the page from a task; autoShow spins at once.
     */
    public static boolean startFromTask(Context context, String taskId, String scene, boolean autoShow) {
        // A null context starts nothing and returns false.
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(context, TurntableActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_SCENE, scene);
        intent.putExtra(EXTRA_AUTO_SHOW, autoShow);
        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK or
        // Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ji_turn_activity_turntable);
        findViewById(R.id.ji_turn_spin).setOnClickListener(v -> TurntableManager.getInstance().finishTurn());
        // The extra is false when absent. When it is true, finishTurn runs before any tap, and
        // again each time the activity is recreated from the same intent.
        if (getIntent().getBooleanExtra(EXTRA_AUTO_SHOW, false)) {
            TurntableManager.getInstance().finishTurn();
        }
    }
}
