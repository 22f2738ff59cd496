/*
 * Holds one neighbourhood as JSON binds it: its own id, the id of its city and its name. It has
 * plain getters and setters and no other logic. Unknown JSON keys are skipped rather than failing
 * the parse.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Classe de entidade para Bairro
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BairroEntity {

    private int id_bairro;
    private int id_cidade;
    private String bairro;

    // <editor-fold defaultstate="collapsed" desc="Seters e Geters">

    public String getBairro() {
        return bairro;
    }

    public int getId_bairro() {
        return id_bairro;
    }

    public int getId_cidade() {
        return id_cidade;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public void setId_bairro(int id_bairro) {
        this.id_bairro = id_bairro;
    }

    public void setId_cidade(int id_cidade) {
        this.id_cidade = id_cidade;
    }

    // </editor-fold>

}
