/*
 * Response shaped like GetPedidosAdminOut without the establishment: a PedidoParametrosEntity and
 * a PedidoEntity list alongside the inherited cr and mr. Both fields stay null when absent from
 * the JSON, and unknown JSON fields are skipped.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoParametrosEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PedidosUsuarioOut extends ServiceBaseOut {

    private PedidoParametrosEntity params;
    private List<PedidoEntity> pedidos;

    public PedidoParametrosEntity getParams() {
        return params;
    }

    public List<PedidoEntity> getPedidos() {
        return pedidos;
    }

    public void setParams(PedidoParametrosEntity params) {
        this.params = params;
    }

    public void setPedidos(List<PedidoEntity> pedidos) {
        this.pedidos = pedidos;
    }
}
