/*
 * Pairs an id_pedido with the id_status_pedido to assign to it, extending UsuarioBaseIn. Both are
 * primitive ints that read 0 when never set.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class AlterarStatusPedidoIn extends UsuarioBaseIn {
    private int id_status_pedido;
    private int id_pedido;

    public int getId_pedido() {
        return id_pedido;
    }

    public int getId_status_pedido() {
        return id_status_pedido;
    }

    public void setId_pedido(int id_pedido) {
        this.id_pedido = id_pedido;
    }

    public void setId_status_pedido(int id_status_pedido) {
        this.id_status_pedido = id_status_pedido;
    }
}
