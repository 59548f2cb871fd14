// Stand-in for the servers the app talks to (not reachable here): the app's REST API (/api/), the
// Contentful delivery API (/spaces/) and the body-scan API (/evolt/). State is kept in memory,
// seeded from data.json beside this file; every answer is computed from the request.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

public class StandInServer {
  public static final int PORT = 8765;
  private static StandInServer running;
  /** The answer, with HTTP 401, to a member whose session the server does not hold (an expired one). */
  private static final JsonObject EXPIRED = ok(JsonParser.parseString("null"), false);

  private final HttpServer http;
  private final String dataFile;
  private JsonObject data;
  /** Headers of the last request, by name. */
  public final Map<String, String> lastHeaders = new HashMap<>();

  private StandInServer(int port, String dataFile) throws IOException {
    this.dataFile = dataFile;
    reset();
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  /** Starts the server once on 127.0.0.1:PORT with the seed data, and returns it. */
  public static synchronized StandInServer start() throws IOException {
    if (running == null) {
      running = new StandInServer(PORT, "stubs/server/data.json");
    }
    return running;
  }

  /** Lets a test change the data, as other members or a later day would have it. */
  public synchronized void edit(java.util.function.Consumer<JsonObject> change) {
    change.accept(data);
  }

  /** Back to the seed data. */
  public synchronized StandInServer reset() throws IOException {
    data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
        .getAsJsonObject();
    return this;
  }

  public static void main(String[] args) throws IOException {
    start();
    System.out.println("stand-in server on http://127.0.0.1:" + PORT + "/");
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    lastHeaders.clear();
    exchange.getRequestHeaders().forEach((k, v) -> lastHeaders.put(k.toLowerCase(), v.get(0)));
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    if (type != null && type.startsWith("multipart/form-data")) {
      multipart(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9), query);
    } else if (type != null && type.startsWith("application/json")) {
      JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
          .forEach(e -> query.put(e.getKey(), e.getValue().getAsString()));
    }
    JsonElement answer;
    try {
      answer = answer(exchange.getRequestMethod(), path, query);
    } catch (RuntimeException e) {
      answer = null;
    }
    byte[] body = (answer == null ? "{\"success\":false,\"message\":\"Not found\"}" : answer.toString())
        .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(answer == null ? 404 : answer == EXPIRED ? 401 : 200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private JsonElement answer(String method, String path, Map<String, String> q) {
    JsonObject member = data.getAsJsonObject("member");
    if (path.startsWith("/api/") && !member.get("clientID").getAsString().equals(q.getOrDefault("clientID", member.get("clientID").getAsString()))) {
      return EXPIRED;
    }
    switch (path) {
      case "/api/home/block":
      case "/api/home":
        return ok(home(member), true);
      case "/api/home/banners":
        return ok(data.get("banners"), true);
      case "/api/home/banner/link":
        return ok(new JsonPrimitive(data.get("partnerGymLink").getAsString() + "?memberID=" + member.get("clientID").getAsString()), true);
      case "/evolt/scans":
        if (!lastHeaders.containsKey("authorization") || member.getAsJsonArray("evoltScans").size() == 0) {
          return ok(new JsonPrimitive("No scans"), false);
        }
        JsonObject scans = new JsonObject();
        scans.addProperty("isLoading", false);
        scans.add("data", member.get("evoltScans"));
        return ok(scans, true);
      case "/api/sessions":
        return ok(sessions(q), true);
      case "/api/content/list":
        JsonObject lists = new JsonObject();
        lists.add("contentAdded", member.get("bookmarks"));
        for (String name : new String[] {"contentCompleted", "contentStarted", "contentRemoved"}) {
          lists.add(name, new JsonArray());
        }
        return ok(lists, true);
      case "/api/content/status":
        JsonObject status = new JsonObject();
        status.addProperty("added", bookmark(member, q.get("contentID")) != null);
        return ok(status, true);
      case "/api/content":
        JsonElement old = bookmark(member, q.get("contentID"));
        if (q.get("contentStatus").equals("added") && old == null) {
          JsonObject added = new JsonObject();
          added.addProperty("contentID", q.get("contentID"));
          added.addProperty("seekTime", Integer.parseInt(q.getOrDefault("seekTime", "0")));
          member.getAsJsonArray("bookmarks").add(added);
        } else if (q.get("contentStatus").equals("removed")) {
          member.getAsJsonArray("bookmarks").remove(old);
        }
        return ok(new JsonPrimitive("Content " + q.get("contentStatus")), true);
      case "/api/checkin":
        JsonObject booked = find("bookingID", q.get("bookingID"), data.getAsJsonArray("sessions"),
            member.getAsJsonObject("home").getAsJsonArray("nextBooking"));
        booked.addProperty("bookingStatus", "checkedIn");
        return ok(message("Checked in to " + booked.get("sessionName").getAsString()), true);
      case "/api/properties":
        if (method.equals("GET")) {
          return ok(member.get("properties"), true);
        }
        for (JsonElement e : member.getAsJsonArray("properties")) {
          JsonObject field = e.getAsJsonObject();
          if (q.containsKey(field.get("fieldName").getAsString())) {
            field.addProperty("fieldValue", q.get(field.get("fieldName").getAsString()));
          }
        }
        return ok(message("Your profile has been saved"), true);
      case "/api/profile/image":
        member.addProperty("profileImage", "http://127.0.0.1:" + PORT + "/img/profile/" + member.get("clientID").getAsString()
            + "-" + q.get("imageBytes") + ".webp");
        JsonObject image = message("Your photo has been saved");
        image.add("image", member.get("profileImage"));
        return ok(image, true);
      case "/api/site/details":
        return q.get("siteID").equals(data.getAsJsonObject("site").get("siteID").getAsString()) ? ok(data.get("site"), true) : null;
      case "/api/signin":
        JsonObject session = new JsonObject();
        for (String key : new String[] {"clientID", "firstName", "lastName", "email", "profileImage", "pendingProperties", "settings"}) {
          session.add(key, member.get(key));
        }
        session.add("site", data.get("site"));
        return ok(session, true);
      case "/api/policies/private":
        JsonArray open = new JsonArray();
        for (JsonElement policy : data.getAsJsonArray("policies")) {
          if (!member.getAsJsonArray("acceptedPolicies").contains(policy.getAsJsonObject().get("policyID"))) {
            open.add(policy);
          }
        }
        return ok(open, true);
      case "/api/policies/accept":
        for (String id : q.get("policyIDs").split(",")) {
          member.getAsJsonArray("acceptedPolicies").add(id);
        }
        return ok(new JsonPrimitive("Policies accepted"), true);
      case "/api/credits/valid":
        JsonArray credits = new JsonArray();
        for (JsonElement credit : member.getAsJsonObject("buddyCredits").getAsJsonArray(q.get("buddyID"))) {
          if (credit.getAsJsonObject().getAsJsonArray("sessionType").contains(new JsonPrimitive(q.get("sessionType")))) {
            credits.add(credit);
          }
        }
        return ok(credits, true);
      case "/api/logout":
        return ok(new JsonPrimitive("Logged out"), true);
      case "/api/payments/credits":
        return payWithCredits(member, q);
      default:
        // Any path under /spaces/ is served whatever space, environment or token it names; the
        // Contentful delivery API answers a request without a valid access token with 401, but
        // this stub checks none.
        return path.startsWith("/spaces/") ? contentful(path, q) : null;
    }
  }

  /** The first object of the arrays whose field has the value; none throws, which answers 404. */
  private static JsonObject find(String field, String value, JsonArray... arrays) {
    for (JsonArray array : arrays) {
      for (JsonElement e : array) {
        if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value)) {
          return e.getAsJsonObject();
        }
      }
    }
    throw new IllegalArgumentException(field + "=" + value);
  }

