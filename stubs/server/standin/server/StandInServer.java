/*
 * Stand-in for the app's servers (the Idenedi API with its auth provider, remote config and search,
 * Technadopt, ESP, Higher/vacancies, SimpleStrata/ServingModel, LeadLine, the projects API and Microsoft Graph's calendar):
 * one local HTTP server on 127.0.0.1:8089 that keeps what the app sends in an in-memory store and
 * answers the app's reads from it. Each API has its routes in its own <Api>Routes file, registered
 * by one line in routes() below. Start it by itself with: java standin.server.StandInServer
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8089;
    public static final String BASE = "http://" + HOST + ":" + PORT + "/";

    private static StandInServer running;

    /** One answer per route; what a handler returns is turned into the HTTP answer by respond(). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String methods;
        final String[] parts;
        final boolean wildcard;
        final Handler handler;

        Route(String methods, String pattern, Handler handler) {
            this.methods = methods.toUpperCase();
            this.wildcard = pattern.endsWith("/**");
            this.parts = Call.segments(wildcard ? pattern.substring(0, pattern.length() - 3) : pattern);
            this.handler = handler;
        }

        boolean matches(Call call) {
            if (!methods.equals("*") && !("," + methods + ",").contains("," + call.method + ",")) return false;
            String[] path = call.parts;
            if (wildcard ? path.length < parts.length : path.length != parts.length) return false;
            call.vars.clear();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) call.vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equalsIgnoreCase(path[i])) return false;
            }
            call.rest = String.join("/", java.util.Arrays.asList(path).subList(parts.length, path.length));
            return true;
        }
    }

    private HttpServer web;
    private ExecutorService threads;
    private final List<Route> exact = new ArrayList<>();
    private final List<Route> prefixed = new ArrayList<>();
    public final Store store = new Store();

    private StandInServer() {
        routes();
        prefixed.sort(Comparator.comparingInt((Route r) -> -r.parts.length));
    }

    /** One line per API. */
    private void routes() {
        new IdenediRoutes().register(this);
        new FeedRoutes().register(this);
        new ChatRoutes().register(this);
        new CalendarRoutes().register(this);
        new TechnadoptRoutes().register(this);
        new TechnadoptProductRoutes().register(this);
        new EspRoutes().register(this);
        new HigherRoutes().register(this);
        new SimpleStrataRoutes().register(this);
        new LeadLineRoutes().register(this);
        new ProjectRoutes().register(this);
        new MembershipRoutes().register(this);
        new SmartContractRoutes().register(this);
        new StemRoutes().register(this);
        new DirectLineRoutes().register(this);
    }

    /** Starts the server once on 127.0.0.1:8089; a second call returns the running one. */
    public static synchronized StandInServer start() {
        if (running == null) {
            StandInServer server = new StandInServer();
            // Another build's tests may hold the port for a while: wait up to a minute for it
            for (long giveUp = System.currentTimeMillis() + 60_000; server.web == null; ) {
                try {
                    server.web = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), PORT), 50);
                } catch (IOException e) {
                    if (System.currentTimeMillis() > giveUp) throw new IllegalStateException("port " + PORT + " is taken", e);
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException stop) {
                        throw new IllegalStateException(stop);
                    }
                }
            }
            server.threads = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in server");
                t.setDaemon(true);
                return t;
            });
            server.web.setExecutor(server.threads);
            server.web.createContext("/", server::serve);
            server.web.start();
            running = server;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.web.stop(0);
            running.threads.shutdownNow();
            running = null;
        }
    }

    /** Adds a route: methods "GET", "GET,POST" or "*"; a pattern like /idenedi/api/group/{g}/addon, or ending in /** for a prefix. */
    public void on(String methods, String pattern, Handler handler) {
        Route route = new Route(methods, pattern, handler);
        (route.wildcard ? prefixed : exact).add(route);
    }

    /** The server's own address for a path, e.g. url("technadopt/") */
    public static String url(String path) {
        return BASE + path;
    }

    /** The last verification code the stand-in sent to a phone number or e-mail address (its outbox), or null. */
    public String code(String to) {
        synchronized (store) {
            String code = null;
            for (JsonObject m : store.table("outbox")) if (to.contains("@") ? to.equalsIgnoreCase(Store.str(m, "To")) : Store.digits(to).equals(Store.digits(Store.str(m, "To")))) code = Store.str(m, "Code");
            return code;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        Call call = new Call(this, exchange);
        try {
            answer = respond(dispatch(call));
        } catch (Answer a) {
            answer = a;
        } catch (Exception e) {
            e.printStackTrace();
            answer = Answer.of(500, Store.obj("Message", "An error has occurred.", "ExceptionMessage", String.valueOf(e)));
        }
        byte[] body = new byte[0];
        if (answer.body instanceof Object[]) {
            exchange.getResponseHeaders().set("Content-Type", (String) ((Object[]) answer.body)[1]);
            body = (byte[]) ((Object[]) answer.body)[0];
        } else if (answer.body instanceof String) {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            body = ((String) answer.body).getBytes(StandardCharsets.UTF_8);
        } else if (answer.body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            String json = answer.body instanceof JsonElement ? answer.body.toString() : new Gson().toJson(answer.body);
            body = json.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dispatch(Call call) throws Exception {
        synchronized (store) {
            for (List<Route> list : List.of(exact, prefixed)) {
                for (Route route : list) {
                    if (route.matches(call)) return route.handler.handle(call);
                }
            }
        }
        return Answer.of(404, Store.obj("Message", "No HTTP resource was found that matches the request URI " + call.path));
    }

    private static Answer respond(Object result) {
        return result instanceof Answer ? (Answer) result : Answer.of(200, result);
    }

    /** Runs the server by itself until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        JsonObject config = running.store.first("remoteconfig");
        System.out.println("Stand-in server on " + BASE + " (remote config: " + url("remote-config/app-config.json") + ", group " + Store.str(config.getAsJsonObject("groupSettings"), "idenedi") + ")");
        Thread.currentThread().join();
    }
}
