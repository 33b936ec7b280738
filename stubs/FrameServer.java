/*
 * Stand-in for the online frame server, which can't be had here: a small working replacement
 * on the JDK alone. Start it with
 *
 *     java stubs/FrameServer.java <port> <folder>
 *
 * The folder holds the frame images in the subfolders 1 and 2, named after the frame type.
 * GET /frames?offset=N answers the page of frames that starts after the first N, as
 * {"frames":[{"url":thumbnail,"a":frame image,"c":type}, ...]}, with URLs back at this server;
 * an empty list once all were sent. GET /images/<type>/<name> serves an image.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FrameServer {
    static final int PAGE_SIZE = 12;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File folder = new File(args[1]).getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/frames", exchange -> {
            int offset;
            try {
                offset = Integer.parseInt(String.valueOf(exchange.getRequestURI().getQuery()).replaceFirst(".*offset=([^&]*).*", "$1"));
            } catch (NumberFormatException e) {
                offset = -1;
            }
            if (offset < 0) {
                send(exchange, 400, "text/plain", "offset must be a count of frames".getBytes(StandardCharsets.UTF_8));
                return;
            }
            List<String> names = frameNames(folder);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
            StringBuilder json = new StringBuilder("{\"frames\":[");
            for (int i = offset; i < Math.min(names.size(), offset + PAGE_SIZE); i++) {
                String url = base + names.get(i);
                json.append(i > offset ? "," : "").append("{\"url\":\"").append(url).append("\",\"a\":\"").append(url)
                        .append("\",\"c\":").append(names.get(i).charAt(0)).append('}');
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/images/".length())).getCanonicalFile();
            if (file.isFile() && file.getPath().startsWith(folder.getPath() + File.separator)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("Frame server at http://localhost:" + port + "/ serving " + folder);
    }

    /**
     * "type/name" of every frame image, ordered by name, then type, so the types mix on a page.
     */
    static List<String> frameNames(File folder) {
        List<String> names = new ArrayList<>();
        for (String type : new String[]{"1", "2"}) {
            String[] files = new File(folder, type).list();
            for (String name : files == null ? new String[0] : files) {
                names.add(type + "/" + name);
            }
        }
        names.sort(Comparator.comparing((String name) -> name.substring(2)).thenComparing(name -> name));
        return names;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
