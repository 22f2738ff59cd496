/*
 * Binds one delivery-method entry from JSON, a short id with its text label, and skips any other
 * keys. Neither value is checked: a missing id reads as 0 and a missing label as null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MetodoEntregaEntity {
    private short id_metodo_entrega;
    private String metodo_entrega;

    public short getId_metodo_entrega() {
        return id_metodo_entrega;
    }

    public String getMetodo_entrega() {
        return metodo_entrega;
    }

    public void setId_metodo_entrega(short id_metodo_entrega) {
        this.id_metodo_entrega = id_metodo_entrega;
    }

    public void setMetodo_entrega(String metodo_entrega) {
        this.metodo_entrega = metodo_entrega;
    }
}
