/*
 * Marker subtype of TaskListener that adds no methods of its own.
 */
package br.com.tordenex.canaldeentregas.sync;

import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase.TaskListener;

public interface AddProductListener extends TaskListener {}
