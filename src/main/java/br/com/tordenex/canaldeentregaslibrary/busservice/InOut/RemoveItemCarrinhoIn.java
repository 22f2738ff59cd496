/*
 * Extends CarrinhoBaseIn with a single int id_carrinho_item, which as a primitive defaults to 0
 * rather than null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class RemoveItemCarrinhoIn extends CarrinhoBaseIn {

    private int id_carrinho_item;

    public int getId_carrinho_item() {
        return id_carrinho_item;
    }

    public void setId_carrinho_item(int id_carrinho_item) {
        this.id_carrinho_item = id_carrinho_item;
    }
}
