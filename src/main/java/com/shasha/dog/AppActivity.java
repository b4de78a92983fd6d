package com.shasha.dog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.dog.condo.merge.idle.android.R;
import com.lordetra.xmuso.xfly.GameMain;

import java.io.File;

import org.cocos2dx.cpp.JiSdkController;

/**
 * The launcher activity: holds the banner and entrance containers, the SDK controller, and the game,
 * which runs on libGDX's headless backend with the controller as its SDK.
 */
public class AppActivity extends Activity {
    public FrameLayout bannerContainer;
    public FrameLayout entranceContainer;
    private JiSdkController sdkController;
    private HeadlessApplication game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity);
        bannerContainer = findViewById(R.id.bannerContainer);
        entranceContainer = findViewById(R.id.entranceContainer);

        // Listeners go on before the game is built, because the headless backend starts its loop
        // thread and calls create() from the constructor.
        sdkController = new JiSdkController(this);
        sdkController.initAdListeners();

        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // The game's preferences live with this app's files; the backend resolves the directory
        // under the user's home.
        File prefsDir = new File(getFilesDir(), "gdx-prefs");
        // relativize needs user.home and the files dir both absolute. Example: home "/a" and files
        // dir "/a/b/files" give "b/files/gdx-prefs/".
        config.preferencesDirectory = new File(System.getProperty("user.home")).toPath()
                .relativize(prefsDir.toPath()).toString() + File.separator;
        // The game calls setCallback and initSdk on the controller from its create().
        game = new HeadlessApplication(new GameMain(sdkController), config);
    }

    public JiSdkController getSdkController() {
        return sdkController;
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdkController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdkController.pauseSession();
    }

    @Override
    protected void onDestroy() {
        // The game loop is asked to stop before the controller is destroyed, so the game stops
        // calling into it first.
        game.exit();
        sdkController.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results arrive here with the task id as request code (see
        // ShareHelper.shareForTask).
        sdkController.onActivityResult(requestCode, resultCode, data);
    }
}
