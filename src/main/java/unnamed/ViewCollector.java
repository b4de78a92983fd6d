/*
 * Walks the root views of visible ad-session views rather than the view passed in. collectInfo
 * gets each distinct root view from collectRootViews, ordered by ascending z, and hands it to the
 * visitor with the delegate walker and the geometry object. getViewData returns JSON that
 * JsonFactory.create builds from four zeros.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class ViewCollector implements ViewTreeWalker {

    private final ViewTreeWalker delegate;

    public ViewCollector(ViewTreeWalker delegate) {
        this.delegate = delegate;
    }


    @Override
    public void collectInfo(View view, JSONObject geometryJsonObject, ViewTreeWalker.Visitor visitor, boolean isHittable) {
        final ArrayList<View> rootViews = collectRootViews();
        for (View rootView : rootViews) {
            visitor.visit(rootView, delegate, geometryJsonObject);
        }
    }

    // root views of visible ad views, ordered by ascending z
    @NonNull
    ArrayList<View> collectRootViews() {
        ArrayList<View> rootViewList = new ArrayList<View>();
        AdSessionManager instance = AdSessionManager.getInstance();
        if (instance != null) {
            Collection<com.iab.omid.library.ironsrc.adsession.g> adSessionCollection = instance.getSessions();
            // Keys by reference identity, so a root view shared by several sessions is added only
            // once.
            IdentityHashMap<View, View> rootViews = new IdentityHashMap<View, View>(adSessionCollection.size() * 2 + 3);

            for (com.iab.omid.library.ironsrc.adsession.g adSession : adSessionCollection) {
                View adView = adSession.e();
                // Sessions whose returned view is null or not visible contribute no root view.
                if (adView != null && ViewUtils.isVisible(adView)) {
                    View rootView = adView.getRootView();

                    if (rootView != null && !rootViews.containsKey(rootView)) {
                        rootViews.put(rootView, rootView);

                        float rootViewZIndex = ViewUtils.getZ(rootView);
                        int index = rootViewList.size();
                        // Insertion sort: with z values [0, 2], a new root at z 1 moves back past
                        // 2 and lands at index 1. An equal z stops the scan, so equal roots keep
                        // their arrival order.
                        while (index > 0 && ViewUtils.getZ(rootViewList.get(index - 1)) > rootViewZIndex) {
                            --index;
                        }
                        rootViewList.add(index, rootView);
                    }
                }
            }
        }
        return rootViewList;
    }


    @Override
    public JSONObject getViewData(View view) {
        return JsonFactory.create(0,0,0,0);
    }
}
