/*
 * Binds one ProdutoMeioSabor record from JSON with Jackson: a product id, a size id, a size label,
 * two names, a flag and a price. Unknown keys are skipped and nothing is validated.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProdutoMeioSaborEntity {
    private String ds_tamanho_produto;
    /**
     * fl_ativo and the two ids are primitive ints, so a key missing from the JSON reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int fl_ativo;
    private int id_produto;
    private int id_produto_tamanho;
    private String nome_estabelecimento;
    private String nome_produto;
    /**
     * Float price taken from JSON as given; a missing key leaves 0.0, and no rounding or currency
     * handling happens here.
     */
    private float vr_valor;

    public String getDs_tamanho_produto() {
        return ds_tamanho_produto;
    }

    public int getFl_ativo() {
        return fl_ativo;
    }

    public int getId_produto() {
        return id_produto;
    }

    public int getId_produto_tamanho() {
        return id_produto_tamanho;
    }

    public String getNome_estabelecimento() {
        return nome_estabelecimento;
    }

    public String getNome_produto() {
        return nome_produto;
    }

    public float getVr_valor() {
        return vr_valor;
    }

    public void setDs_tamanho_produto(String ds_tamanho_produto) {
        this.ds_tamanho_produto = ds_tamanho_produto;
    }

    public void setFl_ativo(int fl_ativo) {
        this.fl_ativo = fl_ativo;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public void setId_produto_tamanho(int id_produto_tamanho) {
        this.id_produto_tamanho = id_produto_tamanho;
    }

    public void setNome_estabelecimento(String nome_estabelecimento) {
        this.nome_estabelecimento = nome_estabelecimento;
    }

    public void setNome_produto(String nome_produto) {
        this.nome_produto = nome_produto;
    }

    public void setVr_valor(float vr_valor) {
        this.vr_valor = vr_valor;
    }
}
