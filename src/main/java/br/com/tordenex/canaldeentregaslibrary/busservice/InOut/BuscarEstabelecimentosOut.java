/*
 * Search result carrying two lists: estabelecimentos, and subcategorias, which is typed as
 * CategoriaEntity. Jackson skips JSON properties that have no match here. Either list stays null
 * rather than empty when its key is missing, so check both before iterating.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CategoriaEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuscarEstabelecimentosOut extends ServiceBaseOut {
    private List<EstabelecimentoEntity> estabelecimentos;
    private List<CategoriaEntity> subcategorias;

    public List<EstabelecimentoEntity> getEstabelecimentos() {
        return estabelecimentos;
    }

    public List<CategoriaEntity> getSubcategorias() {
        return subcategorias;
    }

    public void setEstabelecimentos(List<EstabelecimentoEntity> estabelecimentos) {
        this.estabelecimentos = estabelecimentos;
    }

    public void setSubcategorias(List<CategoriaEntity> subcategorias) {
        this.subcategorias = subcategorias;
    }
}
