/*
 * Response with a produtos list of ProdutoMeioSaborEntity. Jackson skips unknown JSON properties
 * and leaves produtos null, not empty, when the key is missing.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoMeioSaborEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetMeioSaborOut extends ServiceBaseOut {
    private List<ProdutoMeioSaborEntity> produtos;

    public List<ProdutoMeioSaborEntity> getProdutos() {
        return produtos;
    }

    public void setProdutos(List<ProdutoMeioSaborEntity> produtos) {
        this.produtos = produtos;
    }
}
