/*
 * Holds the inputs for adding a promocao, identified by id_promocao, with qtd, observacao and a
 * list of complementos ids. hash_carrinho and hash_usuario come from CarrinhoUsuarioBaseIn.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import java.util.List;

public class AddPromocaoCarrinhoIn extends CarrinhoUsuarioBaseIn {
    private int id_promocao;
    private String observacao;
    private int qtd;
    /**
     * Kept by reference, not copied, and null until set. The int fields read 0 until set, because
     * no constructor assigns them.
     */
    private List<Integer> complementos;

    public List<Integer> getComplementos() {
        return complementos;
    }

    public int getId_promocao() {
        return id_promocao;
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

    public void setId_promocao(int id_promocao) {
        this.id_promocao = id_promocao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public void setQtd(int qtd) {
        this.qtd = qtd;
    }
}
