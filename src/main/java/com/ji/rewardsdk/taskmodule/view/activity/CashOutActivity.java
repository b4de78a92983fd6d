/*
 * Shows the player's coin balance, read once from CoinHelper when the page is created.
 */
package com.ji.rewardsdk.taskmodule.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.common.utils.CoinHelper;

/**
 * The cash-out page: shows the player's coin balance.
 */
public class CashOutActivity extends Activity {

    /**
     * context must be non-null: there is no guard and nothing is returned.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CashOutActivity.class);
        // Non-Activity contexts need a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The balance is set only here, so it stays stale until the page is created again.
        setContentView(R.layout.ji_activity_cash_out);
        ((TextView) findViewById(R.id.ji_cash_coins)).setText(String.valueOf(CoinHelper.getCoins()));
    }
}
