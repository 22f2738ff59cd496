package br.com.tordenex.canaldeentregas.sync;

import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase.TaskListener;

/**
 * Empty extension of the raw TaskListener; the result arrives as a GoogleMapsOut in an Object.
 */
public interface GeocodeListener extends TaskListener { }
