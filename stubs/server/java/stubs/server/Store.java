// Part of the server stand-in for the app's backend and Google's geocoding: the in-memory data and its JSON shapes.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.InputStream;
import java.text.Normalizer;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Tables seeded from data.json (classpath root); carts and orders live here too. */
class Store {
    static final ObjectMapper MAPPER = new ObjectMapper();
    static final ZoneOffset BRT = ZoneOffset.ofHours(-3);
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] DIAS = {"", "Domingo", "Segunda-feira", "Terça-feira", "Quarta-feira", "Quinta-feira", "Sexta-feira", "Sábado"};

    /** A business error: answered as cr 0 with this message. */
    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    ObjectNode db;
    Clock clock = Clock.systemUTC();
    String baseUrl = "";
    int itemSeq;

    void load() {
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            db = (ObjectNode) MAPPER.readTree(in);
        } catch (Exception e) {
            throw new IllegalStateException("data.json não pôde ser lido", e);
        }
        db.putArray("carrinhos");
        db.putArray("pedidos");
        itemSeq = 1;
        clock = Clock.systemUTC();
    }

    // ---- request values (map requests send everything as strings)

    static String textOrNull(JsonNode in, String key) {
        JsonNode n = in.get(key);
        return n == null || n.isNull() ? null : n.asText();
    }

    static String text(JsonNode in, String key) {
        String v = textOrNull(in, key);
        return v == null ? "" : v.trim();
    }

    static Integer intOrNull(JsonNode in, String key) {
        String v = textOrNull(in, key);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("Valor inválido para " + key + ".");
        }
    }

    static int intOrZero(JsonNode in, String key) {
        Integer v = intOrNull(in, key);
        return v == null ? 0 : v;
    }

    static Double decimalOrNull(JsonNode in, String key) {
        String v = textOrNull(in, key);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(v.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new Fail("Valor inválido para " + key + ".");
        }
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static String fold(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().trim();
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String reais(double v) {
        return String.format("R$ %.2f", v).replace('.', ',');
    }

    // ---- tables

    ObjectNode obj() {
        return MAPPER.createObjectNode();
    }

    List<ObjectNode> rows(String table) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode n : db.get(table)) out.add((ObjectNode) n);
        return out;
    }

    ObjectNode find(String table, String key, Object value) {
        if (value == null) return null;
        for (ObjectNode n : rows(table)) if (n.path(key).asText().equals(String.valueOf(value))) return n;
        return null;
    }

    List<ObjectNode> where(String table, String key, Object value) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode n : rows(table)) if (n.path(key).asText().equals(String.valueOf(value))) out.add(n);
        return out;
    }

    ObjectNode add(String table, ObjectNode row) {
        ((ArrayNode) db.get(table)).add(row);
        return row;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (ObjectNode n : rows(table)) max = Math.max(max, n.path(key).asInt());
        return max + 1;
    }

    // ---- time

    LocalDateTime now() {
        return LocalDateTime.now(clock.withZone(BRT));
    }

    /** Pedido dates: GMT-03. */
    String brt(LocalDateTime t) {
        return t == null ? null : DT.format(t);
    }

    /** Cart and token dates carry no zone and are read as UTC. */
    String utc() {
        return DT.format(LocalDateTime.now(clock.withZone(ZoneOffset.UTC)));
    }

    long epochMs(String day, boolean endOfDay) {
        LocalDate d = LocalDate.parse(day);
        return (endOfDay ? d.atTime(23, 59, 59) : d.atStartOfDay()).toInstant(BRT).toEpochMilli();
    }

    // ---- lookups

    ObjectNode user(String hash) {
        return hash == null || hash.isEmpty() ? null : find("usuarios", "hash", hash);
    }

    ObjectNode needUser(JsonNode in) {
        ObjectNode u = user(textOrNull(in, "hash_usuario"));
        if (u == null) throw new Fail("Usuário não encontrado. Faça login novamente.");
        return u;
    }

    ObjectNode shop(Object id) {
        return find("estabelecimentos", "id", id);
    }

    ObjectNode shopByToken(String hash) {
        for (ObjectNode e : rows("estabelecimentos")) if (e.path("admin").path("hash").asText().equals(hash)) return e;
        throw new Fail("Acesso negado: faça login como estabelecimento.");
    }

    ObjectNode cepRow(String cep) {
        String c = digits(cep);
        return c.isEmpty() ? null : find("ceps", "cep", c);
    }

    static String cepText(String cep) {
        String c = digits(cep);
        return c.length() == 8 ? c.substring(0, 5) + "-" + c.substring(5) : c;
    }

    /** The product that owns a size row. */
    ObjectNode productOfSize(int idTamanho) {
        for (ObjectNode p : rows("produtos")) if (size(p, idTamanho) != null) return p;
        return null;
    }

    static ObjectNode size(ObjectNode p, int idTamanho) {
        for (JsonNode s : p.path("tamanhos")) if (s.path("id_tamanho").asInt() == idTamanho) return (ObjectNode) s;
        return null;
    }

    static boolean active(ObjectNode p) {
        return p.path("fl_ativo").asInt(1) == 1;
    }

    /** Whether the product is sold for delivery type 1 (entrega) or 2 (balcão). */
    static boolean sells(ObjectNode p, int tipo) {
        return tipo == 1 ? p.path("delivery").asInt(1) == 1 : tipo != 2 || p.path("balcao").asInt(1) == 1;
    }

    ObjectNode area(ObjectNode shop, int idBairro) {
        for (JsonNode a : shop.path("areas")) if (a.path("id_bairro").asInt() == idBairro) return (ObjectNode) a;
        return null;
    }

    /** Open at that local time for the given schedule ("horario_delivery" or "horario_balcao"). */
    boolean open(ObjectNode shop, String schedule, LocalDateTime t) {
        if (schedule.equals("horario_delivery") && !shop.path("fl_delivery").asBoolean()) return false;
        int day = t.getDayOfWeek().getValue() % 7 + 1, minute = t.getHour() * 60 + t.getMinute();
        for (JsonNode h : shop.path(schedule)) {
            int start = minutes(h.path("inicio").asText()), end = minutes(h.path("termino").asText());
            boolean today = false;
            for (JsonNode dia : h.path("dias")) today |= dia.asInt() == day;
            if (today && (start <= end ? minute >= start && minute <= end : minute >= start || minute <= end)) return true;
        }
        return false;
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    // ---- entity JSON

    ObjectNode cidade(int id) {
        return find("cidades", "id", id).deepCopy();
    }

    ObjectNode categoria(int id) {
        ObjectNode c = find("categorias", "id", id);
        ObjectNode o = obj();
        o.put("id", id);
        o.put("nome", c == null ? null : c.path("nome").asText());
        return o;
    }

    ObjectNode estabelecimento(ObjectNode e) {
        ObjectNode o = obj();
        o.put("id", e.path("id").asInt());
        o.put("nome", e.path("nome").asText());
        o.put("logo", e.path("logo").asText());
        o.put("fl_delivery", e.path("fl_delivery").asBoolean());
        o.put("fl_entrega_programada", e.path("fl_entrega_programada").asText("0"));
        o.put("fl_pag_seguro", e.path("fl_pag_seguro").asBoolean());
        ArrayNode pay = o.putArray("pagamento_entrega");
        for (JsonNode id : e.path("pagamentos")) pay.add(find("formas_pagamento", "id", id.asInt()).deepCopy());
        o.set("horario_delivery", horarios(e.path("horario_delivery")));
        o.set("horario_balcao", horarios(e.path("horario_balcao")));
        LocalDateTime now = now();
        boolean d = open(e, "horario_delivery", now), b = open(e, "horario_balcao", now);
        o.put("fl_aberto", d || b);
        o.put("fl_aberto_delivery", d);
        o.put("fl_aberto_balcao", b);
        Set<Integer> cats = new LinkedHashSet<>();
        for (ObjectNode p : where("produtos", "id_estabelecimento", e.path("id").asInt())) if (active(p)) cats.add(p.path("id_categoria").asInt());
        ArrayNode cp = o.putArray("categorias_produto");
        for (int c : cats) cp.add(find("categorias_produto", "id", c).deepCopy());
        o.put("minimo_entrega", e.path("minimo_entrega").asDouble());
        o.put("vr_meio_sabor", e.path("vr_meio_sabor").asDouble());
        ObjectNode sub = find("categorias", "id", e.path("id_subcategoria").asInt());
        ObjectNode cat = find("categorias", "id", sub.path("id_pai").asInt());
        o.put("id_categoria", cat.path("id").asInt());
        o.put("categoria", cat.path("nome").asText());
        o.put("id_subcategoria", sub.path("id").asInt());
        o.put("subcategoria", sub.path("nome").asText());
        return o;
    }

    ArrayNode horarios(JsonNode ranges) {
        ArrayNode out = MAPPER.createArrayNode();
        for (JsonNode h : ranges)
            for (JsonNode dia : h.path("dias")) {
                ObjectNode o = out.addObject();
                o.put("dia_semana", dia.asInt());
                o.put("dia_semana_str", DIAS[dia.asInt()]);
                o.put("hora_inicio", h.path("inicio").asText());
                o.put("hora_termino", h.path("termino").asText());
            }
        return out;
    }

    ObjectNode produto(ObjectNode p) {
        ObjectNode o = obj();
        for (String k : new String[]{"id", "nome", "descricao", "imagem", "tempo_preparo", "fl_meio_sabor", "id_categoria", "tamanhos", "complementos"})
            o.set(k, p.get(k).deepCopy());
        o.put("quantidade", p.path("quantidade").asInt(100));
        o.put("categoria", find("categorias_produto", "id", p.path("id_categoria").asInt()).path("nome").asText());
        return o;
    }

    ObjectNode promocao(ObjectNode pr) {
        ObjectNode p = productOfSize(pr.path("id_produto_tamanho").asInt());
        ObjectNode size = size(p, pr.path("id_produto_tamanho").asInt());
        ObjectNode shop = shop(p.path("id_estabelecimento").asInt());
        double price = size.path("vl_tamanho").asDouble(), promo = pr.path("vr_preco_produto").asDouble();
        ObjectNode o = obj();
        o.put("id_promocao", pr.path("id_promocao").asInt());
        o.put("id_produto", p.path("id").asInt());
        o.put("id_categoria_produto", p.path("id_categoria").asInt());
        o.put("id_estabelecimento", shop.path("id").asInt());
        o.put("id_produto_tamanho", size.path("id_tamanho").asInt());
        for (String k : new String[]{"qt_itens_promocao", "qt_itens_vendido", "qt_pontos_resgate"}) o.put(k, pr.path(k).asInt());
        o.put("fl_ativo", pr.path("fl_ativo").asInt(1));
        o.put("dt_inicio", epochMs(pr.path("dt_inicio").asText(), false));
        o.put("dt_termino", epochMs(pr.path("dt_termino").asText(), true));
        o.putNull("dt_finalizacao_automatica");
        o.put("vr_desconto", money(price - promo));
        o.put("vr_preco_produto", promo);
        o.put("valor_produto", price);
        o.put("fl_centro_custo", textOrNull(pr, "fl_centro_custo"));
        o.put("nome_produto", p.path("nome").asText());
        o.put("nome_estabelecimento", shop.path("nome").asText());
        o.put("descricao_produto", p.path("descricao").asText());
        o.put("imagem_produto", p.path("imagem").asText());
        o.put("ds_tamanho_produto", size.path("ds_tamanho").asText());
        o.set("complementos", p.get("complementos").deepCopy());
        return o;
    }

    boolean promoActive(ObjectNode pr) {
        long now = clock.millis();
        return pr.path("fl_ativo").asInt(1) == 1 && now >= epochMs(pr.path("dt_inicio").asText(), false)
                && now <= epochMs(pr.path("dt_termino").asText(), true)
                && pr.path("qt_itens_vendido").asInt() < pr.path("qt_itens_promocao").asInt();
    }

    ObjectNode endereco(ObjectNode a) {
        ObjectNode b = find("bairros", "id_bairro", a.path("id_bairro").asInt());
        ObjectNode c = find("cidades", "id", b.path("id_cidade").asInt());
        ObjectNode o = obj();
        o.put("id", a.path("id").asInt());
        o.put("cep", cepText(a.path("cep").asText()));
        o.put("user_id", a.path("user_id").asInt());
        o.put("logradouro", a.path("logradouro").asText());
        o.put("numero", a.path("numero").asText());
        o.put("complemento", a.path("complemento").asText(""));
        o.put("fl_principal", a.path("fl_principal").asInt());
        o.put("id_bairro", b.path("id_bairro").asInt());
        o.put("nome_bairro", b.path("bairro").asText());
        o.put("id_cidade", c.path("id").asInt());
        o.put("nome_cidade", c.path("cidade").asText());
        o.put("uf", c.path("uf").asText());
        o.put("nome_estado", find("estados", "UF", c.path("uf").asText()).path("Nome").asText());
        return o;
    }

    ObjectNode usuario(ObjectNode u) {
        ObjectNode o = obj();
        o.put("nome", u.path("nome").asText());
        o.put("sobrenome", u.path("sobrenome").asText());
        o.put("email", u.path("email").asText());
        ArrayNode tel = o.putArray("telefone");
        for (String k : new String[]{"telefone1", "telefone2"}) if (!text(u, k).isEmpty()) tel.add(text(u, k));
        return o;
    }

    String statusPedido(int id) {
        return find("status_pedido", "id_pedido_status", id).path("ds_status").asText();
    }

    String statusPagamento(int id) {
        return find("status_pagamento", "id_status_pagamento", id).path("status_pagamento").asText();
    }
}
