// Stand-in for the addon server (api.example:3003 / uploads.example:3003): keeps UploadItems
// records in memory and uploaded files in a temp folder while it runs.
package co.pellevo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes:
 * POST   /api/UploadItems/                 body: the record as JSON, or form field "data" holding it;
 *                                          answers the record with its new "id"
 * GET    /api/UploadItems/getListUploadItem?current_page=1&lim=100&sort_type=0
 *                                          answers a JSON array: page current_page (from 1) of lim
 *                                          records, ascending by createdAt (0), ratePoint (1) or
 *                                          downloadCount (2)
 * GET    /api/UploadItems/{id}             answers the record
 * PUT    /api/UploadItems/{id}             (or PATCH) merges the body's fields into the record
 * DELETE /api/UploadItems/{id}             answers {"count":1} or {"count":0}
 * POST   /api/FileUploads/{container}/upload          multipart part "file", kept under its file name
 * GET    /api/FileUploads/{container}/download/{name} the file's bytes
 */
public class AddonServer {
    private static final String[] SORT_FIELDS = {"createdAt", "ratePoint", "downloadCount"};

    private static HttpServer server;
    private static Path folder;
    private static final Map<String, JsonObject> records = new LinkedHashMap<>();
    private static int nextId = 1;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 3003);
        Runtime.getRuntime().addShutdownHook(new Thread(AddonServer::stop));
        System.out.println("Addon server on http://127.0.0.1:" + port + " (files in " + folder + ")");
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        folder = Files.createTempDirectory("addon-server");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", AddonServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops the server, forgets the records and deletes the uploaded files. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        records.clear();
        nextId = 1;
        if (folder != null) {
            delete(folder.toFile());
            folder = null;
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (AddonServer.class) {
                route(ex);
            }
        } catch (Exception e) {
            send(ex, 400, "{\"error\":" + new com.google.gson.JsonPrimitive(String.valueOf(e)) + "}");
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String[] p = ex.getRequestURI().getPath().replaceAll("/+$", "").split("/");
        // p[0] is "", p[1] "api", p[2] the model
        if (p.length >= 3 && p[2].equals("UploadItems")) {
            if (p.length == 3 && method.equals("POST")) {
                JsonObject item = readRecord(ex);
                String id = String.valueOf(nextId++);
                item.addProperty("id", id);
                records.put(id, item);
                send(ex, 200, item.toString());
            } else if (p.length == 4 && p[3].equals("getListUploadItem") && method.equals("GET")) {
                sendList(ex);
            } else if (p.length == 4) {
                JsonObject item = records.get(p[3]);
                if (method.equals("DELETE")) {
                    send(ex, 200, "{\"count\":" + (records.remove(p[3]) != null ? 1 : 0) + "}");
                } else if (item == null) {
                    send(ex, 404, "{\"error\":\"not found\"}");
                } else if (method.equals("GET")) {
                    send(ex, 200, item.toString());
                } else if (method.equals("PUT") || method.equals("PATCH")) {
                    for (Map.Entry<String, JsonElement> e : readRecord(ex).entrySet()) {
                        item.add(e.getKey(), e.getValue());
                    }
                    item.addProperty("id", p[3]);
                    send(ex, 200, item.toString());
                } else {
                    send(ex, 405, "{\"error\":\"method\"}");
                }
            } else {
                send(ex, 404, "{\"error\":\"not found\"}");
            }
        } else if (p.length == 5 && p[2].equals("FileUploads") && p[4].equals("upload") && method.equals("POST")) {
            upload(ex, p[3]);
        } else if (p.length == 6 && p[2].equals("FileUploads") && p[4].equals("download") && method.equals("GET")) {
            File f = file(p[3], p[5]);
            if (f == null || !f.isFile()) {
                send(ex, 404, "{\"error\":\"not found\"}");
            } else {
                String name = f.getName();
                ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                        : name.endsWith(".zip") ? "application/zip" : "application/octet-stream");
                ex.sendResponseHeaders(200, f.length() == 0 ? -1 : f.length());
                try (OutputStream os = ex.getResponseBody()) {
                    Files.copy(f.toPath(), os);
                }
            }
        } else {
            send(ex, 404, "{\"error\":\"not found\"}");
        }
    }

    private static void sendList(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        int page = Math.max(1, intParam(q, "current_page", 1));
        int lim = Math.max(0, intParam(q, "lim", 100));
        int sort = intParam(q, "sort_type", 0);
        final String field = SORT_FIELDS[sort >= 0 && sort < SORT_FIELDS.length ? sort : 0];
        List<JsonObject> all = new ArrayList<>(records.values());
        all.sort(Comparator.comparingDouble(o -> number(o, field)));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * lim; i < all.size() && i < page * lim; i++) {
            out.add(all.get(i));
        }
        send(ex, 200, out.toString());
    }

    private static double number(JsonObject o, String field) {
        JsonElement e = o.get(field);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ignored) {
            return 0;
        }
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        try {
            return Integer.parseInt(q.get(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The record from a JSON body, or from form field "data", or from the form fields themselves. */
    private static JsonObject readRecord(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            return new JsonParser().parse(body).getAsJsonObject();
        }
        Map<String, String> f = form(body);
        if (f.containsKey("data")) {
            return new JsonParser().parse(f.get("data")).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static void upload(HttpExchange ex, String container) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            send(ex, 400, "{\"error\":\"not multipart\"}");
            return;
        }
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so indexes and bytes stay the same.
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        int start = body.indexOf(boundary);
        while (start >= 0) {
            int headEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + boundary, headEnd + 4);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = body.substring(start + boundary.length(), headEnd);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if ("file".equals(name) && fileName != null) {
                File f = file(container, fileName);
                if (f == null) {
                    break;
                }
                f.getParentFile().mkdirs();
                byte[] data = body.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                Files.write(f.toPath(), data);
                send(ex, 200, "{\"container\":" + quote(container) + ",\"name\":" + quote(fileName)
                        + ",\"size\":" + data.length + "}");
                return;
            }
            start = next + 2;
        }
        send(ex, 400, "{\"error\":\"no part named file\"}");
    }

    private static String quote(String s) {
        return new com.google.gson.JsonPrimitive(s).toString();
    }

    /** The value of name="..." in a part's headers (not matching filename= for name). */
    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
            if (i < 0) {
                return null;
            }
            i -= 1;
        }
        int from = i + key.length() + 4;
        int to = head.indexOf('"', from);
        return to < 0 ? null : head.substring(from, to);
    }

    /** The stored file for container/name, or null for names that would leave the folder. */
    private static File file(String container, String name) {
        if (container.isEmpty() || name.isEmpty() || container.contains("..") || name.contains("..")
                || name.contains("/") || name.contains("\\") || container.contains("\\")) {
            return null;
        }
        return new File(new File(folder.toFile(), container), name);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
