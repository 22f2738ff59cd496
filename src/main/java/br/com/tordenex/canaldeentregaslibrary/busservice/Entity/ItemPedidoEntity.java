/*
 * Holds one order item as Jackson binds it from JSON through its setters, and it travels inside
 * PedidoEntity's Parcel by Java serialization. Each field has a plain getter and setter, and
 * nothing is computed or checked, so any value the JSON gives is kept as is.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * One order item read from JSON. Keys with no matching property are skipped instead of failing the
 * parse. Serializable, so that PedidoEntity's Parcel carries its items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemPedidoEntity implements Serializable {
    /**
     * Not initialised, so it stays null when the JSON has no complementos key. When an item is
     * serialized for the Parcel this list is serialized with it, so every element must be
     * serializable or writing the order throws.
     */
    private List<ComplementoEntity> complementos;
    private String descricao;
    private String ds_tamanho_produto;
    /**
     * Primitive int fields such as this one, id_produto and qtd_item read as 0 when their key is
     * missing, so a 0 cannot be told apart from an absent value.
     */
    private int fl_repetivel;
    private int id_produto;
    private int id_produto_tamanho;
    /**
     * Boxed, unlike the other ids, so a missing key or a JSON null leaves it null rather than 0; a
     * caller unboxing it into an int must check for null first.
     */
    private Integer id_tamanho_produto_meio_sabor;
    private String imagem;
    private String nome;
    private String observacao;
    private String produto_meio_sabor;
    private int qtd_item;
    /**
     * valor and vr_valor are separate floats filled from separate keys; neither is derived here
     * from the other or from qtd_item.
     */
    private float valor;
    private float vr_valor;

    public List<ComplementoEntity> getComplementos() {
        return complementos;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getDs_tamanho_produto() {
        return ds_tamanho_produto;
    }

    public int getFl_repetivel() {
        return fl_repetivel;
    }

    public int getId_produto() {
        return id_produto;
    }

    public int getId_produto_tamanho() {
        return id_produto_tamanho;
    }

    public Integer getId_tamanho_produto_meio_sabor() {
        return id_tamanho_produto_meio_sabor;
    }

    public String getImagem() {
        return imagem;
    }

    public String getNome() {
        return nome;
    }

    public String getObservacao() {
        return observacao;
    }

    public String getProduto_meio_sabor() {
        return produto_meio_sabor;
    }

    public int getQtd_item() {
        return qtd_item;
    }

    public float getValor() {
        return valor;
    }

    public float getVr_valor() {
        return vr_valor;
    }

    public void setComplementos(List<ComplementoEntity> complementos) {
        this.complementos = complementos;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setDs_tamanho_produto(String ds_tamanho_produto) {
        this.ds_tamanho_produto = ds_tamanho_produto;
    }

    public void setFl_repetivel(int fl_repetivel) {
        this.fl_repetivel = fl_repetivel;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public void setId_produto_tamanho(int id_produto_tamanho) {
        this.id_produto_tamanho = id_produto_tamanho;
    }

    public void setId_tamanho_produto_meio_sabor(Integer id_tamanho_produto_meio_sabor) {
        this.id_tamanho_produto_meio_sabor = id_tamanho_produto_meio_sabor;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public void setProduto_meio_sabor(String produto_meio_sabor) {
        this.produto_meio_sabor = produto_meio_sabor;
    }

    public void setQtd_item(int qtd_item) {
        this.qtd_item = qtd_item;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    public void setVr_valor(float vr_valor) {
        this.vr_valor = vr_valor;
    }
}
