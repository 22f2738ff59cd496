// Part of the server stand-in for the app's backend and Google's geocoding: users, logins and addresses.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Store.*;

class UserApi {
    private final Store st;

    UserApi(Store st) {
        this.st = st;
    }

    void routes(Map<String, ServerStub.Handler> r) {
        r.put("loginSite", (in, out) -> out.put("userToken", login(in).path("hash").asText()));
        r.put("loginFacebook", this::loginFacebook);
        r.put("estabelecimento/login", (in, out) -> {
            for (ObjectNode e : st.rows("estabelecimentos")) {
                JsonNode a = e.path("admin");
                if (a.path("email").asText().equalsIgnoreCase(text(in, "email")) && a.path("senha").asText().equals(text(in, "senha"))) {
                    out.put("userToken", a.path("hash").asText());
                    return;
                }
            }
            throw new Fail("E-mail ou senha inválidos.");
        });
        r.put("usuario/cadastro", this::cadastro);
        r.put("usuario/recuperaSenha", (in, out) -> {
            if (byEmail(text(in, "email")) == null) throw new Fail("E-mail não cadastrado.");
            // Only this reply message is set: no e-mail is sent and the user row is left
            // unchanged.
            out.put("mr", "Enviamos as instruções para recuperar a senha ao seu e-mail.");
        });
        r.put("usuario/get", (in, out) -> out.set("user", st.usuario(st.needUser(in))));
        r.put("usuario/update", this::update);
        r.put("usuario/get_saldo_pontos", (in, out) -> out.put("saldo", String.valueOf(st.needUser(in).path("pontos").asInt())));
        r.put("usuario/gcm_register", (in, out) -> {
            ObjectNode u = st.needUser(in);
            String reg = text(in, "reg_id");
            if (reg.isEmpty()) throw new Fail("Registro do dispositivo inválido.");
            ArrayNode ids = u.has("gcm_reg_ids") && u.get("gcm_reg_ids").isArray() ? (ArrayNode) u.get("gcm_reg_ids") : u.putArray("gcm_reg_ids");
            for (JsonNode id : ids) if (id.asText().equals(reg)) return;
            ids.add(reg);
        });
        r.put("usuario/getEnderecos", (in, out) -> {
            ArrayNode list = out.putArray("enderecos");
            for (ObjectNode a : st.where("enderecos", "user_id", st.needUser(in).path("id").asInt())) list.add(st.endereco(a));
        });
        r.put("usuario/addEndereco", (in, out) -> {
            ObjectNode u = st.needUser(in), a = st.obj();
            a.put("id", st.nextId("enderecos", "id"));
            a.put("user_id", u.path("id").asInt());
            fill(a, in);
            st.add("enderecos", a);
            out.put("id_endereco", a.path("id").asInt());
        });
        r.put("usuario/atualizaEndereco", (in, out) -> fill(own(in), in));
        r.put("usuario/removeEndereco", (in, out) -> ((ArrayNode) st.db.get("enderecos")).remove(st.rows("enderecos").indexOf(own(in))));
    }

    ObjectNode byEmail(String email) {
        for (ObjectNode u : st.rows("usuarios")) if (!email.isEmpty() && u.path("email").asText().equalsIgnoreCase(email)) return u;
        return null;
    }

    ObjectNode login(JsonNode in) {
        ObjectNode u = byEmail(text(in, "email"));
        if (u == null || !u.path("senha").asText().equals(text(in, "senha"))) throw new Fail("E-mail ou senha inválidos.");
        return u;
    }

    /** No Facebook here: the token itself identifies the user, who is created on first use. */
    void loginFacebook(JsonNode in, ObjectNode out) {
        String token = text(in, "access_token");
        if (token.isEmpty()) throw new Fail("Não foi possível entrar com o Facebook.");
        ObjectNode u = st.find("usuarios", "facebook_token", token);
        if (u == null) {
            u = newUser("Cliente", "Facebook", "", "");
            u.put("facebook_token", token);
        }
        out.put("userToken", u.path("hash").asText());
    }

