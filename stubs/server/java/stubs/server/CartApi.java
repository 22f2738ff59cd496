// Part of the server stand-in for the app's backend and Google's geocoding: carts, coupons and checkout.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Store.*;

class CartApi {
    /**
     * Parses data_entrega for scheduled checkouts as day/month/year with 24-hour hours and
     * minutes; text in any other shape makes checkout fail with the invalid-date message.
     */
    static final DateTimeFormatter AGENDA = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    /**
     * Shared store; the handlers edit the rows they get from it in place (carts, users,
     * promotions) and read shops, products, areas and coupons from it.
     */
    private final Store st;

    CartApi(Store st) {
        this.st = st;
    }

    /**
     * Maps each cart endpoint path to a handler that reads the request JSON in and writes its
     * answer into out; setEstabelecimento, setUsuario and setEndereco leave out empty. A Fail
     * thrown by any check stops the handler there, after whatever it had already changed.
     */
    void routes(Map<String, ServerStub.Handler> r) {
        // The request is not read, so every call makes a new cart, and the answer omits the itens
        // list.
        r.put("carrinho/create", (in, out) -> out.set("carrinho", json(create())));
        r.put("carrinho/getCarrinho", this::getCarrinho);
        r.put("carrinho/getItems", (in, out) -> {
            ObjectNode c = find(in);
            // Unlike the other cart calls this does not check fl_ativo, and an unknown or missing
            // hash gives an empty array instead of a Fail, so a checked-out cart's items can still
            // be listed.
            out.set("items", c == null ? MAPPER.createArrayNode() : c.get("itens").deepCopy());
        });
        r.put("carrinho/setEstabelecimento", (in, out) -> {
            // cart(in) runs first, so an inactive cart fails before the shop lookup; bind then
            // refuses a cart that already holds another shop's items.
            ObjectNode c = cart(in), e = st.shop(intOrNull(in, "id_estabelecimento"));
            if (e == null) throw new Fail("Estabelecimento não encontrado.");
            bind(c, e);
        });
        r.put("carrinho/addProduto", this::addProduto);
        r.put("carrinho/addPromocao", this::addPromocao);
        r.put("carrinho/removeItem", (in, out) -> {
            ObjectNode c = cart(in);
            ArrayNode items = (ArrayNode) c.get("itens");
            int at = -1, id = intOrZero(in, "id_carrinho_item");
            // The loop keeps the index of the last item with that id; ids come from st.itemSeq,
            // which is incremented for each new item.
            for (int k = 0; k < items.size(); k++) if (items.get(k).path("id_carrinho_item").asInt() == id) at = k;
            if (at < 0) throw new Fail("Item não encontrado no carrinho.");
            items.remove(at);
            // Recomputed so subtotal, coupon discount and total follow the removal.
            totals(c);
            out.set("items", items.deepCopy());
        });
        r.put("carrinho/setUsuario", (in, out) -> {
            ObjectNode c = cart(in), u = st.needUser(in);
            // Changing the user drops the address, since cartArea only accepts an address whose
            // user_id is the cart's user; the same user keeps it.
            if (c.path("id_usuario").asInt() != u.path("id").asInt()) c.putNull("id_endereco");
            c.put("id_usuario", u.path("id").asInt());
            totals(c);
        });
        r.put("carrinho/setEndereco", this::setEndereco);
        r.put("carrinho/aplicaCupom", (in, out) -> {
            ObjectNode c = cart(in), u = st.needUser(in);
            // The typed code is upper-cased before the lookup, so lower-case input can reach a
            // coupon stored in upper case.
            ObjectNode cupom = st.find("cupons", "codigo", text(in, "cupom_desconto").toUpperCase());
            if (cupom == null) throw new Fail("Cupom inválido.");
            // checkCoupon throws before id_cupom is written, so a refused coupon leaves any coupon
            // already on the cart in place.
            checkCoupon(cupom, c, u);
            c.put("id_cupom", cupom.path("id_cupom").asInt());
            totals(c);
            out.put("mr", "Cupom aplicado.");
        });
        r.put("carrinho/fazerCheckout", this::checkout);
    }

