/*
 * Runs the startup screen: it plays a timed progress bar, preloads the main scene, counts launches
 * in preferences and wires the privacy-terms checkbox. Entry is gated by tryEnterGame, which is
 * called from the preload callback, the end of the progress tween, the SDK-init event and each way
 * of accepting the terms. It switches scenes only when resources are loaded, the minimum bar time
 * has passed, the terms are accepted and the SDK is initialized. A flag stops a second switch. A
 * check that runs once a second can shorten the remaining bar time when the SDK allows skipping.
 */
package com.lordetra.xmuso.xfly;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.fui.Button;
import com.fui.Logger;
import com.fui.ProgressBar;
import com.fui.Scene;
import com.fui.TextLabel;
import com.fui.UiStage;
import com.fui.tween.EaseType;
import com.fui.tween.Tween;
import com.fui.tween.Tweens;

import unnamed.SkeletonActor;
import unnamed.TermsDialog;

/**
 * 启动界面
 */
public class LoadingScene extends Scene {
    private String logTag = "LoadingScene";

    private ProgressBar progressBar;
    private TextLabel titleLabel;

    private Tween progressTween;
    private GameContext gameContext;
    //已执行时间
    private float elapsedTime;
    /**
     * Set by the MainScene preload callback; it is the first gate that tryEnterGame checks.
     */
    private boolean resourcesLoaded;
    private boolean sdkInitialized;
    private boolean sceneSwitched;
    private float totalTime;
    /**
     * Starts true, so this gate blocks only after the player unchecks the agreement box; checking
     * it again or accepting the dialog sets it back.
     */
    private boolean termsAccepted = true;
    private Preferences prefs;
    /**
     * Minimum seconds the bar must run before entry; onEnter sets it to 15 on a first open, 3
     * otherwise and 1 on desktop, and the skip check may lower it.
     */
    private float loadTime = 15f;
    /**
     * Launch count read from and written back to the start_page preferences; above 1 it triggers
     * the SDK's relaunch and re-enter hooks.
     */
    private int loginCount;
    private UiStage.KeyListener inputListener;
    private TermsDialog.Listener termsListener;

    public LoadingScene() {
        loadView("loading/加载界面");
    }

    private void markPrivacyDone() {
        controller.setPage("privacy_state", "done");
    }

    private void loadMainScene() {
        // Preloading starts after a 0.1 s delay; only the callback with done set does anything,
        // marking resources loaded and retrying entry.
        runAction(Tweens.delayCall(0.1f, () -> stage.preload("MainScene", (view, done) -> {
            if (done) {
                Logger.log(logTag, "加载资源完成 用时 = " + totalTime);
                resourcesLoaded = true;
                tryEnterGame();
            }
        })));
    }

    private void tryEnterGame() {
        if (!resourcesLoaded) {
            Logger.log(logTag, "没加载完资源");
            return;
        }
        //防止loading进度条时间没跑完。正常 进入时， 会跟资源加载一起等待完成。
        if (elapsedTime < loadTime) {
            Logger.log(logTag, "loading进度条时间不够");
            return;
        }
        // The first-load hint is hidden once the minimum time has passed, even if later gates
        // still hold entry back.
        getChild("title3_first_load").setVisible(false);
        if (!termsAccepted) {
            Logger.log(logTag, "没点勾");
            ((TermsDialog) openPanel(TermsDialog.class)).setListener(termsListener);
            return;
        }
        if (!sdkInitialized) {
            Logger.log(logTag, "没加载完sdk");
            return;
        }
        if (sceneSwitched) {
            Logger.log(logTag, "已切换场景");
            return;
        }
        // Set before any side effects, so any later call stops at the check above instead of
        // switching a second time.
        sceneSwitched = true;
        //同步隐私许可状态
        if (!prefs.getBoolean("has_allowed", false)) {
            savePrivacyAccepted();
        }
        getChild("logo").runAction(Tweens.fade(0.5f, 0.0f));
        getChild("m_bar").runAction(Tweens.fade(0.5f, 0.0f));
        //进入游戏
        titleLabel.setText("100%");
        if (loginCount > 1) {
            gameContext.sdk.onEnterGameAgain();
        }
        Logger.log(logTag, "进入游戏", totalTime);
        gameContext.switchScene(MainScene::new, 0.4f, null);
        Logger.log(logTag, "切换主场景");
    }

    private void savePrivacyAccepted() {
        prefs.putBoolean("has_allowed", true);
        prefs.flush();
    }

    private void startProgress(float time) {
        // Cancels the running sequence, so a restart from the skip check leaves only one tween
        // that ends by calling tryEnterGame.
        progressBar.stopActions();
        // Eases the bar toward 1.0 over time seconds with quad ease-out.
        progressTween = Tweens.toValue(time, 1.0f, EaseType.QuadOut);
        progressBar.runAction(Tweens.sequence(progressTween, Tweens.call(() -> tryEnterGame())));
    }

    @Override
    protected void onExit() {
        super.onExit();
        // Removes the InitSdkFinish listener and the key listener that onEnter registered, then
        // cancels the ForceResumeStage timer.
        gameContext.removeEventListeners(this);
        if (inputListener != null) {
            gameContext.removeKeyListener(inputListener);
        }
        stage.timers.cancel("ForceResumeStage");
    }

