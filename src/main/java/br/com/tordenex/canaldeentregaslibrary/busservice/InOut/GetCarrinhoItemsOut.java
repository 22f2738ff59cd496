/*
 * Response with a list of ItemCarrinhoEntity, the same shape as AddProdutoCarrinhoOut. Unknown
 * JSON keys are skipped, and items stays null when its key is missing.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCarrinhoItemsOut extends ServiceBaseOut {
    private List<ItemCarrinhoEntity> items;

    public List<ItemCarrinhoEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemCarrinhoEntity> items) {
        this.items = items;
    }
}
