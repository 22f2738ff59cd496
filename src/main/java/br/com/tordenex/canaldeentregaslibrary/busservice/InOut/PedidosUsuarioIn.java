/*
 * Request that adds three integer ids to the hash_usuario and authToken inherited through
 * UsuarioBaseIn.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class PedidosUsuarioIn extends UsuarioBaseIn {

    /**
     * Boxed Integer rather than int, so each of the three ids can be left null, which is distinct
     * from 0; RemoveEnderecoIn's int id, by contrast, reads 0 when never set.
     */
    private Integer id_estabelecimento;
    private Integer id_pedido_status;
    private Integer id_status_pagamento;

    public Integer getId_estabelecimento() {
        return id_estabelecimento;
    }

    public Integer getId_pedido_status() {
        return id_pedido_status;
    }

    public Integer getId_status_pagamento() {
        return id_status_pagamento;
    }

    public void setId_estabelecimento(Integer id_estabelecimento) {
        this.id_estabelecimento = id_estabelecimento;
    }

    public void setId_pedido_status(Integer id_pedido_status) {
        this.id_pedido_status = id_pedido_status;
    }

    public void setId_status_pagamento(Integer id_status_pagamento) {
        this.id_status_pagamento = id_status_pagamento;
    }
}
