/*
 * Stand-in for the app's REST backend, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that keeps its data in memory. It serves the account endpoints
 * of the auth module (coord AUTH_API), the auction endpoints the app's jobs call, the files
 * uploaded to it and plain solid images for the categories (categories.json beside this file).
 * Tests: StubServer.start(0) (a free port), baseUrl(), stop(). Run: main(port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int TOKEN_SECONDS = 3600;
    private static final String REQUIRED = "Заполните поле", FORMAT = "Неверный формат",
            TAKEN = "Уже занято", WRONG = "Неверный пароль";

    private final HttpServer http;
    private final String base;
    private final List<Category> categories;
    private final Map<Pattern, Action> routes = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, Integer> recoveries = new HashMap<>();
    private final Map<Integer, Skill> skills = new LinkedHashMap<>();
    private final Map<Integer, Offer> offers = new LinkedHashMap<>();
    private final Map<Integer, Deal> deals = new LinkedHashMap<>();
    private final Map<Integer, Blob> files = new HashMap<>();
    /** One id sequence for every kind of record. */
    private int seq;

    /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.parseInt(args[0]));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in backend at " + server.baseUrl() + " (Ctrl-C stops it)");
    }

    /** The base URL to give the app (system property auction.baseUrl), ending with "/". */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = StubServer.class.getResourceAsStream("categories.json")) {
            categories = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<Category>>() { }.getType());
        }
        for (Category c : categories) {
            if (c.icon_path != null) c.icon_path = base + c.icon_path;
            if (c.background_path != null) c.background_path = base + c.background_path;
        }
        on("POST api/v1/auth/register", this::register);
        on("POST api/v1/auth/login", this::login);
        on("POST api/v1/auth/social", this::social);
        on("POST api/v1/auth/refresh", this::refresh);
        on("POST api/v1/auth/logout", this::logout);
        on("POST api/v1/auth/password/recovery", this::recovery);
        on("POST api/v1/auth/password/reset", this::reset);
        on("GET api/v1/users/me", r -> user(r.user()));
        on("PUT api/v1/users/me", this::updateMe);
        on("POST api/v1/users/me/picture", this::picture);
        on("PUT api/v1/users/me/password", this::password);
        on("POST api/v1/users/me/delete", this::deleteMe);
        on("GET api/v1/users/me/sessions", this::mySessions);
        on("DELETE api/v1/users/me/sessions", this::endSessions);
        on("PUT api/v1/users/me/fcm_token", this::fcmToken);
        on("GET api/v1/users/{id}/contractor_profile", this::contractorProfile);
        on("GET api/v1/categories", r -> categories);
        on("GET api/v1/skills", this::search);
        on("POST api/v1/skills", this::postSkill);
        on("GET api/v1/skills/{id}", r -> {
            User me = r.user();
            return skill(skill(r.id()), me);
        });
        on("PUT api/v1/skills/{id}", this::putSkill);
        on("POST api/v1/skills/{id}/locations", this::postLocation);
        on("POST api/v1/skills/{id}/files", this::postFile);
        on("GET api/v1/users/me/skills", this::mySkills);
        on("POST api/v1/exchange_offers", this::postOffer);
        on("DELETE api/v1/exchange_offers/{id}", this::deleteOffer);
        on("GET api/v1/users/me/exchange_offers/initiator", r -> myOffers(r.user(), true));
        on("GET api/v1/users/me/exchange_offers/acceptor", r -> myOffers(r.user(), false));
        on("POST api/v1/exchange_deals", this::postDeal);
        on("PUT api/v1/exchange_deals/{id}", this::putDeal);
        on("GET api/v1/users/me/exchange_deals", this::myDeals);
        on("GET files/{id}", r -> found(files.get(r.id())));
        on("GET images/([0-9a-f]{6})\\.png", r -> new Blob("image.png", png(Integer.parseInt(r.m.group(1), 16))));
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- accounts and sessions

    private Object register(Req r) {
        Map<String, Object> e = new LinkedHashMap<>();
        if (blank(r.s("name"))) err(e, "name", REQUIRED);
        checkPhone(e, r.s("phone"), null);
        checkEmail(e, r.s("email"), null);
        if (blank(r.s("password"))) err(e, "password", REQUIRED);
        valid(e);
        User u = newUser(r.s("name"), r.s("email"));
        u.phone = r.s("phone");
        u.password = r.s("password");
        return signIn(u, r);
    }

    private Object login(Req r) {
        User u = find(r.s("login"));
        if (u == null || !passwordOf(u, r.s("password"))) throw fail(422, "Неверный логин или пароль");
        return signIn(u, r);
    }

    /** The stand-in provider's token is provider:account id:name:email. */
    private Object social(Req r) {
        String provider = r.s("provider");
        // The token is split and read as it stands, with no call to the provider. A real social
        // sign-in backend checks the token with that provider's service before it uses the account
        // id, name and email.
        String[] t = blank(r.s("token")) ? new String[0] : r.s("token").split(":", 4);
        if (!Arrays.asList("google", "facebook", "vk").contains(provider) || t.length != 4
                || !t[0].equals(provider) || t[1].isEmpty()) throw fail(422, FORMAT);
        String account = provider + ":" + t[1];
        User u = null;
        for (User x : users.values()) if (x.social.contains(account)) u = x;
        if (u == null && !t[3].isEmpty()) u = find(t[3]);
        if (u == null) u = newUser(t[2], t[3].isEmpty() ? null : t[3]);
        u.social.add(account);
        return signIn(u, r);
    }

    private Object refresh(Req r) {
        for (Session s : sessions) if (s.refresh.equals(r.s("refresh_token"))) return token(s);
        throw fail(401, "Требуется вход");
    }

    private Object logout(Req r) {
        sessions.remove(r.session());
        return obj();
    }

    /**
     * The recovery token comes back in the response itself. A password-recovery service normally
     * sends such a code to the account's email or phone; this server sends no messages at all.
     */
    private Object recovery(Req r) {
        User u = find(r.s("login"));
        if (u == null) valid(err(new HashMap<String, Object>(), "login", "Пользователь не найден"));
        String token = UUID.randomUUID().toString();
        recoveries.put(token, u.id);
        return obj("recovery_token", token);
    }

    private Object reset(Req r) {
        Map<String, Object> e = new LinkedHashMap<>();
        Integer id = recoveries.get(r.s("recovery_token"));
        if (id == null) err(e, "recovery_token", "Недействительный код");
        if (blank(r.s("password"))) err(e, "password", REQUIRED);
        valid(e);
        users.get(recoveries.remove(r.s("recovery_token"))).password = r.s("password");
        return obj();
    }

    private Object updateMe(Req r) {
        User u = r.user();
        String name = r.s("full_name"), email = r.s("email"), phone = r.s("phone"), gender = r.s("gender"),
                birth = r.s("birth_date"), form = r.s("legal_form");
        Map<String, Object> e = new LinkedHashMap<>();
        if (name != null && name.trim().isEmpty()) err(e, "full_name", REQUIRED);
        if (email != null) checkEmail(e, email, u);
        if (phone != null) checkPhone(e, phone, u);
        if ((email != null || phone != null) && !passwordOf(u, r.s("password"))) err(e, "password", WRONG);
        if (gender != null && !gender.matches("male|female")) err(e, "gender", FORMAT);
        if (form != null && form.isEmpty()) err(e, "legal_form", REQUIRED);
        try {
            if (birth != null) LocalDate.parse(birth);
        } catch (DateTimeParseException x) {
            err(e, "birth_date", FORMAT);
        }
        valid(e);
        if (name != null) u.name = name;
        if (email != null) u.email = email;
        if (phone != null) u.phone = phone;
        if (gender != null) u.gender = gender;
        if (birth != null) u.birthDate = birth;
        if (form != null) u.legalForm = form;
        return user(u);
    }

    private Object picture(Req r) {
        User u = r.user();
        u.picture = store(r.file()).get("path").toString();
        return user(u);
    }

    private Object password(Req r) {
        User u = r.user();
        Map<String, Object> e = new LinkedHashMap<>();
        if (!passwordOf(u, r.s("password"))) err(e, "password", WRONG);
        if (blank(r.s("new_password"))) err(e, "new_password", REQUIRED);
        valid(e);
        u.password = r.s("new_password");
        return obj();
    }

    private Object deleteMe(Req r) {
        User u = r.user();
        if (!passwordOf(u, r.s("password"))) valid(err(new HashMap<String, Object>(), "password", WRONG));
        users.remove(u.id);
        sessions.removeIf(s -> s.user == u);
        recoveries.values().removeIf(id -> id == u.id);
        skills.values().removeIf(s -> s.user == u);
        offers.values().removeIf(o -> o.acceptor.user == u || o.initiator.user == u);
        deals.values().removeIf(d -> d.acceptor.user == u || d.initiator.user == u);
        return obj();
    }

    private Object mySessions(Req r) {
        Session current = r.session();
        List<Object> list = new ArrayList<>();
        for (Session s : sessions) {
            if (s.user == current.user) list.add(0, obj("id", s.id, "device", s.device,
                    "created_at", s.createdAt, "current", s == current));
        }
        return list;
    }

    private Object endSessions(Req r) {
        User u = r.user();
        sessions.removeIf(s -> s.user == u);
        return obj();
    }

    private Object fcmToken(Req r) {
        User u = r.user();
        // The push token is only stored and echoed back. This server sends no push messages, so
        // offers and deals never reach the device through Firebase Cloud Messaging here.
        u.fcmToken = r.s("fcm_token");
        return user(u);
    }

    /**
     * Ratings and reviews are fixed here at zero and an empty list, whatever deals the user took
     * part in. The backend's contractor profile carries the user's actual reviews.
     */
    private Object contractorProfile(Req r) {
        Map<String, Object> j = user(found(users.get(r.id())));
        j.put("middle_name", null);
        j.put("rating_avg", 0);
        j.put("reviews_count", 0);
        j.put("reviews_with_comment_count", 0);
        j.put("reviews", new ArrayList<>());
        return j;
    }

    private User newUser(String name, String email) {
        User u = new User();
        u.id = ++seq;
        u.name = name;
        u.email = email;
        users.put(u.id, u);
        return u;
    }

    private Object signIn(User u, Req r) {
        Session s = new Session();
        s.id = ++seq;
        s.user = u;
        s.createdAt = now();
        String agent = r.ex.getRequestHeaders().getFirst("User-Agent");
        s.device = r.s("device") != null ? r.s("device") : agent != null ? agent : "unknown";
        sessions.add(s);
        return token(s);
    }

    /** A new token pair for the session; the old ones stop working. */
    private Object token(Session s) {
        s.access = UUID.randomUUID().toString();
        s.refresh = UUID.randomUUID().toString();
        s.expiresAt = now() + TOKEN_SECONDS;
        return obj("access_token", s.access, "refresh_token", s.refresh, "token_type", "Bearer",
                "expires_in", TOKEN_SECONDS, "user", user(s.user));
    }

    /** The user with this email (any case) or phone. */
    private User find(String login) {
        for (User u : users.values()) {
            if (login != null && (login.equalsIgnoreCase(u.email) || login.equals(u.phone))) return u;
        }
        return null;
    }

    private void checkEmail(Map<String, Object> e, String email, User self) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) err(e, "email", FORMAT);
        else if (find(email) != null && find(email) != self) err(e, "email", TAKEN);
    }

    private void checkPhone(Map<String, Object> e, String phone, User self) {
        if (phone == null || !phone.matches("\\+?[0-9]{7,15}")) err(e, "phone", FORMAT);
        else if (find(phone) != null && find(phone) != self) err(e, "phone", TAKEN);
    }

    private static boolean passwordOf(User u, String password) {
        return u.password != null && u.password.equals(password);
    }

    private static Map<String, Object> user(User u) {
        int space = u.name.indexOf(' ');
        // is_verified and the pending-verification flag are always false here, because this server
        // has no verification step and never checks a legal form.
        return obj("id", u.id, "full_name", u.name, "first_name", space < 0 ? u.name : u.name.substring(0, space),
                "last_name", space < 0 ? "" : u.name.substring(space + 1), "email", u.email, "phone", u.phone,
                "picture", u.picture, "picture_url", u.picture, "legal_form", u.legalForm, "is_verified", false,
                "is_pending_verification_current_legal_form", false, "gender", u.gender, "birth_date", u.birthDate,
                "fcm_token", u.fcmToken);
    }

    // ---- skills

    private Object search(Req r) {
        User me = r.user();
        List<String> cats = list(r.s("category_ids")), types = list(r.s("location_type"));
        String lat = r.s("latitude"), lng = r.s("longitude"), distance = r.s("distance");
        List<Object> list = new ArrayList<>();
        for (Skill s : skills.values()) {
            if (s.user == me || s.hidden == 1 || cats != null && !cats.contains("" + s.categoryId)
                    || types != null && !types.contains("" + s.locationType)) continue;
            if (s.locationType == 0 && lat != null && lng != null && distance != null
                    && !near(s, number(lat), number(lng), number(distance))) continue;
            list.add(skill(s, me));
        }
        return list;
    }

    /** Whether one of the skill's places lies within the distance (metres) of the point. */
    private static boolean near(Skill s, double lat, double lng, double distance) {
        for (Map<String, Object> place : s.locations) {
            double la = Math.toRadians((Double) place.get("latitude")), lo = Math.toRadians((Double) place.get("longitude"));
            double a = Math.pow(Math.sin((la - Math.toRadians(lat)) / 2), 2) + Math.cos(la) * Math.cos(Math.toRadians(lat))
                    * Math.pow(Math.sin((lo - Math.toRadians(lng)) / 2), 2);
            if (2 * 6371000 * Math.asin(Math.sqrt(a)) <= distance) return true;
        }
        return false;
    }

    private Object mySkills(Req r) {
        User me = r.user();
        List<Object> list = new ArrayList<>();
        for (Skill s : skills.values()) if (s.user == me) list.add(skill(s, me));
        return list;
    }

    private Object postSkill(Req r) {
        User me = r.user();
        Map<String, Object> e = new LinkedHashMap<>();
        boolean known = false;
        for (Category c : categories) known |= ("" + c.id).equals(r.s("category_id"));
        if (!known) err(e, "category_id", FORMAT);
        if (blank(r.s("title"))) err(e, "title", REQUIRED);
        if (r.s("description") == null) err(e, "description", REQUIRED);
        if (!"0".equals(r.s("location_type")) && !"1".equals(r.s("location_type"))) err(e, "location_type", FORMAT);
        if (r.s("hidden") != null && !r.s("hidden").matches("[01]")) err(e, "hidden", FORMAT);
        valid(e);
        Skill s = new Skill();
        s.id = ++seq;
        s.user = me;
        s.categoryId = Integer.parseInt(r.s("category_id"));
        s.title = r.s("title");
        s.description = r.s("description");
        s.locationType = Integer.parseInt(r.s("location_type"));
        s.hidden = "1".equals(r.s("hidden")) ? 1 : 0;
        s.createdAt = s.updatedAt = now();
        skills.put(s.id, s);
        return skill(s, me);
    }

    private Object putSkill(Req r) {
        Skill s = own(r);
        if (r.s("hidden") != null && !r.s("hidden").matches("[01]")) valid(err(new HashMap<String, Object>(), "hidden", FORMAT));
        if (r.s("hidden") != null) s.hidden = Integer.parseInt(r.s("hidden"));
        s.updatedAt = now();
        return skill(s, s.user);
    }

    private Object postLocation(Req r) {
        Skill s = own(r);
        if (blank(r.s("title"))) valid(err(new HashMap<String, Object>(), "title", REQUIRED));
        String distance = r.s("distance");
        Map<String, Object> place = obj("id", ++seq, "title", r.s("title"),
                "address", r.s("address") != null ? r.s("address") : "",
                "latitude", number(r.s("latitude")), "longitude", number(r.s("longitude")),
                "distance", distance == null ? null : Math.round(number(distance)));
        s.locations.add(place);
        s.updatedAt = now();
        return place;
    }

    private Object postFile(Req r) {
        Skill s = own(r);
        Map<String, Object> file = store(r.file());
        file.put("model_type", "skill");
        file.put("model_id", s.id);
        s.files.add(file);
        s.updatedAt = now();
        return file;
    }

    /** Keeps the bytes, served back at the file's absolute path. */
    private Map<String, Object> store(Blob blob) {
        int id = ++seq;
        files.put(id, blob);
        // path_thumbnail repeats the full file's URL because no smaller copy is made, so clients
        // load the whole upload wherever they expect a thumbnail.
        return obj("id", id, "original_name", blob.name, "path", base + "files/" + id,
                "path_thumbnail", base + "files/" + id, "created_at", now());
    }

    private Skill skill(int id) {
        return found(skills.get(id));
    }

    /** The caller's own skill of the path. */
    private Skill own(Req r) {
        User me = r.user();
        Skill s = skill(r.id());
        if (s.user != me) throw fail(403, "Доступ запрещён");
        return s;
    }

    /** The skill as the viewer sees it: offers are the viewer's offers to it (none if null). */
    private Map<String, Object> skill(Skill s, User viewer) {
        List<Object> mine = new ArrayList<>();
        for (Offer o : offers.values()) if (viewer != null && o.acceptor == s && o.initiator.user == viewer) mine.add(offer(o));
        return obj("id", s.id, "category_id", s.categoryId, "user_id", s.user.id, "title", s.title,
                "description", s.description, "location_type", s.locationType, "hidden", s.hidden,
                "created_at", s.createdAt, "updated_at", s.updatedAt, "files", s.files, "offers", mine,
                "locations", s.locations);
    }

    // ---- offers and deals

    private Object postOffer(Req r) {
        User me = r.user();
        Skill acceptor = skill(Integer.parseInt(r.s("acceptor_skill_id")));
        Skill initiator = skill(Integer.parseInt(r.s("initiator_skill_id")));
        if (initiator.user != me) throw fail(403, "Доступ запрещён");
        if (acceptor.user == me) throw fail(422, "Нельзя предложить обмен самому себе");
        for (Offer o : offers.values()) if (o.acceptor == acceptor && o.initiator == initiator) return offer(o);
        Offer o = new Offer();
        o.id = ++seq;
        o.acceptor = acceptor;
        o.initiator = initiator;
        o.createdAt = now();
        offers.put(o.id, o);
        return offer(o);
    }

    private Object deleteOffer(Req r) {
        User me = r.user();
        Offer o = found(offers.get(r.id()));
        if (o.acceptor.user != me && o.initiator.user != me) throw fail(403, "Доступ запрещён");
        offers.remove(o.id);
        return obj();
    }

    /** The caller's offers: those it made (initiator) or those made to its skills (acceptor). */
    private Object myOffers(User me, boolean initiator) {
        List<Object> list = new ArrayList<>();
        for (Offer o : offers.values()) if ((initiator ? o.initiator : o.acceptor).user == me) list.add(offer(o));
        return list;
    }

    private Map<String, Object> offer(Offer o) {
        return obj("id", o.id, "acceptor_skill_id", o.acceptor.id, "initiator_skill_id", o.initiator.id,
                "created_at", o.createdAt, "acceptor_skill", skill(o.acceptor, null), "initiator_skill", skill(o.initiator, null));
    }

    /** The acceptor accepts an offer: it leaves both offer lists and becomes a deal. */
    private Object postDeal(Req r) {
        User me = r.user();
        Offer o = found(offers.get(Integer.parseInt(r.s("exchange_offer_id"))));
        if (o.acceptor.user != me) throw fail(403, "Доступ запрещён");
        offers.remove(o.id);
        Deal d = new Deal();
        d.id = ++seq;
        d.acceptor = o.acceptor;
        d.initiator = o.initiator;
        d.status.put(d.acceptor, "accepted");
        d.status.put(d.initiator, "accepted");
        d.createdAt = d.updatedAt = now();
        deals.put(d.id, d);
        return deal(d, me);
    }

    /** other_skill_status is the caller's word on the other side's skill. */
    private Object putDeal(Req r) {
        User me = r.user();
        Deal d = found(deals.get(r.id()));
        if (d.acceptor.user != me && d.initiator.user != me) throw fail(403, "Доступ запрещён");
        String status = r.s("other_skill_status");
        if (status == null || !status.matches("accepted|completed|canceled")) {
            valid(err(new HashMap<String, Object>(), "other_skill_status", FORMAT));
        }
        d.status.put(d.acceptor.user == me ? d.initiator : d.acceptor, status);
        d.updatedAt = now();
        return deal(d, me);
    }

    private Object myDeals(Req r) {
        User me = r.user();
        List<Object> list = new ArrayList<>();
        for (Deal d : deals.values()) if (d.acceptor.user == me || d.initiator.user == me) list.add(deal(d, me));
        return list;
    }

    /** The deal from the viewer's side; contragent is the other user. */
    private Map<String, Object> deal(Deal d, User me) {
        Skill mine = d.acceptor.user == me ? d.acceptor : d.initiator, other = mine == d.acceptor ? d.initiator : d.acceptor;
        return obj("id", d.id, "my_skill", skill(mine, null), "other_skill", skill(other, null),
                "my_skill_status", d.status.get(mine), "other_skill_status", d.status.get(other),
                "created_at", d.createdAt, "updated_at", d.updatedAt, "contragent", user(other.user));
    }

    // ---- HTTP

    private interface Action {
        Object run(Req r) throws IOException;
    }

    private void on(String route, Action action) {
        routes.put(Pattern.compile(route.replace("{id}", "(\\d+)")), action);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object result;
        try {
            String key = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath().substring(1);
            Action action = null;
            Matcher m = null;
            for (Map.Entry<Pattern, Action> route : routes.entrySet()) {
                m = route.getKey().matcher(key);
                if (m.matches()) {
                    action = route.getValue();
                    break;
                }
            }
            if (action == null) throw fail(404, "Не найдено");
            result = action.run(new Req(ex, m));
            if (!(result instanceof Blob)) result = GSON.toJson(result);
        } catch (Fail f) {
            code = f.code;
            result = GSON.toJson(f.body);
        } catch (NumberFormatException x) {
            code = 422;
            result = GSON.toJson(obj("message", FORMAT));
        } catch (RuntimeException x) {
            x.printStackTrace();
            code = 500;
            result = GSON.toJson(obj("message", x.toString()));
        }
        byte[] out;
        if (result instanceof Blob) {
            Blob blob = (Blob) result;
            String type = URLConnection.guessContentTypeFromName(blob.name);
            ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            out = blob.data;
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            out = result.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** A request: the path's match, its query and form or multipart fields, and the caller. */
    private final class Req {
        final HttpExchange ex;
        final Matcher m;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Blob> parts = new HashMap<>();

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.ex = ex;
            this.m = m;
            form(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null) return;
            Matcher boundary = Pattern.compile("multipart/form-data;.*boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) multipart(body.toByteArray(), boundary.group(1));
            else if (type.startsWith("application/x-www-form-urlencoded")) form(body.toString("UTF-8"));
        }

        String s(String name) {
            return fields.get(name);
        }

        int id() {
            return Integer.parseInt(m.group(1));
        }

        /** The multipart part named file. */
        Blob file() {
            if (parts.get("file") == null) valid(err(new HashMap<String, Object>(), "file", REQUIRED));
            return parts.get("file");
        }

        /** The live session of the authorization header (Bearer access token), else 401. */
        Session session() {
            String header = ex.getRequestHeaders().getFirst("authorization");
            for (Session s : sessions) {
                if (header != null && header.equals("Bearer " + s.access) && now() < s.expiresAt) return s;
            }
            throw fail(401, "Требуется вход");
        }

        User user() {
            return session().user;
        }

        private void form(String text) throws IOException {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            // the first delimiter has no CRLF before it
            int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
            while (at >= -2) {
                int start = at + delimiter.length;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd);
                if (next < 0) return;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = attribute(head, "name"), filename = attribute(head, "filename");
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
                if (filename != null) parts.put(name, new Blob(filename, data));
                else fields.put(name, new String(data, StandardCharsets.UTF_8));
                at = next;
            }
        }
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A solid 8x8 PNG of the colour. */
    private static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 8; y++) {
                z.write(0);
                for (int x = 0; x < 8; x++) z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(12 + data.length).putInt(data.length).put(name).put(data)
                .putInt((int) crc.getValue()).array(), 0, 12 + data.length);
    }

    // ---- helpers

    private static final class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> body;

        Fail(int code, Map<String, Object> body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Fail fail(int code, String message) {
        return new Fail(code, obj("message", message));
    }

    private static <T> T found(T value) {
        if (value == null) throw fail(404, "Не найдено");
        return value;
    }

    private static Map<String, Object> err(Map<String, Object> errors, String field, String text) {
        errors.put(field, Collections.singletonList(text));
        return errors;
    }

    /** 422 with the field errors, if any. */
    private static void valid(Map<String, Object> errors) {
        if (!errors.isEmpty()) throw new Fail(422, obj("message", "Неверные данные", "errors", errors));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The values of a comma list, or null when the parameter is absent. */
    private static List<String> list(String s) {
        return s == null ? null : Arrays.asList(s.split(","));
    }

    /** The number, else 422 (through NumberFormatException). */
    private static double number(String s) {
        if (s == null) throw new NumberFormatException();
        return Double.parseDouble(s);
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> j = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) j.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return j;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- records

    private static final class Category {
        int id;
        Integer parent_id;
        String title, color, icon_path, background_path;
    }

    private static final class User {
        int id;
        String name, email, phone, password, gender, birthDate, picture, fcmToken, legalForm = "individual";
        final Set<String> social = new HashSet<>();
    }

    private static final class Session {
        int id;
        User user;
        String device, access, refresh;
        long createdAt, expiresAt;
    }

    private static final class Skill {
        int id, categoryId, locationType, hidden;
        User user;
        String title, description;
        long createdAt, updatedAt;
        final List<Map<String, Object>> files = new ArrayList<>(), locations = new ArrayList<>();
    }

    private static final class Offer {
        int id;
        Skill acceptor, initiator;
        long createdAt;
    }

    private static final class Deal {
        int id;
        Skill acceptor, initiator;
        final Map<Skill, String> status = new HashMap<>();
        long createdAt, updatedAt;
    }

    private static final class Blob {
        final String name;
        final byte[] data;

        Blob(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }
}
