/*
 * Response carrying one CarrinhoEntity under the carrinho key. Jackson skips unknown JSON
 * properties, and carrinho stays null when it is absent from the JSON.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CarrinhoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarrinhoCreateOut extends ServiceBaseOut {
    private CarrinhoEntity carrinho;

    public CarrinhoEntity getCarrinho() {
        return carrinho;
    }
    public void setCarrinho(CarrinhoEntity carrinho) {
        this.carrinho = carrinho;
    }
}
