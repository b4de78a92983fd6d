/*
 * Registers ad sessions whose views sit in FrameLayout roots with set z values, including a hidden
 * view, a view in a GONE root and a null view. The test then checks that ViewCollector.collectInfo
 * visits each visible root once, in rising z order, and passes its own delegate walker and the
 * given geometry to the visitor. The set of visited roots comes from the sessions, not from the
 * view passed in, because rootB and rootC are not ancestors of adA. getViewData on a root that was
 * never laid out gives all-zero geometry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.iab.omid.library.ironsrc.adsession.g;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ViewCollector visiting the root views of visible ad sessions, lowest z first.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewCollectorTest {

    /**
     * Each child becomes a direct child of the new root, so the root is that ad view's parent.
     */
    private static FrameLayout root(Context context, float z, View... children) {
        FrameLayout root = new FrameLayout(context);
        root.setTranslationZ(z);
        for (View child : children) {
            root.addView(child);
        }
        return root;
    }

    @Test
    public void visitsVisibleRootsOnceOrderedByZ() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        View adA = new View(context);
        View adB1 = new View(context);
        View adB2 = new View(context);
        View adC = new View(context);
        View hidden = new View(context);
        // This view's root stays visible, but the view itself is INVISIBLE and its root is not
        // visited.
        hidden.setVisibility(View.INVISIBLE);
        View inHiddenRoot = new View(context);
        FrameLayout rootA = root(context, 5f, adA);
        FrameLayout rootB = root(context, 1f, adB1, adB2);
        FrameLayout rootC = root(context, 5f, adC);
        root(context, 0f, hidden);
        root(context, 0f, inHiddenRoot).setVisibility(View.GONE);
        // The list order sets the session order, which breaks the tie between A and C, both at z
        // 5. The null entry shows that a session without a view is skipped without error.
        for (View ad : Arrays.asList(adA, adB1, adB2, hidden, null, inHiddenRoot, adC)) {
            AdSessionManager.getInstance().addSession(new g(ad));
        }

        // The delegate does nothing. The test only checks that this same instance is handed to the
        // visitor.
        ViewTreeWalker delegate = new ViewTreeWalker() {
            @Override
            public void collectInfo(View view, JSONObject geometry, Visitor visitor, boolean isHittable) {
            }

            @Override
            public JSONObject getViewData(View view) {
                return null;
            }
        };
        ViewCollector collector = new ViewCollector(delegate);
        JSONObject geometry = new JSONObject();
        List<View> visited = new ArrayList<>();
        collector.collectInfo(adA, geometry, (view, walker, json) -> {
            assertSame(delegate, walker);
            assertSame(geometry, json);
            visited.add(view);
        }, true);
        // B has the lowest z; A and C tie and keep session order; B's two sessions count once.
        assertEquals(Arrays.<View>asList(rootB, rootA, rootC), visited);

        // No layout pass runs in this test, so the root's position and size are all zero.
        JSONObject data = collector.getViewData(rootA);
        assertEquals(0, data.getInt("x"));
        assertEquals(0, data.getInt("y"));
        assertEquals(0, data.getInt("width"));
        assertEquals(0, data.getInt("height"));
    }
}
