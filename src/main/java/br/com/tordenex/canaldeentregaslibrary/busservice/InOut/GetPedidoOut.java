/*
 * Response that gathers a PedidoEntity, an EstabelecimentoEntity, a UserEntity held as cliente, an
 * EnderecoEntity and a MetodoEntregaEntity. Jackson fills each field from the JSON key named like
 * its getter and skips unknown keys. A missing key leaves its field null, and nothing here
 * requires any of them to be present.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.MetodoEntregaEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPedidoOut extends ServiceBaseOut {
    private EstabelecimentoEntity estabelecimento;
    private PedidoEntity pedido;
    /**
     * Typed as UserEntity but exposed through getCliente and setCliente, so its JSON key is
     * cliente rather than anything derived from the type.
     */
    private UserEntity cliente;
    private EnderecoEntity endereco;
    /**
     * The underscore in getMetodo_entrega carries through to the JSON key metodo_entrega, which
     * must match exactly for this field to be filled.
     */
    private MetodoEntregaEntity metodo_entrega;

    public UserEntity getCliente() {
        return cliente;
    }

    public EnderecoEntity getEndereco() {
        return endereco;
    }

    public EstabelecimentoEntity getEstabelecimento() {
        return estabelecimento;
    }

    public MetodoEntregaEntity getMetodo_entrega() {
        return metodo_entrega;
    }

    public PedidoEntity getPedido() {
        return pedido;
    }

    public void setCliente(UserEntity cliente) {
        this.cliente = cliente;
    }

    public void setEndereco(EnderecoEntity endereco) {
        this.endereco = endereco;
    }

    public void setEstabelecimento(EstabelecimentoEntity estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    public void setMetodo_entrega(MetodoEntregaEntity metodo_entrega) {
        this.metodo_entrega = metodo_entrega;
    }

    public void setPedido(PedidoEntity pedido) {
        this.pedido = pedido;
    }
}
