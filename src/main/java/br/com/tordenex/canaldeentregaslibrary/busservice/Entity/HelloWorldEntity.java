/*
 * Maps a small JSON reply with a message text and two extra fields, mr and cr, and skips unknown
 * keys; it has only getters and setters and is not Parcelable.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelloWorldEntity {

    /**
     * Filled from the JSON key "mensagem", which the setter stores despite its differently spelled
     * parameter name.
     */
    private String mensagem;
    private String mr;
    private int cr;

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public int getCr() {
        return cr;
    }
    public String getMensagem() {
        return mensagem;
    }
    public String getMr() {
        return mr;
    }

    public void setCr(int cr) {
        this.cr = cr;
    }
    public void setMensagem(String messagem) {
        this.mensagem = messagem;
    }
    public void setMr(String mr) {
        this.mr = mr;
    }

}
