/*
 * Request carrying the editable profile fields next to the user fields of UsuarioBaseIn. Every
 * field is a plain String stored as given, so any field the caller never sets goes out as null.
 * Only senha has a documented meaning for null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

/**
 * senha stays null, and is sent as null, when the password is not changed.
 */
public class UpdateUsuarioIn extends UsuarioBaseIn {

    private String nome;
    private String sobrenome;
    private String email;
    /**
     * Two separate phone numbers; each one is set and sent on its own, and either may be null.
     */
    private String telefone1;
    private String telefone2;
    private String senha;

    public String getNome() {
        return nome;
    }

    public String getSobrenome() {
        return sobrenome;
    }

    public String getEmail() {
        return email;
    }

    public String getTelefone1() {
        return telefone1;
    }

    public String getTelefone2() {
        return telefone2;
    }

    public String getSenha() {
        return senha;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setSobrenome(String sobrenome) {
        this.sobrenome = sobrenome;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelefone1(String telefone1) {
        this.telefone1 = telefone1;
    }

    public void setTelefone2(String telefone2) {
        this.telefone2 = telefone2;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }
}
