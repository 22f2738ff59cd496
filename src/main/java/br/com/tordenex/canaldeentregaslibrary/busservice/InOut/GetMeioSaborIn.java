/*
 * A single int id_tamanho on top of ServiceBaseIn, reading 0 until setId_tamanho is called.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class GetMeioSaborIn extends ServiceBaseIn {
    private int id_tamanho;

    public int getId_tamanho() {
        return id_tamanho;
    }

    public void setId_tamanho(int id_tamanho) {
        this.id_tamanho = id_tamanho;
    }
}
