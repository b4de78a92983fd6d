package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * View checks used when collecting ad views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** True when the view and every view above it are VISIBLE. */
    public static boolean isVisible(View view) {
        View current = view;
        // A null view counts as visible.
        while (current != null) {
            if (current.getVisibility() != View.VISIBLE) {
                return false;
            }
            ViewParent parent = current.getParent();
            // The walk ends at the first parent that is not a View, such as the view root.
            current = parent instanceof View ? (View) parent : null;
        }
        return true;
    }

    /** The view's depth: elevation plus translationZ. */
    public static float getZ(View view) {
        return view.getZ();
    }
}
