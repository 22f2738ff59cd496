// Part of the server stand-in for the app's backend and Google's geocoding: orders, their statuses and the shop-side calls.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.*;

/** Order statuses: 1 Aguardando confirmação, 2 Em preparo, 3 Saiu para entrega, 4 Entregue, 5 Cancelado;
 *  payment: 1 Pendente, 2 Pago, 3 Cancelado. Internal order fields sit under "_" and are not sent. */
class OrderApi {
    /**
     * Also read by CartApi.checkCoupon, which leaves cancelled orders out of the coupon-use count.
     */
    static final int CANCELADO = 5;
    /**
     * Shared store; orders, users and promotions are edited in place.
     */
    private final Store st;

    OrderApi(Store st) {
        this.st = st;
    }

    /**
     * Customer calls find the user through needUser; shop calls find the shop through the
     * hash_usuario token.
     */
    void routes(Map<String, ServerStub.Handler> r) {
        r.put("usuario/pedidos", (in, out) -> {
            // The caller's own orders after the optional filters, plus params describing the shops
            // and users in them.
            List<ObjectNode> list = filter(st.where("pedidos", "id_usuario", st.needUser(in).path("id").asInt()), in);
            out.set("params", params(list));
            out.set("pedidos", json(list));
        });
        r.put("pedido/get", this::get);
        r.put("usuario/cancelar_pedido", (in, out) -> {
            ObjectNode u = st.needUser(in), p = order(in);
            if (p.path("id_usuario").asInt() != u.path("id").asInt()) throw new Fail("Este pedido não é seu.");
            // The customer may cancel only while the order is still in status 1.
            if (p.path("id_pedido_status").asInt() != 1) throw new Fail("O pedido já foi aceito pelo estabelecimento e não pode mais ser cancelado.");
            cancel(p);
            out.put("mr", "Pedido cancelado.");
        });
        r.put("admin/get_pedidos", (in, out) -> {
            ObjectNode e = st.shopByToken(textOrNull(in, "hash_usuario"));
            // filter may narrow further by id_estabelecimento, so giving a different shop id
            // yields an empty list.
            List<ObjectNode> list = filter(shopOrders(e), in);
            out.set("estabelecimento", st.estabelecimento(e));
            out.set("params", params(list));
            out.set("pedidos", json(list));
        });
        r.put("pedido/alterar_status_pedido", (in, out) -> {
            ObjectNode p = shopOrder(in);
            int status = intOrZero(in, "id_status_pedido");
            // Any listed status may follow any other, backwards too; only a cancelled order can no
            // longer change.
            if (st.find("status_pedido", "id_pedido_status", status) == null) throw new Fail("Status do pedido inválido.");
            if (p.path("id_pedido_status").asInt() == CANCELADO) throw new Fail("Este pedido foi cancelado.");
            // Cancelling goes through cancel() so points and promotion stock come back; the status
            // is then set again to the same value.
            if (status == CANCELADO) cancel(p);
            p.put("id_pedido_status", status);
            p.put("ds_status", st.statusPedido(status));
            // Status 4 stamps the actual delivery time.
            if (status == 4) p.put("dt_entrega_efetivada", st.brt(st.now()));
        });
        r.put("pedido/alterar_status_pagamento", (in, out) -> {
            ObjectNode p = shopOrder(in);
            int status = intOrZero(in, "id_status_pagamento");
            if (st.find("status_pagamento", "id_status_pagamento", status) == null) throw new Fail("Status do pagamento inválido.");
            // payment() also updates transaction_status on payment 1 orders.
            payment(p, status);
        });
    }

    ObjectNode order(JsonNode in) {
        ObjectNode p = st.find("pedidos", "id_pedido", intOrNull(in, "id_pedido"));
        if (p == null) throw new Fail("Pedido não encontrado.");
        return p;
    }

    ObjectNode shopOrder(JsonNode in) {
        ObjectNode e = st.shopByToken(textOrNull(in, "hash_usuario")), p = order(in);
        // The order's shop id lives under "_", so only the shop whose token was given may act on
        // it.
        if (p.path("_").path("id_estabelecimento").asInt() != e.path("id").asInt()) throw new Fail("Este pedido não é deste estabelecimento.");
        return p;
    }

    List<ObjectNode> shopOrders(ObjectNode e) {
        List<ObjectNode> out = new ArrayList<>();
        // Scans every order in the store.
        for (ObjectNode p : st.rows("pedidos")) if (p.path("_").path("id_estabelecimento").asInt() == e.path("id").asInt()) out.add(p);
        return out;
    }

