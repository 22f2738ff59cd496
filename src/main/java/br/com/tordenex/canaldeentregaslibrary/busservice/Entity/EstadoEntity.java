/*
 * Maps a state record from JSON whose keys are capitalized, "Nome" and "UF", onto lowercase-style
 * fields through @JsonProperty, while ignoring any other keys.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EstadoEntity {

    /**
     * Binds the capitalized JSON key to this field, so a lowercase "nome" key would not fill it.
     */
    @JsonProperty(value = "Nome")
    private String nome;
    @JsonProperty(value = "UF")
    private String UF;

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public String getNome() {
        return nome;
    }
    public String getUF() {
        return UF;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
    public void setUF(String UF) {
        this.UF = UF;
    }
}
