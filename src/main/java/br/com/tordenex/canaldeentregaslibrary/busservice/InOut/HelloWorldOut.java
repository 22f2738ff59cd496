/*
 * Response for the service's echo call; its only own field is mensagem, filled by Jackson through
 * the setter and read through the getter.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are ignored. mensagem is the text the service echoes back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelloWorldOut extends ServiceBaseOut {
    private String mensagem;

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
