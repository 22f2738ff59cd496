/*
 * Holds the inputs for adding one product, identified by id_produto and id_tamanho, to the
 * carrinho named by the hash_carrinho inherited from CarrinhoBaseIn, using plain getters and
 * setters with no validation.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import java.util.List;

public class AddProdutoCarrinhoIn extends CarrinhoBaseIn {
    private int id_produto;
    private int id_tamanho;
    private String observacao;
    private int qtd;
    /**
     * The constructor sets this to 0. id_meio_sabor gets no such step, and like every other int
     * here it reads 0 until it is set.
     */
    private int fl_meio_sabor;
    private int id_meio_sabor;
    /**
     * The setter stores the caller's list reference rather than a copy, so later changes to that
     * list show through. It is null until set.
     */
    private List<Integer> complementos;

    public AddProdutoCarrinhoIn() {
        this.setFl_meio_sabor(0);
    }

    public List<Integer> getComplementos() {
        return complementos;
    }

    public int getFl_meio_sabor() {
        return fl_meio_sabor;
    }

    public int getId_meio_sabor() {
        return id_meio_sabor;
    }

    public int getId_produto() {
        return id_produto;
    }

    public int getId_tamanho() {
        return id_tamanho;
    }

    public String getObservacao() {
        return observacao;
    }

    public int getQtd() {
        return qtd;
    }

    public void setComplementos(List<Integer> complementos) {
        this.complementos = complementos;
    }

    public void setFl_meio_sabor(int fl_meio_sabor) {
        this.fl_meio_sabor = fl_meio_sabor;
    }

    public void setId_meio_sabor(int id_meio_sabor) {
        this.id_meio_sabor = id_meio_sabor;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public void setId_tamanho(int id_tamanho) {
        this.id_tamanho = id_tamanho;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public void setQtd(int qtd) {
        this.qtd = qtd;
    }
}
