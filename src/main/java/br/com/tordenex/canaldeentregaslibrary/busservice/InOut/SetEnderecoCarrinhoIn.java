/*
 * Adds one int id_endereco to CarrinhoBaseIn; because the field is primitive, an id that was never
 * set reads as 0.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class SetEnderecoCarrinhoIn extends CarrinhoBaseIn {

    private int id_endereco;

    public int getId_endereco() {
        return id_endereco;
    }

    public void setId_endereco(int id_endereco) {
        this.id_endereco = id_endereco;
    }
}
