/*
 * Response holding a list of ItemCarrinhoEntity besides the inherited cr and mr; the list is null,
 * not empty, when the JSON has no items field, and extra fields are ignored.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemoveItemCarrinhoOut extends ServiceBaseOut {

    private List<ItemCarrinhoEntity> items;

    public List<ItemCarrinhoEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemCarrinhoEntity> items) {
        this.items = items;
    }
}
