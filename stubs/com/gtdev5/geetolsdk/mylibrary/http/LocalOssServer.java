/*
 * Stand-in for the object storage (Aliyun OSS) behind the geetol SDK's storage settings; the real
 * storage can't be had here. A small HTTP server on this machine's loopback (127.0.0.1) that keeps
 * each object PUT with the OSS SDK (path style: /bucket/key, signed with the handed-out key) as a
 * file under the app's files dir, and serves it back on GET, by /bucket/key or, for the image
 * addresses the app builds (the bucket is not in the request then), by /key in any bucket. A query
 * such as ?x-oss-process=... is ignored: the object comes back as it was stored.
 */
package com.gtdev5.geetolsdk.mylibrary.http;

import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalOssServer {
    private static final String TAG = "GeetolOss";
    private static LocalOssServer sRunning;

    private final ServerSocket mSocket;
    private final ExecutorService mWorkers = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "geetol-oss");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<String> mBuckets = ConcurrentHashMap.newKeySet();
    private volatile File mRoot;
    private volatile String mAccessKeyId;

    /**
     * The running storage, started on the preferred port (or any free one) if it is not running.
     * Objects live under root/bucket/key.
     */
    static synchronized LocalOssServer start(File root, int preferredPort, String accessKeyId) {
        if (sRunning == null) {
            sRunning = new LocalOssServer(bind(preferredPort));
            Log.i(TAG, "storage listening on 127.0.0.1:" + sRunning.getPort());
        }
        sRunning.mRoot = root;
        sRunning.mAccessKeyId = accessKeyId;
        return sRunning;
    }

    private static ServerSocket bind(int preferredPort) {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        if (preferredPort > 0) {
            try {
                ServerSocket socket = new ServerSocket();
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(loopback, preferredPort));
                return socket;
            } catch (IOException e) {
                Log.i(TAG, "port " + preferredPort + " taken, storage takes another");
            }
        }
        try {
            ServerSocket socket = new ServerSocket();
            socket.bind(new InetSocketAddress(loopback, 0));
            return socket;
        } catch (IOException e) {
            throw new IllegalStateException("storage could not listen", e);
        }
    }

    private LocalOssServer(ServerSocket socket) {
        mSocket = socket;
        Thread acceptor = new Thread(this::acceptLoop, "geetol-oss-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int getPort() {
        return mSocket.getLocalPort();
    }

    void addBucket(String bucket) {
        mBuckets.add(bucket);
    }

    /**
     * The file of an object, or null when the key would leave the bucket's folder.
     */
    File fileOf(String bucket, String key) {
        try {
            File bucketDir = new File(mRoot, bucket).getCanonicalFile();
            File file = new File(bucketDir, key).getCanonicalFile();
            if (!file.getPath().startsWith(bucketDir.getPath() + File.separator)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private void acceptLoop() {
        while (!mSocket.isClosed()) {
            try {
                Socket client = mSocket.accept();
                mWorkers.execute(() -> serve(client));
            } catch (IOException e) {
                Log.w(TAG, "accept failed", e);
            }
        }
    }

    // One request per connection; the answer closes it.
    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
                }
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                answer(out, 400, "Bad Request", null, null, false);
                return;
            }
            String method = parts[0];
            String target = parts[1];
            int query = target.indexOf('?');
            String path = URLDecoder.decode((query >= 0 ? target.substring(0, query) : target).replace("+", "%2B"), "UTF-8");
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            switch (method) {
                case "PUT":
                    put(in, out, path, headers);
                    break;
                case "GET":
                case "HEAD":
                    get(out, path, "HEAD".equals(method));
                    break;
                default:
                    error(out, 405, "Method Not Allowed", "MethodNotAllowed", "The method is not supported.");
            }
        } catch (IOException e) {
            Log.w(TAG, "request failed", e);
        }
    }

    private void put(InputStream in, OutputStream out, String path, Map<String, String> headers) throws IOException {
        byte[] body = readBody(in, headers);
        int slash = path.indexOf('/');
        if (slash <= 0 || slash == path.length() - 1) {
            error(out, 400, "Bad Request", "InvalidObjectName", "The object name is missing.");
            return;
        }
        String bucket = path.substring(0, slash);
        String key = path.substring(slash + 1);
        if (!mBuckets.contains(bucket)) {
            error(out, 404, "Not Found", "NoSuchBucket", "The specified bucket does not exist.");
            return;
        }
        String auth = headers.get("authorization");
        String accessKeyId = mAccessKeyId;
        if (auth == null || accessKeyId == null || !auth.contains(accessKeyId)) {
            error(out, 403, "Forbidden", "InvalidAccessKeyId", "The access key id is not known.");
            return;
        }
        File file = fileOf(bucket, key);
        if (file == null) {
            error(out, 400, "Bad Request", "InvalidObjectName", "The object name is not valid.");
            return;
        }
        file.getParentFile().mkdirs();
        try (OutputStream fileOut = new FileOutputStream(file)) {
            fileOut.write(body);
        }
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("ETag", "\"" + md5Hex(body).toUpperCase(Locale.US) + "\"");
        answer(out, 200, "OK", extra, null, false);
    }

    private void get(OutputStream out, String path, boolean headOnly) throws IOException {
        File file = null;
        int slash = path.indexOf('/');
        if (slash > 0 && mBuckets.contains(path.substring(0, slash))) {
            file = fileOf(path.substring(0, slash), path.substring(slash + 1));
        }
        if (file == null || !file.isFile()) {
            file = null;
            for (String bucket : mBuckets) {
                File candidate = fileOf(bucket, path);
                if (candidate != null && candidate.isFile()) {
                    file = candidate;
                    break;
                }
            }
        }
        if (file == null) {
            error(out, 404, "Not Found", "NoSuchKey", "The specified key does not exist.");
            return;
        }
        byte[] body;
        try (InputStream fileIn = new FileInputStream(file)) {
            body = readAll(fileIn);
        }
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("Content-Type", contentType(file.getName()));
        extra.put("ETag", "\"" + md5Hex(body).toUpperCase(Locale.US) + "\"");
        answer(out, 200, "OK", extra, body, headOnly);
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private void error(OutputStream out, int status, String reason, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId() + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("Content-Type", "application/xml");
        answer(out, status, reason, extra, xml.getBytes(StandardCharsets.UTF_8), false);
    }

    private void answer(OutputStream out, int status, String reason, Map<String, String> headers, byte[] body,
                        boolean headOnly) throws IOException {
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(status).append(' ').append(reason).append("\r\n");
        head.append("Server: AliyunOSS\r\n");
        head.append("Date: ").append(date.format(new Date())).append("\r\n");
        head.append("x-oss-request-id: ").append(requestId()).append("\r\n");
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
        }
        head.append("Content-Length: ").append(body == null ? 0 : body.length).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (body != null && !headOnly) {
            out.write(body);
        }
        out.flush();
    }

    private static String requestId() {
        return Long.toHexString(System.nanoTime()).toUpperCase(Locale.US);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    break;
                }
                int semicolon = sizeLine.indexOf(';');
                int size = Integer.parseInt((semicolon >= 0 ? sizeLine.substring(0, semicolon) : sizeLine).trim(), 16);
                if (size == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) {
                            break;
                        }
                    }
                    break;
                }
                body.write(readExactly(in, size));
                readLine(in);
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readExactly(in, Integer.parseInt(length.trim()));
    }

    private static byte[] readExactly(InputStream in, int size) throws IOException {
        byte[] data = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(data, read, size - read);
            if (n < 0) {
                throw new IOException("body ended early");
            }
            read += n;
        }
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c < 0 && line.size() == 0) {
            return null;
        }
        return line.toString("UTF-8");
    }

    private static String md5Hex(byte[] data) {
        return MD5Tools.MD5(data);
    }
}