    @Override
    protected void onEnter() {
        gameContext = (GameContext) stage;
        SkeletonActor anmi = (SkeletonActor) getChild("anmi", "icon");
        anmi.setScale(1.2f);
        anmi.setSkeleton("dog_07");
        anmi.setAnimation("stand");
        anmi.setSkin("dog_7");
        progressBar = (ProgressBar) getChild("m_bar");
        progressBar.setValue(0f);
        titleLabel = (TextLabel) progressBar.getChild("m_title");
        // onAccept logs the value 1, saves acceptance and retries entry; onDecline logs the value
        // 2 and quits the app.
        termsListener = new TermsDialog.Listener() {
            @Override
            public void onAccept() {
                gameContext.statistics.reporter.logIntEvent("not_accept_terms", 1);
                termsAccepted = true;
                savePrivacyAccepted();
                markPrivacyDone();
                tryEnterGame();
            }

            @Override
            public void onDecline() {
                gameContext.statistics.reporter.logIntEvent("not_accept_terms", 2);
                Gdx.app.exit();
            }
        };
        // Defaults to not-first-open with the hint hidden; the branch below switches both when the
        // SDK config reports a first open.
        controller.setPage("isFirstOpen", "no");
        getChild("title3_first_load").setVisible(false);
        if (gameContext.sdk.getBoolConfig("isFirstOpen", false)) {
            Logger.log(logTag, "首次登录");
            controller.setPage("isFirstOpen", "yes");
            getChild("title3_first_load").setVisible(true);

            loadTime = 15f;
        } else {
            loadTime = 3f;
        }
        // Desktop overrides both values with a one-second bar.
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            loadTime = 1f;
        }
        Logger.log(logTag, "m_loadTime = ", loadTime);
        startProgress(loadTime);
        prefs = Gdx.app.getPreferences("start_page");
        loginCount = prefs.getInteger("enterGameCount", 0);
        // The count is incremented and saved at once, so it includes this launch: the first launch
        // stores 1 and skips onLaunchAgain.
        ++loginCount;
        prefs.putInteger("enterGameCount", loginCount);
        prefs.flush();
        Logger.log(logTag, "登录次数=" + loginCount);
        if (loginCount > 1) {
            gameContext.sdk.onLaunchAgain();
        }
        loadMainScene();
        applyLayout();
        prefs = Gdx.app.getPreferences("start_page");
        boolean has_allowed = prefs.getBoolean("has_allowed", false);
        controller.setPage("privacy_state", has_allowed ? "done" : "first");
        // Users who have already accepted, and all iOS users, skip the checkbox wiring; otherwise
        // the agreement button toggles termsAccepted.
        if (has_allowed || Gdx.app.getType() == Application.ApplicationType.iOS) {
            markPrivacyDone();
        } else {
            Button agreementChk = (Button) getChild("m_btn");
            agreementChk.setClickListener(e -> {
                // Checking saves acceptance and retries entry; unchecking only clears the flag,
                // which makes tryEnterGame show the terms dialog.
                if (!termsAccepted) {
                    termsAccepted = true;
                    agreementChk.controller.setPage("state", "ok");
                    savePrivacyAccepted();
                    markPrivacyDone();
                    tryEnterGame();
                } else {
                    termsAccepted = false;
                    agreementChk.controller.setPage("state", "no");
                }
            });
            ((Button) getChild("m_enter_agreement").getChild("privacyLineBtn"))
                    .setClickListener(e -> gameContext.sdk.showPrivacyPolicy());
            ((Button) getChild("m_enter_agreement").getChild("termsLineBtn"))
                    .setClickListener(e -> gameContext.sdk.showTerms());
        }
        // The Back key or keycode 131 exits the app and consumes the event; any other key passes
        // through.
        inputListener = keycode -> {
            if (keycode == Input.Keys.BACK || keycode == 131) {
                Gdx.app.exit();
                return true;
            }
            return false;
        };
        stage.addKeyListener(inputListener);

        gameContext.addEventListener(this, StageEventType.InitSdkFinish, () -> {
            sdkInitialized = true;
            tryEnterGame();
        });
        scheduler.delay(0.2f, () -> gameContext.sdk.afterLoadingShown());
        gameContext.sdk.setEnabled(false);
        //每秒检查一次, 可跳过时把剩余读条缩短到3秒
        scheduler.schedule(1.0f, () -> {
            if (gameContext.sdk.allowSkipLoading()) {
                // Example: if skipping is allowed at 2 s elapsed with loadTime 15, 13 s remain, so
                // loadTime becomes 5 and the bar restarts over 3 s; with 3 s or less left, nothing
                // changes.
                if (loadTime - elapsedTime > 3f) {
                    loadTime = elapsedTime + 3f;
                    startProgress(3f);
                }
            }
        }, "CheckSkipLoading", -1);
        gameContext.sdk.onLoadingCreated();
    }

    @Override
    public void update(float delta) {
        // Advancing the scheduler here is what runs the delayed and repeating tasks set up in
        // onEnter.
        scheduler.update(delta);
        elapsedTime += delta;
        totalTime += delta;
        // Clamping keeps loadTime - elapsedTime in the skip check from going negative; totalTime
        // keeps growing and is only logged.
        if (elapsedTime >= loadTime) {
            elapsedTime = loadTime;
        }
        ProgressBar progressBar = (ProgressBar) getChild("m_bar");
        // The label shows the bar value truncated to a whole percent, so 0.476 shows 47%.
        titleLabel.setText((int) (progressBar.getValue() * 100) + "%");
    }
}
