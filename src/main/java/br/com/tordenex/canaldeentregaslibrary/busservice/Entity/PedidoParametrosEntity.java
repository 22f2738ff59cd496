/*
 * Groups six lists that arrive together in one JSON body; Jackson binds each through its setter
 * into a list of the matching entity type and skips unknown keys.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PedidoParametrosEntity {
    /**
     * No list has an initialiser, so a key missing from the JSON leaves its getter returning null
     * rather than an empty list, and callers that iterate must check for null.
     */
    private List<BairroEntity> bairros;
    private List<CidadeEntity> cidades;
    private List<EstabelecimentoEntity> estabelecimentos;
    /**
     * The keys pedido_status and status_pagamento fill lists of StatusPedidoEntity and
     * StatusPagamentoEntity, and usuarios fills a list of ClienteEntity, so the key names differ
     * from the element types.
     */
    private List<StatusPedidoEntity> pedido_status;
    private List<StatusPagamentoEntity> status_pagamento;
    private List<ClienteEntity> usuarios;

    public List<BairroEntity> getBairros() {
        return bairros;
    }

    public List<CidadeEntity> getCidades() {
        return cidades;
    }

    public List<EstabelecimentoEntity> getEstabelecimentos() {
        return estabelecimentos;
    }

    public List<StatusPedidoEntity> getPedido_status() {
        return pedido_status;
    }

    public List<StatusPagamentoEntity> getStatus_pagamento() {
        return status_pagamento;
    }

    public List<ClienteEntity> getUsuarios() {
        return usuarios;
    }

    public void setBairros(List<BairroEntity> bairros) {
        this.bairros = bairros;
    }

    public void setCidades(List<CidadeEntity> cidades) {
        this.cidades = cidades;
    }

    public void setEstabelecimentos(List<EstabelecimentoEntity> estabelecimentos) {
        this.estabelecimentos = estabelecimentos;
    }

    public void setPedido_status(List<StatusPedidoEntity> pedido_status) {
        this.pedido_status = pedido_status;
    }

    public void setStatus_pagamento(List<StatusPagamentoEntity> status_pagamento) {
        this.status_pagamento = status_pagamento;
    }

    public void setUsuarios(List<ClienteEntity> usuarios) {
        this.usuarios = usuarios;
    }
}
