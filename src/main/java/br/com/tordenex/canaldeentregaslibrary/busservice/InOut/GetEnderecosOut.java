/*
 * Holds the list of EnderecoEntity items parsed from a service response, next to the fields
 * ServiceBaseOut carries; Jackson fills it through the setter and callers read the list back
 * through the getter.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON properties are ignored. enderecos is null, not empty, when the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEnderecosOut extends ServiceBaseOut {
    private List<EnderecoEntity> enderecos;

    public List<EnderecoEntity> getEnderecos() {
        return enderecos;
    }

    public void setEnderecos(List<EnderecoEntity> enderecos) {
        this.enderecos = enderecos;
    }
}
