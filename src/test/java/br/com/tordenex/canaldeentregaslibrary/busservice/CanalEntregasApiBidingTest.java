/*
 * Exercises CanalEntregasApiBiding against live endpoints. The first test places an order through
 * the customer calls: a cart is created, a shop is chosen, an item is added and checkout runs. It
 * then logs in as the shop, lists the shop's orders, changes the first order's status and payment
 * status, and reads the order back. The second test points fresh bindings at endpoints that fail
 * in different ways and checks that each failure ends in an exception carrying a specific string
 * resource. MARIA_TOKEN and the server used for the 404 case are inherited from ScreenTestBase.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import br.com.tordenex.canaldeentregas.ScreenTestBase;
import br.com.tordenex.canaldeentregaslibrary.R;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.PedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddProdutoCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.FazerCheckoutIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPedidosAdminIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.LoginOut;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

public class CanalEntregasApiBidingTest extends ScreenTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by the first test and aimed at ConfigUtil.CE_BUSSERVICE_URL, while assertFails builds
     * a binding of its own for each base URL.
     */
    private final CanalEntregasApiBiding api = new CanalEntregasApiBiding(context, ConfigUtil.CE_BUSSERVICE_URL);

    /** The shop-side calls no screen makes, against an order placed through the same binding. */
    @Test
    public void shopLogsInListsItsOrdersAndChangesTheirStatuses() throws Exception {
        // The cart's hash id ties all the following calls together. The shop id 1, product 1 and
        // size 102 are ids that server is expected to know, or the item count check fails.
        String cart = api.carrinhoCreate().getCarrinho().getHash_id();
        api.setEstabelecimentoCarrinho(cart, 1);
        AddProdutoCarrinhoIn item = new AddProdutoCarrinhoIn();
        item.setHash_carrinho(cart);
        item.setId_produto(1);
        item.setId_tamanho(102);
        item.setQtd(1);
        item.setObservacao("");
        item.setComplementos(Collections.<Integer>emptyList());
        api.addProdutoCarrinho(item);
        assertEquals(1, api.getCarrinhoItems(cart).getItems().size());
        FazerCheckoutIn checkout = new FazerCheckoutIn();
        checkout.setHash_carrinho(cart);
        checkout.setHash_usuario(MARIA_TOKEN);
        checkout.setId_metodo_entrega(2);
        checkout.setId_forma_pagamento(63);
        checkout.setTroco_para(100f);
        checkout.setUsuario_email("maria@exemplo.com.br");
        checkout.setUsuario_telefone("(11) 3251-4000");
        checkout.setUsuario_telefone2("");
        // A cr of 1 marks success in every call here. The checkout has to succeed so the shop has
        // an order to list below.
        assertEquals(1, api.fazerCheckoutCarrinho(checkout).getCr());

        // A wrong password comes back as an ordinary response with a cr other than 1 and a
        // message, not as an exception.
        LoginOut wrong = api.estabelecimentoLogin("admin@bellanapoli.com.br", "errada");
        assertNotEquals(1, wrong.getCr());
        assertNotEquals(null, wrong.getMr());
        LoginOut shop = api.estabelecimentoLogin("admin@bellanapoli.com.br", "loja123");
        assertEquals(1, shop.getCr());

        GetPedidosAdminIn in = new GetPedidosAdminIn();
        in.setHash_usuario(shop.getUserToken());
        // get(0) throws if the list is empty; the checkout above is what puts an order in it.
        PedidoEntity order = api.getPedidosAdmin(in).getPedidos().get(0);
        assertEquals(1, api.alterarStatusPedido(shop.getUserToken(), order.getId_pedido(), 2).getCr());
        assertEquals(1, api.alterarStatusPagamento(shop.getUserToken(), order.getId_pedido(), 2).getCr());
        // Reads the order back, so both status changes must have been stored, not just
        // acknowledged.
        PedidoEntity changed = api.getPedido(order.getId_pedido()).getPedido();
        assertEquals(2, changed.getId_pedido_status());
        assertEquals(2, changed.getId_status_pagamento());
        assertEquals("olá", api.helloWorld("olá").getMensagem());
    }

    @Test
    public void failedRequestsEndInTheirOwnMessages() throws Exception {
        // Port 0 makes the system pick a free port, which is read back below to build the base
        // URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers 500 with no body, since a length of -1 tells HttpServer to send none.
        http.createContext("/erro/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        http.createContext("/html/", ex -> {
            // A 200 response with an HTML body, so this failure comes from the body's type rather
            // than the status.
            byte[] body = "<html><body>manutenção</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "text/html");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        String other = "http://127.0.0.1:" + http.getAddress().getPort();
        int closedPort;
        // Binds a free port and releases it at once, so nothing is listening there when the
        // binding connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            // Four distinct failures: 404 from an unknown path on the inherited server, 500, HTML
            // sent with 200, and a refused connection, which maps to the SocketTimeout/Errno
            // message.
            assertFails(server.baseUrl() + "/nada", R.string.HttpResponseException_404);
            assertFails(other + "/erro", R.string.HttpResponseException_500);
            assertFails(other + "/html", R.string.RestClientException_text_html);
            assertFails("http://127.0.0.1:" + closedPort + "/api", R.string.ResourceAccessException_SocketTimeoutException_ErrnoException);
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            http.stop(0);
        }
    }

    /**
     * The call must throw. fail() raises an AssertionError, which is an Error, so it passes
     * through the catch of Exception instead of being compared as a message.
     */
    private void assertFails(String baseUrl, int message) {
        try {
            new CanalEntregasApiBiding(context, baseUrl).helloWorld("olá");
            fail("no error from " + baseUrl);
        } catch (Exception e) {
            // Compares against the resource's text in the context's locale, so the binding's
            // messages must be exactly those strings.
            assertEquals(context.getString(message), e.getMessage());
        }
    }
}
