/*
 * Request data for creating a user's address, extending UsuarioBaseIn with the address text, the
 * numeric ids of its neighbourhood and city, and a main-address flag. It only holds values through
 * getters and setters; nothing here checks them.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

/**
 * numero is an Integer: the street number travels as a JSON number, not as text.
 */
public class AddEnderecoIn extends UsuarioBaseIn {

    private String logradouro;
    /**
     * As an Integer, it stays null when no number is set, while the unset int fields below default
     * to 0.
     */
    private Integer numero;
    private String uf;
    private String cep;
    private String complemento;
    private int id_bairro;
    private int id_cidade;
    /**
     * Stored as an int, so any number the caller sets is kept as given; left unset it is 0.
     */
    private int fl_principal;

    public String getLogradouro() {
        return logradouro;
    }

    public Integer getNumero() {
        return numero;
    }

    public String getUf() {
        return uf;
    }

    public String getCep() {
        return cep;
    }

    public String getComplemento() {
        return complemento;
    }

    public int getId_bairro() {
        return id_bairro;
    }

    public int getId_cidade() {
        return id_cidade;
    }

    public int getFl_principal() {
        return fl_principal;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public void setId_bairro(int id_bairro) {
        this.id_bairro = id_bairro;
    }

    public void setId_cidade(int id_cidade) {
        this.id_cidade = id_cidade;
    }

    public void setFl_principal(int fl_principal) {
        this.fl_principal = fl_principal;
    }
}
