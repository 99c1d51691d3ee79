// Stand-in for the courier's server (the real one can't be had): the app's 12 JSON endpoints under /Android/.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

/**
 * In-memory stand-in for the courier's web API, answering the requests of webApi.IRetrofitService
 * from stubs/backend/resources/backend/seed.json and what the app sends. The host side (tests, the
 * start runner, the console) plays the phone network (outbox) and the courier's own work (advance).
 * Every answer is HTTP 200 with Status 0 on success or Status > 0 and an ErrorMessage.
 */
public final class BackendServer {
    /** Phone of SignUpRequest's demo account (BTP form); it counts as verified. */
    static final String DEMO_PHONE = "38160000000";
    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A text message "sent" to a phone; the host hands it on as the SMS Retriever would. */
    public record Sms(String phone, String text) { }

    private static final class User {
        final String id = UUID.randomUUID().toString();
        final String phone;
        String deviceId, email, requestId, code, codePhone;
        boolean verified;
        JsonObject sender;

        User(String phone) {
            this.phone = phone;
        }
    }

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, Function<JsonObject, JsonObject>> endpoints = new HashMap<>();
    private final Map<String, User> usersByKey = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Shipment> shipments = new LinkedHashMap<>();
    private final Map<String, Shipment> calls = new HashMap<>();   // by CallGuid
    private final Map<String, Map<String, Integer>> pulled = new HashMap<>(); // user -> code -> events sent
    private final List<Sms> outbox = new ArrayList<>();
    private final Random random = new Random();
    private String appHash = "";
    private int lastCallId, lastCode;

    private BackendServer(int port) throws IOException {
        try (var in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        endpoints.put("SignUp", this::signUp);
        endpoints.put("PhoneValidate", this::phoneValidate);
        endpoints.put("PhoneConfirm", this::phoneConfirm);
        endpoints.put("GetData", this::getData);
        endpoints.put("updateUserData", this::updateUserData);
        endpoints.put("Track", this::track);
        endpoints.put("GetPrice", this::getPrice);
        endpoints.put("Pull", this::pull);
        endpoints.put("CDA", this::changeAddress);
        endpoints.put("CDC", this::refuse);
        endpoints.put("Dispenser", this::dispenser);
        endpoints.put("AddCall", this::addCall);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/Android/", this::handle);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** The base URL to enter as the app's "other" service URL. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/Android/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The app's SMS Retriever hash (src.AppSignatureHelper), put after the '#' of every SMS. */
    public synchronized void setAppHash(String hash) {
        appHash = hash;
    }

    public synchronized List<Sms> outbox() {
        return new ArrayList<>(outbox);
    }

    /** Text of the last SMS sent to a phone (BTP form), or null. */
    public synchronized String lastSms(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phone().equals(phone)) return outbox.get(i).text();
        }
        return null;
    }

    /** The courier's work: moves a shipment to its next status and returns it. */
    public synchronized int advance(String code) {
        Shipment s = shipments.get(code);
        if (s == null) throw new IllegalArgumentException("Unknown shipment " + code);
        return s.advance();
    }

    /** Code of the shipment made from the pickup order with this CallID, or null. */
    public synchronized String codeOfCall(int callId) {
        for (Shipment s : shipments.values()) {
            if (s.callId == callId && callId > 0) return s.code;
        }
        return null;
    }

