/*
 * Same shape as BuscarCidadeOut, a list of CidadeEntity filled by Jackson through the setter, but
 * kept as its own type so that this response and the cities search each map to a separate class.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CidadeEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON properties are ignored. cidades is null, not empty, when the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuscarCidadesAtendidasOut extends ServiceBaseOut {
    private List<CidadeEntity> cidades;

    public List<CidadeEntity> getCidades() {
        return cidades;
    }

    public void setCidades(List<CidadeEntity> cidades) {
        this.cidades = cidades;
    }
}