    // ---- cart rows: entity fields plus "itens" (the items, left out of the carrinho JSON)

    ObjectNode create() {
        // Every key is written up front, nulls and 0.0 amounts included, so the carrinho JSON has
        // the same fields before any item or shop is set.
        ObjectNode c = st.obj();
        c.put("id_carrinho", st.nextId("carrinhos", "id_carrinho"));
        // A random UUID with its dashes removed, 32 hex characters; clients name the cart by it as
        // hash_carrinho.
        c.put("hash_id", UUID.randomUUID().toString().replace("-", ""));
        c.put("dt_criacao", st.utc());
        c.put("fl_ativo", 1);
        for (String k : new String[]{"id_usuario", "id_estabelecimento", "id_endereco", "dt_entrega", "id_forma_pagamento",
                "te_previsto_entrega", "dt_entrega_efetivada", "id_cupom"}) c.putNull(k);
        for (String k : new String[]{"vr_pagamento_dinheiro", "vr_valor_entrega", "vr_desconto", "subtotal", "total_carrinho"}) c.put(k, 0.0);
        c.putArray("itens");
        return st.add("carrinhos", c);
    }

    static ObjectNode json(ObjectNode c) {
        // Works on a deep copy, so removing itens does not touch the stored cart and callers may
        // edit the result.
        ObjectNode o = c.deepCopy();
        o.remove("itens");
        return o;
    }

    ObjectNode find(JsonNode in) {
        // A missing hash gives null without a lookup; no fl_ativo check is made here, that is left
        // to cart().
        String hash = textOrNull(in, "hash_carrinho");
        return hash == null ? null : st.find("carrinhos", "hash_id", hash);
    }

    /** An active cart, or a business error. */
    ObjectNode cart(JsonNode in) {
        ObjectNode c = find(in);
        // fl_ativo is 0 after checkout, so a finished cart is refused exactly like an unknown
        // hash.
        if (c == null || c.path("fl_ativo").asInt() != 1) throw new Fail("Carrinho não encontrado ou já finalizado.");
        return c;
    }

    /** Unknown and checked-out carts both answer cr 1 with fl_ativo 0, so the app starts a new one. */
    void getCarrinho(JsonNode in, ObjectNode out) {
        ObjectNode c = find(in);
        // Placeholder cart: id 0, the hash echoed back, fl_ativo 0, no items and no shop id.
        if (c == null) {
            c = st.obj();
            c.put("id_carrinho", 0);
            c.put("hash_id", textOrNull(in, "hash_carrinho"));
            c.put("fl_ativo", 0);
            c.putArray("itens");
        } else if (c.path("fl_ativo").asInt() == 1) {
            totals(c);
        }
        ObjectNode e = st.shop(intOrNull(c, "id_estabelecimento"));
        out.set("carrinho", json(c));
        out.set("items", c.get("itens").deepCopy());
        out.set("estabelecimento", e == null ? null : st.estabelecimento(e));
        // path() on a missing vr_desconto gives 0.0, so the placeholder answers a discount of 0.
        out.put("desconto_cupom", c.path("vr_desconto").asDouble());
    }

    /** Binds the cart to a shop; a cart holding another shop's items is refused. */
    void bind(ObjectNode c, ObjectNode e) {
        int id = e.path("id").asInt();
        // A first shop, or the same shop again, only stores the id and does not recompute totals.
        if (c.path("id_estabelecimento").isNull() || c.path("id_estabelecimento").asInt() == id) {
            c.put("id_estabelecimento", id);
            return;
        }
        // Switching to another shop is allowed only for an empty cart; address and coupon are
        // cleared because the delivery area and a shop-bound coupon depend on the old shop.
        if (c.get("itens").size() > 0) throw new Fail("O carrinho já tem itens de outro estabelecimento.");
        c.put("id_estabelecimento", id);
        c.putNull("id_endereco");
        c.putNull("id_cupom");
        totals(c);
    }

