/*
 * Task base for calls to the service API. It adds a lazily created CanalEntregasApiBiding and
 * replaces the always-true success flag from AsyncTaskBase with one derived from the result itself
 * before the listener is notified.
 */
package br.com.tordenex.canaldeentregaslibrary.task;

import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;

import br.com.tordenex.canaldeentregaslibrary.busservice.CanalEntregasApiBiding;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

public abstract class CEApiTaskBase <Params, Progress, Result> extends AsyncTaskBase<Params, Progress, Result> {

    private CanalEntregasApiBiding mApi;

    /**
     * Created on first use with the task's context and ConfigUtil.CE_BUSSERVICE_URL, then reused
     * for the rest of this task instance.
     */
    protected CanalEntregasApiBiding getApiInstance()
    {
        if(mApi == null)
            mApi = new CanalEntregasApiBiding(mContext, ConfigUtil.CE_BUSSERVICE_URL);

        return mApi;
    }

    public CEApiTaskBase(Context context) {
        super(context);
    }

    public CEApiTaskBase(Context context, TaskListener listener) {
        super(context, listener);
    }

    public CEApiTaskBase(Context context, boolean showFeedback, int feedbackMessage) {
        super(context, showFeedback, feedbackMessage);
    }

    public CEApiTaskBase(Context context, boolean showContentLoading, ContentLoadingProgressBar progressBar) {
        super(context, showContentLoading, progressBar);
    }

    public CEApiTaskBase(Context context, boolean showSwipeRefreshAnimation, SwipeRefreshLayout swipeRefreshLayout) {
        super(context, showSwipeRefreshAnimation, swipeRefreshLayout);
    }

    @Override
    protected void onPostExecute(Boolean succeeded, Result result) {

        // The incoming flag is ignored and success depends on the result type. A ServiceBaseOut
        // with cr 1 succeeds; with cr 0 it fails and its mr becomes processingErrorMessage. A
        // Boolean is used as is, and anything else succeeds when non-null. A null result is not an
        // instance of either type, so it reaches the last branch and fails.
        if(result instanceof ServiceBaseOut)
        {
            succeeded = result != null && ((ServiceBaseOut)result).getCr() == 1;
            if(result != null && ((ServiceBaseOut)result).getCr() != 1)
                processingErrorMessage = ((ServiceBaseOut)result).getMr();
        }
        else if(result instanceof Boolean)
            succeeded = (Boolean)result;
        else {
            succeeded = result != null;
        }

        super.onPostExecute(succeeded, result);
    }
}
