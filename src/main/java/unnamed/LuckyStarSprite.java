/*
 * A collectible star that fades in, spins and bounces around the screen above a bottom band,
 * trailing a particle effect, and leaves when it is tapped or its lifetime runs out. The
 * constructor caches the scene, game data and config from app. onEnter sets up the tweens, the
 * touch listener and the particles and starts per-frame updates, and update moves the star and
 * decides when to destroy it. destroy clears the scene's luckyStar reference and restarts the game
 * data's lucky-star timer.
 */
package unnamed;

import com.badlogic.gdx.math.MathUtils;
import com.fui.ImageNode;
import com.fui.ParticleNode;
import com.fui.TouchEvent;
import com.fui.TouchListener;
import com.fui.tween.Tween;
import com.fui.tween.Tweens;

public class LuckyStarSprite extends ImageNode {

    private com.lordetra.xmuso.xfly.GameData world;
    private com.lordetra.xmuso.xfly.GameScene layer;
    private com.lordetra.xmuso.xfly.GameContext game;
    private float screenWidth;
    private float screenHeight;
    private boolean tapped;
    /**
     * Speed is 150 units per unit of deltaTime, with a randomly chosen sign for the start
     * direction. velocityX works the same way.
     */
    private float velocityY = MathUtils.randomSign() * 150;
    /**
     * Height of the bottom band the star never enters. The vertical limit is screenHeight -
     * halfSize - bottomInset.
     */
    private float bottomInset = 350;
    private float currentX, currentY;
    private float nextX, nextY;
    private float halfSize;
    private ParticleNode particle;
    private boolean destroyed;
    private float velocityX = MathUtils.randomSign() * 150;
    private com.lordetra.xmuso.xfly.GameConfig config;
    private float lifeTime;

    public LuckyStarSprite() {
        super();

        setImage("main/img/icon_幸运星");

        game = (com.lordetra.xmuso.xfly.GameContext) app;
        layer = (com.lordetra.xmuso.xfly.GameScene) game.getScene();
        world = game.gameData;
        screenWidth = app.getWidth();
        screenHeight = app.getHeight();
        // Half the image width, used as the margin that keeps the whole star on screen. It is read
        // after setImage so it reflects that image.
        halfSize = getWidth() * 0.5f;
        setAnchor(.5f, .5f, true);
        config = (com.lordetra.xmuso.xfly.GameConfig) app.config;
        // Time left before the star fades and is destroyed. A value of zero or less never counts
        // down, so the star then leaves only when tapped.
        lifeTime = config.values.luckyStar_lifeTime;
    }

    private void destroy() {
        // Makes destroy run once, even though the timeout and the tap can both reach it.
        if (destroyed) {
            return;
        }
        destroyed = true;
        layer.luckyStar = null;
        world.luckyStarTimer.restart();

        if (particle != null) {
            particle.remove();
            particle = null;
        }
        remove();
    }

    private void addParticles() {
        ParticleNode particle = new ParticleNode("res/particles/whiteStar.plist");
        // The particles sit in the scene's effect layer rather than under the star, so update
        // copies the star's position to them every frame.
        layer.effectLayer.addChild(particle);
        // A duration of -1 keeps the emitter running until destroy removes it.
        particle.setDuration(-1);
        particle.setScale(0.4f);
        particle.setColor(0xff0000);
        this.particle = particle;
        particle.setAnchor(0.5f,0.5f,true);
    }

    @Override
    protected void onExit() {
        super.onExit();
    }

    @Override
    protected void onEnter() {
        super.onEnter();

        // note : fade in
        setAlpha(0f);
        runTween(Tweens.fadeTo(0.3f, 1f));

        // note : rotate
        Tween ani = Tweens.rotateBy(10, 360);
        // A repeat count of -1 keeps the 10-second full turn going for the star's whole life.
        ani.setRepeatCount(-1);
        runTween(ani);

        // note : set initial pos
        setPosition(MathUtils.random(0.3f, 0.7f) * screenWidth,
                MathUtils.random(0.3f, 0.7f) * screenHeight
        );

        addTouchListener(new TouchListener() {

            @Override
            public void onTouchCancel(TouchEvent event) {
            }

            @Override
            public void onTouchUp(TouchEvent event) {
            }

            @Override
            public void onTouchMove(TouchEvent event) {
            }

            @Override
            public boolean onTouchDown(TouchEvent event) {
                // The reward is claimed the moment the star is touched, but removal waits for the
                // next update, which checks tapped. Returning true consumes the touch.
                game.luckyStarReward.claim();
                tapped = true;

                app.sound.play("common/sound/sound_click");
                return true;
            }
        }, true);

        addParticles();
        scheduleUpdate();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        if (destroyed) {
            return;
        }

        currentX = getX();
        currentY = getY();
        // bounce off the left and right edges
        if (currentX <= halfSize || currentX >= screenWidth - halfSize) {
            // The horizontal direction flips whenever the star touches a side margin. With a
            // screenWidth of 1080 and a halfSize of 40, it flips at x <= 40 or x >= 1040.
            velocityX *= -1;
            onBounce(currentX, currentY, true);
        }

        // bounce off the bottom edge and the area above the bottom inset
        if (currentY <= halfSize || currentY >= screenHeight - halfSize - bottomInset) {
            // The same flip applies vertically, at the lower margin and at the line above the
            // bottom band.
            velocityY *= -1;
            onBounce(currentX, currentY, false);
        }

        // move and keep the star inside the allowed area
        nextX = currentX + velocityX * deltaTime;
        // The next position is current position plus velocity times deltaTime, then clamped to the
        // margins.
        nextY = currentY + velocityY * deltaTime;

        // Clamping stops a long frame from carrying the star past an edge, so the next frame's
        // bounce check sees it right on the limit.
        nextX = Math.max(nextX, halfSize);
        nextX = Math.min(nextX, screenWidth - halfSize);
        nextY = Math.max(nextY, halfSize);
        nextY = Math.min(nextY, screenHeight - halfSize - bottomInset);

        setPosition(nextX, nextY);

        if (particle != null) {
            particle.syncPosition(this);
        }

        if (lifeTime > 0) {
            lifeTime -= deltaTime;
            // Once one second or less is left, a 0.5-second fade to transparent is run on each
            // frame until lifeTime reaches zero.
            if (lifeTime <= 1) {
                runTween(Tweens.fadeTo(0.5f, 0.0f));
            }
            if (lifeTime <= 0) {
                destroy();
            }
        }

        if (tapped) {
            destroy();
        }
    }

    private void onBounce(float x, float y, boolean sideEdge) {

    }
}
