package exposure;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

import tracking.ExposureItem;

import registry.ExposureManager;

import util.ExposureConfig;
import util.ExposureJson;
import util.ViewUtils;

/**
 * Collects the distinct root views of all tracked items and visits each of them
 * with the delegate scanner.
 */
public class RootViewCollector implements ExposureScanner {

    private final ExposureScanner delegate;

    public RootViewCollector(ExposureScanner delegate) {
        this.delegate = delegate;
    }

    @Override
    public JSONObject toJson(View view) {
        // The root-level node carries no geometry of its own, only the current configuration.
        JSONObject json = ExposureJson.createJson(0, 0, 0, 0);
        ExposureJson.putConfig(json, ExposureConfig.current());
        return json;
    }

    /**
     * @return the distinct root views of the tracked items, sorted by ascending z
     */
    ArrayList<View> collectRootViews() {
        ArrayList<View> children = new ArrayList<>();
        ExposureManager exposureManager = ExposureManager.getInstance();
        if (exposureManager == null) {
            return children;
        }
        Collection<ExposureItem> allExposureItems = exposureManager.getItems();
        // Identity map, so views are deduplicated by reference rather than by any equals override.
        Map<View, View> rootViews = new IdentityHashMap<>(allExposureItems.size() * 2 + 3);
        for (ExposureItem exposureItem : allExposureItems) {
            View view = exposureItem.getView();
            if (view == null) {
                continue;
            }
            if (!ViewUtils.isVisible(view)) {
                continue;
            }
            view = view.getRootView();

            if (view == null) {
                continue;
            }
            if (rootViews.containsKey(view)) {
                continue;
            }

            rootViews.put(view, view);
            float viewZ = ViewUtils.getZ(view);

            // insert to sorted list (sort increasing order)
            int insertionIndex;
            // Walks back from the end until it meets a view whose z is not greater, so views with
            // equal z keep their discovery order. Example: existing z [0, 2, 2] and a new view at
            // z 2 is inserted at index 3.
            for (insertionIndex = children.size(); insertionIndex > 0 ; insertionIndex--) {
                float nextViewZ = ViewUtils.getZ(children.get(insertionIndex - 1));
                if (nextViewZ <= viewZ) {
                    // found the position after the last view that is not above this one
                    break;
                }
            }
            children.add(insertionIndex, view);
        }
        return children;
    }

    /**
     * Ignores the given view and sortByZ; every root view is visited, lowest z first, with the
     * tree scanner as its scanner.
     */
    @Override
    public void visit(
        View view,
        JSONObject parent,
        ExposureScanner.ExposureVisitor visitor,
        boolean sortByZ,
        boolean claimed
    ) {
        for (View rootView: collectRootViews()) {
            visitor.visitView(rootView, delegate, parent, claimed);
        }
    }

}
