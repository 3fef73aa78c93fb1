// Stands in for the music search server the online-music view model names: mobilecdn.kugou.com/api/v3/search/song
// finds the songs of the catalogue mobilecdn.kugou.com/songs.json whose name or singer holds the keyword (or is held
// by it), a page at a time; m.kugou.com/app/i/getSongInfo.php gives the play address of the song with that hash.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

public class MusicApi implements HttpHandler {
    private static final File SONGS = new File("stubs/servers/mobilecdn.kugou.com/songs.json");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = LocalServers.query(exchange);
        JsonArray songs = JsonParser.parseString(Files.readString(SONGS.toPath())).getAsJsonArray();
        JsonObject reply = new JsonObject();
        if (exchange.getRequestURI().getPath().endsWith("/search/song")) {
            String keyword = query.getOrDefault("keyword", "");
            JsonArray found = new JsonArray();
            for (JsonElement song : songs) {
                String name = song.getAsJsonObject().get("songname").getAsString();
                String singer = song.getAsJsonObject().get("singername").getAsString();
                if (holds(name, keyword) || holds(singer, keyword)) found.add(song);
            }
            int size = Integer.parseInt(query.getOrDefault("pagesize", "20"));
            int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * size;
            JsonArray info = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(found.size(), from + size); i++) info.add(found.get(i));
            JsonObject data = new JsonObject();
            data.add("info", info);
            reply.add("data", data);
        } else {
            for (JsonElement song : songs) {
                if (song.getAsJsonObject().get("hash").getAsString().equals(query.get("hash"))) {
                    reply.addProperty("url", song.getAsJsonObject().get("url").getAsString());
                }
            }
        }
        System.out.println("[server] music " + exchange.getRequestURI() + " -> " + reply);
        LocalServers.answer(exchange, "application/json", reply.toString());
    }

    /** The name holds the keyword, or the keyword the name ("情歌大全" finds "情歌"). */
    private static boolean holds(String name, String keyword) {
        return !name.isEmpty() && !keyword.isEmpty() && (name.contains(keyword) || keyword.contains(name));
    }
}
