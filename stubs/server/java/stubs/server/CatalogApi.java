// Part of the server stand-in for the app's backend and Google's geocoding: places, shops, products, promotions, geocoding.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.*;

class CatalogApi {
    private final Store st;

    CatalogApi(Store st) {
        this.st = st;
    }

    void routes(Map<String, ServerStub.Handler> r) {
        r.put("helloWorld", (in, out) -> {
            out.put("mensagem", textOrNull(in, "mensagem"));
            out.put("mr", "Olá! Recebi: " + textOrNull(in, "mensagem"));
        });
        r.put("getEstados", (in, out) -> out.putArray("estados").addAll(copies(st.rows("estados"))));
        r.put("buscarCidadesAtendidas", this::buscarCidadesAtendidas);
        r.put("buscarCidade", this::buscarCidade);
        r.put("buscarBairro", this::buscarBairro);
        r.put("regiao/cep", this::regiao);
        r.put("buscarEstabelecimentos", this::buscarEstabelecimentos);
        r.put("estabelecimento/get", (in, out) -> {
            ObjectNode e = st.shop(intOrNull(in, "id_estabelecimento"));
            if (e == null) throw new Fail("Estabelecimento não encontrado.");
            out.set("estabelecimento", st.estabelecimento(e));
        });
        r.put("buscarProdutos", this::buscarProdutos);
        r.put("getMeioSabor", this::getMeioSabor);
        r.put("getPromocoes", (in, out) -> {
            ArrayNode list = out.putArray("promocoes");
            for (ObjectNode pr : st.rows("promocoes")) if (st.promoActive(pr)) list.add(st.promocao(pr));
        });
    }

    static List<JsonNode> copies(List<ObjectNode> rows) {
        List<JsonNode> out = new ArrayList<>();
        for (ObjectNode n : rows) out.add(n.deepCopy());
        return out;
    }

    void buscarCidadesAtendidas(JsonNode in, ObjectNode out) {
        ArrayNode list = out.putArray("cidades");
        for (ObjectNode c : st.rows("cidades"))
            if (!st.where("estabelecimentos", "id_cidade", c.path("id").asInt()).isEmpty()) list.add(c.deepCopy());
    }

    /** estado may be a UF or a fragment of the city's name; nome and cep narrow further. */
    void buscarCidade(JsonNode in, ObjectNode out) {
        String estado = text(in, "estado"), nome = fold(textOrNull(in, "nome"));
        boolean uf = st.find("estados", "UF", estado.toUpperCase()) != null;
        ObjectNode cep = st.cepRow(textOrNull(in, "cep"));
        ArrayNode list = out.putArray("cidades");
        for (ObjectNode c : st.rows("cidades")) {
            String name = fold(c.path("cidade").asText());
            if (uf ? !c.path("uf").asText().equalsIgnoreCase(estado) : !name.contains(fold(estado))) continue;
            if (!name.contains(nome)) continue;
            if (textOrNull(in, "cep") != null && (cep == null || cityOf(cep) != c.path("id").asInt())) continue;
            list.add(c.deepCopy());
        }
    }

    int cityOf(ObjectNode cepRow) {
        return st.find("bairros", "id_bairro", cepRow.path("id_bairro").asInt()).path("id_cidade").asInt();
    }

