/*
 * A single int id_estabelecimento on top of ServiceBaseIn. As a primitive, it reads 0, not null,
 * when never set.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class GetEstabelecimentoIn extends ServiceBaseIn {
    private int id_estabelecimento;

    public int getId_estabelecimento() {
        return id_estabelecimento;
    }

    public void setId_estabelecimento(int id_estabelecimento) {
        this.id_estabelecimento = id_estabelecimento;
    }
}