    /**
     * Builds an item row with no half-and-half and no promotion; preco_produto here holds only the
     * complements' sum, and addProduto or addPromocao add the base price. Size "Grande" with
     * complements "Bacon" 3.00 and "Cheddar" 2.50 gives descricao "Grande + Bacon + Cheddar" and
     * preco_produto 5.50.
     */
    ObjectNode item(ObjectNode c, ObjectNode p, ObjectNode size, int qtd, String obs, List<ObjectNode> comps) {
        ObjectNode it = st.obj();
        // itemSeq is shared by all carts and only counts up, so removeItem can find an item by
        // this id alone.
        it.put("id_carrinho_item", st.itemSeq++);
        it.put("id_carrinho", c.path("id_carrinho").asInt());
        it.put("qtd_produto", qtd);
        it.put("id_produto_tamanho", size.path("id_tamanho").asInt());
        it.putNull("id_tamanho_produto_meio_sabor");
        it.putNull("produto_meio_sabor");
        it.putNull("produto_meio_sabor_descricao");
        it.putNull("id_promocao");
        it.put("id_produto", p.path("id").asInt());
        it.put("descricao_produto", p.path("nome").asText());
        it.put("dt_insercao", st.utc());
        it.put("observacao", obs);
        // asInt(1) gives 1 when the product lacks the flag, so a product without delivery or
        // balcao counts as sold both ways.
        it.put("delivery", p.path("delivery").asInt(1));
        it.put("balcao", p.path("balcao").asInt(1));
        StringBuilder desc = new StringBuilder(size.path("ds_tamanho").asText());
        double extra = 0;
        ArrayNode list = it.putArray("complementos");
        for (ObjectNode k : comps) {
            // Each complement is stored as a copy, so later edits to the product do not change the
            // item.
            list.add(k.deepCopy());
            extra += k.path("valor").asDouble();
            desc.append(" + ").append(k.path("nome").asText());
        }
        it.put("preco_produto", extra);
        it.put("descricao", desc.toString());
        it.put("imagem", p.path("imagem").asText());
        it.put("produto_id_estabelecimento", p.path("id_estabelecimento").asInt());
        return it;
    }

    List<ObjectNode> complements(JsonNode in, ObjectNode p) {
        List<ObjectNode> out = new ArrayList<>();
        // Each requested id must be one of the product's complements; repeated ids are kept and
        // charged once per repeat, and no complementos array gives an empty list.
        for (JsonNode id : in.path("complementos")) {
            ObjectNode found = null;
            for (JsonNode k : p.path("complementos")) if (k.path("id").asInt() == id.asInt()) found = (ObjectNode) k;
            if (found == null) throw new Fail("Complemento inválido para este produto.");
            out.add(found);
        }
        return out;
    }

    /** Binds an unbound cart to the product's shop; refuses another shop's product. */
    void sameShop(ObjectNode c, ObjectNode p) {
        // An unbound cart is bound to the product's shop; a cart bound to another shop is refused
        // even when empty.
        ObjectNode e = st.shop(p.path("id_estabelecimento").asInt());
        if (c.path("id_estabelecimento").isNull()) bind(c, e);
        else if (c.path("id_estabelecimento").asInt() != e.path("id").asInt())
            throw new Fail("Este produto é de outro estabelecimento. Esvazie o carrinho para pedir dele.");
    }

