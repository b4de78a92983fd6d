package org.cocos2dx.cpp.task.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dog.condo.merge.idle.android.R;

/**
 * The earning page the game opens from its head icon and money counter.
 */
public class GameZhuanActivity extends Activity {

    /**
     * Pass an activity: the intent sets no FLAG_ACTIVITY_NEW_TASK, which a non-activity context
     * needs.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GameZhuanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_zhuan_activity);
    }
}