    /** The app may send a UF in "bairro" and a name fragment in "cep": both are tolerated. */
    void buscarBairro(JsonNode in, ObjectNode out) {
        Integer cidade = intOrNull(in, "id_cidade");
        String bairro = text(in, "bairro"), cep = text(in, "cep");
        String name = bairro.length() == 2 && st.find("estados", "UF", bairro.toUpperCase()) != null ? "" : fold(bairro);
        Integer byCep = null;
        if (!cep.isEmpty() && digits(cep).length() == cep.replace("-", "").length()) {
            ObjectNode row = st.cepRow(cep);
            byCep = row == null ? -1 : row.path("id_bairro").asInt();
        } else if (!cep.isEmpty()) {
            name = fold(cep);
        }
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode b : st.rows("bairros")) {
            if (cidade != null && b.path("id_cidade").asInt() != cidade) continue;
            if (byCep != null && b.path("id_bairro").asInt() != byCep) continue;
            if (fold(b.path("bairro").asText()).contains(name)) found.add(b.deepCopy());
        }
        found.sort(Comparator.comparing(b -> fold(b.path("bairro").asText())));
        out.putArray("bairros").addAll(new ArrayList<JsonNode>(found));
    }

    void regiao(JsonNode in, ObjectNode out) {
        ObjectNode row = st.cepRow(textOrNull(in, "cep"));
        if (row == null) throw new Fail("CEP não encontrado.");
        ObjectNode b = st.find("bairros", "id_bairro", row.path("id_bairro").asInt());
        ObjectNode cep = row.deepCopy();
        cep.put("id_cidade", b.path("id_cidade").asInt());
        cep.put("uf", st.find("cidades", "id", b.path("id_cidade").asInt()).path("uf").asText());
        out.set("cep", cep);
        out.set("bairro", b.deepCopy());
        out.set("cidade", st.cidade(b.path("id_cidade").asInt()));
    }

    /** tipo_entrega 1: shops delivering to the bairro (or city); 2: shops with counter service in the city. */
    void buscarEstabelecimentos(JsonNode in, ObjectNode out) {
        Integer tipo = intOrNull(in, "tipo_entrega"), cidade = intOrNull(in, "id_cidade"), bairro = intOrNull(in, "id_bairro"), sub = intOrNull(in, "id_subcategoria");
        boolean none = false;
        if (!text(in, "cep").isEmpty()) {
            ObjectNode row = st.cepRow(textOrNull(in, "cep"));
            none = row == null;
            if (row != null) {
                bairro = row.path("id_bairro").asInt();
                cidade = cityOf(row);
            }
        }
        if (bairro != null && cidade == null) {
            ObjectNode b = st.find("bairros", "id_bairro", bairro);
            cidade = b == null ? -1 : b.path("id_cidade").asInt();
        }
        List<ObjectNode> shops = new ArrayList<>();
        for (ObjectNode e : none ? new ArrayList<ObjectNode>() : st.rows("estabelecimentos")) {
            boolean delivers = e.path("fl_delivery").asBoolean() && e.path("areas").size() > 0;
            boolean counter = e.path("horario_balcao").size() > 0;
            if (cidade != null && e.path("id_cidade").asInt() != cidade) continue;
            if (tipo != null && tipo == 1 && (!delivers || bairro != null && st.area(e, bairro) == null)) continue;
            if (tipo != null && tipo == 2 && !counter) continue;
            shops.add(e);
        }
        Map<Integer, ObjectNode> subs = new LinkedHashMap<>();
        ArrayNode list = out.putArray("estabelecimentos");
        for (ObjectNode e : shops) {
            int id = e.path("id_subcategoria").asInt();
            subs.putIfAbsent(id, st.categoria(id));
            if (sub == null || sub == id) list.add(st.estabelecimento(e));
        }
        List<ObjectNode> sorted = new ArrayList<>(subs.values());
        sorted.sort(Comparator.comparing(c -> fold(c.path("nome").asText())));
        out.putArray("subcategorias").addAll(new ArrayList<JsonNode>(sorted));
    }

    void buscarProdutos(JsonNode in, ObjectNode out) {
        Integer shop = intOrNull(in, "id_estabelecimento"), tipo = intOrNull(in, "tipo_entrega"), cat = intOrNull(in, "id_categoria");
        Double min = decimalOrNull(in, "min_preco"), max = decimalOrNull(in, "max_preco");
        if (st.shop(shop) == null) throw new Fail("Estabelecimento não encontrado.");
        ArrayNode list = out.putArray("produtos");
        for (ObjectNode p : st.where("produtos", "id_estabelecimento", shop)) {
            double price = p.path("tamanhos").path(0).path("vl_tamanho").asDouble();
            if (!active(p) || tipo != null && !sells(p, tipo) || cat != null && p.path("id_categoria").asInt() != cat) continue;
            if (min != null && price < min || max != null && price > max) continue;
            list.add(st.produto(p));
        }
    }

    /** Other half-and-half products of the shop with a size of the same name; the product itself if none. */
    void getMeioSabor(JsonNode in, ObjectNode out) {
        int id = intOrZero(in, "id_tamanho");
        ObjectNode p = st.productOfSize(id);
        if (p == null) throw new Fail("Tamanho não encontrado.");
        String ds = size(p, id).path("ds_tamanho").asText();
        ObjectNode shop = st.shop(p.path("id_estabelecimento").asInt());
        List<JsonNode> found = new ArrayList<>();
        ObjectNode self = null;
        for (ObjectNode q : st.where("produtos", "id_estabelecimento", shop.path("id").asInt())) {
            if (!active(q) || q.path("fl_meio_sabor").asInt() != 1) continue;
            for (JsonNode s : q.path("tamanhos")) {
                if (!s.path("ds_tamanho").asText().equals(ds)) continue;
                ObjectNode o = st.obj();
                o.put("id_produto", q.path("id").asInt());
                o.put("id_produto_tamanho", s.path("id_tamanho").asInt());
                o.put("nome_produto", q.path("nome").asText());
                o.put("ds_tamanho_produto", ds);
                o.put("nome_estabelecimento", shop.path("nome").asText());
                o.put("vr_valor", s.path("vl_tamanho").asDouble());
                o.put("fl_ativo", 1);
                if (q == p) self = o; else found.add(o);
            }
        }
        if (found.isEmpty() && self != null) found.add(self);
        out.putArray("produtos").addAll(found);
    }

    /** Google-shaped reverse geocoding over the data file's street addresses within 300 m, nearest first (else the city around). */
    ObjectNode geocode(String latlng) {
        ObjectNode out = st.obj();
        ArrayNode results = out.putArray("results");
        double lat, lng;
        try {
            String[] p = latlng.split(",");
            lat = Double.parseDouble(p[0].trim());
            lng = Double.parseDouble(p[1].trim());
        } catch (RuntimeException e) {
            out.put("status", "INVALID_REQUEST");
            return out;
        }
        List<ObjectNode> near = new ArrayList<>();
        // Only the data file's "geo" points within 300 m become street_address results here.
        // Google's reverse geocoding answers for any point it can place, usually with several
        // results of widening scope (route, neighbourhood, locality, state, country), not only
        // street addresses.
        for (ObjectNode g : st.rows("geo")) if (meters(lat, lng, g) <= 300) near.add(g);
        near.sort(Comparator.comparingDouble(g -> meters(lat, lng, g)));
        for (ObjectNode g : near) results.add(address(g));
        // Like Google on land with no street address near: the city around the point (no CEP), within 20 km.
        ObjectNode city = null;
        for (ObjectNode g : st.rows("geo"))
            if (near.isEmpty() && meters(lat, lng, g) <= 20000 && (city == null || meters(lat, lng, g) < meters(lat, lng, city))) city = g;
        // At most one locality result is added, and only when no street address matched. Google
        // lists the surrounding locality alongside street-level results as well.
        if (city != null) results.add(locality(city));
        out.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        return out;
    }

    ObjectNode locality(ObjectNode g) {
        ObjectNode b = st.find("bairros", "id_bairro", st.cepRow(g.path("cep").asText()).path("id_bairro").asInt());
        ObjectNode c = st.find("cidades", "id", b.path("id_cidade").asInt());
        String uf = c.path("uf").asText(), estado = st.find("estados", "UF", uf).path("Nome").asText();
        // The locality result holds only formatted_address, types and address_components. Google's
        // results also carry geometry and a place_id, which this one lacks.
        ObjectNode o = st.obj();
        o.put("formatted_address", c.path("cidade").asText() + " - " + uf + ", Brasil");
        o.putArray("types").add("locality").add("political");
        ArrayNode comps = o.putArray("address_components");
        component(comps, c.path("cidade").asText(), c.path("cidade").asText(), "locality", "political");
        component(comps, estado, uf, "administrative_area_level_1", "political");
        component(comps, "Brasil", "BR", "country", "political");
        return o;
    }

    static double meters(double lat, double lng, ObjectNode g) {
        double r = 6371000, f1 = Math.toRadians(lat), f2 = Math.toRadians(g.path("lat").asDouble());
        double df = f2 - f1, dl = Math.toRadians(g.path("lng").asDouble() - lng);
        double a = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    ObjectNode address(ObjectNode g) {
        ObjectNode cep = st.cepRow(g.path("cep").asText());
        ObjectNode b = st.find("bairros", "id_bairro", cep.path("id_bairro").asInt());
        ObjectNode c = st.find("cidades", "id", b.path("id_cidade").asInt());
        String uf = c.path("uf").asText(), estado = st.find("estados", "UF", uf).path("Nome").asText();
        String rua = cep.path("logradouro").asText(), num = g.path("numero").asText(), cepTxt = cepText(cep.path("cep").asText());
        // As with the locality, this street_address result holds no geometry or place_id, both of
        // which Google includes in each result.
        ObjectNode o = st.obj();
        o.put("formatted_address", rua + ", " + num + " - " + b.path("bairro").asText() + ", " + c.path("cidade").asText()
                + " - " + uf + ", " + cepTxt + ", Brasil");
        o.putArray("types").add("street_address");
        ArrayNode comps = o.putArray("address_components");
        component(comps, num, num, "street_number");
        component(comps, rua, rua, "route");
        component(comps, b.path("bairro").asText(), b.path("bairro").asText(), "political", "sublocality", "sublocality_level_1");
        component(comps, c.path("cidade").asText(), c.path("cidade").asText(), "locality", "political");
        component(comps, estado, uf, "administrative_area_level_1", "political");
        component(comps, "Brasil", "BR", "country", "political");
        component(comps, cepTxt, cepTxt, "postal_code");
        return o;
    }

    static void component(ArrayNode comps, String longName, String shortName, String... types) {
        ObjectNode o = comps.addObject();
        o.put("long_name", longName);
        o.put("short_name", shortName);
        ArrayNode t = o.putArray("types");
        for (String s : types) t.add(s);
    }
}