    /** Unit = size price, or for half-and-half max(both flavours) + the shop's surcharge; plus complements. */
    void addProduto(JsonNode in, ObjectNode out) {
        // Checks run as cart, product, shop, size, quantity, complements, flavour; sameShop comes
        // before the size and quantity checks, so an unbound cart stays bound to the product's
        // shop when a later check fails.
        ObjectNode c = cart(in), p = st.find("produtos", "id", intOrNull(in, "id_produto"));
        if (p == null || !active(p)) throw new Fail("Produto não encontrado.");
        sameShop(c, p);
        ObjectNode size = size(p, intOrZero(in, "id_tamanho"));
        if (size == null) throw new Fail("Tamanho inválido para este produto.");
        int qtd = intOrZero(in, "qtd");
        if (qtd < 1) throw new Fail("Quantidade inválida.");
        ObjectNode it = item(c, p, size, qtd, text(in, "observacao"), complements(in, p));
        double unit = size.path("vl_tamanho").asDouble();
        if (intOrZero(in, "fl_meio_sabor") == 1) {
            if (p.path("fl_meio_sabor").asInt() != 1) throw new Fail("Este produto não pode ser pedido meio a meio.");
            int other = intOrZero(in, "id_meio_sabor");
            ObjectNode q = st.productOfSize(other);
            // The other flavour is given by a size id; it must resolve to an active half-and-half
            // product of the same shop whose size has the same ds_tamanho.
            ObjectNode half = q == null ? null : size(q, other);
            if (half == null || !active(q) || q.path("fl_meio_sabor").asInt() != 1 || q.path("id_estabelecimento").asInt() != p.path("id_estabelecimento").asInt()
                    || !half.path("ds_tamanho").asText().equals(size.path("ds_tamanho").asText()))
                throw new Fail("Sabor inválido para meio a meio.");
            // Own size 30.00, other flavour 34.00 and a shop vr_meio_sabor of 5.00 give 39.00;
            // with 3.50 of complements the stored unit price is 42.50.
            unit = Math.max(unit, half.path("vl_tamanho").asDouble()) + st.shop(p.path("id_estabelecimento").asInt()).path("vr_meio_sabor").asDouble();
            it.put("id_tamanho_produto_meio_sabor", other);
            it.put("produto_meio_sabor", q.path("nome").asText());
            it.put("produto_meio_sabor_descricao", q.path("descricao").asText());
        }
        it.put("preco_produto", money(unit + it.path("preco_produto").asDouble()));
        ((ArrayNode) c.get("itens")).add(it);
        totals(c);
        out.set("items", c.get("itens").deepCopy());
    }

    /** Promotions need a logged-in user with the points they cost; the points are spent at checkout. */
    void addPromocao(JsonNode in, ObjectNode out) {
        // The user comes from hash_usuario, not from the cart, so a guest cart can take a
        // promotion once the request carries a known user.
        ObjectNode c = cart(in), u = st.user(textOrNull(in, "hash_usuario"));
        if (u == null) throw new Fail("Faça login para aproveitar as promoções.");
        ObjectNode pr = st.find("promocoes", "id_promocao", intOrNull(in, "id_promocao"));
        if (pr == null || !st.promoActive(pr)) throw new Fail("Promoção indisponível.");
        int qtd = intOrZero(in, "qtd");
        if (qtd < 1) throw new Fail("Quantidade inválida.");
        // Only promotion items carry pontos, so points is the sum already reserved in this cart.
        int inCart = 0, points = 0;
        for (JsonNode it : c.get("itens")) {
            if (it.path("id_promocao").asInt() == pr.path("id_promocao").asInt()) inCart += it.path("qtd_produto").asInt();
            points += it.path("pontos").asInt();
        }
        // Sold, already in the cart and requested must fit the promotion's size: with 10 offered,
        // 7 sold and 2 in the cart, asking for 2 gives 11 and fails.
        if (pr.path("qt_itens_vendido").asInt() + inCart + qtd > pr.path("qt_itens_promocao").asInt()) throw new Fail("Promoção esgotada.");
        int cost = pr.path("qt_pontos_resgate").asInt() * qtd;
        // Points reserved in the cart count against the balance: 500 points, 200 reserved and a
        // cost of 150 x 2 is just enough, since 500 is not below 500.
        if (u.path("pontos").asInt() < points + cost)
            throw new Fail("Pontos insuficientes: esta promoção custa " + cost + " pontos e você tem " + (u.path("pontos").asInt() - points) + ".");
        int idSize = pr.path("id_produto_tamanho").asInt();
        ObjectNode p = st.productOfSize(idSize);
        sameShop(c, p);
        // Only an unbound cart takes this user; a cart bound to another user keeps it and is
        // refused at checkout.
        if (c.path("id_usuario").isNull()) c.put("id_usuario", u.path("id").asInt());
        ObjectNode it = item(c, p, size(p, idSize), qtd, text(in, "observacao"), complements(in, p));
        it.put("id_promocao", pr.path("id_promocao").asInt());
        // The promotion price replaces the size price; complements are still added on top.
        it.put("preco_produto", money(pr.path("vr_preco_produto").asDouble() + it.path("preco_produto").asDouble()));
        it.put("descricao", "Promoção: " + it.path("descricao").asText());
        // Stored per item so later addPromocao calls and OrderApi.create add these points up.
        it.put("pontos", cost);
        ((ArrayNode) c.get("itens")).add(it);
        totals(c);
    }