    /** A parcel handed in at a counter for a recipient (phone in BTP form); returns its code. */
    public synchronized String handIn(String phone, String name, String streetName, String streetNumber, int townId) {
        Shipment s = new Shipment(newCode(), 0, null, phone, name, null, 0);
        deliverTo(s, streetName + " " + streetNumber, townId);
        s.event(Shipment.PICKED_UP, "Shipment handed in at " + s.centreName);
        shipments.put(s.code, s);
        return s.code;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/Android/".length());
        Function<JsonObject, JsonObject> endpoint = endpoints.get(name);
        int code = 200;
        String body;
        try {
            if (endpoint == null) {
                code = 404;
                body = "No endpoint " + name;
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                body = "POST only";
            } else {
                JsonElement request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                body = new Gson().toJson(endpoint.apply(request.getAsJsonObject()));
            }
        } catch (RuntimeException ex) {
            code = 400;
            body = "Bad request: " + ex.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject ok() {
        return error(0, "");
    }

    private static JsonObject error(int status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", status);
        r.addProperty("ErrorMessage", message);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    // ---- users and verification ----

    private JsonObject signUp(JsonObject r) {
        String phone = str(r, "Phone");
        if (phone.isEmpty()) return error(1, "Phone number is required");
        User user = usersByKey.computeIfAbsent(phone + "|" + str(r, "DeviceID"), k -> new User(phone));
        users.put(user.id, user);
        user.deviceId = str(r, "DeviceID");
        user.email = str(r, "Email");
        user.requestId = str(r, "RequestID");
        user.verified |= phone.equals(DEMO_PHONE);
        JsonObject answer = ok();
        answer.addProperty("UserID", user.id);
        answer.addProperty("PhoneValidated", user.verified);
        return answer;
    }

    private JsonObject phoneValidate(JsonObject r) {
        User user = users.get(str(r, "UserID"));
        if (user == null) return error(1, "Unknown user");
        user.code = String.format("%06d", random.nextInt(1_000_000));
        user.codePhone = str(r, "Phone");
        user.requestId = str(r, "RequestID");
        Sms sms = new Sms(user.codePhone, "Your verification code is " + user.code + " #" + appHash);
        outbox.add(sms);
        System.out.println("SMS to " + sms.phone() + ": " + sms.text());
        return ok();
    }

    private JsonObject phoneConfirm(JsonObject r) {
        User user = users.get(str(r, "UserID"));
        if (user == null) return error(1, "Unknown user");
        if (user.code == null || !user.code.equals(str(r, "Code")) || !user.codePhone.equals(str(r, "Phone"))) {
            return error(2, "Wrong verification code");
        }
        user.code = null;
        user.verified = true;
        return ok();
    }

    private JsonObject updateUserData(JsonObject r) {
        User user = users.get(str(r, "UserID"));
        if (user == null) return error(1, "Unknown user");
        JsonObject sender = obj(r, "Sender");
        if (sender == null) return error(2, "Sender data is required");
        user.sender = sender;
        return ok();
    }

    // ---- reference data and price ----

    private JsonObject getData(JsonObject r) {
        JsonObject answer = ok();
        boolean needUpdate = num(r, "Version") < seed.get("MinVersion").getAsInt();
        answer.addProperty("NeedUpdate", needUpdate);
        if (needUpdate) return answer;
        LocalDateTime from;
        try {
            from = LocalDateTime.parse(str(r, "FromTime"), SERVER_TIME);
        } catch (DateTimeParseException ex) {
            from = null; // no or unreadable FromTime: everything
        }
        for (String table : new String[]{"Cities", "Towns", "Streets", "Centres", "Dispensers", "Locations", "Shops"}) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray(table)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                LocalDateTime changed = LocalDateTime.parse(row.remove("Changed").getAsString(), SERVER_TIME);
                if (from == null ? num(row, "Deleted") == 0 : changed.isAfter(from)) rows.add(row);
            }
            answer.add(table, rows);
        }
        return answer;
    }

    /** Price in para (hundredths of a dinar) with VAT, from the seed tariff. */
    private JsonObject getPrice(JsonObject r) {
        JsonObject tariff = seed.getAsJsonObject("Tariff");
        JsonObject service = obj(obj(tariff, "Services"), String.valueOf(num(r, "ShType")));
        if (service == null) return error(1, "Unknown service type");
        long mass = num(r, "Mass"), value = num(r, "Value"), buyOut = num(r, "BuyOut");
        if (mass <= 0) return error(2, "Mass must be greater than zero");
        long net = 0, upTo = 0;
        for (JsonElement e : service.getAsJsonArray("Brackets")) {
            upTo = e.getAsJsonArray().get(0).getAsLong();
            net = e.getAsJsonArray().get(1).getAsLong();
            if (mass <= upTo) break;
        }
        if (mass > upTo) net += (mass - upTo + 999) / 1000 * num(service, "PerKgOver");
        net += value * num(tariff, "ValuePermille") / 1000;
        if (buyOut > 0) net += num(tariff, "BuyOutFee") + buyOut * num(tariff, "BuyOutPermille") / 1000;
        if (num(r, "Return") == 1) net += num(tariff, "ReturnDocFee");
        if (num(r, "SmsInfo") == 1) net += num(tariff, "SmsFee");
        JsonObject answer = ok();
        answer.addProperty("Price", (net * (100 + num(tariff, "VatPercent")) + 50) / 100);
        return answer;
    }

    private JsonObject row(String table, String idKey, long id) {
        for (JsonElement e : seed.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            if (num(row, idKey) == id && num(row, "Deleted") == 0) return row;
        }
        return null;
    }

    /** Sets the delivery address and the centre serving its town; false for an unknown town. */
    private boolean deliverTo(Shipment s, String address, int townId) {
        JsonObject town = row("Towns", "TownId", townId);
        if (town == null) return false;
        JsonObject centre = row("Centres", "TownId", townId);
        if (centre == null) centre = seed.getAsJsonArray("Centres").get(0).getAsJsonObject();
        s.address = address;
        s.townId = townId;
        s.town = str(town, "TownName");
        s.centreId = (int) num(centre, "Id");
        s.centreName = str(centre, "Name");
        return true;
    }

    // ---- pickup orders and shipments ----

    private String newCode() {
        return String.format("TL%010d", 1_000_000_000L + ++lastCode);
    }

    private JsonObject addCall(JsonObject r) {
        if (num(r, "Version") < seed.get("MinVersion").getAsInt()) return error(2, "This app version is no longer supported");
        User user = users.get(str(r, "UserID"));
        if (user == null || !user.verified) return error(1, "Unknown or unverified user");
        JsonObject call = obj(r, "CallData");
        JsonObject recipient = obj(call, "Recipient");
        if (recipient == null || obj(call, "PickUp") == null) return error(3, "Pickup and recipient are required");
        Shipment s = calls.get(str(call, "CallGuid"));
        if (s == null) {
            s = new Shipment(newCode(), ++lastCallId, user.id, str(recipient, "ContactPhone"), str(recipient, "Name"), call, 1);
            String address = (str(recipient, "StreetName") + " " + str(recipient, "StreetNumber")).trim();
            if (!deliverTo(s, address, (int) num(recipient, "TownID"))) return error(4, "Unknown recipient town");
            s.event(Shipment.ORDERED, "Pickup order received");
            calls.put(str(call, "CallGuid"), s);
            shipments.put(s.code, s);
        }
        JsonObject answer = ok();
        answer.addProperty("CallID", s.callId);
        return answer;
    }

    private JsonObject track(JsonObject r) {
        Shipment s = shipments.get(str(r, "ShipmentCode"));
        if (s == null) return error(1, "Shipment " + str(r, "ShipmentCode") + " not found");
        JsonObject answer = ok();
        answer.add("Data", s.trackData());
        return answer;
    }

    /** Once each: the current state of the user's shipments that changed since the last Pull. */
    private JsonObject pull(JsonObject r) {
        User user = users.get(str(r, "UserID"));
        if (user == null) return error(1, "Unknown user");
        Map<String, Integer> sent = pulled.computeIfAbsent(user.id, k -> new HashMap<>());
        JsonArray data = new JsonArray();
        for (Shipment s : shipments.values()) {
            boolean owner = user.id.equals(s.ownerId);
            if (!owner && !(user.verified && user.phone.equals(s.phone))) continue;
            if (s.history.size() > sent.getOrDefault(s.code, s.known)) {
                data.add(s.pullData(owner));
                sent.put(s.code, s.history.size());
            }
        }
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    private JsonObject changeAddress(JsonObject r) {
        Shipment s = shipments.get(str(r, "Code"));
        if (s == null) return error(1, "Shipment " + str(r, "Code") + " not found");
        if (!s.canChangeAddress()) return error(2, "The delivery address can no longer be changed");
        String address = str(r, "Address") + (str(r, "Address2").isEmpty() ? "" : ", " + str(r, "Address2"));
        if (!deliverTo(s, address, (int) num(r, "TownID"))) return error(3, "Unknown town");
        s.event(s.status, "Delivery address changed to " + s.address + ", " + s.town);
        return ok();
    }

    private JsonObject refuse(JsonObject r) {
        Shipment s = shipments.get(str(r, "Code"));
        if (s == null) return error(1, "Shipment " + str(r, "Code") + " not found");
        if (!s.canReject()) return error(2, "The shipment can no longer be refused");
        s.event(Shipment.REFUSED, "Delivery refused" + (str(r, "Description").isEmpty() ? "" : ": " + str(r, "Description")));
        return ok();
    }

    private JsonObject dispenser(JsonObject r) {
        Shipment s = shipments.get(str(r, "ShipmentCode"));
        if (s == null) return error(1, "Shipment " + str(r, "ShipmentCode") + " not found");
        if (!s.canDispenser()) return error(2, "The shipment can no longer go to a parcel locker");
        JsonObject locker = row("Locations", "Id", num(r, "DispenserID"));
        if (locker == null || !"2".equals(str(locker, "LocationType"))) return error(3, "Unknown parcel locker");
        deliverTo(s, str(locker, "Address"), (int) num(locker, "TownId"));
        s.locker = locker;
        s.event(s.status, "Redirected to parcel locker " + str(locker, "Name") + ", " + s.address + ", " + s.town);
        return ok();
    }

    /**
     * Standalone: {@code BackendServer [port [appHash]]} (port 8090 by default). Console commands:
     * {@code advance <code>}, {@code list}, {@code quit}.
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        if (args.length > 1) server.setAppHash(args[1]);
        System.out.println("Stand-in back end at " + server.url() + "  (commands: advance <code> | list | quit)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("advance") && words.length > 1) {
                    System.out.println(words[1] + " -> status " + server.advance(words[1]));
                } else if (words[0].equals("list")) {
                    synchronized (server) {
                        server.shipments.values().forEach(s -> System.out.println(s.code + " call " + s.callId + " status " + s.status + " " + s.recipient + ", " + s.address + ", " + s.town));
                    }
                } else if (words[0].equals("quit")) {
                    server.stop();
                    return;
                }
            } catch (RuntimeException ex) {
                System.out.println(ex.getMessage());
            }
        }
    }
}
