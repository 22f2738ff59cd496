/*
 * Response holding a list of ItemCarrinhoEntity. Jackson skips unknown JSON properties instead of
 * failing, and items stays null when its key is absent.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddProdutoCarrinhoOut extends ServiceBaseOut {
    private List<ItemCarrinhoEntity> items;

    public List<ItemCarrinhoEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemCarrinhoEntity> items) {
        this.items = items;
    }
}
