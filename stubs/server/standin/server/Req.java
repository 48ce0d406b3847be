// Stand-in for the app's own backend (tests and the start command): one incoming call, with its
// path parameters, query, headers, body (JSON, form or multipart) and the signed-in member.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    /** The path relative to the base URL, without the query and without a leading '/'. */
    final String path;
    final String rawQuery;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    final byte[] bodyBytes;
    final String contentType;
    JsonObject body = new JsonObject();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    Store.Member me;

    Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] bodyBytes) {
        this.method = method;
        this.path = path;
        this.rawQuery = rawQuery == null ? "" : rawQuery;
        this.headers.putAll(headers);
        this.bodyBytes = bodyBytes == null ? new byte[0] : bodyBytes;
        this.contentType = header("Content-Type") == null ? "" : header("Content-Type").toLowerCase();
        parseQuery(this.rawQuery, query);
        parseBody();
    }

    static Req of(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        String path = decode(raw.startsWith("/") ? raw.substring(1) : raw);
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> h = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                h.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        return new Req(ex.getRequestMethod().toUpperCase(), path, ex.getRequestURI().getRawQuery(), h, body);
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    String p(String name) {
        return pathParams.get(name);
    }

    /** A parameter from the body first, then from the query; null when absent. */
    String param(String name) {
        String v = Json.str(body, name);
        if (v != null) {
            return v;
        }
        List<String> q = query.get(name);
        return q == null || q.isEmpty() ? null : q.get(0);
    }

    String param(String name, String dflt) {
        String v = param(name);
        return v == null ? dflt : v;
    }

    int intParam(String name, int dflt) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Every value given for name or name[] in the body (array or single value) and the query. */
    List<String> params(String name) {
        List<String> out = new ArrayList<>();
        for (String key : new String[] {name, name + "[]"}) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(Json.str(x));
                }
            } else if (e != null && !e.isJsonNull()) {
                out.add(Json.str(e));
            }
            List<String> q = query.get(key);
            if (q != null) {
                out.addAll(q);
            }
        }
        return out;
    }

    boolean has(String name) {
        return param(name) != null;
    }

    private void parseBody() {
        if (bodyBytes.length == 0) {
            return;
        }
        String text = new String(bodyBytes, StandardCharsets.UTF_8);
        if (contentType.startsWith("multipart/")) {
            parseMultipart();
            return;
        }
        String t = text.trim();
        if (t.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // Not JSON after all: left empty.
            }
            return;
        }
        if (contentType.contains("x-www-form-urlencoded") || t.contains("=")) {
            Map<String, List<String>> form = new LinkedHashMap<>();
            parseQuery(t, form);
            for (Map.Entry<String, List<String>> e : form.entrySet()) {
                if (e.getValue().size() == 1 && !e.getKey().endsWith("[]")) {
                    body.addProperty(e.getKey(), e.getValue().get(0));
                } else {
                    JsonArray a = new JsonArray();
                    e.getValue().forEach(a::add);
                    body.add(e.getKey(), a);
                }
            }
        }
    }

    private void parseMultipart() {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = header("Content-Type").substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(bodyBytes, sep, 0);
        while (start >= 0) {
            int from = start + sep.length;
            int next = indexOf(bodyBytes, sep, from);
            if (next < 0) {
                break;
            }
            int s = from;
            int e = next;
            if (s + 1 < e && bodyBytes[s] == '\r' && bodyBytes[s + 1] == '\n') {
                s += 2;
            }
            if (e - 2 >= s && bodyBytes[e - 2] == '\r' && bodyBytes[e - 1] == '\n') {
                e -= 2;
            }
            byte[] part = new byte[Math.max(0, e - s)];
            System.arraycopy(bodyBytes, s, part, 0, part.length);
            parts.add(part);
            start = next;
        }
        for (byte[] part : parts) {
            int hEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (hEnd < 0) {
                continue;
            }
            String head = new String(part, 0, hEnd, StandardCharsets.UTF_8);
            byte[] content = new byte[part.length - hEnd - 4];
            System.arraycopy(part, hEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            if (name == null) {
                continue;
            }
            if (attr(head, "filename") != null) {
                files.put(name, content);
            } else {
                body.add(name, new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 2;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void parseQuery(String q, Map<String, List<String>> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
