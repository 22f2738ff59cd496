package br.com.tordenex.canaldeentregas.sync;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.UserSession;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

public class SendGcmIdTask extends CEApiTaskBase {

    /**
     * Built from a context alone, unlike the other tasks here.
     */
    public SendGcmIdTask(final Context context) {
        super(context);
    }

    /**
     * Sends the registration id already stored in shared preferences, not one passed in; params is
     * ignored. On exception it returns false rather than null, with processingErrorMessage set.
     */
    protected Boolean sendGcmId(final Void... params) {
        Boolean result = null;

        try {
            validatePreConditions();

            // obtendo gereciador de preferencias
            final SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(mContext);

            // executando metodo para realizar a chamada do webservice
            result = UserSession.getInstance().registerGcm(sharedPreferenceUtil.getPropertyGCMRegistrationId());

        } catch (final Exception exception) {
            // imprimindo erro na tela
            exception.printStackTrace();

            // atribuindo mensagem de erro ocorrido
            this.processingErrorMessage = exception.getMessage();

            // atribuindo falha na operacao
            result = false;
        }

        return result;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return sendGcmId((Void[]) params);
    }
}
