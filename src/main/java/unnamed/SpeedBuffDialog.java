/*
 * Dialog offering a speed buff either for a rewarded video or for a coin purchase. onShow sets up
 * the layout, animations and buff listeners. A completed video for the speed-buff point adds 200
 * duration, and an accepted purchase of buff 2 adds 60; either closes the dialog. onHide
 * unregisters the listeners and tells the HUD and ad tracker.
 */
package unnamed;

import com.fui.BaseDialog;
import com.fui.Button;
import com.fui.UiNode;
import com.fui.tween.Tween;
import com.fui.tween.Tweens;
import com.lordetra.xmuso.xfly.AdPointId;
import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.GameData;
import com.lordetra.xmuso.xfly.GameScreen;
import com.lordetra.xmuso.xfly.ResultCode;

public class SpeedBuffDialog extends BaseDialog {
	private final GameContext game;
	private final GameData buffService;
	/**
	 * Set by the buy button so only purchases started from this dialog are handled.
	 */
	private boolean buyPending;
	private UiNode guideNode;
	private UiNode progressBar;

	public SpeedBuffDialog() {
		loadLayout("speed/加速界面");
		game = (GameContext) app;
		buffService = game.gameData;
	}

	private void bindBuffListeners() {
		// Any ad-completion event is seen here, but only the speed-buff point grants time.
		buffService.addAdListener(this, pointId -> {
			if (AdPointId.Video_SpeedBuff == pointId) {
				buffService.speed.addDuration(200.0F);
				buffService.speed.refresh();
				game.ads.tracker.record(2);
				close();
			}
		});
		buffService.addBuyListener(this, (buffId, accepted) -> {
			// Buff id must match the 2 passed to buyBuff; a rejected purchase shows the
			// not-enough-coin result.
			if (buyPending && buffId == 2) {
				buyPending = false;
				if (accepted) {
					buffService.speed.addDuration(60.0F);
					buffService.speed.refresh();
					game.ads.tracker.record(1);
					close();
				} else {
					((GameScreen) app.getCurrentScreen()).showResult(ResultCode.notEnoughCoin);
				}
			}
		});
	}

	@Override
	public boolean onBackPressed() {
		close();
		return true;
	}

	@Override
	protected void bindEvents() {
		((Button) getChild("close")).setOnClickListener(node -> {
			game.ads.tracker.recordClose();
			close();
		});
		((Button) getChild("videoBtn"))
				.setOnClickListener(node -> game.ads.playVideo(AdPointId.Video_SpeedBuff));
		((Button) getChild("buyBtn")).setOnClickListener(node -> {
			buyPending = true;
			buffService.buyBuff(2, 1000);
		});
	}

	@Override
	protected void onHide() {
		// Removes both listeners owned by this dialog, so showing it again does not add
		// duplicates.
		buffService.removeListeners(this);
		game.ads.tracker.record(AdPointId.Video_SpeedBuff);
		((GameScreen) app.getCurrentScreen()).hud.onDialogClosed();
		super.onHide();
	}

	@Override
	protected void onShow() {
		setBackground(getChild("bg"));
		progressBar = getChild("bar");
		guideNode = getChild("m_guide");
		getChild("bottom");
		// Without coin buying, the video button moves to the horizontal centre, half the dialog
		// width.
		if (!game.settings.isCoinBuyEnabled()) {
			getChild("buyBtn").setVisible(false);
			getChild("videoBtn").setPositionX(getWidth() * 0.5F);
		}
		// Bar shows index 8 and page "end2" at first, then index 2 and "end1" after 0.5 s.
		progressBar.controllers.setSelectedIndex("c1", 8);
		controllers.setSelectedPage("c1", "end2");
		runAction(Tweens.delayCall(0.5F, () -> {
			progressBar.controllers.setSelectedIndex("c1", 2);
			controllers.setSelectedPage("c1", "end1");
		}));
		// After 1 s the guide tilts by 2.5, then swings -5 and +5 forever (repeat -1), so it rocks
		// around the tilted angle.
		runAction(Tweens.delayCall(1.0F, () -> {
			UiNode guide = guideNode;
			Tween[] steps = new Tween[2];
			steps[0] = Tweens.rotateBy(0.1F, 2.5F);
			// 左右摇摆，无限循环
			Tween shake = Tweens.sequence(new Tween[]{Tweens.rotateBy(0.1F, -5.0F),
					Tweens.rotateBy(0.1F, 5.0F)});
			shake.setRepeat(-1);
			steps[1] = shake;
			guide.runAction(Tweens.sequence(steps));
		}));
		bindBuffListeners();
		game.ads.tracker.recordShow(AdPointId.Video_SpeedBuff);
		((GameScreen) app.getCurrentScreen()).hud.onDialogOpened();
	}
}