    ObjectNode newUser(String nome, String sobrenome, String email, String senha) {
        ObjectNode u = st.obj();
        u.put("id", st.nextId("usuarios", "id"));
        u.put("hash", UUID.randomUUID().toString().replace("-", ""));
        u.put("nome", nome);
        u.put("sobrenome", sobrenome);
        u.put("email", email);
        u.put("senha", senha);
        u.put("telefone1", "");
        u.put("telefone2", "");
        u.putNull("facebook_token");
        u.putArray("gcm_reg_ids");
        u.put("pontos", 0);
        return st.add("usuarios", u);
    }

    void cadastro(JsonNode in, ObjectNode out) {
        String nome = text(in, "nome"), email = text(in, "email"), senha = text(in, "senha");
        if (nome.isEmpty() || email.isEmpty() || senha.isEmpty()) throw new Fail("Preencha nome, e-mail e senha.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("E-mail inválido.");
        if (byEmail(email) != null) throw new Fail("Já existe um usuário cadastrado com este e-mail.");
        int space = nome.indexOf(' ');
        ObjectNode u = space < 0 ? newUser(nome, "", email, senha) : newUser(nome.substring(0, space), nome.substring(space + 1).trim(), email, senha);
        ObjectNode token = out.putObject("user_token");
        token.put("DsToken", u.path("hash").asText());
        token.put("DtLogin", st.utc());
        token.put("DtExpiracao", DT.format(LocalDateTime.now(st.clock.withZone(ZoneOffset.UTC)).plusDays(30)));
        token.put("IdUsuario", u.path("id").asInt());
        token.put("IdTokenWS", u.path("id").asInt());
    }

    void update(JsonNode in, ObjectNode out) {
        ObjectNode u = st.needUser(in);
        String email = text(in, "email");
        if (!email.isEmpty()) {
            ObjectNode other = byEmail(email);
            if (other != null && other != u) throw new Fail("Já existe um usuário cadastrado com este e-mail.");
        }
        for (String k : new String[]{"nome", "sobrenome", "email", "telefone1", "telefone2"}) if (textOrNull(in, k) != null) u.put(k, text(in, k));
        if (!text(in, "senha").isEmpty()) u.put("senha", text(in, "senha"));
    }

    /** The user's address named by id_endereco. */
    ObjectNode own(JsonNode in) {
        ObjectNode u = st.needUser(in), a = st.find("enderecos", "id", intOrNull(in, "id_endereco"));
        if (a == null || a.path("user_id").asInt() != u.path("id").asInt()) throw new Fail("Endereço não encontrado.");
        return a;
    }

    /** Copies the address fields of an add/update request; the city comes from the bairro. */
    void fill(ObjectNode a, JsonNode in) {
        String rua = text(in, "logradouro"), cep = digits(textOrNull(in, "cep"));
        ObjectNode b = st.find("bairros", "id_bairro", intOrNull(in, "id_bairro"));
        if (rua.isEmpty()) throw new Fail("Informe o logradouro.");
        if (cep.length() != 8) throw new Fail("CEP inválido.");
        if (b == null) throw new Fail("Bairro não encontrado.");
        Integer cidade = intOrNull(in, "id_cidade");
        if (cidade != null && cidade > 0 && cidade != b.path("id_cidade").asInt()) throw new Fail("O bairro não pertence à cidade informada.");
        a.put("cep", cep);
        a.put("logradouro", rua);
        a.put("numero", text(in, "numero"));
        a.put("complemento", text(in, "complemento"));
        a.put("fl_principal", intOrZero(in, "fl_principal") == 1 ? 1 : 0);
        a.put("id_bairro", b.path("id_bairro").asInt());
        if (a.path("fl_principal").asInt() == 1)
            for (ObjectNode o : st.where("enderecos", "user_id", a.path("user_id").asInt())) if (o != a) o.put("fl_principal", 0);
    }
}
