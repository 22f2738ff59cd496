/*
 * Response wrapping one EstabelecimentoEntity. Jackson maps it from the estabelecimento key, skips
 * unknown keys instead of failing, and leaves it null when the key is absent.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEstabelecimentoOut extends ServiceBaseOut {
    private EstabelecimentoEntity estabelecimento;

    public EstabelecimentoEntity getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(EstabelecimentoEntity estabelecimento) {
        this.estabelecimento = estabelecimento;
    }
}
