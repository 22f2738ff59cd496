/*
 * Request whose only own field is cep, kept as text exactly as given.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class GetRegiaoIn extends ServiceBaseIn {

    private String cep;

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }
}