    void setEndereco(JsonNode in, ObjectNode out) {
        ObjectNode c = cart(in), a = st.find("enderecos", "id", intOrNull(in, "id_endereco"));
        // A user must be bound first, by setUsuario, addPromocao or checkout.
        if (c.path("id_usuario").isNull()) throw new Fail("Faça login antes de escolher o endereço.");
        if (a == null || a.path("user_id").asInt() != c.path("id_usuario").asInt()) throw new Fail("Endereço não encontrado.");
        ObjectNode e = st.shop(intOrNull(c, "id_estabelecimento"));
        if (e == null) throw new Fail("Escolha um estabelecimento antes do endereço.");
        // An address the shop doesn't deliver to clears any address already on the cart and
        // updates the totals before the Fail.
        if (st.area(e, a.path("id_bairro").asInt()) == null) {
            c.putNull("id_endereco");
            totals(c);
            throw new Fail("O estabelecimento não entrega neste endereço.");
        }
        c.put("id_endereco", a.path("id").asInt());
        totals(c);
    }

    /** The delivery area (fee and time) of the cart's address, or null. */
    ObjectNode cartArea(ObjectNode c) {
        ObjectNode a = st.find("enderecos", "id", intOrNull(c, "id_endereco")), e = st.shop(intOrNull(c, "id_estabelecimento"));
        // Null when the cart has no address or no shop, when the address belongs to another user
        // than the cart's, or when the shop has no area for the address's bairro.
        return a == null || e == null || a.path("user_id").asInt() != c.path("id_usuario").asInt() ? null : st.area(e, a.path("id_bairro").asInt());
    }

    /** subtotal = sum of unit x qtd; fee from the address's area; discount from the coupon; total never below 0. */
    void totals(ObjectNode c) {
        double sub = 0;
        // 42.50 x 2 and 20.00 x 1 give a subtotal of 105.00; with a 6.00 fee and a 10 percent
        // coupon the discount is 10.50 and the total 100.50.
        for (JsonNode it : c.get("itens")) sub += it.path("preco_produto").asDouble() * it.path("qtd_produto").asInt();
        ObjectNode area = cartArea(c);
        // An address that no longer yields an area, after a user or shop change, is dropped here,
        // and the fee falls to 0.
        if (area == null) c.putNull("id_endereco");
        ObjectNode cupom = st.find("cupons", "id_cupom", intOrNull(c, "id_cupom"));
        double fee = area == null ? 0 : area.path("vr_valor_entrega").asDouble(), off = cupom == null ? 0 : discount(cupom, sub);
        // With no area the estimate is stored as JSON null.
        c.put("te_previsto_entrega", area == null ? null : area.path("te_previsto_entrega").asText());
        c.put("subtotal", money(sub));
        c.put("vr_valor_entrega", money(fee));
        c.put("vr_desconto", money(off));
        // The discount is already capped at the subtotal, so a fixed 150.00 coupon on 105.00 with
        // a 6.00 fee leaves a total of 6.00.
        c.put("total_carrinho", money(Math.max(0, sub + fee - off)));
    }

