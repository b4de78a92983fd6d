/*
 * setSkeleton must run first, since it builds the skeleton and its animation state from one
 * SkeletonData; setAnimation and setSkin use them without a null check, while update and draw skip
 * until they exist. After the node enters the stage, update runs every frame to advance and apply
 * the animation and to place the skeleton at the node's stage position and scale. draw then hands
 * the component to the batch.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;
import com.esotericsoftware.spine.attachments.AttachmentLoader;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.esotericsoftware.spine.attachments.ClippingAttachment;
import com.esotericsoftware.spine.attachments.MeshAttachment;
import com.esotericsoftware.spine.attachments.PathAttachment;
import com.esotericsoftware.spine.attachments.PointAttachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;
import com.fui.BatchRenderComponent;
import com.fui.UiNode;

/**
 * A node that plays a Spine skeleton (spine/{name}.json) with a skin and a looping animation,
 * drawn through the SpineRenderer. Where a GL context exists the attachments load through the
 * skeleton's atlas (spine/{name}.atlas); without one they are skipped, so bones and animations
 * run without textures.
 */
public class SkeletonActor extends UiNode {
    /**
     * Every factory returns null, so no attachment objects or textures are created. This loader is
     * chosen when Gdx.gl is null, because a TextureAtlas needs a GL context to load its textures.
     */
    private static final AttachmentLoader NO_IMAGES = new AttachmentLoader() {
        @Override
        public RegionAttachment newRegionAttachment(Skin skin, String name, String path) {
            return null;
        }

        @Override
        public MeshAttachment newMeshAttachment(Skin skin, String name, String path) {
            return null;
        }

        @Override
        public BoundingBoxAttachment newBoundingBoxAttachment(Skin skin, String name) {
            return null;
        }

        @Override
        public ClippingAttachment newClippingAttachment(Skin skin, String name) {
            return null;
        }

        @Override
        public PathAttachment newPathAttachment(Skin skin, String name) {
            return null;
        }

        @Override
        public PointAttachment newPointAttachment(Skin skin, String name) {
            return null;
        }
    };

    /**
     * Holds the skeleton the renderer draws; its skeleton stays null until setSkeleton, and that
     * null is the guard update and draw test.
     */
    private final SpineNodeComponent component = new SpineNodeComponent();
    /**
     * Track state for the current skeleton, replaced together with it on each setSkeleton call.
     */
    private AnimationState animation;

    public void setSkeleton(String name) {
        // A new loader and atlas are built on every call; the atlas path shares the name with the
        // JSON, so "dog" reads spine/dog.atlas and spine/dog.json.
        AttachmentLoader images = Gdx.gl == null ? NO_IMAGES
                : new AtlasAttachmentLoader(new TextureAtlas(Gdx.files.internal("spine/" + name + ".atlas")));
        SkeletonData data = new SkeletonJson(images).readSkeletonData(Gdx.files.internal("spine/" + name + ".json"));
        component.skeleton = new Skeleton(data);
        animation = new AnimationState(new AnimationStateData(data));
    }

    public Skeleton getSkeleton() {
        return component.skeleton;
    }

    /** Loops the named animation. */
    public void setAnimation(String name) {
        // Uses track 0 with looping on, replacing whatever that track was playing.
        animation.setAnimation(0, name, true);
    }

    public void setSkin(String name) {
        component.skeleton.setSkin(name);
        // Without this, slots keep the attachments of the previous skin until an animation keys
        // them, so the new skin would not show at once.
        component.skeleton.setSlotsToSetupPose();
    }

    @Override
    protected void onEnter() {
        // Registers update for every frame, so nothing animates until the node is on stage.
        scheduleUpdate();
    }

    @Override
    public void update(float delta) {
        if (component.skeleton == null) {
            return;
        }
        // The order matters: advance time, pose the bones, set root position and scale, then
        // updateWorldTransform last so world transforms include all of them.
        animation.update(delta);
        animation.apply(component.skeleton);
        component.skeleton.setPosition(getStageX(), getStageY());
        component.skeleton.setScale(getScale(), getScale());
        component.skeleton.updateWorldTransform();
    }

    @Override
    public void draw(BatchRenderComponent batch) {
        if (component.skeleton != null) {
            component.render(batch);
        }
    }
}
