package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The cep part of GetRegiaoOut. The app reads none of its keys, so all of them are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CEPEntity {
}
