// Stand-in for PlaceHolderView's ExpandablePlaceHolderView: a vertical list of parent rows, each with child rows that a tap on the parent folds or unfolds.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpandablePlaceHolderView extends LinearLayout {
    private final List<View> parents = new ArrayList<>();
    private final List<List<View>> children = new ArrayList<>();
    private final Set<View> folded = new HashSet<>();

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** addView: a parent row at the end, unfolded; a tap on it folds or unfolds its children. */
    @Override
    public void addView(View parent) {
        // The library's addView takes an annotated resolver object and binds it in a RecyclerView
        // with a marked toggle view; here the parent View itself is both the row and the toggle.
        List<View> rows = new ArrayList<>();
        parent.setOnClickListener(v -> {
            if (!folded.remove(parent)) {
                folded.add(parent);
            }
            for (View row : rows) {
                row.setVisibility(folded.contains(parent) ? GONE : VISIBLE);
            }
        });
        parents.add(parent);
        children.add(rows);
        super.addView(parent);
    }

    /** addChildView: a child row after the other children of the parent at parentPosition. */
    public void addChildView(int parentPosition, View child) {
        View parent = parents.get(parentPosition);
        List<View> rows = children.get(parentPosition);
        super.addView(child, indexOfChild(rows.isEmpty() ? parent : rows.get(rows.size() - 1)) + 1);
        child.setVisibility(folded.contains(parent) ? GONE : VISIBLE);
        rows.add(child);
    }

    @Override
    public void removeAllViews() {
        parents.clear();
        children.clear();
        folded.clear();
        super.removeAllViews();
    }
}
