// Stands in for the link-parse API the code names (api.spapi.cn/get, APPConfigs.PARSE_SHORT_VIDEO_URL): fetches the
// shared page of the url parameter and answers with its video (title, cover) or its image set; status 102 when the
// page can't be had or holds neither.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseApi implements HttpHandler {
    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>", Pattern.CASE_INSENSITIVE);
    private static final Pattern MEDIA = Pattern.compile("<(video|img)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String link = LocalServers.query(exchange).get("url");
        JsonObject data = null;
        try {
            data = parse(URI.create(link));
        } catch (Exception e) {
            // no such host or page
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", data != null ? 101 : 102);
        if (data != null) reply.add("data", data);
        else reply.addProperty("msg", "解析失败");
        System.out.println("[server] parse " + link + " -> " + reply);
        LocalServers.answer(exchange, "application/json", reply.toString());
    }

    /** The page's title and first video with its poster as cover, else its images as a JSON array text; null for neither. */
    static JsonObject parse(URI page) throws IOException {
        if (!page.getScheme().matches("https?")) return null;
        String html;
        try (InputStream in = page.toURL().openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject data = new JsonObject();
        Matcher title = TITLE.matcher(html);
        data.addProperty("title", title.find() ? title.group(1).trim() : "");
        JsonArray images = new JsonArray();
        for (Matcher tag = MEDIA.matcher(html); tag.find(); ) {
            String src = attr(tag.group(2), "src");
            if (src == null) continue;
            if (tag.group(1).equalsIgnoreCase("video")) {
                String poster = attr(tag.group(2), "poster");
                data.addProperty("image", poster == null ? "" : page.resolve(poster).toString());
                data.addProperty("video", page.resolve(src).toString());
                return data;
            }
            images.add(page.resolve(src).toString());
        }
        if (images.isEmpty()) return null;
        data.addProperty("image", images.get(0).getAsString());
        data.addProperty("atlas", images.toString());
        return data;
    }

    private static String attr(String attrs, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(attrs);
        return m.find() ? m.group(1) : null;
    }
}
