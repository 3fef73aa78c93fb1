// Stands in for the servers the code names (ads-config.example, app.example, files.example): serves the files of
// stubs/servers/<host>/ over http and https on a loopback address of this machine; the APIS hosts answer from the request.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LocalServers {
    private static final File ROOT = new File("stubs/servers");
    /** Hosts whose answers are worked out from the request, by a class of this folder. */
    private static final Map<String, HttpHandler> APIS = Map.of("api.spapi.cn", new ParseApi(),
            "api.weixin.qq.com", new WeChatApi(), "api.mch.weixin.qq.com", new WeChatPayApi(),
            "mobilecdn.kugou.com", new MusicApi(), "m.kugou.com", new MusicApi());

    /**
     * Once a JVM: each host folder's name goes into the JVM's hosts file (-Djdk.net.hosts.file) at this JVM's own
     * loopback address, the certificate for them into the trust store (-Djavax.net.ssl.trustStore), made by keytool.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("servers.ip") != null) return;
        long pid = ProcessHandle.current().pid();
        String ip = "127.1." + (pid >> 8 & 255) + "." + (pid & 255);
        System.setProperty("servers.ip", ip);
        StringBuilder hosts = new StringBuilder();
        StringBuilder names = new StringBuilder("SAN=");
        Set<String> all = new TreeSet<>(APIS.keySet()); // an API's folder holds its data
        for (File host : ROOT.listFiles(File::isDirectory)) all.add(host.getName());
        for (String host : all) {
            hosts.append(ip).append(' ').append(host).append('\n');
            names.append("dns:").append(host).append(',');
        }
        Files.writeString(Path.of(System.getProperty("jdk.net.hosts.file")), hosts);
        File store = new File(System.getProperty("javax.net.ssl.trustStore"));
        String password = System.getProperty("javax.net.ssl.trustStorePassword");
        if (!store.exists()) {
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(),
                    "-storepass", password, "-alias", "servers", "-keyalg", "RSA", "-dname", "CN=servers", "-validity", "3650",
                    "-ext", names.substring(0, names.length() - 1)).inheritIO().start().waitFor();
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(store, password.toCharArray()), password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[] {HttpServer.create(new InetSocketAddress(ip, 80), 0), https}) {
            server.createContext("/", LocalServers::serve);
            server.setExecutor(Executors.newCachedThreadPool()); // an API may fetch a page of another host here
            server.start();
        }
    }

    /** host/path is the file under stubs/servers; a setting -Dserve.host/path=other/file serves another file there. */
    private static void serve(HttpExchange exchange) throws IOException {
        HttpHandler api = APIS.get(exchange.getRequestHeaders().getFirst("Host"));
        if (api != null) {
            api.handle(exchange);
            return;
        }
        String path = exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
        File file = new File(ROOT, System.getProperty("serve." + path, path));
        int code = file.isFile() ? 200 : 404;
        System.out.println("[server] " + exchange.getRequestMethod() + " " + path + " -> " + code + " " + file);
        byte[] body = code == 200 ? Files.readAllBytes(file.toPath()) : new byte[0];
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "text/plain");
        exchange.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The request's query parameters, decoded. */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new java.util.HashMap<>();
        for (String param : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = param.split("=", 2);
            query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** Answers 200 with the text as the given type, in UTF-8. */
    static void answer(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
