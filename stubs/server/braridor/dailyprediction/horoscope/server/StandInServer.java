/*
 * Stand-in for the app's server, for tests and the start command (not app code). It serves the
 * calls of apicall/ApicallInterface that the screens make (shared/api.md) on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1:
 *
 *   StandInServer server = StandInServer.start();   // a free port, texts from DATA_FILE
 *   System.setProperty("braridor.base_url", server.url());   // "http://127.0.0.1:PORT"
 *   ...
 *   server.stop();
 *
 * Every reply is {"Data": ...} with the keys of the app's beans; a missing or bad parameter gets
 * 400 with {"Message": ...}, an unknown path 404, a wrong method 405. The numbers are computed
 * from the date of birth (month/day/year, "3/7/1990" or "03/07/1990") as Numerology.java states:
 *   psychic = digits of the day; ruling = all digits of the date; birth path = digits of day and
 *   month; life path = day, month and year each reduced, then summed and reduced; braridor
 *   (numerology) number = digits of the year; personal year = digits of day, month and the
 *   current year (GetNumerologyForYear: the prediction year); trait k = reduce(ruling + k - 1);
 * each sum reduced to 1-9 by summing digits again. The texts come from
 * stubs/server/numerology-data.txt, chosen by those numbers. A call that takes a number or a
 * dateOfBirth uses the number when given (1-9), else computes it from dateOfBirth; "" counts as
 * not given. Daily and
 * weekly answers are dated from predictionDate, or today when it is not sent; weeks start on
 * Monday. Users (CreateAppUser, UpdateNumerologyProfile) and tokens live in memory only.
 */
package braridor.dailyprediction.horoscope.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToIntFunction;

public final class StandInServer {

    /** The data file, relative to the working directory (the project root under Maven). */
    public static final String DATA_FILE = "stubs/server/numerology-data.txt";

