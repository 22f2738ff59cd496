/*
 * Holds the list of EstadoEntity items parsed from a service response, next to the fields
 * ServiceBaseOut carries; Jackson fills it through the setter and callers read it through the
 * getter.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstadoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON properties are ignored. estados is null, not empty, when the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEstadosOut extends ServiceBaseOut {
    private List<EstadoEntity> estados;

    public List<EstadoEntity> getEstados() {
        return estados;
    }

    public void setEstados(List<EstadoEntity> estados) {
        this.estados = estados;
    }
}
