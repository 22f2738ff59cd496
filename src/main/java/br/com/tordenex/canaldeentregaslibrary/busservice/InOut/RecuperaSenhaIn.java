/*
 * Request whose only own field is email, stored as given.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class RecuperaSenhaIn extends ServiceBaseIn {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
