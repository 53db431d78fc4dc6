package exposure;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import util.ExposureJson;

public class ViewTreeScanner implements ExposureScanner {

    // used as a return value for getLocationOnScreen
    private final int[] location = new int[2];

    private void visitChildren(
        ViewGroup viewGroup,
        JSONObject parent,
        ExposureScanner.ExposureVisitor visitor,
        boolean claimed
    ){
        for (int j = 0; j < viewGroup.getChildCount(); j++){
            visitor.visitView(viewGroup.getChildAt(j), this, parent, claimed);
        }
    }

    private void visitSortedChildren(
        ViewGroup viewGroup,
        JSONObject parent,
        ExposureScanner.ExposureVisitor visitor,
        boolean claimed
    ){
        // Groups children by z so each group can be visited in ascending z order; children sharing
        // a z keep their child-index order.
        Map<Float, ArrayList<View>> map = new HashMap<>();
        for (int j = 0; j < viewGroup.getChildCount(); j++){
            View child = viewGroup.getChildAt(j);
            Float childZ = child.getZ();
            ArrayList<View> list = map.get(childZ);
            if (list == null) {
                list = new ArrayList<>();
                map.put(childZ, list);
            }
            list.add(child);
        }
        List<Float> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        for (Float z : keys) {
            ArrayList<View> children = map.get(z);
            for (View child : children) {
                visitor.visitView(child, this, parent, claimed);
            }
        }
    }

    @Override
    public JSONObject toJson(View view) {
        // A null view yields a zero-sized node at the origin instead of throwing.
        if (view == null) {
            return ExposureJson.createJson(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(location);
        return ExposureJson.createJson(
            location[0],
            location[1],
            width,
            height
        );
    }

    @Override
    public void visit(
        View view,
        JSONObject parent,
        ExposureScanner.ExposureVisitor visitor,
        boolean sortByZ,
        boolean claimed
    ){
        // Leaf views have no children to visit, so nothing is reported for them here.
        if (!(view instanceof ViewGroup)) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        if (sortByZ) {
            visitSortedChildren(viewGroup, parent, visitor, claimed);
        } else {
            visitChildren(viewGroup, parent, visitor, claimed);
        }
    }
}
