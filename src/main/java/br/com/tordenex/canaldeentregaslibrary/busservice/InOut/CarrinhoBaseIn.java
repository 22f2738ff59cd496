/*
 * Base input that adds one hash_carrinho string, null until set, to ServiceBaseIn for subclasses
 * such as AddProdutoCarrinhoIn.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class CarrinhoBaseIn extends ServiceBaseIn {
    private String hash_carrinho;

    public String getHash_carrinho() {
        return hash_carrinho;
    }

    public void setHash_carrinho(String hash_carrinho) {
        this.hash_carrinho = hash_carrinho;
    }
}
