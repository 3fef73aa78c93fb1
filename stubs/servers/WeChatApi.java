// Stands in for WeChat's sign-in API (api.weixin.qq.com): sns/oauth2/access_token trades a one-time code, made by
// authorize when a user of api.weixin.qq.com/users.txt allows an app's sign-in on the device, for that user's openid
// and an access_token; sns/userinfo answers the nickname and avatar of the token's user.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatApi implements HttpHandler {
    /** openid -> nickname, headimgurl; the first is the device's WeChat account. */
    private static final Map<String, String[]> USERS = new LinkedHashMap<>();
    /** Codes already traded. */
    private static final Set<String> USED = ConcurrentHashMap.newKeySet();
    /** access_token -> openid. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    static {
        try {
            for (String line : Files.readAllLines(Path.of("stubs/servers/api.weixin.qq.com/users.txt"))) {
                String[] f = line.split("\t");
                if (!line.startsWith("#") && f.length == 3) USERS.put(f[0], new String[] {f[1], f[2]});
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The code by which user openid (null: the device's WeChat account) allows a sign-in; null for no such user. It
     * names its user, so that the device may run in another class loader than the server (Robolectric's sandbox).
     */
    public static String authorize(String openid) {
        if (openid == null) openid = USERS.keySet().iterator().next();
        return USERS.containsKey(openid) ? openid + "." + UUID.randomUUID().toString().replace("-", "") : null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = LocalServers.query(exchange);
        JsonObject reply = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/sns/oauth2/access_token")) {
            String code = String.valueOf(q.get("code"));
            String openid = code.substring(0, Math.max(0, code.indexOf('.')));
            // appid and secret are not checked, though WeChat's access_token call requires both.
            if (!USERS.containsKey(openid) || !"authorization_code".equals(q.get("grant_type")) || !USED.add(code)) {
                error(reply, 40029, "invalid code");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                // Tokens never expire here, whatever expires_in says; WeChat's lapse after it.
                TOKENS.put(token, openid);
                reply.addProperty("access_token", token);
                reply.addProperty("expires_in", 7200);
                reply.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                reply.addProperty("openid", TOKENS.get(token));
                reply.addProperty("scope", "snsapi_userinfo");
            }
        } else if (path.equals("/sns/userinfo")) {
            String openid = q.get("access_token") == null ? null : TOKENS.get(q.get("access_token"));
            if (openid == null) {
                error(reply, 40001, "invalid credential, access_token is invalid or not latest");
            } else if (!openid.equals(q.get("openid"))) {
                error(reply, 40003, "invalid openid");
            } else {
                reply.addProperty("openid", openid);
                reply.addProperty("nickname", USERS.get(openid)[0]);
                reply.addProperty("sex", 0);
                reply.addProperty("headimgurl", USERS.get(openid)[1]);
                reply.add("privilege", new JsonArray());
            }
        } else {
            error(reply, 40066, "invalid url");
        }
        System.out.println("[server] GET api.weixin.qq.com" + path + " -> " + reply);
        LocalServers.answer(exchange, "application/json", reply.toString());
    }

    private static void error(JsonObject reply, int code, String msg) {
        reply.addProperty("errcode", code);
        reply.addProperty("errmsg", msg);
    }
}
