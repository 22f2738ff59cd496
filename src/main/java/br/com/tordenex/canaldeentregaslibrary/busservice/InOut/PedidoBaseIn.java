/*
 * Adds id_pedido to the user fields of UsuarioBaseIn, so every order request also carries the
 * user.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

/**
 * Base of the requests about one order. id_pedido is a primitive int, so an unset id reads 0.
 */
public class PedidoBaseIn extends UsuarioBaseIn {

    private int id_pedido;

    public int getId_pedido() {
        return id_pedido;
    }

    public void setId_pedido(int id_pedido) {
        this.id_pedido = id_pedido;
    }
}
