/*
 * Response that bundles a CarrinhoEntity, an EstabelecimentoEntity, a list of ItemCarrinhoEntity
 * and a desconto_cupom value. Jackson fills each field from the JSON key matching its getter name
 * and skips keys with no match. Any field whose key is missing stays null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCarrinhoOut extends ServiceBaseOut {
    private EstabelecimentoEntity estabelecimento;
    private CarrinhoEntity carrinho;
    private List<ItemCarrinhoEntity> items;
    /**
     * A Float wrapper rather than a float, so a response without desconto_cupom leaves it null
     * instead of 0f. Unboxing a null here throws NullPointerException, so callers must check it
     * first.
     */
    private Float desconto_cupom;

    public CarrinhoEntity getCarrinho() {
        return carrinho;
    }

    public Float getDesconto_cupom() {
        return desconto_cupom;
    }

    public EstabelecimentoEntity getEstabelecimento() {
        return estabelecimento;
    }

    public List<ItemCarrinhoEntity> getItems() {
        return items;
    }

    public void setCarrinho(CarrinhoEntity carrinho) {
        this.carrinho = carrinho;
    }

    public void setDesconto_cupom(Float desconto_cupom) {
        this.desconto_cupom = desconto_cupom;
    }

    public void setEstabelecimento(EstabelecimentoEntity estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public void setItems(List<ItemCarrinhoEntity> items) {
        this.items = items;
    }
}
