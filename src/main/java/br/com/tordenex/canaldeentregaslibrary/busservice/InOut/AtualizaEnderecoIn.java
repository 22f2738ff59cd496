/*
 * Request data for changing an existing address, naming it by id_endereco and carrying the new
 * address text, neighbourhood id and main-address flag on top of UsuarioBaseIn.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

/**
 * Carries no uf or id_cidade: the server takes both from id_bairro.
 */
public class AtualizaEnderecoIn extends UsuarioBaseIn {

    /**
     * The only field naming which stored address is changed; as an int it is 0 until
     * setId_endereco is called.
     */
    private int id_endereco;
    private String logradouro;
    /**
     * Nullable as in AddEnderecoIn, so an address without a number keeps null instead of 0.
     */
    private Integer numero;
    private String cep;
    private String complemento;
    private int id_bairro;
    private int fl_principal;

    public int getId_endereco() {
        return id_endereco;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public Integer getNumero() {
        return numero;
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

    public int getFl_principal() {
        return fl_principal;
    }

    public void setId_endereco(int id_endereco) {
        this.id_endereco = id_endereco;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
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

    public void setFl_principal(int fl_principal) {
        this.fl_principal = fl_principal;
    }
}
