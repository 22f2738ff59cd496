/*
 * Declares no members of its own, so it carries exactly what PedidoBaseIn carries.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class GetPedidoIn extends PedidoBaseIn {
}
