/*
 * Adds hash_usuario to the authToken from ServiceBaseIn; both RemoveEnderecoIn and
 * PedidosUsuarioIn build on it.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class UsuarioBaseIn extends ServiceBaseIn {

    private String hash_usuario;

    public String getHash_usuario() {
        return hash_usuario;
    }

    public void setHash_usuario(String hash_usuario) {
        this.hash_usuario = hash_usuario;
    }
}
