package unnamed;

import com.esotericsoftware.spine.Skeleton;
import com.fui.NodeRenderComponent;
import com.fui.ShaderWrapper;

/**
 * A skeleton to be drawn by the SpineRenderer, with the shader to draw it with (null: the
 * renderer's default).
 */
public class SpineNodeComponent extends NodeRenderComponent {
    /**
     * Null until a SkeletonActor loads one, and while it is null the actor skips update and draw.
     */
    public Skeleton skeleton;
    public ShaderWrapper shader;
}
