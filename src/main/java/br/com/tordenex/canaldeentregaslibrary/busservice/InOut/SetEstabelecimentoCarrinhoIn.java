/*
 * Extends CarrinhoBaseIn with a single int id_estabelecimento, which reads as 0 until set, because
 * primitives cannot be null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class SetEstabelecimentoCarrinhoIn extends CarrinhoBaseIn {

    private int id_estabelecimento;

    public int getId_estabelecimento() {
        return id_estabelecimento;
    }

    public void setId_estabelecimento(int id_estabelecimento) {
        this.id_estabelecimento = id_estabelecimento;
    }
}
