package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Collects geometry data of a view tree for measurement, handing the views to a visitor.
 */
public interface ViewTreeWalker {

    /** Told of each view to walk, with the walker that reads it and the parent's geometry. */
    interface Visitor {
        void visit(View view, ViewTreeWalker walker, JSONObject geometryJsonObject);
    }

    void collectInfo(View view, JSONObject geometryJsonObject, Visitor visitor, boolean isHittable);

    JSONObject getViewData(View view);
}
