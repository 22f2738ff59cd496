/*
 * Request body carrying nome, email and senha for registering a user, on top of the ServiceBaseIn
 * fields; the setters store each value as given, with no checks, so a null stays null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class CadastroUsuarioIn extends ServiceBaseIn {

    private String nome;
    private String email;
    private String senha;

    public String getNome() {
        return nome;
    }

    public String getEmail() {
        return email;
    }

    public String getSenha() {
        return senha;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}
