package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Customer entry of PedidoParametrosEntity.usuarios. The app reads none of its keys, so all of
 * them are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClienteEntity {
}
