/*
 * Base input with hash_carrinho and hash_usuario strings, both null until set. It extends
 * ServiceBaseIn directly rather than CarrinhoBaseIn, so its instances are not CarrinhoBaseIn
 * instances.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class CarrinhoUsuarioBaseIn extends ServiceBaseIn {
    private String hash_carrinho;
    private String hash_usuario;

    public String getHash_carrinho() {
        return hash_carrinho;
    }

    public String getHash_usuario() {
        return hash_usuario;
    }

    public void setHash_carrinho(String hash_carrinho) {
        this.hash_carrinho = hash_carrinho;
    }

    public void setHash_usuario(String hash_usuario) {
        this.hash_usuario = hash_usuario;
    }
}
