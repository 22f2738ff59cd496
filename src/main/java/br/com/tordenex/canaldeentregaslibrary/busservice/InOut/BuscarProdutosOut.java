/*
 * Holds the list of ProdutoEntity items parsed from a service response, next to the fields
 * ServiceBaseOut carries; Jackson fills it through the setter and callers read the list back
 * through the getter.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON properties are ignored. produtos is null, not empty, when the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuscarProdutosOut extends ServiceBaseOut {
    private List<ProdutoEntity> produtos;

    public List<ProdutoEntity> getProdutos() {
        return produtos;
    }

    public void setProdutos(List<ProdutoEntity> produtos) {
        this.produtos = produtos;
    }
}