  /** Spends the session's credits from the package and books the session. */
  private JsonElement payWithCredits(JsonObject member, Map<String, String> q) {
    JsonObject session = find("sessionID", q.get("sessionID"), data.getAsJsonArray("sessions"));
    int credits = session.get("creditsRequired").getAsInt();
    JsonObject home = member.getAsJsonObject("home");
    if (find("packageSubscriptionID", q.get("packageSubscriptionID"), home.getAsJsonArray("activePackages"))
        .get("creditsRemaining").getAsInt() < credits) {
      return ok(new JsonPrimitive("Not enough credits"), false);
    }
    for (String list : new String[] {"activePackages", "cmsActivePackages"}) {
      JsonObject pkg = find("packageSubscriptionID", q.get("packageSubscriptionID"), home.getAsJsonArray(list));
      pkg.addProperty("creditsRemaining", pkg.get("creditsRemaining").getAsInt() - credits);
    }
    session.addProperty("bookingStatus", "booked");
    session.addProperty("bookingID", "b-" + q.get("sessionID"));
    JsonObject booking = new JsonObject();
    booking.addProperty("bookingID", "b-" + q.get("sessionID"));
    booking.addProperty("sessionID", q.get("sessionID"));
    booking.addProperty("message", "Booked with " + credits + " credit(s)");
    return ok(booking, true);
  }

