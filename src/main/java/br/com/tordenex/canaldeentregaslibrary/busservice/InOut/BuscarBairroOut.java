/*
 * Holds the list of BairroEntity items parsed from a service response, next to the fields
 * ServiceBaseOut carries; Jackson fills it through the setter and callers read it through the
 * getter.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.BairroEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON properties are ignored. bairros is null, not empty, when the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuscarBairroOut extends ServiceBaseOut {
    private List<BairroEntity> bairros;

    public List<BairroEntity> getBairros() {
        return bairros;
    }

    public void setBairros(List<BairroEntity> bairros) {
        this.bairros = bairros;
    }
}
