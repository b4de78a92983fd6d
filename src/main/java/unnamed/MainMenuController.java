/*
 * Drives the main menu's buttons over a MainView. attach looks up child components by name, wires
 * click handlers and stage and model listeners, and sets the first badge, red-dot and visibility
 * pages. After that, button pages follow the speed buff, the drive-plane and task counts,
 * guide-button events and an SDK switch. attach must run before any refresh method, since those
 * methods read the fields it fills. Clicks open windows through root and report to the statistics
 * tracker, and some also report to the SDK.
 */
package unnamed;

import com.fui.Button;
import com.fui.Component;
import com.fui.ProgressBar;
import com.fui.TextField;
import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.GameData;
import com.lordetra.xmuso.xfly.MainView;
import com.lordetra.xmuso.xfly.PlayerEventType;
import com.lordetra.xmuso.xfly.ResultCode;
import com.lordetra.xmuso.xfly.StageEventType;
import com.lordetra.xmuso.xfly.sdk.EntranceButtonType;

public class MainMenuController {
    private MainView root;
    private GameContext game;
    private GameData gameModel;

    private Button taskBtn;
    private Button speedBtn;
    private ProgressBar speedBar;
    private Button shopBtn;
    private Button introduceBtn;

    public Button settingBtn;
    private Button drivePlaneBtn;
    private Component guideRight;
    private Button guideMailBtn;
    private Button guideFBBtn;
    private Button newYearBtn;

    public Component overlay;

    public MoneyHead moneyHead;

    public MainMenuController(MainView root) {
        this.root = root;
        // The stage is cast to GameContext, so the root must already sit on a stage of that type
        // when this is constructed.
        game = (GameContext) root.stage;
    }

    public void attach(GameData model) {
        this.gameModel = model;
        taskBtn = (Button) root.getChild("m_taskBtn");
        speedBtn = (Button) root.getChild("m_speedBtn");

        speedBar = (ProgressBar) speedBtn.getChild("bar");

        shopBtn = (Button) root.getChild("m_shopBtn");
        introduceBtn = (Button) root.getChild("m_introduceBtn");
        settingBtn = (Button) root.getChild("m_settingBtn");
        drivePlaneBtn = (Button) root.getChild("m_drivePlaneBtn");
        newYearBtn = (Button) root.getChild("newYearButton");

        // Both guide buttons live inside guideRight, whose guide page updateGuideButtons sets from
        // their visibility.
        guideRight = (Component) root.getChild("guideRight");
        guideMailBtn = (Button) guideRight.getChild("m_guideMailBtn");
        guideFBBtn = (Button) guideRight.getChild("m_guideFBBtn");

        moneyHead = new MoneyHead(root, root.getChild("realMoneyHead"));

        overlay = new Component();
        root.addChild(overlay);
        // Order 100001 is one above the 100000 that showMoneyHead gives the money head, so the
        // overlay draws over it.
        overlay.setSortingOrder(100001);

        bindClickListeners();
        refreshSpeedButton();
        setupRedDots();
        updateDrivePlaneBtnTips();
        refreshCountBadge();

        refreshMoneyVisibility();

        setupGuideMail();
        setupGuideFB();

        // The scheduled callback re-runs the two polls that no listener here drives: the speed
        // count badge and the SDK money switch.
        root.timers.schedule(1, () -> {
            refreshCountBadge();
            refreshMoneyVisibility();
        }, null, -1);
    }

    /**
     * The null check lets this return harmlessly before attach has looked up the button.
     */
    public void updateDrivePlaneBtnTips() {
        if (drivePlaneBtn == null) return;
        if (gameModel.drivePlane.needShowTips()) {
            root.state.play("drivePlaneBtnTips");
        } else {
            root.state.stop("drivePlaneBtnTips");
        }
    }

    /**
     * Drops the listeners registered on game with this controller as owner; register removes the
     * ones it added on the model.
     */
    public void detach() {
        game.removeListeners(this);
    }

    /**
     * Updates only the remaining-time text, not the on/off page; refreshSpeedButton does both.
     */
    public void refresh() {
        refreshSpeedText();
        updateDrivePlaneBtnTips();
    }

    /**
     * Order 0 sends the money head to the back; showMoneyHead lifts it to 100000, just under the
     * overlay.
     */
    public void hideMoneyHead() {
        root.getChild("realMoneyHead").setSortingOrder(0);
    }

