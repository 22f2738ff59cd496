package br.com.tordenex.canaldeentregas;

import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

/**
 * Listener for LoadAddressTask; the result is the user's primary EnderecoEntity, or null.
 */
public interface LoadAddressListener extends AsyncTaskBase.TaskListener {
}
