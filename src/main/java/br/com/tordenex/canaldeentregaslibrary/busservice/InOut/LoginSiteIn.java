/*
 * Request body with the two credentials, email and senha, next to the ServiceBaseIn fields; both
 * setters store their value as given.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

/**
 * Site login and foodshop login both send email and senha in clear text.
 */
public class LoginSiteIn extends ServiceBaseIn {

    private String email;
    private String senha;

    public String getEmail() {
        return email;
    }

    public String getSenha() {
        return senha;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}