    public void showMoneyHead() {
        root.getChild("realMoneyHead").setSortingOrder(100000);
    }

    public void refreshSpeedButton() {
        if (gameModel.speed.isBuffActive()) {
            speedBtn.state.setPage("c1", "on");
        } else {
            speedBtn.state.setPage("c1", "off");
        }
        refreshSpeedText();
    }

    public void refreshSpeedText() {
        // The text is written only while the buff is active; otherwise it keeps its last value.
        if (gameModel.speed.isBuffActive()) {
            TextField text = (TextField) speedBtn.getChild("text");
            text.setTime(gameModel.speed.getRemainTime());
        }
    }

    /**
     * With the buff active the count badge is turned off, and with no buff and a count above zero
     * it shows that count. When neither holds, for example no buff and count 0, the page is left
     * as it was.
     */
    public void refreshCountBadge() {
        if (gameModel.speed.isBuffActive()) {
            speedBtn.state.setPage("count", "off");
        } else if (gameModel.speed.getRemainCount() > 0) {
            speedBtn.state.setPage("count", "on");
            speedBtn.getChild("red").setText("" + gameModel.speed.getRemainCount());
        }
    }

    public void register() {
        gameModel.removeListeners(this);
    }

    private void bindClickListeners() {
        newYearBtn.addClick(btn -> {
            game.sdk.onEntranceClicked(EntranceButtonType.NewYear);
        }, 1.0f);
        drivePlaneBtn.addClick(btn -> {
            // Without network the window is not opened, and a no-network result is shown instead.
            if (game.sdk.isNetworkOk()) {
                game.statistics.tracker.trackButtonClick(2);
                root.showWindow(DrivePlaneWindow.class);
            } else {
                root.showResult(ResultCode.NoNetWork);
            }
        });

        taskBtn.addClick(btn -> {
            root.showWindow(TaskWindow.class);
        });

        speedBtn.addClick(btn -> {
            // opType records the branch taken: 1 opened the buff dialog, 2 the buff was already
            // running, 3 no uses were left. It is tracked in every case.
            int opType = 1;
            if (gameModel.speed.isBuffActive()) {//正处于buff状态。
                opType = 2;
            } else if (gameModel.speed.getRemainCount() <= 0) {
                opType = 3;
                root.showResult(ResultCode.SpeedCountLimit);
            } else {
                root.showWindow(SpeedBuffDialog.class);
            }
            game.statistics.tracker.trackSpeedClick(opType);
            // Any click finishes the speed finger guide, whatever branch ran.
            if (root.fingerGuide.isGuiding("speed")) {
                gameModel.dispatch(PlayerEventType.OnFingerGuideFinish, "speed");
            }
        });

        shopBtn.addClick(btn -> {
            root.showWindow(ShopWindow.class);
            game.statistics.tracker.trackShopClick();
        });

        introduceBtn.addClick(btn -> {
            root.showWindow(IntroduceWindow.class);
            game.statistics.tracker.trackIntroduceClick();
            game.statistics.tracker.trackButtonClick(6);
        });

        settingBtn.addClick(btn -> {
            root.showWindow(SettingWindow.class);
            game.statistics.tracker.trackSettingClick();
        });
    }

    /**
     * Maps the two buttons' visibility to guideRight's guide page: both visible gives mail_fb,
     * mail only gives mail, FB only gives fb, and neither gives allgone.
     */
    private void updateGuideButtons() {
        boolean mailButtonShow = guideMailBtn.isVisible();
        boolean fbButtonShow = guideFBBtn.isVisible();
        if (mailButtonShow) {
            String page = "";
            if (fbButtonShow) {
                page = "mail_fb";
            } else {
                page = "mail";
            }
            guideRight.state.setPage("guide", page);
        } else {
            String page = "";
            if (fbButtonShow) {
                page = "fb";
            } else {
                page = "allgone";
            }
            guideRight.state.setPage("guide", page);
        }
    }

