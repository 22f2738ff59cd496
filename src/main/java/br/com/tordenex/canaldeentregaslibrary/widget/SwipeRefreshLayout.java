/*
 * Subclass of the support library's SwipeRefreshLayout adding show and hide, which only switch the
 * refreshing spinner on and off; everything else comes from the parent class.
 */
package br.com.tordenex.canaldeentregaslibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe-refresh container of the screens. The background tasks call show() and hide() around
 * their work.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context)
    {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Turns the spinner on; calling it while already refreshing changes nothing.
     */
    public void show()
    {
        setRefreshing(true);
    }

    /**
     * Turns the spinner off; a hide without a show before it is harmless.
     */
    public void hide()
    {
        setRefreshing(false);
    }
}
