// Stand-in for the web translator that TranslateDataCoroutine calls (GET <address>?client=gtx&sl=..&tl=..&dt=t&q=..):
// a local HTTP server answering the same JSON shape, [[["<translation>","<sentence>",null,null,10],...],null,"<sl>"],
// one segment per sentence. The translation is computed from the request: the target code in brackets, then
// each word spelt backwards, e.g. tl=ta-IN, q=Good morning -> "[ta-IN] dooG gninrom".
// Point the app's "translatorAddress" setting (PreferenceStore, TranslateDataCoroutine.ADDRESS_KEY) at start().
// A plain socket server rather than com.sun.net.httpserver, which refuses the unescaped characters the app sends.
package translator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TranslatorStandIn {
    private static ServerSocket server;

    private TranslatorStandIn() {
    }

    /** Starts the server once, on a free loopback port, and returns the address for the setting. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            server = socket;
            Thread thread = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket client = socket.accept()) {
                        answer(client);
                    } catch (IOException | RuntimeException e) {
                        // a closed server, a dropped client or a malformed request: go on
                    }
                }
            }, "translator-stand-in");
            thread.setDaemon(true);
            thread.start();
        }
        return "http://127.0.0.1:" + server.getLocalPort() + "/translate_a/single";
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.close();
            server = null;
        }
    }

    private static void answer(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        // "GET /translate_a/single?client=gtx&sl=en&tl=ta&dt=t&q=Good%20morning&ie=UTF-8&oe=UTF-8 HTTP/1.1"
        String target = readLine(in).split(" ")[1];
        // The headers are read to the blank line, so closing the socket does not reset the reply.
        while (!readLine(in).isEmpty()) {
        }
        Map<String, String> query = new HashMap<>();
        int mark = target.indexOf('?');
        for (String pair : target.substring(mark + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (mark > 0 && eq > 0) {
                query.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        // The app sends newlines as "~~" and ampersands as "^~^".
        String text = query.getOrDefault("q", "").replace("~~", "\n").replace("^~^", "&");
        String[] sentences = text.trim().split("(?<=[.!?])\\s+");
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < sentences.length; i++) {
            StringBuilder translation = new StringBuilder(i == 0 ? "[" + query.getOrDefault("tl", "") + "]" : "");
            for (String word : sentences[i].split(" ")) {
                translation.append(' ').append(new StringBuilder(word).reverse());
            }
            json.append(i == 0 ? "[[" : ",[").append(quote(translation.toString())).append(',')
                    .append(quote(sentences[i])).append(",null,null,10]");
        }
        json.append("],null,").append(quote(query.getOrDefault("sl", ""))).append(']');
        byte[] body = json.toString().getBytes(StandardCharsets.US_ASCII);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1).trim();
    }

    /** %XX escapes and raw bytes alike, read as UTF-8. */
    private static String decode(String value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '%' && i + 2 < value.length() && Character.digit(value.charAt(i + 1), 16) >= 0
                    && Character.digit(value.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(value.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                bytes.write(c);
            }
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** A JSON string with everything outside printable ASCII escaped. */
    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
