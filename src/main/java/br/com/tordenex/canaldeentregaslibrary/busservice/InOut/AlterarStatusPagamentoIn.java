/*
 * Pairs an id_pedido with the id_status_pagamento to assign to it, on top of whatever
 * UsuarioBaseIn carries. Both are primitive ints, so an unset value reads 0 rather than null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class AlterarStatusPagamentoIn extends UsuarioBaseIn {
    private int id_status_pagamento;
    private int id_pedido;

    public int getId_pedido() {
        return id_pedido;
    }

    public int getId_status_pagamento() {
        return id_status_pagamento;
    }

    public void setId_pedido(int id_pedido) {
        this.id_pedido = id_pedido;
    }

    public void setId_status_pagamento(int id_status_pagamento) {
        this.id_status_pagamento = id_status_pagamento;
    }
}
