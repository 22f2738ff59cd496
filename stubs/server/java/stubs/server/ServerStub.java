// Part of the server stand-in for the app's backend and Google's geocoding: HTTP on 127.0.0.1 and the dispatch of paths.
// Its PagSeguro page is a payment stand-in that answers unpaid: it shows the order's number, says that no payment
// is made here and changes nothing; a payment status changes only through alterarStatusPagamento or a test's own call.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POST /api/&lt;path&gt; for every path of the app's API binding (JSON in, {"cr","mr",...} out, always 200),
 * GET /maps/api/geocode/json?latlng=..., GET /img/... (placeholder PNG) and GET /pagseguro/&lt;id_pedido&gt;.
 */
public class ServerStub {
    /** One API path: reads the request, fills the reply (which starts as cr 1), or throws Store.Fail. */
    interface Handler {
        void handle(JsonNode in, ObjectNode out);
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final CatalogApi catalog = new CatalogApi(store);
    private final OrderApi orders = new OrderApi(store);
    private HttpServer server;
    private ExecutorService pool;
    private byte[] png;

    public static ServerStub start(int port) throws IOException {
        ServerStub s = new ServerStub();
        s.store.load();
        s.catalog.routes(s.routes);
        new UserApi(s.store).routes(s.routes);
        new CartApi(s.store).routes(s.routes);
        s.orders.routes(s.routes);
        s.png = placeholder();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "server-stub");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.pool);
        s.server.createContext("/api/", s::api);
        s.server.createContext("/maps/api/geocode/json", s::geocode);
        // Every /img/ path gets the same 64×64 PNG filled with one colour, built once at start, so
        // the path never selects a picture, unlike a real image host.
        s.server.createContext("/img/", ex -> send(ex, 200, "image/png", s.png));
        s.server.createContext("/pagseguro/", s::pagseguro);
        s.server.createContext("/", ex -> send(ex, 404, "text/plain; charset=UTF-8", "Não encontrado".getBytes(StandardCharsets.UTF_8)));
        s.server.start();
        s.store.baseUrl = s.baseUrl();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Back to the seed data (and the system clock). */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    /** For tests of opening hours and dates: the clock the server reads "now" from. */
    public void setClock(Clock clock) {
        synchronized (store) {
            store.clock = clock;
        }
    }

    public static void main(String[] args) throws Exception {
        ServerStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Servidor de teste em " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Handler h = routes.get(path);
        ObjectNode out = store.obj();
        int code = 200;
        if (h == null || !"POST".equals(ex.getRequestMethod())) {
            code = h == null ? 404 : 405;
            out.put("cr", 0);
            out.put("mr", h == null ? "Serviço não encontrado: " + path : "Use POST.");
        } else {
            synchronized (store) {
                try {
                    byte[] body = ex.getRequestBody().readAllBytes();
                    JsonNode in = body.length == 0 ? store.obj() : Store.MAPPER.readTree(body);
                    if (in == null || !in.isObject()) throw new Store.Fail("Requisição inválida.");
                    out.put("cr", 1);
                    out.put("mr", "OK");
                    h.handle(in, out);
                } catch (Store.Fail f) {
                    out = fail(f.getMessage());
                } catch (IOException e) {
                    out = fail("Requisição inválida.");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = fail("Erro interno do servidor: " + e);
                }
            }
        }
        send(ex, code, "application/json; charset=UTF-8", Store.MAPPER.writeValueAsBytes(out));
    }

    private ObjectNode fail(String message) {
        ObjectNode out = store.obj();
        out.put("cr", 0);
        out.put("mr", message);
        return out;
    }

    private void geocode(HttpExchange ex) throws IOException {
        String latlng = "";
        String query = ex.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&"))
            if (kv.startsWith("latlng=")) latlng = URLDecoder.decode(kv.substring(7), StandardCharsets.UTF_8);
        ObjectNode out;
        synchronized (store) {
            out = catalog.geocode(latlng);
        }
        send(ex, 200, "application/json; charset=UTF-8", Store.MAPPER.writeValueAsBytes(out));
    }

    private void pagseguro(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/pagseguro/".length());
        boolean found;
        synchronized (store) {
            found = id.matches("\\d{1,9}") && store.find("pedidos", "id_pedido", Integer.parseInt(id)) != null;
        }
        String text = found ? "Pedido " + id + ": nenhum pagamento é feito aqui; o pedido continua com o pagamento pendente." : "Pedido não encontrado.";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>PagSeguro</title></head><body><h1>PagSeguro</h1><p>"
                + text + "</p></body></html>";
        send(ex, found ? 200 : 404, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] placeholder() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE0, 0x6A, 0x2B));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
