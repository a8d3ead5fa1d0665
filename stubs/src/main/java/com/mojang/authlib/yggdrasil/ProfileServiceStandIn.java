// Stand-in for Mojang's profile and skin service: name to id, id to profile with a textures property, and the skin PNGs, on 127.0.0.1.
package com.mojang.authlib.yggdrasil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ProfileServiceStandIn {
    private final HttpServer server;
    private final Function<String, byte[]> skins;
    private final Map<String, String> namesById = new ConcurrentHashMap<>();

    private ProfileServiceStandIn(Function<String, byte[]> skins) throws IOException {
        this.skins = skins;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/users/profiles/minecraft/", this::nameToId);
        server.createContext("/session/minecraft/profile/", this::idToProfile);
        server.createContext("/texture/", this::skin);
        server.start();
    }

    public static ProfileServiceStandIn startWithBundledSkins() throws IOException {
        return new ProfileServiceStandIn(name -> {
            try (InputStream in = ProfileServiceStandIn.class.getResourceAsStream("/skins/" + name + ".png")) {
                return in == null ? null : in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void nameToId(HttpExchange exchange) throws IOException {
        String name = last(exchange);
        if (!name.matches("\\w+")) {
            reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        if (skins.apply(name) == null) {
            // No such account: an empty reply.
            reply(exchange, 204, "text/plain", new byte[0]);
            return;
        }
        // Ids here are dashless name-based offline-player UUIDs; the real service returns each
        // account's own id.
        String id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        namesById.put(id, name);
        reply(exchange, 200, "application/json", ("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private void idToProfile(HttpExchange exchange) throws IOException {
        String id = last(exchange);
        // Only ids handed out by nameToId in this run are found; the real session service knows
        // any account id.
        String name = namesById.get(id);
        if (name == null) {
            reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String textures = "{\"profileId\":\"" + id + "\",\"profileName\":\"" + name + "\",\"textures\":{\"SKIN\":{\"url\":\"" + baseUrl() + "/texture/" + name + "\"}}}";
        String value = Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8));
        String profile = "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"properties\":[{\"name\":\"textures\",\"value\":\"" + value + "\"}]}";
        reply(exchange, 200, "application/json", profile.getBytes(StandardCharsets.UTF_8));
    }

    private void skin(HttpExchange exchange) throws IOException {
        String name = last(exchange);
        byte[] png = name.matches("\\w+") ? skins.apply(name) : null;
        if (png == null) reply(exchange, 404, "text/plain", new byte[0]);
        else reply(exchange, 200, "image/png", png);
    }

    private static String last(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) exchange.getResponseBody().write(body);
        exchange.close();
    }
}
