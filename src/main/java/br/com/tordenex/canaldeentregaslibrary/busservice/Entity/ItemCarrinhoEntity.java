/*
 * Maps one shopping-cart line from JSON: the item and cart ids, the quantity, the product and its
 * size, an optional half-flavor choice and promotion, the price, the insertion time, a note, the
 * delivery and counter markers, and its complements. It is read and written only through Jackson,
 * with unknown keys ignored, and is not Parcelable. Boxed Integer fields keep null apart from 0,
 * while the primitive int and float fields read as 0 when a key is missing.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemCarrinhoEntity {

    /**
     * Primitive ids, so an item with no id from the JSON reads as 0.
     */
    private int id_carrinho_item;
    private int id_carrinho;
    private int qtd_produto;
    /**
     * Boxed, so a product with no size id stays null and does not become 0.
     */
    private Integer id_produto_tamanho;
    /**
     * The half-flavor id and its two text fields are independent values; nothing here requires
     * them to be all set or all null.
     */
    private Integer id_tamanho_produto_meio_sabor;
    private String produto_meio_sabor;
    private String produto_meio_sabor_descricao;
    private Integer id_promocao;
    /**
     * Price held as a float, so amounts are binary approximations and can carry rounding error in
     * sums.
     */
    private float preco_produto;
    private int id_produto;
    private String descricao_produto;

    /**
     * Jackson reads and writes this date as a string in year-month-day hour:minute:second form;
     * text in any other layout fails to parse.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private Date dt_insercao;
    private String observacao;
    /**
     * Boxed Integer markers, null when the JSON leaves them out.
     */
    private Integer delivery;
    private Integer balcao;
    private String descricao;
    private String imagem;
    /**
     * The establishment id is boxed, so a line without one stays null.
     */
    private Integer produto_id_estabelecimento;
    /**
     * Has no initializer, so this list is null unless the JSON or a setter supplies it; check
     * before iterating.
     */
    private List<ComplementoEntity> complementos;

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public Integer getBalcao() {
        return balcao;
    }
    /**
     * Returns the held list itself, so changes by the caller show up in this item.
     */
    public List<ComplementoEntity> getComplementos() {
        return complementos;
    }
    public Integer getDelivery() {
        return delivery;
    }
    public String getDescricao() {
        return descricao;
    }
    public String getDescricao_produto() {
        return descricao_produto;
    }
    /**
     * Returns the same Date object held here, so a caller changing it alters this item's insertion
     * time.
     */
    public Date getDt_insercao() {
        return dt_insercao;
    }
    public int getId_carrinho() {
        return id_carrinho;
    }
    public int getId_carrinho_item() {
        return id_carrinho_item;
    }
    public int getId_produto() {
        return id_produto;
    }
    public Integer getId_produto_tamanho() {
        return id_produto_tamanho;
    }
    public Integer getId_promocao() {
        return id_promocao;
    }
    public Integer getId_tamanho_produto_meio_sabor() {
        return id_tamanho_produto_meio_sabor;
    }
    public String getImagem() {
        return imagem;
    }
    public String getObservacao() {
        return observacao;
    }
    public float getPreco_produto() {
        return preco_produto;
    }
    public Integer getProduto_id_estabelecimento() {
        return produto_id_estabelecimento;
    }
    public String getProduto_meio_sabor() {
        return produto_meio_sabor;
    }
    public String getProduto_meio_sabor_descricao() {
        return produto_meio_sabor_descricao;
    }
    /**
     * Quantity as a primitive int, 0 when absent from the JSON.
     */
    public int getQtd_produto() {
        return qtd_produto;
    }

    public void setBalcao(Integer balcao) {
        this.balcao = balcao;
    }
    public void setComplementos(List<ComplementoEntity> complementos) {
        this.complementos = complementos;
    }
    public void setDelivery(Integer delivery) {
        this.delivery = delivery;
    }
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    public void setDescricao_produto(String descricao_produto) {
        this.descricao_produto = descricao_produto;
    }
    public void setDt_insercao(Date dt_insercao) {
        this.dt_insercao = dt_insercao;
    }
    public void setId_carrinho(int id_carrinho) {
        this.id_carrinho = id_carrinho;
    }
    public void setId_carrinho_item(int id_carrinho_item) {
        this.id_carrinho_item = id_carrinho_item;
    }
    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }
    public void setId_produto_tamanho(Integer id_produto_tamanho) {
        this.id_produto_tamanho = id_produto_tamanho;
    }
    public void setId_promocao(Integer id_promocao) {
        this.id_promocao = id_promocao;
    }
    public void setId_tamanho_produto_meio_sabor(Integer id_tamanho_produto_meio_sabor) {
        this.id_tamanho_produto_meio_sabor = id_tamanho_produto_meio_sabor;
    }
    public void setImagem(String imagem) {
        this.imagem = imagem;
    }
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    public void setPreco_produto(float preco_produto) {
        this.preco_produto = preco_produto;
    }
    public void setProduto_id_estabelecimento(Integer produto_id_estabelecimento) {
        this.produto_id_estabelecimento = produto_id_estabelecimento;
    }
    public void setProduto_meio_sabor(String produto_meio_sabor) {
        this.produto_meio_sabor = produto_meio_sabor;
    }
    public void setProduto_meio_sabor_descricao(String produto_meio_sabor_descricao) {
        this.produto_meio_sabor_descricao = produto_meio_sabor_descricao;
    }
    public void setQtd_produto(int qtd_produto) {
        this.qtd_produto = qtd_produto;
    }
}
