/*
 * Holds the list of PromocaoEntity items parsed from a service response, next to the fields
 * ServiceBaseOut carries; Jackson fills it through the setter and callers read the list back
 * through the getter.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PromocaoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON properties are ignored. promocoes is null, not empty, when the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPromocoesOut extends ServiceBaseOut {
    private List<PromocaoEntity> promocoes;

    public List<PromocaoEntity> getPromocoes() {
        return promocoes;
    }

    public void setPromocoes(List<PromocaoEntity> promocoes) {
        this.promocoes = promocoes;
    }
}
