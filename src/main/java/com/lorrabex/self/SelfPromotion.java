/*
 * Keeps one looping video icon on the content view of whichever activity is resumed, driven by the
 * lifecycle callbacks it registers with the application. A resume stores the activity and builds
 * or refreshes the icon. A pause removes the view and forgets it, so the next resume starts from
 * scratch. show, hide and setEnabled only change the wanted state; updateIcon brings the view in
 * line with it. setJiOpen and showIcon pass straight through to SelfSdk.
 */
package com.lorrabex.self;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import unnamed.ActivityCallbacks;

/**
 * The promotion icon: a small looping video of the shown item over the resumed activity; a tap
 * opens the item's page. The app hands it the Ji switch and the game's heartbeat.
 */
public class SelfPromotion extends ActivityCallbacks implements SelfView {
    private static SelfPromotion instance;

    private Activity activity;
    private VideoView iconView;
    private ShowItem item;
    private ShowItem playing;
    private boolean enabled;

    private SelfPromotion() {
        ((Application) SelfSdk.peekInstance().getContext()).registerActivityLifecycleCallbacks(this);
    }

    public static SelfPromotion getInstance() {
        // The first call builds the instance, and that registers it for activity lifecycle
        // callbacks.
        if (null == instance) {
            instance = new SelfPromotion();
        }
        return instance;
    }

    public void setJiOpen(boolean open) {
        SelfSdk.peekInstance().setJiOpen(open);
    }

    public void showIcon(boolean show, int level) {
        SelfSdk.peekInstance().onGameHeartbeat(show, level);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateIcon();
    }

    @Override
    public boolean isShowing() {
        return null != item;
    }

    @Override
    public void show(ShowItem item, int level) {
        this.item = item;
        updateIcon();
    }

    @Override
    public void hide() {
        item = null;
        updateIcon();
    }

    private void updateIcon() {
        // With no resumed activity, only the wanted state is kept; the next onActivityResumed
        // applies it.
        if (null == activity) {
            return;
        }
        if (null == iconView) {
            iconView = new VideoView(activity);
            iconView.setVisibility(View.GONE);
            // The listener reads item when tapped, not when the view is built.
            iconView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link))));
            iconView.setOnPreparedListener(mp -> mp.setLooping(true));
            // The icon is a 96 dp square, converted to pixels by screen density, at the right edge
            // and vertically centred.
            int size = (int) (96 * activity.getResources().getDisplayMetrics().density);
            FrameLayout content = activity.findViewById(android.R.id.content);
            content.addView(iconView, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        // Nothing is shown while disabled or with no item. Comparing with playing by reference
        // restarts the video only when the shown item changes, so showing the same item again
        // keeps it running.
        ShowItem shown = enabled ? item : null;
        if (shown != playing) {
            playing = shown;
            if (null == shown) {
                iconView.stopPlayback();
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVideoPath(shown.cache.getCachedFile().getPath());
                iconView.setVisibility(View.VISIBLE);
                iconView.start();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
        updateIcon();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (null != iconView) {
            iconView.stopPlayback();
            ((FrameLayout) iconView.getParent()).removeView(iconView);
        }
        // Clearing the view and playing makes the next resume build a new view and start the
        // current item again.
        this.activity = null;
        iconView = null;
        playing = null;
    }
}
