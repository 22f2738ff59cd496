/*
 * Empty extension of TaskListener, kept as a distinct listener type only.
 */
package br.com.tordenex.canaldeentregas.sync;

import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase.TaskListener;

public interface LoginListener extends TaskListener { }
