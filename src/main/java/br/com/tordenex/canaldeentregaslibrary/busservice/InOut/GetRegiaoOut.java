/*
 * Holds the result of a lookup as three separate entities, a BairroEntity, a CEPEntity and a
 * CidadeEntity, plus the inherited cr and mr. Each field stays null when the JSON omits it, and
 * unknown JSON fields are ignored.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.BairroEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CEPEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CidadeEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetRegiaoOut extends ServiceBaseOut {

    private BairroEntity bairro;
    private CEPEntity cep;
    private CidadeEntity cidade;

    public BairroEntity getBairro() {
        return bairro;
    }

    public CEPEntity getCep() {
        return cep;
    }

    public CidadeEntity getCidade() {
        return cidade;
    }

    public void setBairro(BairroEntity bairro) {
        this.bairro = bairro;
    }

    public void setCep(CEPEntity cep) {
        this.cep = cep;
    }

    public void setCidade(CidadeEntity cidade) {
        this.cidade = cidade;
    }
}
