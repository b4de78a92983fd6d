package com.ji.rewardsdk.luckmodule.scratchcard.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dog.condo.merge.idle.android.R;

import unnamed.ScratchCardManager;

/**
 * The scratch-card page: each card scratched counts as a free card played.
 */
public class ScratchCardActivity extends Activity {

    public static final String EXTRA_TASK_ID = "task_id";

    /**
     * Opens the page for the entrance taskId; returns whether it was started.
     */
    public static boolean start(Context context, String taskId) {
        // A null context cannot start anything, so the caller gets false.
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(context, ScratchCardActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        // A context that is not an activity, such as the application, needs a new task to start an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ji_scard_activity_scratch);
        // Each click counts one more free card played.
        findViewById(R.id.ji_scard_scratch).setOnClickListener(v -> ScratchCardManager.getInstance().increasePassFreeScratchNum());
    }
}
