/*
 * Draws a divider between list rows after the rows themselves have been drawn, so it sits on top
 * of them. The constructor reads the divider drawable from the theme once; every draw pass then
 * moves that one drawable to each child in turn and draws it. The divider is painted inside the
 * child's own bounds, so it covers the child's edge instead of adding space.
 */
package br.com.tordenex.canaldeentregaslibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the items of a list: under each item for a vertical
 * list (orientation 1), right of each item for a horizontal one (0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation)
    {
        // Reads android.R.attr.listDivider from the context's theme, so the divider follows the
        // app theme.
        TypedArray attributes = context.obtainStyledAttributes(new int[] { android.R.attr.listDivider });
        divider = attributes.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been taken from it.
        attributes.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent)
    {
        // A theme without listDivider gives null, and then nothing is drawn.
        if (divider == null)
            return;

        // No divider follows the last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);

            if (orientation == LinearLayoutManager.VERTICAL) {
                // At least one pixel: a drawable without its own height reports -1 and would draw
                // nothing; e.g. with bottom 200 and height 2 the bounds are 198 to 200.
                int size = Math.max(1, divider.getIntrinsicHeight());
                divider.setBounds(child.getLeft(), child.getBottom() - size, child.getRight(), child.getBottom());
            } else {
                // Same rule sideways: the divider takes the last size pixels of the child's width,
                // and at least 1.
                int size = Math.max(1, divider.getIntrinsicWidth());
                divider.setBounds(child.getRight() - size, child.getTop(), child.getRight(), child.getBottom());
            }
            // The single drawable is reused, so its bounds must be set just before each draw.
            divider.draw(canvas);
        }
    }
}