    /** Optional filters, newest first. */
    static List<ObjectNode> filter(List<ObjectNode> orders, JsonNode in) {
        // Each filter given must match; a missing one matches all.
        Integer e = intOrNull(in, "id_estabelecimento"), status = intOrNull(in, "id_pedido_status"), pay = intOrNull(in, "id_status_pagamento");
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode p : orders) {
            if (e != null && p.path("_").path("id_estabelecimento").asInt() != e) continue;
            // && binds tighter than ||, so either a status or a payment mismatch skips the order.
            if (status != null && p.path("id_pedido_status").asInt() != status || pay != null && p.path("id_status_pagamento").asInt() != pay) continue;
            // Inserting at index 0 reverses the input order.
            out.add(0, p);
        }
        return out;
    }

    ArrayNode json(List<ObjectNode> orders) {
        ArrayNode out = MAPPER.createArrayNode();
        for (ObjectNode p : orders) out.add(json(p));
        return out;
    }

    static ObjectNode json(ObjectNode p) {
        ObjectNode o = p.deepCopy();
        // The copy loses "_", so shop id, address snapshot, coupon, contact and points are not
        // sent.
        o.remove("_");
        return o;
    }

    ObjectNode params(List<ObjectNode> orders) {
        ObjectNode o = st.obj();
        // LinkedHashMap keeps each shop and user once, in the order first met.
        Map<Integer, JsonNode> shops = new LinkedHashMap<>(), users = new LinkedHashMap<>();
        for (ObjectNode p : orders) {
            shops.computeIfAbsent(p.path("_").path("id_estabelecimento").asInt(), id -> st.estabelecimento(st.shop(id)));
            users.computeIfAbsent(p.path("id_usuario").asInt(), id -> {
                ObjectNode u = st.find("usuarios", "id", id), c = st.obj();
                c.put("id", id);
                // Full name is nome and sobrenome joined by one space.
                c.put("nome", u.path("nome").asText() + " " + u.path("sobrenome").asText());
                c.put("email", u.path("email").asText());
                return c;
            });
        }
        // bairros and cidades are always empty arrays.
        o.putArray("bairros");
        o.putArray("cidades");
        o.putArray("estabelecimentos").addAll(shops.values());
        o.putArray("pedido_status").addAll(CatalogApi.copies(st.rows("status_pedido")));
        o.putArray("status_pagamento").addAll(CatalogApi.copies(st.rows("status_pagamento")));
        o.putArray("usuarios").addAll(users.values());
        return o;
    }

    /** By id only: the app sends no user hash here. */
    void get(JsonNode in, ObjectNode out) {
        // The client data come from the user row, but email and telephones are replaced by those
        // captured at checkout under "_".
        ObjectNode p = order(in), x = (ObjectNode) p.get("_");
        ObjectNode cliente = st.usuario(st.find("usuarios", "id", p.path("id_usuario").asInt()));
        cliente.put("email", x.path("email").asText());
        ArrayNode tel = cliente.putArray("telefone");
        // Blank telephones are left out, so the array holds zero to two numbers.
        for (String k : new String[]{"telefone1", "telefone2"}) if (!text(x, k).isEmpty()) tel.add(text(x, k));
        out.set("estabelecimento", st.estabelecimento(st.shop(x.path("id_estabelecimento").asInt())));
        out.set("pedido", json(p));
        out.set("cliente", cliente);
        // Pickup orders stored a JSON null address, which is sent as null.
        out.set("endereco", x.get("endereco").deepCopy());
        out.set("metodo_entrega", st.find("metodos_entrega", "id_metodo_entrega", p.path("id_metodo_entrega").asInt()).deepCopy());
    }

    /** Snapshot of a checked-out cart: items, prices, contact, address; spends the promotions' points and stock. */
    ObjectNode create(ObjectNode c, ObjectNode e, ObjectNode u, ObjectNode address, ObjectNode area, int metodo, int pagamento,
                      Double troco, LocalDateTime agenda, JsonNode in) {
        LocalDateTime now = st.now();
        // Pickup orders have no area and use a 20 to 30 minute estimate.
        String te = area == null ? "20 - 30 min" : area.path("te_previsto_entrega").asText();
        int wait = 30;
        // The last number in the text wins: "20 - 30 min" gives 30, so dt_previsto_entrega is now
        // plus 30 minutes; text without digits keeps 30.
        for (String n : te.split("\\D+")) if (!n.isEmpty()) wait = Integer.parseInt(n);
        ObjectNode p = st.obj();
        p.put("id_pedido", st.nextId("pedidos", "id_pedido"));
        p.put("id_usuario", u.path("id").asInt());
        p.put("usuario_nome", (u.path("nome").asText() + " " + u.path("sobrenome").asText()).trim());
        p.put("estabelecimento_nome", e.path("nome").asText());
        p.put("dt_pedido", st.brt(now));
        // A scheduled order expects delivery at the scheduled time.
        p.put("dt_previsto_entrega", st.brt(agenda != null ? agenda : now.plusMinutes(wait)));
        p.put("dt_entrega", st.brt(agenda));
        p.putNull("dt_entrega_efetivada");
        p.put("id_pedido_status", 1);
        p.put("ds_status", st.statusPedido(1));
        p.put("id_status_pagamento", 1);
        p.put("status_pagamento", st.statusPagamento(1));
        p.put("id_metodo_entrega", metodo);
        p.put("metodo_entrega", st.find("metodos_entrega", "id_metodo_entrega", metodo).path("metodo_entrega").asText());
        p.put("id_forma_pagamento", pagamento);
        p.put("metodo_pagamento_pri", st.find("formas_pagamento", "id", pagamento).path("nome").asText());
        p.putNull("metodo_pagamento_sec");
        p.put("transaction_type", pagamento == 1 ? "PagSeguro" : null);
        p.putNull("transaction_status");
        p.put("te_previsto_entrega", te);
        p.put("is_repetivel", true);
        double fee = area == null ? 0 : area.path("vr_valor_entrega").asDouble();
        // Amounts come from the cart, which checkout has just recomputed.
        p.put("vr_valor_pedido", c.path("subtotal").asDouble());
        p.put("vr_valor_entrega", money(fee));
        p.put("vr_desconto", c.path("vr_desconto").asDouble());
        // Holds troco_para only for payment 63, otherwise 0.
        p.put("vr_pagamento_dinheiro", troco == null || pagamento != 63 ? 0 : money(troco));
        ArrayNode items = p.putArray("pedido_items");
        int points = 0;
        for (JsonNode it : c.get("itens")) {
            ObjectNode prod = st.find("produtos", "id", it.path("id_produto").asInt());
            ObjectNode o = items.addObject();
            double unit = it.path("preco_produto").asDouble();
            int qtd = it.path("qtd_produto").asInt();
            o.set("complementos", it.get("complementos").deepCopy());
            o.put("descricao", it.path("descricao").asText());
            o.put("ds_tamanho_produto", size(prod, it.path("id_produto_tamanho").asInt()).path("ds_tamanho").asText());
            // Promotion items are marked not repeatable.
            o.put("fl_repetivel", it.path("id_promocao").isNull() ? 1 : 0);
            o.put("id_produto", it.path("id_produto").asInt());
            o.put("id_produto_tamanho", it.path("id_produto_tamanho").asInt());
            o.set("id_tamanho_produto_meio_sabor", it.get("id_tamanho_produto_meio_sabor").deepCopy());
            o.put("imagem", it.path("imagem").asText());
            o.put("nome", it.path("descricao_produto").asText());
            o.put("observacao", it.path("observacao").asText());
            o.set("produto_meio_sabor", it.get("produto_meio_sabor").deepCopy());
            o.put("qtd_item", qtd);
            o.put("valor", unit);
            o.put("vr_valor", money(unit * qtd));
            o.set("id_promocao", it.get("id_promocao").deepCopy());
            // Points are summed over the items and taken from the user once, below.
            points += it.path("pontos").asInt();
            ObjectNode pr = st.find("promocoes", "id_promocao", intOrNull(it, "id_promocao"));
            // Each promotion's sold count grows by the item quantity; cancel takes it back.
            if (pr != null) pr.put("qt_itens_vendido", pr.path("qt_itens_vendido").asInt() + qtd);
        }
        u.put("pontos", u.path("pontos").asInt() - points);
        // Internal part, stripped by json(): shop id, address snapshot, coupon id, contact
        // captured at checkout and the points spent, which cancel refunds.
        ObjectNode x = p.putObject("_");
        x.put("id_estabelecimento", e.path("id").asInt());
        x.set("endereco", address == null ? null : st.endereco(address));
        x.put("id_cupom", intOrNull(c, "id_cupom"));
        x.put("email", text(in, "usuario_email"));
        x.put("telefone1", text(in, "usuario_telefone"));
        x.put("telefone2", text(in, "usuario_telefone2"));
        x.put("pontos", points);
        return st.add("pedidos", p);
    }

    /** Cancels the order and its payment, giving back the promotions' points and stock. */
    void cancel(ObjectNode p) {
        p.put("id_pedido_status", CANCELADO);
        p.put("ds_status", st.statusPedido(CANCELADO));
        payment(p, 3);
        ObjectNode u = st.find("usuarios", "id", p.path("id_usuario").asInt());
        // The refund uses the points stored on the order and then zeroes them, so the user gets
        // back exactly what create took.
        u.put("pontos", u.path("pontos").asInt() + p.path("_").path("pontos").asInt());
        ((ObjectNode) p.get("_")).put("pontos", 0);
        for (JsonNode it : p.get("pedido_items")) {
            ObjectNode pr = st.find("promocoes", "id_promocao", intOrNull(it, "id_promocao"));
            // Each promotion's sold count drops by the cancelled item quantity.
            if (pr != null) pr.put("qt_itens_vendido", pr.path("qt_itens_vendido").asInt() - it.path("qtd_item").asInt());
        }
    }

    void payment(ObjectNode p, int status) {
        p.put("id_status_pagamento", status);
        p.put("status_pagamento", st.statusPagamento(status));
        // Only payment 1 orders mirror the status text into transaction_status.
        if (p.path("id_forma_pagamento").asInt() == 1) p.put("transaction_status", st.statusPagamento(status));
    }
}
