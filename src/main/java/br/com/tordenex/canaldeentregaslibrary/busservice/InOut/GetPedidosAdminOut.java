/*
 * Carries a service response that pairs one EstabelecimentoEntity and one PedidoParametrosEntity
 * with a list of PedidoEntity, alongside the cr and mr fields inherited from ServiceBaseOut.
 * Jackson fills it through the setters and skips JSON fields that have no matching property.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoParametrosEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPedidosAdminOut extends ServiceBaseOut {

    /**
     * None of the three fields is initialized, so each stays null when the response omits it, and
     * a missing list arrives as null rather than empty.
     */
    private EstabelecimentoEntity estabelecimento;
    private PedidoParametrosEntity params;
    private List<PedidoEntity> pedidos;

    public EstabelecimentoEntity getEstabelecimento() {
        return estabelecimento;
    }

    public PedidoParametrosEntity getParams() {
        return params;
    }

    public List<PedidoEntity> getPedidos() {
        return pedidos;
    }

    public void setEstabelecimento(EstabelecimentoEntity estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public void setParams(PedidoParametrosEntity params) {
        this.params = params;
    }

    public void setPedidos(List<PedidoEntity> pedidos) {
        this.pedidos = pedidos;
    }
}