    private static final String V2 = "/api/NumerologyV2/";
    private static final List<String> POSTS = Arrays.asList("/api/App/CreateAppUser",
            "/api/App/AppStartUp", V2 + "UpdateNumerologyProfile");
    private static final List<String> GETS = Arrays.asList("CalculateNumerologyNumber",
            "CalculateYearNumber", "CalculatePsychicNumber", "CalculateLifePathNumber",
            "GetRulingNumber", "GetBirthPathNumerology", "GetNumerologyContentBriefSummary",
            "GetDailyNumerology", "GetWeeklyNumerology", "GetNumerologyForYear",
            "GetLoveCompatNumerology", "GetNumerologyLuck", "GetNumerologyProfile",
            "GetRulingNumberSumm", "GetNumerologyTraitSumm");
    private static final String[] NAMES = {"", "One", "Two", "Three", "Four", "Five", "Six",
            "Seven", "Eight", "Nine"};
    private static final String[] TRAITS = {"", "Orientation", "Spirit", "Articulation",
            "Individuality", "Ardent Wish", "Inner Self", "Equilibrium", "Sensibility"};
    private static final String[] LUCK = {"number", "colour", "gemstone", "element", "day"};
    private static final String[] LUCK_KEYS = {"BraridorLNumber", "BraridorLColor",
            "BraridorLGemstone", "BraridorLElement", "BraridorLDay"};
    private static final DateTimeFormatter DATE_STR =
            DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.ENGLISH);

    private final HttpServer http;
    private final Properties texts;
    private final AtomicInteger lastUserId = new AtomicInteger();
    private final Map<Integer, String[]> profiles = new ConcurrentHashMap<>(); // id -> name, dob
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>(); // token -> user id

    private StandInServer(HttpServer http, Properties texts) {
        this.http = http;
        this.texts = texts;
    }

    /** Starts on 127.0.0.1 at a free port with the texts of DATA_FILE. */
    public static StandInServer start() throws IOException {
        Properties texts = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            texts.load(in);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StandInServer server = new StandInServer(http, texts);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT", for the system property braridor.base_url. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** {Name, DateOfBirth} as the last UpdateNumerologyProfile for this user sent them, or null. */
    public String[] profile(int appUserId) {
        String[] kept = profiles.get(appUserId);
        return kept == null ? null : kept.clone();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            boolean post = POSTS.contains(path);
            if (!post && !(path.startsWith(V2) && GETS.contains(path.substring(V2.length())))) {
                throw new HttpError(404, "No such call: " + path);
            }
            if (!method.equals(post ? "POST" : "GET")) {
                throw new HttpError(405, path + " takes " + (post ? "POST" : "GET"));
            }
            Map<String, String> params = parseForm(post ? form : exchange.getRequestURI().getRawQuery());
            body = "{\"Data\":" + answer(path, params) + "}";
        } catch (HttpError e) {
            status = e.status;
            body = obj("Message", e.getMessage()).text;
        } catch (RuntimeException e) {
            status = 500;
            body = obj("Message", "Stand-in server error: " + e).text;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Json answer(String path, Map<String, String> p) {
        switch (path) {
            case "/api/App/CreateAppUser":
                return createAppUser(p);
            case "/api/App/AppStartUp":
                return appStartUp(p);
            case V2 + "UpdateNumerologyProfile":
                return updateProfile(p);
            case V2 + "CalculateNumerologyNumber":
                return calculated(p, "BraridorNumberId", Numerology::braridor);
            case V2 + "CalculateYearNumber":
                return calculated(p, "YearNumberId", d -> Numerology.personalYear(d, LocalDate.now().getYear()));
            case V2 + "CalculatePsychicNumber":
                return calculated(p, "PsychicNumberId", Numerology::psychic);
            case V2 + "CalculateLifePathNumber":
                return calculated(p, "LifePathNumberId", Numerology::lifePath);
            case V2 + "GetRulingNumber":
                return calculated(p, "RulingNumberId", Numerology::ruling);
            case V2 + "GetBirthPathNumerology": {
                int n = numberOrDate(p, "birthPathNumberId", Numerology::birthPath);
                return arr(obj("BirthPathNumberId", n, "BirthPathNumberName", NAMES[n],
                        "Prediction", text("birthpath." + n)));
            }
            case V2 + "GetNumerologyContentBriefSummary": {
                int n = number(p, "number");
                String category = required(p, "CategoryId");
                if (!category.equals("1") && !category.equals("2")) {
                    throw new HttpError(400, "CategoryId must be 1 (braridor number) or 2 (life path)");
                }
                return arr(obj("Number", n, "CategoryId", Integer.parseInt(category),
                        "Description", text("content." + category + "." + n)));
            }
            case V2 + "GetDailyNumerology":
                return predictions(p, "daily", "Yesterday", "Today", "Tomorrow");
            case V2 + "GetWeeklyNumerology":
                return predictions(p, "weekly", "PreviousWeek", "CurrentWeek");
            case V2 + "GetNumerologyForYear":
                return forYear(p);
            case V2 + "GetLoveCompatNumerology": {
                int n = numberOrDate(p, "psychicNumberId", Numerology::psychic);
                return arr(obj("PsychicNumberId", n, "PsychicNumberName", NAMES[n],
                        "Prediction", text("love." + n)));
            }
            case V2 + "GetNumerologyLuck": {
                int n = numberOrDate(p, "rulingNumberId", Numerology::ruling);
                return arr(luck(n, "RulingNumberId", n, "RulingNumberName", NAMES[n]));
            }
            case V2 + "GetNumerologyProfile":
                return profile(p);
            case V2 + "GetRulingNumberSumm":
                return arr(rulingSummary(numberOrDate(p, "rulingNumberId", Numerology::ruling),
                        dayOfBirth(p)));
            case V2 + "GetNumerologyTraitSumm":
                return traits(p);
            default:
                throw new HttpError(404, "No such call: " + path);
        }
    }

    // ---- the calls ----

    /** {DateofBirth, key: the number of dateOfBirth}. */
    private static Json calculated(Map<String, String> p, String key, ToIntFunction<LocalDate> sum) {
        return obj("DateofBirth", required(p, "dateOfBirth"), key, sum.applyAsInt(dateOfBirth(p, true)));
    }

    private Json createAppUser(Map<String, String> p) {
        String deviceId = required(p, "DeviceId");
        int appId = integer(p, "AppId");
        int id = lastUserId.incrementAndGet();
        String token = newToken(id);
        Json phone = obj("PhoneDeviceId", id, "DeviceId", deviceId, "DeviceType", p.get("DeviceType"));
        Json user = obj("AppUserId", id, "GcmRegistrationId", p.get("GcmRegistrationId"),
                "TimeZoneOffset", p.get("TimeZoneOffset"), "ModifiedDate", now(),
                "PhoneDevice", phone, "App", obj("AppId", appId));
        return obj("AccessToken", token, "AppUser", user);
    }

    /** Swaps the sent token (if any) for a fresh one; an unknown token belongs to user 0. */
    private Json appStartUp(Map<String, String> p) {
        String old = optional(p, "Token");
        Integer known = old == null ? null : tokens.remove(old);
        int userId = known == null ? 0 : known;
        int version = optional(p, "InstalledVersionCode") == null ? 0 : integer(p, "InstalledVersionCode");
        Json force = obj("InstalledVersionCode", version, "LatestVersionCode", version,
                "IsForceUpdate", false, "IsOptionalUpdate", false);
        Json push = obj("AppPushNotificationSubscrId", userId, "AppUserId", userId,
                "PushNotificationId", 1, "IsActive", true, "ModifiedDate", now(), "Time", "");
        return obj("RefereshToken", obj("RefreshedToken", newToken(userId)), "ForceUpdate", force,
                "PushNotificationSubscr", push);
    }

    private Json updateProfile(Map<String, String> p) {
        int id = integer(p, "AppUserId");
        String name = required(p, "Name");
        String dob = required(p, "DateOfBirth");
        LocalDate date = parseDate(dob, "DateOfBirth");
        profiles.put(id, new String[] {name, dob});
        return obj("AppUserId", id, "Name", name, "DateOfBirth", dob,
                "RulingNumberId", Numerology.ruling(date), "PsychicNumberId", Numerology.psychic(date),
                "YearNumberId", Numerology.personalYear(date, LocalDate.now().getYear()),
                "BirthPathNumberId", Numerology.birthPath(date));
    }

    /**
     * Daily: yesterday, today (Frequency "") and tomorrow of predictionDate (default today).
     * Weekly: the previous and the current week of it, each dated by its Monday.
     */
    private Json predictions(Map<String, String> p, String kind, String... periods) {
        int n = number(p, "rulingNumberId");
        LocalDate base = predictionDate(p);
        Json[] list = new Json[periods.length];
        for (int i = 0; i < periods.length; i++) {
            LocalDate date = kind.equals("daily") ? base.plusDays(i - 1)
                    : base.with(DayOfWeek.MONDAY).minusWeeks(1 - i);
            list[i] = obj("BraridorId", n * 10 + i + 1, "RulingNumberId", n, "RulingNumberName", NAMES[n],
                    "Frequency", periods[i].equals("Today") ? "" : periods[i], "CmsFrequencyName", periods[i],
                    "PredictionDate", obj("DateStr", DATE_STR.format(date)),
                    "Prediction", text(kind + "." + periods[i] + "." + n));
        }
        return arr(list);
    }

    private Json forYear(Map<String, String> p) {
        int year = optional(p, "predictionYear") == null ? LocalDate.now().getYear()
                : integer(p, "predictionYear");
        if (year < 1 || year > 9999) {
            throw new HttpError(400, "predictionYear must be a year");
        }
        int n = numberOrDate(p, "yearNumberId", d -> Numerology.personalYear(d, year));
        return arr(obj("YearBraridorId", year * 10 + n, "PredictionYear", year, "YearNumberId", n,
                "YearNumberName", NAMES[n], "Prediction", text("year." + n).replace("{year}", "" + year)));
    }

    private Json profile(Map<String, String> p) {
        int birthPath = number(p, "birthPathNumberId");
        int ruling = number(p, "rulingNumberId");
        int psychic = number(p, "psychicNumberId");
        return obj("RullingNumberSummary", rulingSummary(ruling, null),
                "LoveCompatBraridor", obj("PsychicNumberId", psychic, "PsychicNumberName", NAMES[psychic],
                        "Prediction", text("love." + psychic)),
                "BirthPathBraridor", obj("BirthPathNumberId", birthPath, "BirthPathNumberName",
                        NAMES[birthPath], "Prediction", text("birthpath." + birthPath)),
                "BraridorLuckSummary", luck(ruling, "RulingNumberId", ruling, "RulingNumberName", NAMES[ruling]));
    }

    private Json rulingSummary(int n, Integer dayOfBirth) {
        return obj("RulingNumberId", n, "RulingNumberName", NAMES[n], "DayOfBirth", dayOfBirth,
                "Prediction", text("ruling." + n), "RulingBirthPrediction", text("rulingbirth." + n),
                "BraridorLuckyColor", text("luck.colour." + n), "BraridorLuckyDay", text("luck.day." + n),
                "BraridorLuckyElement", text("luck.element." + n),
                "BraridorLuckyGemstone", text("luck.gemstone." + n));
    }

    /** dayOfBirth (a day 1-31, or a date whose day is taken), else the day of dateOfBirth, else null. */
    private static Integer dayOfBirth(Map<String, String> p) {
        String text = optional(p, "dayOfBirth");
        if (text == null) {
            LocalDate date = dateOfBirth(p, false);
            return date == null ? null : date.getDayOfMonth();
        }
        LocalDate date = Numerology.parseDate(text);
        Integer day = date != null ? Integer.valueOf(date.getDayOfMonth()) : parseIntOrNull(text);
        if (day == null || day < 1 || day > 31) {
            throw new HttpError(400, "dayOfBirth must be a day 1-31 or a month/day/year date");
        }
        return day;
    }

    private Json traits(Map<String, String> p) {
        int ruling = numberOrDate(p, "rulingNumberId", Numerology::ruling);
        Json[] list = new Json[8];
        for (int k = 1; k <= 8; k++) {
            int t = Numerology.trait(ruling, k);
            list[k - 1] = obj("BraridorTraitDescId", k * 10 + t, "RulingNumberId", ruling,
                    "RulingNumberName", NAMES[ruling], "BraridorTraitId", k, "BraridorTraitName", TRAITS[k],
                    "BraridorTraitNumber", t, "Prediction", text("trait." + k + "." + t));
        }
        return arr(list);
    }

    /** An object of the given key, value pairs followed by the five luck values of number n. */
    private Json luck(int n, Object... first) {
        List<Object> pairs = new ArrayList<>(Arrays.asList(first));
        for (int i = 0; i < LUCK.length; i++) {
            pairs.add(LUCK_KEYS[i]);
            pairs.add(text("luck." + LUCK[i] + "." + n));
        }
        return obj(pairs.toArray());
    }

    // ---- parameters ----

    /** The trimmed value, or null when missing or empty. */
    private static String optional(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static String required(Map<String, String> p, String name) {
        String value = optional(p, name);
        if (value == null) {
            throw new HttpError(400, "Missing " + name);
        }
        return value;
    }

    private static int integer(Map<String, String> p, String name) {
        Integer value = parseIntOrNull(required(p, name));
        if (value == null) {
            throw new HttpError(400, name + " must be a whole number");
        }
        return value;
    }

    private static int number(Map<String, String> p, String name) {
        int value = integer(p, name);
        if (value < 1 || value > 9) {
            throw new HttpError(400, name + " must be 1-9");
        }
        return value;
    }

    /** The number sent as `name`, else computed from dateOfBirth; 400 when neither is given. */
    private static int numberOrDate(Map<String, String> p, String name, ToIntFunction<LocalDate> sum) {
        LocalDate date = dateOfBirth(p, false); // checked even when the number is given
        if (optional(p, name) != null) {
            return number(p, name);
        }
        if (date == null) {
            throw new HttpError(400, "Missing " + name + " or dateOfBirth");
        }
        return sum.applyAsInt(date);
    }

    private static LocalDate dateOfBirth(Map<String, String> p, boolean needed) {
        String text = needed ? required(p, "dateOfBirth") : optional(p, "dateOfBirth");
        return text == null ? null : parseDate(text, "dateOfBirth");
    }

    private static LocalDate predictionDate(Map<String, String> p) {
        String text = optional(p, "predictionDate");
        return text == null ? LocalDate.now() : parseDate(text, "predictionDate");
    }

    private static LocalDate parseDate(String text, String name) {
        LocalDate date = Numerology.parseDate(text);
        if (date == null) {
            throw new HttpError(400, name + " must be a real month/day/year date, not " + text);
        }
        return date;
    }

    private static Integer parseIntOrNull(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new HttpError(400, "Badly encoded parameter: " + text);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- texts, tokens ----

    private String text(String key) {
        String value = texts.getProperty(key);
        if (value == null) {
            throw new IllegalStateException("No text " + key + " in " + DATA_FILE);
        }
        return value;
    }

    private String newToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    private static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    // ---- JSON ----

    /** A piece of JSON text. */
    private static final class Json {
        final String text;

        Json(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /** An object from key, value pairs; a value is a Json, number, boolean, null or string. */
    private static Json obj(Object... keysAndValues) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append(quote((String) keysAndValues[i])).append(':');
            Object value = keysAndValues[i + 1];
            if (value == null || value instanceof Json || value instanceof Number || value instanceof Boolean) {
                sb.append(value);
            } else {
                sb.append(quote(value.toString()));
            }
        }
        return new Json(sb.append('}').toString());
    }

    private static Json arr(Json... items) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.length; i++) {
            sb.append(i == 0 ? "" : ",").append(items[i].text);
        }
        return new Json(sb.append(']').toString());
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