    static double discount(ObjectNode cupom, double sub) {
        // tipo "percentual" takes valor as a percentage of the subtotal; any other tipo is a fixed
        // amount. Either is capped at the subtotal.
        double v = cupom.path("valor").asDouble();
        return money(Math.min(sub, cupom.path("tipo").asText().equals("percentual") ? sub * v / 100 : v));
    }

    void checkCoupon(ObjectNode cupom, ObjectNode c, ObjectNode u) {
        // validade is read as an ISO date; the coupon still works on that day and fails from the
        // next day on.
        if (LocalDate.parse(cupom.path("validade").asText()).isBefore(st.now().toLocalDate())) throw new Fail("Cupom expirado.");
        // A coupon with no id_estabelecimento works in any shop.
        if (!cupom.path("id_estabelecimento").isNull() && cupom.path("id_estabelecimento").asInt() != c.path("id_estabelecimento").asInt())
            throw new Fail("Este cupom não vale para este estabelecimento.");
        int used = 0;
        // Counts this user's orders that stored this coupon in their internal "_" part and are not
        // cancelled, so cancelling an order frees its use.
        for (ObjectNode p : st.where("pedidos", "id_usuario", u.path("id").asInt()))
            if (p.path("_").path("id_cupom").asInt() == cupom.path("id_cupom").asInt() && p.path("id_pedido_status").asInt() != OrderApi.CANCELADO) used++;
        // uso_por_usuario defaults to 1 when missing; with a limit of 2, one delivered and one
        // cancelled order count as one use and the coupon still applies.
        if (used >= cupom.path("uso_por_usuario").asInt(1)) throw new Fail("Você já usou este cupom.");
    }

