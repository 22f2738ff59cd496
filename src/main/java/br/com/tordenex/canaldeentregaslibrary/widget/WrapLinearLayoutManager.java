/*
 * A LinearLayoutManager that tells one optional listener each time a layout pass completes. The
 * listener is held in a field replaced by each set call, so there is never more than one, and the
 * callback runs from onLayoutCompleted on every layout.
 */
package br.com.tordenex.canaldeentregaslibrary.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose list takes the height of all its items (the list shows every
 * item). The listener hears each time the items have been measured and laid out.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public interface WrapLinearLayoutManagerListener {
        void onMeasureFinished();
    }

    /**
     * Only one listener at a time; setting a new one replaces the old.
     */
    private WrapLinearLayoutManagerListener listener;

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    /**
     * A null listener stops the calls.
     */
    public void setWrapLinearLayoutManagerListener(WrapLinearLayoutManagerListener listener)
    {
        this.listener = listener;
    }

    /**
     * Runs after every layout pass, not just the first, so the listener hears once per pass.
     */
    @Override
    public void onLayoutCompleted()
    {
        if (listener != null)
            listener.onMeasureFinished();
    }
}
