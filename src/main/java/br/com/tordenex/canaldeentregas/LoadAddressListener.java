package br.com.tordenex.canaldeentregas;

import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase;

/**
 * Listener for the results of a task.
 */
public interface LoadAddressListener extends AsyncTaskBase.TaskListener {
}