  private static JsonObject message(String text) {
    JsonObject o = new JsonObject();
    o.addProperty("message", text);
    return o;
  }

  /** Text parts go into q by name; a file part gives its size as q[name + "Bytes"]. */
  private static void multipart(byte[] body, String boundary, Map<String, String> q) {
    String text = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : text.split("--" + boundary)) {
      int split = part.indexOf("\r\n\r\n");
      int name = part.indexOf("name=\"");
      if (split < 0 || name < 0) {
        continue;
      }
      String key = part.substring(name + 6, part.indexOf('"', name + 6));
      String value = part.substring(split + 4, part.length() - 2);
      if (part.substring(0, split).contains("filename=")) {
        q.put(key + "Bytes", String.valueOf(value.length()));
      } else {
        q.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      }
    }
  }

  private static JsonElement bookmark(JsonObject member, String contentID) {
    for (JsonElement b : member.getAsJsonArray("bookmarks")) {
      if (b.getAsJsonObject().get("contentID").getAsString().equals(contentID)) {
        return b;
      }
    }
    return null;
  }

  private static JsonObject ok(JsonElement payload, boolean success) {
    JsonObject o = new JsonObject();
    o.addProperty("success", success);
    o.add("data", payload);
    return o;
  }

  /** The member's home, with its next booking timed from now as the seed says. */
  private JsonObject home(JsonObject member) {
    String zone = data.getAsJsonObject("site").get("timezone").getAsString();
    JsonObject home = member.getAsJsonObject("home").deepCopy();
    for (JsonElement e : home.getAsJsonArray("nextBooking")) {
      JsonObject b = e.getAsJsonObject();
      long start = System.currentTimeMillis() + b.remove("startInMinutes").getAsLong() * 60_000L;
      long end = start + b.remove("durationMinutes").getAsLong() * 60_000L;
      b.addProperty("sessionDate", format(start, "yyyy-MM-dd", zone));
      b.addProperty("digitalSessionDate", format(start, "yyyy-MM-dd", zone));
      b.addProperty("startTime", format(start, "HH:mm:ss", zone));
      b.addProperty("digitalStartTime", format(start, "HH:mm:ss", zone));
      b.addProperty("endTime", format(end, "HH:mm:ss", zone));
      b.addProperty("digitalTimeZone", zone);
    }
    return home;
  }

  /** Seed sessions start startInMinutes from now; those running in the asked window are answered. */
  private JsonArray sessions(Map<String, String> q) {
    String zone = data.getAsJsonObject("site").get("timezone").getAsString();
    long now = System.currentTimeMillis();
    long from = parse(q.get("startDate") + " " + q.get("startTime"), zone);
    long to = parse(q.get("endDate") + " " + q.getOrDefault("endTime", "23:59:59"), zone);
    JsonArray out = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("sessions")) {
      JsonObject s = e.getAsJsonObject().deepCopy();
      long start = now + s.remove("startInMinutes").getAsLong() * 60_000L;
      long end = start + s.remove("durationMinutes").getAsLong() * 60_000L;
      if (end <= from || start > to) {
        continue;
      }
      s.addProperty("sessionDate", format(start, "yyyy-MM-dd", zone));
      s.addProperty("startTime", format(start, "HH:mm:ss", zone));
      s.addProperty("endTime", format(end, "HH:mm:ss", zone));
      s.addProperty("timezone", zone);
      for (String digital : new String[] {"digitalSessionDate", "digitalStartTime", "digitalEndTime", "digitalTimeZone"}) {
        s.addProperty(digital, "");
      }
      out.add(s);
    }
    return out;
  }

  /** Locales, content types and entries (with every linked entry and asset included). */
  private JsonElement contentful(String path, Map<String, String> q) {
    JsonObject cf = data.getAsJsonObject("contentful");
    String[] parts = path.split("/");
    String resource = parts[parts.length - 1];
    if (resource.equals("locales")) {
      // One fixed locale is always answered, where Contentful lists the locales set up for the
      // space.
      return array(JsonParser.parseString(
          "[{\"sys\":{\"id\":\"en\",\"type\":\"Locale\"},\"code\":\"en-US\",\"name\":\"English\",\"default\":true,\"fallbackCode\":null}]")
          .getAsJsonArray(), null);
    }
    if (resource.equals("content_types")) {
      JsonArray types = new JsonArray();
      cf.getAsJsonObject("contentTypes").entrySet().forEach(t -> types.add(contentType(t.getKey(), t.getValue().getAsJsonObject())));
      return array(types, null);
    }
    if (parts[parts.length - 2].equals("content_types")) {
      // An unknown id makes getAsJsonObject give null and contentType throw, so handle answers 404
      // with the app's success/message body rather than Contentful's error object, whose sys type
      // is Error.
      return contentType(resource, cf.getAsJsonObject("contentTypes").getAsJsonObject(resource));
    }
    // Only the content_type parameter is read: filters on fields, ordering, skip, limit and
    // include are ignored, and every entry of the type is returned, where Contentful applies them
    // all.
    if (resource.equals("entries")) {
      JsonArray items = new JsonArray();
      JsonArray others = new JsonArray();
      for (JsonElement e : cf.getAsJsonArray("entries")) {
        JsonObject entry = entry(e.getAsJsonObject());
        boolean asked = e.getAsJsonObject().get("type").getAsString().equals(q.get("content_type"));
        (asked ? items : others).add(entry);
      }
      // Every entry of another type and every asset go into includes whether or not an item links
      // to them, where Contentful includes only the entries and assets the items link to, down to
      // the include depth.
      JsonObject includes = new JsonObject();
      includes.add("Entry", others);
      JsonArray assets = new JsonArray();
      cf.getAsJsonObject("assets").entrySet().forEach(a -> assets.add(asset(a.getKey(), a.getValue().getAsString())));
      includes.add("Asset", assets);
      return array(items, includes);
    }
    // Other resources under a space, such as assets or a single entry by id, answer 404 here,
    // though Contentful serves them.
    return null;
  }

  private static JsonObject array(JsonArray items, JsonObject includes) {
    JsonObject o = new JsonObject();
    o.add("sys", JsonParser.parseString("{\"type\":\"Array\"}"));
    o.addProperty("total", items.size());
    o.addProperty("skip", 0);
    // skip and limit are fixed at 0 and 1000 whatever the request asks; Contentful echoes the
    // requested values and uses 100 when no limit is given.
    o.addProperty("limit", 1000);
    o.add("items", items);
    if (includes != null) {
      o.add("includes", includes);
    }
    return o;
  }

  private static JsonObject sys(String id, String type) {
    JsonObject sys = new JsonObject();
    sys.addProperty("id", id);
    sys.addProperty("type", type);
    return sys;
  }

  private static JsonObject link(String linkType, String id) {
    JsonObject sys = sys(id, "Link");
    sys.addProperty("linkType", linkType);
    JsonObject o = new JsonObject();
    o.add("sys", sys);
    return o;
  }

  /** Field kinds in the seed: Symbol, Text, Number, Boolean, Asset, Entry, Entry[]. */
  private static JsonObject contentType(String id, JsonObject fields) {
    JsonObject type = new JsonObject();
    type.add("sys", sys(id, "ContentType"));
    type.addProperty("name", id);
    // displayField is always title, even for a type with no title field; in Contentful it is
    // whichever field the type names, or null.
    type.addProperty("displayField", "title");
    JsonArray list = new JsonArray();
    fields.entrySet().forEach(f -> {
      String kind = f.getValue().getAsString();
      JsonObject field = new JsonObject();
      field.addProperty("id", f.getKey());
      field.addProperty("name", f.getKey());
      if (kind.equals("Entry[]")) {
        field.addProperty("type", "Array");
        JsonObject items = new JsonObject();
        items.addProperty("type", "Link");
        items.addProperty("linkType", "Entry");
        field.add("items", items);
      } else if (kind.equals("Entry") || kind.equals("Asset")) {
        field.addProperty("type", "Link");
        field.addProperty("linkType", kind);
      } else {
        field.addProperty("type", kind);
      }
      list.add(field);
    });
    type.add("fields", list);
    return type;
  }

  /** A seed entry {id, type, createdAt, fields}; "@id" and ["@id"] are entry links, "asset:id" asset links. */
  private static JsonObject entry(JsonObject seed) {
    JsonObject sys = sys(seed.get("id").getAsString(), "Entry");
    sys.addProperty("createdAt", seed.get("createdAt").getAsString());
    // updatedAt always equals createdAt, where Contentful moves it on with each published change.
    sys.addProperty("updatedAt", seed.get("createdAt").getAsString());
    sys.addProperty("locale", "en-US");
    sys.add("contentType", link("ContentType", seed.get("type").getAsString()));
    JsonObject fields = new JsonObject();
    seed.getAsJsonObject("fields").entrySet().forEach(f -> fields.add(f.getKey(), linked(f.getValue())));
    JsonObject o = new JsonObject();
    o.add("sys", sys);
    o.add("fields", fields);
    return o;
  }

  private static JsonElement linked(JsonElement value) {
    if (value.isJsonArray()) {
      JsonArray out = new JsonArray();
      value.getAsJsonArray().forEach(v -> out.add(linked(v)));
      return out;
    }
    if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
      String s = value.getAsString();
      if (s.startsWith("@")) {
        return link("Entry", s.substring(1));
      }
      if (s.startsWith("asset:")) {
        return link("Asset", s.substring(6));
      }
    }
    return value;
  }

  private static JsonObject asset(String id, String url) {
    JsonObject sys = sys(id, "Asset");
    sys.addProperty("locale", "en-US");
    JsonObject file = new JsonObject();
    file.addProperty("url", url);
    // Every asset is reported as image/png whatever its URL points to, where Contentful gives the
    // uploaded file's own type.
    file.addProperty("contentType", "image/png");
    JsonObject fields = new JsonObject();
    fields.addProperty("title", id);
    fields.add("file", file);
    JsonObject o = new JsonObject();
    o.add("sys", sys);
    o.add("fields", fields);
    return o;
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new LinkedHashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return q;
  }

  private static SimpleDateFormat pattern(String pattern, String zone) {
    SimpleDateFormat f = new SimpleDateFormat(pattern);
    f.setTimeZone(TimeZone.getTimeZone(zone));
    return f;
  }

  private static String format(long millis, String p, String zone) {
    return pattern(p, zone).format(new Date(millis));
  }

  private static long parse(String text, String zone) {
    try {
      return pattern("yyyy-MM-dd HH:mm:ss", zone).parse(text).getTime();
    } catch (java.text.ParseException e) {
      throw new IllegalArgumentException(text, e);
    }
  }
}
