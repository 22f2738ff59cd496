/*
 * Adds one cupom_desconto string, null until set, to the carrinho and usuario hashes inherited
 * from CarrinhoUsuarioBaseIn.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class AplicaCupomIn extends CarrinhoUsuarioBaseIn {
    private String cupom_desconto;

    public String getCupom_desconto() {
        return cupom_desconto;
    }

    public void setCupom_desconto(String cupom_desconto) {
        this.cupom_desconto = cupom_desconto;
    }
}
