/*
 * Filters on top of UsuarioBaseIn. Both fields are Integer wrappers and can be left null, unlike
 * the int status ids in AlterarStatusPagamentoIn, which read 0 when unset.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class GetPedidosAdminIn extends UsuarioBaseIn {
    private Integer id_pedido_status;
    private Integer id_status_pagamento;

    public Integer getId_pedido_status() {
        return id_pedido_status;
    }

    public Integer getId_status_pagamento() {
        return id_status_pagamento;
    }

    public void setId_pedido_status(Integer id_pedido_status) {
        this.id_pedido_status = id_pedido_status;
    }

    public void setId_status_pagamento(Integer id_status_pagamento) {
        this.id_status_pagamento = id_status_pagamento;
    }
}
