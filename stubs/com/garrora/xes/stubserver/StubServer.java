/*
 * Stand-in for the app's server (the /backstage/xes/... calls, the images its data names, the recorded lessons' media
 * and the customer-service page): the JDK's HttpServer on 127.0.0.1, its goods and cart in data.json beside this file, its state (cart,
 * reservations) in memory. Every answer is worked out from the request and that data. New endpoints: a post(path, …) line below.
 *   people: java -cp <class path> com.garrora.xes.stubserver.StubServer [port]   (README)
 *   tests:  StubServer.start(0) on a free port, url(), stop()
 */
package com.garrora.xes.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class StubServer {
    /** Answers a POST: its JSON body and this server's address (http://host:port) give the whole answer. */
    public interface Endpoint {
        JsonObject answer(JsonObject body, String base);
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /** The data file's contents; the state below starts from it. */
    private final JsonObject data;
    private final List<JsonObject> cart = new ArrayList<>();
    private final Set<String> reservations = new HashSet<>();
    private final Set<String> images = new HashSet<>();
    private JsonObject privacySwitch;
    /** The classroom's answers as they came, and the collect ids committed. */
    private final List<JsonObject> answers = new ArrayList<>();
    private final Map<String, JsonArray> collected = new HashMap<>();

    private StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        data.getAsJsonArray("cart").forEach(item -> cart.add(item.getAsJsonObject()));
        privacySwitch = data.getAsJsonObject("privacySwitch").deepCopy();
        collectImages(data);
        post("/backstage/xes/goods/v1/detail", this::goodsDetail);
        post("/backstage/xes/goods/v1/list", this::goodsList);
        post("/backstage/xes/goods/v1/reservation", this::reservation);
        post("/backstage/xes/order/v1/cart/count", (body, base) -> ok(cart.size(), "ok"));
        post("/backstage/xes/order/v1/order/list", (body, base) -> ok(orderList(), "ok"));
        post("/backstage/xes/order/v1/regist/currentAmount", this::currentAmount);
        post("/backstage/xes/regist/v1/cancel", this::cancel);
        post("/backstage/xes/home/v1/floors", this::homeFloors);
        post("/backstage/xes/home/v1/floor/more", this::homeFloorMore);
        post("/backstage/xes/user/v1/area/list", this::areas);
        post("/backstage/xes/user/v1/setting/catalogue", (body, base) -> ok(data.get("settingCatalogue"), "ok"));
        post("/backstage/xes/user/v1/privacy/switch", (body, base) -> ok(privacySwitch, "ok"));
        post("/backstage/xes/user/v1/privacy/switch/update", this::updatePrivacySwitch);
        post("/backstage/xes/curriculum/v2/search/searchCondition", this::yearAndTerm);
        post("/backstage/xes/playback/v1/lesson", this::playback);
        post("/backstage/xol/interaction/v1/answer", this::answer);
        post("/backstage/xol/interaction/v1/informationCollect/commit", this::collectCommit);
        post("/backstage/xol/interaction/v1/informationCollect/revert", (body, base) -> collectRevert());
        post("/backstage/xes/teacher/info", this::teacherInfo);
        post("/backstage/xes/curriculum/v2/class/condition/list", this::teacherClasses);
        post("/backstage/xes/course/v1/evaluate/getEvaluateList", this::evaluations);
        post("/backstage/xes/teacher/v1/praiseImg/list", this::praise);
        post("/backstage/xes/home/v1/subject/page", this::subjectPage);
        post("/backstage/xes/home/v1/subjects", this::subjects);
        post("/backstage/xes/home/v1/grades", (body, base) -> ok(data.get("grades"), "ok"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on [port]; 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void post(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** How many requests came for [path]. */
    public int hits(String path) {
        AtomicInteger n = hits.get(path);
        return n == null ? 0 : n.get();
    }

    private static JsonObject ok(Object data, String msg) {
        JsonObject answer = refuse(0, msg);
        answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    private static JsonObject refuse(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The goods of the data file with this id, its image paths made whole URLs; null if there is none. */
    private JsonObject goods(String goodsId, String base) {
        JsonObject goods = find(data.getAsJsonArray("goods"), "goodsId", goodsId);
        return goods == null ? null : absolute(goods.deepCopy(), base).getAsJsonObject();
    }

    private JsonObject goodsDetail(JsonObject body, String base) {
        JsonObject goods = goods(text(body, "goodsId"), base);
        return goods == null ? refuse(404, "课程不存在或已下架") : ok(goods, "ok");
    }

    /** The goods matching every filter the request gives, in pages of pageSize; page counts from 1. */
    private JsonObject goodsList(JsonObject body, String base) {
        Set<String> years = new HashSet<>();
        if (body.has("years") && body.get("years").isJsonArray()) {
            body.getAsJsonArray("years").forEach(year -> years.add(year.getAsString()));
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (matches(body, goods, "gradeId") && matches(body, goods, "subjectId") && matches(body, goods, "termId")
                    && matches(body, goods, "contentClassify") && (years.isEmpty() || years.contains(text(goods, "year")))) {
                found.add(goods);
            }
        }
        int page = Math.max(1, number(body, "page", 1));
        int size = Math.max(1, number(body, "pageSize", 10));
        JsonObject result = new JsonObject();
        result.add("list", absolute(GSON.toJsonTree(page(found, page, size)), base));
        result.addProperty("noMore", page * size >= found.size());
        result.addProperty("total", found.size());
        return ok(result, "ok");
    }

    /** Keeps a reservation per goods; a second one for the same goods is refused. */
    private JsonObject reservation(JsonObject body, String base) {
        String goodsId = text(body, "goodsId");
        if (goods(goodsId, base) == null) {
            return refuse(404, "课程不存在或已下架");
        }
        if (!reservations.add(goodsId)) {
            return refuse(409, "您已预约过该课程，请勿重复预约");
        }
        return ok(goodsId, "预约成功");
    }

    /** The cart as the order list: one entry whose one group holds every class; no entry for an empty cart. */
    private List<JsonObject> orderList() {
        if (cart.isEmpty()) {
            return List.of();
        }
        JsonObject group = new JsonObject();
        group.add("items", GSON.toJsonTree(cart));
        JsonObject order = new JsonObject();
        order.add("orderGroupData", GSON.toJsonTree(List.of(group)));
        return List.of(order);
    }

    /**
     * What the ticked stages cost: each payable stage of a cart class the request names, less its lessons already
     * given (the request's replay count), at price / lessonCount a lesson. A class named among the unclaimed
     * coupons takes its coupon's discount off its own amount, never more than that amount.
     */
    private JsonObject currentAmount(JsonObject body, String base) {
        Set<String> couponClasses = new HashSet<>();
        array(body, "unclaimedCouponClassIds").forEach(id -> couponClasses.add(id.getAsString()));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        for (JsonElement element : array(body, "classInfos")) {
            JsonObject info = element.getAsJsonObject();
            JsonObject cartClass = cartClass(text(info, "classId"));
            if (cartClass == null) {
                continue;
            }
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement ticked : array(info, "stageInfos")) {
                JsonObject stage = stage(cartClass, number(ticked.getAsJsonObject(), "stagesNum", -1));
                if (stage != null && (!stage.has("payable") || stage.get("payable").getAsBoolean())) {
                    int lessons = number(stage, "lessonCount", 1);
                    int paid = Math.max(0, lessons - number(ticked.getAsJsonObject(), "replayCourseCount", 0));
                    amount = amount.add(new BigDecimal(text(stage, "price")).multiply(BigDecimal.valueOf(paid))
                            .divide(BigDecimal.valueOf(lessons), 2, RoundingMode.HALF_UP));
                }
            }
            JsonObject coupon = cartClass.getAsJsonObject("coupon");
            if (coupon != null && number(coupon, "unclaimedCount", 0) > 0 && couponClasses.contains(text(info, "classId"))) {
                discount = discount.add(amount.min(new BigDecimal(text(coupon, "discount"))));
            }
            total = total.add(amount);
        }
        JsonObject result = new JsonObject();
        result.addProperty("payAmount", total.subtract(discount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        result.addProperty("discountAmount", discount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return ok(result, "ok");
    }

    /** Takes the class out of the cart. */
    private JsonObject cancel(JsonObject body, String base) {
        String classId = text(body, "classId");
        return cart.removeIf(c -> Objects.equals(text(c, "classId"), classId))
                ? ok(classId, "删除成功") : refuse(404, "购物车中没有该班级");
    }

    /**
     * The home page for the request's grade: the data file's floors whose gradeId (where they name one) is that
     * grade, in order, as rows and values by floor id; a paged floor (one with a pageSize) gives its first page.
     */
    private JsonObject homeFloors(JsonObject body, String base) {
        JsonObject home = data.getAsJsonObject("home");
        JsonArray rows = new JsonArray();
        JsonObject values = new JsonObject();
        for (JsonElement element : home.getAsJsonArray("floors")) {
            JsonObject floor = element.getAsJsonObject();
            if (floor.has("gradeId") && !matches(body, floor, "gradeId")) {
                continue;
            }
            JsonObject row = floor.deepCopy();
            row.remove("value");
            row.remove("pageSize");
            row.remove("gradeId");
            rows.add(row);
            values.add(text(floor, "floorId"), floor.has("pageSize") ? floorPage(floor, 1) : floor.get("value"));
        }
        JsonObject result = new JsonObject();
        result.add("homeFloorEnableKeys", rows);
        result.add("homeFloorValues", values);
        result.add("liveBean", home.get("liveBean"));
        return ok(absolute(result, base), "ok");
    }

    /** Page [page] (from 1) of the paged floor the request names. */
    private JsonObject homeFloorMore(JsonObject body, String base) {
        JsonObject floor = find(data.getAsJsonObject("home").getAsJsonArray("floors"), "floorId", text(body, "floorId"));
        return floor == null || !floor.has("pageSize") ? refuse(404, "楼层不存在")
                : ok(absolute(floorPage(floor, Math.max(1, number(body, "page", 1))), base), "ok");
    }

    /** {page, noMore, cardList} of the floor's cards, pageSize a page. */
    private static JsonObject floorPage(JsonObject floor, int page) {
        List<JsonElement> cards = new ArrayList<>();
        floor.getAsJsonObject("value").getAsJsonArray("cardList").forEach(cards::add);
        int size = number(floor, "pageSize", 10);
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("noMore", page * size >= cards.size());
        result.add("cardList", GSON.toJsonTree(page(cards, page, size)));
        return result;
    }

    /** The teacher whose "id" (a main teacher) or "tutorId" (a tutor) is the one asked for. */
    private JsonObject teacherInfo(JsonObject body, String base) {
        String key = body.has("id") ? "id" : "tutorId";
        JsonObject teacher = find(array(data, "teachers"), key, text(body, key));
        return teacher == null ? refuse(404, "老师不存在") : ok(absolute(teacher.deepCopy(), base), "ok");
    }

    /** The class cards with a teacher whose teacherEmpNo is among the request's filterItem.teachers. */
    private JsonObject teacherClasses(JsonObject body, String base) {
        JsonObject filter = body.has("filterItem") ? body.getAsJsonObject("filterItem") : new JsonObject();
        Set<String> wanted = new HashSet<>();
        array(filter, "teachers").forEach(empNo -> wanted.add(empNo.getAsString()));
        JsonArray found = new JsonArray();
        for (JsonElement card : array(data, "classes")) {
            for (JsonElement teacher : array(card.getAsJsonObject(), "teachers")) {
                if (wanted.contains(text(teacher.getAsJsonObject(), "teacherEmpNo"))) {
                    found.add(card.deepCopy());
                    break;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("classList", absolute(found, base));
        return ok(result, "ok");
    }

    /**
     * The evaluations of the request's teacherIds (of its tagId where given): their count, average score, how often
     * each tag was given, and the page pageIndex (from 1) of pageSize of them.
     */
    private JsonObject evaluations(JsonObject body, String base) {
        Set<String> teachers = new HashSet<>();
        array(body, "teacherIds").forEach(id -> teachers.add(id.getAsString()));
        String tag = text(body, "tagId");
        List<JsonObject> found = new ArrayList<>();
        Map<String, Integer> tags = new java.util.LinkedHashMap<>();
        double sum = 0;
        for (JsonElement element : array(data, "evaluations")) {
            JsonObject evaluation = element.getAsJsonObject();
            boolean tagged = tag == null || array(evaluation, "tags").contains(new JsonPrimitive(tag));
            if (teachers.contains(text(evaluation, "teacherId")) && tagged) {
                found.add(evaluation);
                sum += evaluation.get("score").getAsDouble();
                array(evaluation, "tags").forEach(t -> tags.merge(t.getAsString(), 1, Integer::sum));
            }
        }
        JsonArray tagItems = new JsonArray();
        tags.forEach((name, count) -> {
            JsonObject item = new JsonObject();
            item.addProperty("tagName", name);
            item.addProperty("tagCount", count);
            tagItems.add(item);
        });
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", found.size());
        result.addProperty("avgScore", found.isEmpty() ? 0 : Math.round(sum / found.size() * 10) / 10.0);
        result.add("evaluateTags", tagItems);
        result.add("evaluateList", GSON.toJsonTree(page(found, number(body, "pageIndex", 1), number(body, "pageSize", 10))));
        return ok(result, "ok");
    }

    /** The praise letters of the request's empNo, the page pageIndex (from 1) of pageSize of them. */
    private JsonObject praise(JsonObject body, String base) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement letter : array(data, "praise")) {
            if (Objects.equals(text(letter.getAsJsonObject(), "empNo"), text(body, "empNo"))) {
                found.add(letter.getAsJsonObject());
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", absolute(GSON.toJsonTree(page(found, number(body, "pageIndex", 1), number(body, "pageSize", 10))), base));
        return ok(result, "ok");
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * Math.max(1, size));
        return all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }

    /** The area tree (province, city, district); labelFirstLettersortType 1 orders every level by first letter. */
    private JsonObject areas(JsonObject body, String base) {
        JsonArray tree = data.getAsJsonArray("areas").deepCopy();
        if (number(body, "labelFirstLettersortType", 0) == 1) {
            sortByLetter(tree);
        }
        return ok(tree, "ok");
    }

    private static void sortByLetter(JsonArray areas) {
        List<JsonElement> sorted = new ArrayList<>();
        areas.forEach(sorted::add);
        sorted.sort(Comparator.comparing(area -> text(area.getAsJsonObject(), "labelFirstLetter")));
        for (int i = 0; i < sorted.size(); i++) {
            areas.set(i, sorted.get(i));
            sortByLetter(array(sorted.get(i).getAsJsonObject(), "children"));
        }
    }

    /** Keeps the user's privacy switches the request gives; a request without the handouts switch is refused. */
    private JsonObject updatePrivacySwitch(JsonObject body, String base) {
        JsonElement handouts = body.get("eleHandoutsSwitch");
        if (handouts == null || !handouts.isJsonPrimitive() || !handouts.getAsJsonPrimitive().isBoolean()) {
            return refuse(400, "参数错误");
        }
        privacySwitch.add("eleHandoutsSwitch", handouts);
        return ok(privacySwitch, "设置成功");
    }

    /** The years and terms the request's teachers teach in as its teacherType, latest first, each once. */
    private JsonObject yearAndTerm(JsonObject body, String base) {
        Set<String> teachers = new HashSet<>();
        array(body, "teachers").forEach(teacher -> teachers.add(teacher.getAsString()));
        Map<String, JsonObject> terms = new TreeMap<>(Comparator.reverseOrder());
        for (JsonElement element : data.getAsJsonArray("classTerms")) {
            JsonObject term = element.getAsJsonObject();
            if (teachers.contains(text(term, "teacherEmpNo")) && number(term, "teacherType", 0) == number(body, "teacherType", 0)) {
                JsonObject info = new JsonObject();
                info.addProperty("year", text(term, "year"));
                info.addProperty("term", text(term, "term"));
                info.addProperty("name", text(term, "name"));
                terms.put(text(term, "year") + "-" + text(term, "term"), info);
            }
        }
        JsonObject result = new JsonObject();
        result.add("yearAndTerm", GSON.toJsonTree(terms.values()));
        return ok(result, "ok");
    }

    private JsonObject lesson(String lessonId) {
        return find(array(data, "playback"), "lessonId", lessonId);
    }

    /** A recorded lesson: its video on this server and its interactions inside its length, in order of start. */
    private JsonObject playback(JsonObject body, String base) {
        JsonObject lesson = lesson(text(body, "lessonId"));
        if (lesson == null) {
            return refuse(404, "回放不存在");
        }
        JsonObject result = lesson.deepCopy();
        int duration = number(lesson, "duration", 0);
        List<JsonObject> points = new ArrayList<>();
        array(lesson, "points").forEach(point -> points.add(point.getAsJsonObject()));
        points.removeIf(point -> number(point, "start", 0) < 0 || number(point, "end", 0) > duration);
        points.sort((a, b) -> Integer.compare(number(a, "start", 0), number(b, "start", 0)));
        result.add("points", GSON.toJsonTree(points));
        result.addProperty("videoUrl", base + "/videos/" + text(lesson, "lessonId") + ".wav");
        return ok(result, "ok");
    }

    /**
     * A subject page: the data file's course groups with only the cards of the request's grade, subject and terms
     * (a filter the request leaves out takes every card); a group left without cards is dropped.
     */
    private JsonObject subjectPage(JsonObject body, String base) {
        Set<String> terms = new HashSet<>();
        array(body, "termIds").forEach(term -> terms.add(term.getAsString()));
        JsonArray groups = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("subjectGroups")) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            String cardsKey = group.has("modeCards") ? "modeCards" : "courseCards";
            JsonArray cards = new JsonArray();
            for (JsonElement card : array(group, cardsKey)) {
                JsonObject c = card.getAsJsonObject();
                if (matches(body, id(c, "grade"), "gradeId") && matches(body, id(c, "subject"), "subjectId")
                        && (terms.isEmpty() || terms.contains(text(id(c, "term"), "termId")))) {
                    cards.add(c);
                }
            }
            if (cards.size() > 0) {
                group.add(cardsKey, cards);
                groups.add(group);
            }
        }
        JsonObject result = new JsonObject();
        result.add("courseGroups", groups);
        result.addProperty("requestId", UUID.randomUUID().toString());
        result.addProperty("strategyInfo", text(data, "subjectStrategy"));
        return ok(absolute(result, base), "ok");
    }

    /** The data file's subjects that have courses for the request's grade (on its subject page). */
    private JsonObject subjects(JsonObject body, String base) {
        JsonArray found = new JsonArray();
        for (JsonElement subject : data.getAsJsonArray("subjects")) {
            JsonObject request = new JsonObject();
            request.add("gradeId", body.get("gradeId"));
            request.add("subjectId", subject.getAsJsonObject().get("subjectId"));
            if (subjectPage(request, base).getAsJsonObject("data").getAsJsonArray("courseGroups").size() > 0) {
                found.add(subject);
            }
        }
        return ok(absolute(found, base), "ok");
    }

    /** The id of the card's [key] ({id, name}) under the request's name for it: gradeId, subjectId or termId. */
    private static JsonObject id(JsonObject card, String key) {
        JsonObject named = new JsonObject();
        JsonElement info = card.get(key);
        if (info != null && info.isJsonObject()) {
            named.add(key + "Id", info.getAsJsonObject().get("id"));
        }
        return named;
    }

    private JsonObject cartClass(String classId) {
        return cart.stream().filter(c -> Objects.equals(text(c, "classId"), classId)).findFirst().orElse(null);
    }

    private static JsonObject stage(JsonObject cartClass, int stagesNum) {
        for (JsonElement stage : array(cartClass, "stages")) {
            if (number(stage.getAsJsonObject(), "stagesNum", -1) == stagesNum) {
                return stage.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first object of [array] whose [key] is [value]; null if there is none (or no value is asked for). */
    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (value != null && value.equals(text(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        Endpoint endpoint = endpoints.get(path);
        if ("POST".equals(exchange.getRequestMethod()) && endpoint != null) {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject answer = endpoint.answer(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), base);
            answer.addProperty("requestId", UUID.randomUUID().toString());
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (images.contains(path) && path.startsWith("/videos/")) {
            send(exchange, 200, "audio/wav", wav(1, 300 + (path.hashCode() & 0x1FF)));
        } else if (path.startsWith("/videos/") && lesson(path.substring(8).replace(".wav", "")) != null) {
            send(exchange, 200, "audio/wav", wav(number(lesson(path.substring(8).replace(".wav", "")), "duration", 0), 0));
        } else if (images.contains(path)) {
            send(exchange, 200, "image/png", image(path));
        } else if (path.equals("/selfService/")) {
            String course = String.valueOf(uri.getQuery()).replaceFirst(".*courseId=([\\w-]*).*|.*", "$1");
            String page = "<html><body><h3>在线客服</h3><p>" + course + "</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain 160x100 picture in a colour of its own path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        int colour = 0x808080 | (path.hashCode() & 0x7F7F7F);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 100; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Media for a video path (8 kHz 16-bit mono WAV, which the players play as the video): a data file's video is a
     * one-second tone whose pitch comes from its path, a recorded lesson's is its length of silence (pitch 0).
     */
    private static byte[] wav(int seconds, double pitch) {
        int rate = 8000;
        int size = rate * 2 * seconds;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        for (int i = 0; i < rate * seconds; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        return wav.array();
    }

    private void collectImages(JsonElement element) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> collectImages(entry.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectImages);
        } else if (element.isJsonPrimitive() && served(element.getAsString())) {
            images.add(element.getAsString());
        }
    }

    /** Turns every image or video path ("/images/…", "/videos/…") in [element] into a URL on this server. */
    private static JsonElement absolute(JsonElement element, String base) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> entry.setValue(absolute(entry.getValue(), base)));
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), base));
            }
        } else if (element.isJsonPrimitive() && served(element.getAsString())) {
            return new JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    /** Pictures ("/images/…") and videos ("/videos/…") of the data are served by this server. */
    private static boolean served(String value) {
        return value.startsWith("/images/") || value.startsWith("/videos/");
    }

    /** A filter the request gives (not null nor empty) must equal the goods' value. */
    private static boolean matches(JsonObject request, JsonObject goods, String key) {
        String wanted = text(request, key);
        return wanted == null || wanted.isEmpty() || wanted.equals(text(goods, key));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(JsonObject object, String key, int otherwise) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? otherwise : value.getAsInt();
    }

    /**
     * Keeps a classroom answer; its body (JSON text) may hold an answerList. Each answer with full marks (100)
     * earns a point, once per student and interaction (actId): a second answer to it earns none.
     */
    private JsonObject answer(JsonObject request, String base) {
        JsonElement inner = JsonParser.parseString(Objects.toString(text(request, "body"), "{}"));
        JsonObject body = inner.isJsonObject() ? inner.getAsJsonObject() : new JsonObject();
        String actId = text(body, "actId");
        boolean again = actId != null && answers.stream().anyMatch(a -> Objects.equals(text(a, "stuId"), text(request, "stuId"))
                && Objects.equals(text(a, "actId"), actId));
        int points = 0;
        for (JsonElement item : array(body, "answerList")) {
            points += number(item.getAsJsonObject(), "score", -1) == 100 ? 1 : 0;
        }
        JsonObject kept = request.deepCopy();
        if (actId != null) {
            kept.addProperty("actId", actId);
        }
        answers.add(kept);
        JsonObject excitation = new JsonObject();
        excitation.addProperty("excitationType", "point");
        excitation.addProperty("excitationValue", again ? 0 : points);
        JsonObject result = new JsonObject();
        result.add("excitation", excitation);
        result.addProperty("answerCount", answers.size());
        return ok(result, "ok");
    }

    /** Keeps the school info given for the data file's collect; other collect ids are refused. */
    private JsonObject collectCommit(JsonObject body, String base) {
        String collectId = text(body, "collectId");
        if (!Objects.equals(collectId, text(data.getAsJsonObject("informationCollect"), "id"))) {
            return refuse(404, "信息收集不存在");
        }
        collected.put(collectId, array(body, "dataList"));
        return ok(collectId, "ok");
    }

    /** The collect still to fill in: the data file's, until it is committed; then none. */
    private JsonObject collectRevert() {
        JsonObject collect = data.getAsJsonObject("informationCollect");
        JsonObject result = new JsonObject();
        if (!collected.containsKey(text(collect, "id"))) {
            result.add("informationCollect", collect);
        }
        return ok(result, "ok");
    }

    /** What the classroom's students gave: the kept answers and the committed school info by collect id. */
    public List<JsonObject> answers() {
        return answers;
    }

    public JsonArray collected(String collectId) {
        return collected.get(collectId);
    }
}
