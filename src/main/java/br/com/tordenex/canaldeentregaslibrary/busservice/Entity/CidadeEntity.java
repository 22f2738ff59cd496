/*
 * Holds a city's id, name and state code as read from JSON, with unknown keys dropped; it only
 * carries data, with no parceling or equality of its own.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Classe de entidade para Cidade
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CidadeEntity {

    /**
     * Field names are the JSON keys. id stays a primitive int: it is passed on as an int extra,
     * and -1 marks the "choose one" placeholder.
     */
    private int id;
    private String cidade;
    private String uf;

    // <editor-fold defaultstate="collapsed" desc="Seters e Geters">

    public String getCidade() {
        return cidade;
    }

    /**
     * Returns 0 when the JSON had no id key, since the field is a primitive int.
     */
    public int getId() {
        return id;
    }

    public String getUf() {
        return uf;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    // </editor-fold>

}