    void checkout(JsonNode in, ObjectNode out) {
        ObjectNode c = cart(in);
        // Checks run in this order and the first failure stops checkout; the id_usuario set below
        // stays even when a later check fails.
        if (c.get("itens").size() == 0) throw new Fail("O carrinho está vazio.");
        ObjectNode e = st.shop(intOrNull(c, "id_estabelecimento"));
        if (e == null) throw new Fail("O carrinho não tem estabelecimento.");
        ObjectNode u = st.needUser(in);
        // An unbound cart takes the caller as its user; a cart bound to someone else is refused.
        if (!c.path("id_usuario").isNull() && c.path("id_usuario").asInt() != u.path("id").asInt()) throw new Fail("Este carrinho é de outro usuário.");
        c.put("id_usuario", u.path("id").asInt());
        int metodo = intOrZero(in, "id_metodo_entrega");
        // Going by the messages, 1 is delivery and 2 is pickup at the counter.
        if (metodo != 1 && metodo != 2) throw new Fail("Escolha entre entrega e retirada no balcão.");
        ObjectNode address = null;
        if (metodo == 1) {
            if (!e.path("fl_delivery").asBoolean()) throw new Fail("Este estabelecimento não faz entregas.");
            // The delivery address comes from the request, not from the cart, and must belong to
            // the caller and lie in one of the shop's areas.
            address = st.find("enderecos", "id", intOrNull(in, "id_endereco"));
            if (address == null || address.path("user_id").asInt() != u.path("id").asInt()) throw new Fail("Informe um endereço de entrega válido.");
            if (st.area(e, address.path("id_bairro").asInt()) == null) throw new Fail("O estabelecimento não entrega neste endereço.");
            c.put("id_endereco", address.path("id").asInt());
        } else if (e.path("horario_balcao").size() == 0) {
            throw new Fail("Este estabelecimento não atende no balcão.");
        }
        for (JsonNode it : c.get("itens")) {
            ObjectNode p = st.find("produtos", "id", it.path("id_produto").asInt());
            // Each item's product must be sold for the chosen method, as sells() decides.
            if (!sells(p, metodo)) throw new Fail(p.path("nome").asText() + " não está disponível para " + (metodo == 1 ? "entrega." : "retirada no balcão."));
        }
        int pagamento = intOrZero(in, "id_forma_pagamento");
        boolean accepted = false;
        for (JsonNode id : e.path("pagamentos")) accepted |= id.asInt() == pagamento;
        // Payment 1 is accepted only when the shop has fl_pag_seguro; any other id must be in the
        // shop's pagamentos list.
        if (pagamento == 1 ? !e.path("fl_pag_seguro").asBoolean() : !accepted) throw new Fail("Escolha uma forma de pagamento aceita pelo estabelecimento.");
        // Recomputed with the address set above, so subtotal and discount are current.
        totals(c);
        ObjectNode area = metodo == 1 ? st.area(e, address.path("id_bairro").asInt()) : null;
        double sub = c.path("subtotal").asDouble(), fee = area == null ? 0 : area.path("vr_valor_entrega").asDouble();
        // With subtotal 40.00, fee 5.00 and discount 4.00 the total is 41.00.
        double total = money(Math.max(0, sub + fee - c.path("vr_desconto").asDouble()));
        Double troco = decimalOrNull(in, "troco_para");
        // Payment 63 needs troco_para strictly above the total: with a 41.00 total, 41.00 fails
        // and 50.00 passes.
        if (pagamento == 63 && (troco == null || troco <= total)) throw new Fail("O troco deve ser para um valor maior que o total do pedido (" + reais(total) + ").");
        double minimo = e.path("minimo_entrega").asDouble();
        // The minimum applies only to delivery and is compared with the subtotal, before fee and
        // discount.
        if (metodo == 1 && sub < minimo) throw new Fail("O pedido mínimo para entrega é " + reais(minimo) + ".");
        String horario = metodo == 1 ? "horario_delivery" : "horario_balcao";
        LocalDateTime agenda = null;
        if (intOrZero(in, "programar_entrega") == 1) {
            // Compared as text, so a stored number 1 and a string "1" both allow scheduling.
            if (!"1".equals(e.path("fl_entrega_programada").asText())) throw new Fail("Este estabelecimento não aceita pedidos agendados.");
            try {
                agenda = LocalDateTime.parse(text(in, "data_entrega"), AGENDA);
            } catch (DateTimeParseException ex) {
                throw new Fail("Data de entrega inválida.");
            }
            // A scheduled time must be later than now and inside the chosen method's hours;
            // without scheduling the shop must be open now for that method.
            if (!agenda.isAfter(st.now())) throw new Fail("A data de entrega deve ser no futuro.");
            if (!st.open(e, horario, agenda)) throw new Fail("O estabelecimento estará fechado no horário escolhido.");
        } else if (!st.open(e, horario, st.now())) {
            throw new Fail("O estabelecimento está fechado agora. Agende o pedido ou tente mais tarde.");
        }
        String email = text(in, "usuario_email"), tel = text(in, "usuario_telefone");
        // Both contact fields are required; the second telephone is optional.
        if (email.isEmpty() || tel.isEmpty()) throw new Fail("Informe e-mail e telefone para contato.");
        ObjectNode cupom = st.find("cupons", "id_cupom", intOrNull(c, "id_cupom"));
        // Checked again because other orders may have used the coupon since it was applied.
        if (cupom != null) checkCoupon(cupom, c, u);
        // The order is created before the cart is closed, so if creation throws the cart stays
        // active.
        ObjectNode p = new OrderApi(st).create(c, e, u, address, area, metodo, pagamento, troco, agenda, in);
        c.put("fl_ativo", 0);
        c.put("id_forma_pagamento", pagamento);
        c.put("dt_entrega", agenda == null ? null : DT.format(agenda));
        u.put("telefone1", tel);
        u.put("telefone2", text(in, "usuario_telefone2"));
        ObjectNode other = st.find("usuarios", "email", email);
        // The email changes only when no other user has it; the telephones are always overwritten.
        if (other == null || other == u) u.put("email", email);
        out.put("id_pedido", p.path("id_pedido").asInt());
        // Only payment 1 gets a checkout URL, built from the store's baseUrl and the order id.
        out.put("url_checkout", pagamento == 1 ? st.baseUrl + "/pagseguro/" + p.path("id_pedido").asInt() : null);
    }
}