    public void setupGuideMail() {
        guideMailBtn.setVisible(false);
        guideMailBtn.addClick(btn -> {
            game.statistics.tracker.trackButtonClick(7);
            game.statistics.tracker.trackGuideClick();
            game.sdk.onEntranceClickedWithSource(EntranceButtonType.GuideMail, "1");
        }, 1.0f);
        // Senders must pass an int and then a boolean; only a null or empty array is skipped.
        game.addStageListener(this, StageEventType.OnCheckGuideMailButtonState, (args) -> {
            if (args == null || args.length <= 0) {
                return; 
            }
            // args[0] is a state type and args[1] a reward flag. A negative type leaves visibility
            // unchanged.
            int type = (int) args[0];
            boolean isReward = (boolean) args[1];

            if (type >= 0) {
                // The show is tracked only when a type 1 turns a hidden button visible, so
                // repeated type 1 events count once until the button hides again.
                if (!guideMailBtn.isVisible()) {
                    if (type == 1) {
                        game.statistics.tracker.trackShow(513, 7);
                    }
                }
                guideMailBtn.setVisible(type == 1);
            }

            // The dot shows only for type 1 with a reward; a negative type keeps visibility as it
            // was but still turns the dot off.
            guideMailBtn.state.setPage("redot", type == 1 && isReward ? "on" : "off");

            guideMailBtn.getChild("red").setText("");
            updateGuideButtons();
        });
    }

    /**
     * Both dots start off and then follow their model events. The count text is written even at
     * zero, and the dot shows only when the count is above zero; a finish count of 3, for example,
     * shows the dot with 3.
     */
    public void setupRedDots() {
        drivePlaneBtn.state.setPage("redot", "off");
        gameModel.addListener(this, PlayerEventType.DrivePlaneFinishCountChange, () -> {
            drivePlaneBtn.getChild("red").setText("" + gameModel.drivePlane.getFinishCount());
            if (gameModel.drivePlane.getFinishCount() > 0) {
                drivePlaneBtn.state.setPage("redot", "on");
            } else {
                drivePlaneBtn.state.setPage("redot", "off");
            }
        });

        taskBtn.state.setPage("redot", "off");
        gameModel.addListener(this, PlayerEventType.ShowTaskBtnRedot, () -> {
            taskBtn.getChild("red").setText("" + gameModel.getTaskRedDotCount());
            if (gameModel.getTaskRedDotCount() > 0) {
                taskBtn.state.setPage("redot", "on");
            } else {
                taskBtn.state.setPage("redot", "off");
            }
        });
    }

    public void setupGuideFB() {
        guideFBBtn.setVisible(false);
        guideFBBtn.addClick(btn -> {
            game.statistics.tracker.trackButtonClick(8);
            game.statistics.tracker.trackGuideClick();
            game.sdk.onEntranceClickedWithSource(EntranceButtonType.GuideFB, "1");
        }, 1.0f);
        // Same handling as the mail button, with its own event, tracking id and SDK entrance.
        game.addStageListener(this, StageEventType.OnCheckGuideFBButtonState, (args) -> {
            if (args == null || args.length <= 0) {
                return;
            }
            int type = (int) args[0];
            boolean isReward = (boolean) args[1];

            if (type >= 0) {
                if (!guideFBBtn.isVisible()) {
                    if (type == 1) {
                        game.statistics.tracker.trackShow(513, 8);
                    }
                }
                guideFBBtn.setVisible(type == 1);
            }

            guideFBBtn.state.setPage("redot", type == 1 && isReward ? "on" : "off");

            guideFBBtn.getChild("red").setText("");
            updateGuideButtons();
        });
    }

    private void refreshBar() {
        if (speedBar != null) {
            speedBar.setValue(gameModel.speed.getProgress());
        }
    }

    /**
     * Each money update also refreshes the speed progress bar from the model.
     */
    public void updateMoneyHead(float money) {
        refreshBar();
        moneyHead.update(money);
    }

    /**
     * One SDK switch shows or hides six views together: the money head, the roulette and
     * scratch-card buttons, and the drive-plane, introduce and task buttons.
     */
    public void refreshMoneyVisibility() {
        boolean show = game.sdk.isJiSwitchOpen();
        root.getChild("realMoneyHead").setVisible(show);
        root.getChild("m_rouletteBtn").setVisible(show);
        root.getChild("m_scratchCardBtn").setVisible(show);
        drivePlaneBtn.setVisible(show);
        introduceBtn.setVisible(show);
        taskBtn.setVisible(show);
    }
}
