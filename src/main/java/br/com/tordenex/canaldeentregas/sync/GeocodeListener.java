package br.com.tordenex.canaldeentregas.sync;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GoogleMapsOut;
import br.com.tordenex.canaldeentregaslibrary.task.AsyncTaskBase.TaskListener;

/**
 * Typed with GoogleMapsOut, so listeners receive the geocode result directly.
 */
public interface GeocodeListener extends TaskListener<GoogleMapsOut> { }
