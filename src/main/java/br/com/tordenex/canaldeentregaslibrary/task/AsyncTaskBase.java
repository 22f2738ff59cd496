/*
 * Base for background tasks that show one kind of progress feedback while running and then report
 * to an optional TaskListener. The constructor picks the mode (ProgressDialog,
 * ContentLoadingProgressBar or SwipeRefreshLayout), onPreExecute shows it, and
 * onPostExecute(Result) hides it and calls onPostExecute(Boolean, Result), which forwards to the
 * listener. This base always passes true as the success flag, and subclasses such as CEApiTaskBase
 * override the two-argument method to work out real success.
 */
package br.com.tordenex.canaldeentregaslibrary.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.widget.ContentLoadingProgressBar;

import br.com.tordenex.canaldeentregaslibrary.R;
import br.com.tordenex.canaldeentregaslibrary.util.CommunicationUtil;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

import com.google.common.base.Preconditions;

public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public interface TaskListener<Result> {
        void onTaskFinished(AsyncTaskBase asyncTask, boolean succeeded, Result result);
    }

    protected Context mContext;
    protected ProgressDialog pd;
    protected boolean mShowFeedback;
    protected boolean mShowContentLoading;
    protected boolean mShowSwipeRefreshAnimation;
    /**
     * When false, onPostExecute leaves the dialog, bar or refresh animation visible and only
     * notifies the listener.
     */
    protected boolean mAutoHideFeedbak = true;
    protected int mFeedbackMessage;
    protected TaskListener mListener;
    /**
     * Null until a subclass assigns it after a failure; listeners read it through
     * getProcessingErrorMessage.
     */
    protected String processingErrorMessage;

    protected ContentLoadingProgressBar mContentLoadingProgressBar;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    public String getProcessingErrorMessage() {
        return processingErrorMessage;
    }

    public AsyncTaskBase(Context context) {
        this(context, null);
    }

    /**
     * Uses no feedback at all. mFeedbackMessage, the bar and the layout stay unset, which does no
     * harm because every show and hide branch requires one flag to be true.
     */
    public AsyncTaskBase(Context context, TaskListener listener) {
        Preconditions.checkNotNull(context);
        mContext = context;
        mListener = listener;
        mShowFeedback = false;
        mShowContentLoading = false;
        mShowSwipeRefreshAnimation = false;
    }

    /**
     * Takes no listener, so mListener stays null until setTaskListener is called.
     */
    public AsyncTaskBase(Context context, boolean showFeedback, int feedbackMessage) {
        Preconditions.checkNotNull(context);
        mContext = context;
        mShowFeedback = showFeedback;
        mFeedbackMessage = feedbackMessage;
        mShowContentLoading = false;
        mContentLoadingProgressBar = null;
        mShowSwipeRefreshAnimation = false;
        mSwipeRefreshLayout = null;
    }

    public AsyncTaskBase(Context context, boolean showContentLoading, ContentLoadingProgressBar progressBar) {
        Preconditions.checkNotNull(context);
        mContext = context;
        mShowContentLoading = showContentLoading;
        mContentLoadingProgressBar = progressBar;
        mShowFeedback = false;
        mFeedbackMessage = 0;
        mShowSwipeRefreshAnimation = false;
        mSwipeRefreshLayout = null;
    }

    public AsyncTaskBase(Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeRefreshLayout) {
        Preconditions.checkNotNull(context);
        mContext = context;
        mShowContentLoading = false;
        mContentLoadingProgressBar = null;
        mShowFeedback = false;
        mFeedbackMessage = 0;
        mShowSwipeRefreshAnimation = showSwipeRefreshAnimation;
        mSwipeRefreshLayout = swipeRefreshLayout;
        if(mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.ce_orange_color,
                    R.color.ce_green_dark,
                    R.color.ce_yellow_light,
                    R.color.ce_brown_dark,
                    R.color.ce_red_dark);
    }

    protected void onPostExecute(Boolean success, Result result)
    {
        if (mListener != null) {
            mListener.onTaskFinished(this, success, result);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (mAutoHideFeedbak) {
            // Each branch matches only when exactly one feedback flag is set, mirroring
            // onPreExecute. For example, showFeedback true with the other two false dismisses the
            // pd that onPreExecute created, then reports success and returns.
            if ((mShowFeedback & !mShowContentLoading) & !mShowSwipeRefreshAnimation) {
                pd.dismiss();
                onPostExecute(true, result);
                return;
            }
        }

        if (mAutoHideFeedbak) {
            if ((mShowContentLoading & !mShowFeedback) & !mShowSwipeRefreshAnimation) {
                mContentLoadingProgressBar.hide();
                onPostExecute(true, result);
                return;
            }
        }

        // The swipe-refresh branch also disables the layout after hiding it, and it does not
        // return, so control falls through to the shared listener call below.
        if (mAutoHideFeedbak) {
            if ((mShowSwipeRefreshAnimation & !mShowFeedback) & !mShowContentLoading) {
                mSwipeRefreshLayout.hide();
                mSwipeRefreshLayout.setEnabled(false);
            }
        }


        // Reached when no single mode matched, when auto-hide is off, or after the swipe-refresh
        // branch; success is always reported as true here.
        onPostExecute(true, result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if ((mShowFeedback & !mShowContentLoading) & !mShowSwipeRefreshAnimation) {
            pd = ProgressDialog.show(
                    mContext,
                    null,
                    mContext.getString(mFeedbackMessage),
                    true,
                    true);
        } else if ((mShowContentLoading & !mShowFeedback) & !mShowSwipeRefreshAnimation) {
            mContentLoadingProgressBar.show();
        } else if ((mShowSwipeRefreshAnimation & !mShowFeedback) & !mShowContentLoading) {
            mSwipeRefreshLayout.show();
        }
    }

    public void setTaskListener(TaskListener listener) {
        mListener = listener;
    }

    /**
     * Throws IllegalArgumentException carrying the no-connection string when CommunicationUtil
     * reports no network. GoogleCloudMessagingRegistrationTask calls it first in doInBackground
     * and turns the exception into a false result.
     */
    protected void validatePreConditions() {
        Preconditions.checkArgument(
                CommunicationUtil.checkNetworkConnection(mContext),
                mContext.getString(R.string.no_internet_connection));
    }
}
