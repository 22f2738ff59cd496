/*
 * Marker subtype of TaskListener declaring no extra members.
 */
package br.com.tordenex.canaldeentregas.sync;

import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase.TaskListener;

public interface FetchCityListener extends TaskListener { }
