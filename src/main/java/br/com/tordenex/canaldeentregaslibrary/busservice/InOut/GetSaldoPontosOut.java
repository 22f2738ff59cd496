/*
 * Response whose own field is saldo; because it stays a String, any arithmetic on it needs a parse
 * first, and a missing field leaves it null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are ignored. saldo is text holding whole points, e.g. "120".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSaldoPontosOut extends ServiceBaseOut {
    private String saldo;

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }
}
