// Stand-in for the app's backend: the API's endpoints, working on the Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import stubserver.Store.Application;
import stubserver.Store.Article;
import stubserver.Store.Channel;
import stubserver.Store.City;
import stubserver.Store.CommissionPayment;
import stubserver.Store.Coupon;
import stubserver.Store.Department;
import stubserver.Store.District;
import stubserver.Store.Favourite;
import stubserver.Store.Message;
import stubserver.Store.Notification;
import stubserver.Store.Place;
import stubserver.Store.PointEntry;
import stubserver.Store.ProviderService;
import stubserver.Store.PublicOrder;
import stubserver.Store.Rating;
import stubserver.Store.Reservation;
import stubserver.Store.ReservationDetail;
import stubserver.Store.Slider;
import stubserver.Store.SuggestedTime;
import stubserver.Store.User;
import stubserver.Store.WalletTransaction;
import stubserver.StubServer.Request;

/**
 * Routes each call to its handler. Every answer is the app's BaseResponse envelope: status,
 * message, data, and for some calls error (a list of texts), links (pages), or extra totals.
 */
final class Api {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;

    // Texts the app compares against.
    static final String INVALID_LOGIN = "البريد الالكترونى أو كلمة المرور غير صحيحة";
    static final String ACCOUNT_NOT_EXIST = "لا يوجد حساب مطابق";
    static final String INVALID_CODE = "كود غير صحي";
    static final String INVALID_EMAIL = "خطأ فى بيانات البريد الالكترونى المدخل";
    static final String CHECK_CODE_AND_EMAIL = "تأكد من الكود والبريد الالكتروني";
    static final String RECOVERY_SENT = "تم ارسال رساله باسترجاع الرصيد";
    static final String NO_DATA = "لا توجد بيانات";

    /** Ends a call early with the given HTTP status and body. */
    static final class HttpError extends RuntimeException {
        final int code;
        final JsonObject body;

        HttpError(int code, JsonObject body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }
    }

    private interface Handler {
        JsonObject handle(Request r);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        boolean matches(Request r) {
            String[] parts = r.path.split("/");
            if (!method.equals(r.method) || parts.length != segments.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (!segments[i].startsWith("{") && !segments[i].equals(parts[i])) {
                    return false;
                }
            }
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    r.pathParams.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                }
            }
            return true;
        }
    }

    private final Store store;
    private final PusherServer pusher;
    private final List<Route> routes = new ArrayList<>();

    Api(Store store, PusherServer pusher) {
        this.store = store;
        this.pusher = pusher;
        authRoutes();
        contentRoutes();
        providerRoutes();
        reservationRoutes();
        moneyRoutes();
        chatRoutes();
    }

    JsonObject handle(Request r) {
        for (Route route : routes) {
            if (route.matches(r)) {
                synchronized (store) {
                    return route.handler.handle(r);
                }
            }
        }
        JsonObject body = fail("Not found: " + r.method + " " + r.path);
        throw new HttpError(404, body);
    }

    private void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    private void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    // ---------------------------------------------------------------- envelope

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return ok("success", data);
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    /** A validation failure: the texts go in "error", the first one in "message" too. */
    static JsonObject errors(List<String> texts) {
        JsonObject o = fail(texts.get(0));
        JsonArray list = new JsonArray();
        texts.forEach(list::add);
        o.add("error", list);
        return o;
    }

    static JsonObject errors(String text) {
        return errors(Collections.singletonList(text));
    }

    /**
     * The app's list screens show their empty view on a false status, so an empty list (or an
     * empty page of one) answers false with a message.
     */
    static JsonObject listed(JsonObject o) {
        if (o.getAsJsonArray("data").size() == 0) {
            o.addProperty("status", false);
            o.addProperty("message", NO_DATA);
        }
        return o;
    }

    /** One page of the list with Laravel-style links; next is null on the last page. */
    private <T> JsonObject paged(Request r, List<T> all, Function<T, JsonElement> render) {
        int page = Math.max(1, r.getInt("page", 1));
        int last = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            data.add(render.apply(all.get(i)));
        }
        String path = store.url("api/v1/" + r.path) + "?page=";
        JsonObject links = new JsonObject();
        // Only next is set, unlike Laravel's paginator, which also gives first, last and previous
        // page links.
        links.addProperty("next", page < last ? path + (page + 1) : null);
        JsonObject o = ok(data);
        o.add("links", links);
        return o;
    }

    private static <T> JsonArray array(List<T> items, Function<T, JsonElement> render) {
        JsonArray a = new JsonArray();
        for (T item : items) {
            a.add(render.apply(item));
        }
        return a;
    }

    static String money(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /** The user the call's api_token belongs to; an unknown or missing token ends the call with 401. */
    private User me(Request r) {
        User u = store.userByToken(r.get("api_token"));
        if (u == null) {
            throw new HttpError(401, fail("Unauthenticated."));
        }
        return u;
    }

    private Reservation reservationOf(User u, int id) {
        Reservation res = store.reservation(id);
        if (res == null || (res.client_id != u.id && res.provider_id != u.id)) {
            throw new HttpError(200, fail("Reservation not found"));
        }
        return res;
    }

    // ---------------------------------------------------------------- accounts

    private void authRoutes() {
        post("client-register", r -> register(r, Store.CLIENT));
        post("provider-register", r -> register(r, Store.PROVIDER));
        post("active-account", r -> {
            User u = store.userByEmail(r.get("email"));
            if (u == null) {
                return fail(ACCOUNT_NOT_EXIST);
            }
            if (u.activation_code == null || !u.activation_code.equals(r.get("code"))) {
                return fail(INVALID_CODE);
            }
            u.activation_code = null;
            u.block = "unblock";
            return ok("تم تفعيل الحساب", null);
        });
        post("login", r -> {
            User u = store.userByEmail(r.get("email"));
            if (u == null) {
                return fail(ACCOUNT_NOT_EXIST);
            }
            if (!u.password.equals(r.get("password"))) {
                return fail(INVALID_LOGIN);
            }
            if (r.get("player_id") != null) {
                u.player_id = r.get("player_id");
            }
            if (u.block.equals("unblock") && u.api_token == null) {
                u.api_token = store.newToken();
            }
            return ok(user(u, u.block.equals("unblock")));
        });
        post("forget-password", r -> {
            User u = store.userByEmail(r.get("email"));
            if (u == null) {
                return fail(INVALID_EMAIL);
            }
            u.reset_code = store.newCode();
            System.out.println("stub server: reset code for " + u.email + " is " + u.reset_code);
            return ok("تم ارسال كود استعادة كلمة المرور", null);
        });
        post("reset-password", r -> {
            User u = store.userByEmail(r.get("email"));
            if (u == null) {
                return errors(ACCOUNT_NOT_EXIST);
            }
            if (u.reset_code == null || !u.reset_code.equals(r.get("code"))) {
                return fail(CHECK_CODE_AND_EMAIL);
            }
            List<String> problems = passwordProblems(r);
            if (!problems.isEmpty()) {
                return errors(problems);
            }
            u.password = r.get("password");
            u.reset_code = null;
            return ok("تم تغيير كلمة المرور", null);
        });
        post("change-password", r -> {
            User u = me(r);
            if (!u.password.equals(r.get("current_password"))) {
                return errors("كلمة المرور الحالية غير صحيحة");
            }
            List<String> problems = passwordProblems(r);
            if (!problems.isEmpty()) {
                return errors(problems);
            }
            u.password = r.get("password");
            return ok("تم تغيير كلمة المرور", null);
        });
        get("edit-client-profile", r -> ok(user(me(r), true)));
        get("edit-provider-profile", r -> ok(user(me(r), true)));
        post("update-client-profile", r -> updateProfile(r, me(r)));
        post("update-provider-profile", r -> updateProfile(r, me(r)));
    }

    private JsonObject register(Request r, String type) {
        List<String> problems = new ArrayList<>();
        for (String field : new String[]{"name", "email", "phone", "password"}) {
            if (blank(r.get(field))) {
                problems.add("The " + field + " field is required.");
            }
        }
        if (!blank(r.get("email")) && store.userByEmail(r.get("email")) != null) {
            problems.add("The email has already been taken.");
        }
        if (!blank(r.get("phone")) && store.userByEmail(r.get("phone")) != null) {
            problems.add("The phone has already been taken.");
        }
        problems.addAll(passwordProblems(r));
        if (!problems.isEmpty()) {
            return errors(problems);
        }
        User u = new User();
        u.id = store.newId();
        u.type = type;
        u.block = "wait";
        u.password = r.get("password");
        u.player_id = r.get("player_id");
        u.place_name = r.get("place_name");
        u.provider_type = r.get("provider_type");
        applyProfile(r, u);
        u.activation_code = store.newCode();
        store.users.add(u);
        System.out.println("stub server: activation code for " + u.email + " is " + u.activation_code);
        return ok("تم التسجيل بنجاح، تم ارسال كود التفعيل", registered(u));
    }

    private List<String> passwordProblems(Request r) {
        List<String> problems = new ArrayList<>();
        String password = r.get("password");
        if (password == null || password.length() < 6) {
            problems.add("The password must be at least 6 characters.");
        } else if (!password.equals(r.get("password_confirmation"))) {
            problems.add("The password confirmation does not match.");
        }
        return problems;
    }

    private JsonObject updateProfile(Request r, User u) {
        String email = r.get("email");
        User owner = email == null ? null : store.userByEmail(email);
        if (owner != null && owner != u) {
            return errors("The email has already been taken.");
        }
        String phone = r.get("phone");
        owner = phone == null ? null : store.userByEmail(phone);
        if (owner != null && owner != u) {
            return errors("The phone has already been taken.");
        }
        applyProfile(r, u);
        JsonObject o = ok("تم تعديل البيانات", user(u, true));
        o.addProperty("name", u.name);
        o.addProperty("image_url", store.url(u.image));
        return o;
    }

    /** Copies every profile value and file the request carries onto the user. */
    private void applyProfile(Request r, User u) {
        if (r.get("name") != null) u.name = r.get("name");
        if (r.get("email") != null) u.email = r.get("email");
        if (r.get("phone") != null) u.phone = r.get("phone");
        if (r.get("city_id") != null) u.city_id = r.getInt("city_id", 0);
        if (r.get("district_id") != null) u.district_id = r.getInt("district_id", 0);
        if (r.get("address") != null) u.address = r.get("address");
        if (r.get("bio") != null) u.bio = r.get("bio");
        if (r.get("experience") != null) u.experience = r.get("experience");
        if (r.get("identity_id") != null) u.identity_id = r.get("identity_id");
        if (r.get("services_info") != null) u.services_info = r.get("services_info");
        if (r.get("certified_from") != null) u.certified_from = r.get("certified_from");
        if (r.get("cover_type") != null) u.cover_type = r.get("cover_type");
        if (r.get("lat") != null) u.lat = r.get("lat");
        if (r.get("lon") != null) u.lon = r.get("lon");
        if (r.params.containsKey("items[]")) {
            u.items = ids(r.all("items[]"));
        }
        if (r.params.containsKey("districts[]")) {
            u.districts = ids(r.all("districts[]"));
        }
        if (r.files.containsKey("image")) u.image = r.files.get("image");
        if (r.files.containsKey("cover")) u.cover = r.files.get("cover");
        if (r.files.containsKey("image_identity")) u.identity_image = r.files.get("image_identity");
        if (r.files.containsKey("license_image")) u.license_image = r.files.get("license_image");
        if (r.files.containsKey("certified_image")) u.certified_image = r.files.get("certified_image");
    }

    private static List<Integer> ids(List<String> values) {
        List<Integer> ids = new ArrayList<>();
        for (String v : values) {
            ids.add(Integer.parseInt(v.trim()));
        }
        return ids;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // ---------------------------------------------------------------- content

    private void contentRoutes() {
        get("policy", r -> {
            JsonObject o = store.policy.deepCopy();
            o.addProperty("status", true);
            return o;
        });
        get("settings", r -> ok(GSON.toJsonTree(store.settings)));
        get("contact-info", r -> ok(store.contact_info));
        post("contact-us", r -> {
            if (blank(r.get("name")) || blank(r.get("message"))) {
                return errors("The name and message fields are required.");
            }
            addRequest(0, "contact", r.get("name") + " <" + r.get("email") + "> " + r.get("phone") + ": " + r.get("message"), null);
            return ok("تم ارسال رسالتك بنجاح", null);
        });
        get("home", r -> {
            User u = store.userByToken(r.get("api_token"));
            JsonObject data = new JsonObject();
            data.addProperty("notifications", u == null ? 0 : unreadNotifications(u));
            data.addProperty("orders", u == null ? 0 : openOrders(u));
            data.add("slider", array(store.sliders, this::slider));
            data.add("departments", array(mainDepartments(), this::department));
            data.add("providers", array(providers(), p -> provider(p, u)));
            data.add("articles", array(store.articles, this::article));
            return ok(data);
        });
        get("articles", r -> ok(array(store.articles, this::article)));
        get("article/{id}", r -> {
            for (Article a : store.articles) {
                if (a.id == r.pathInt("id")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", a.title);
                    o.addProperty("image", a.image);
                    o.addProperty("description", a.description);
                    return ok(o);
                }
            }
            return fail("Article not found");
        });
        get("departments", r -> ok(array(mainDepartments(), this::department)));
        get("all-departments", r -> ok(array(mainDepartments(), d -> {
            JsonObject o = departmentNames(d);
            o.add("sub_departments", array(subDepartments(d.id), this::departmentNames));
            return o;
        })));
        get("sub-departments/{id}", r -> listed(ok(array(subDepartments(r.pathInt("id")), d -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id);
            o.addProperty("name_ar", d.name_ar);
            o.addProperty("name_en", d.name_en);
            o.addProperty("image", d.image);
            int count = 0;
            for (User p : providers()) {
                if (offers(p, d.id) != null) {
                    count++;
                }
            }
            o.addProperty("providers_count", count);
            return o;
        }))));
        get("cities", r -> ok(array(store.cities, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("city_id", c.id);
            o.addProperty("city_name", c.name_ar);
            o.addProperty("city_name_en", c.name_en);
            return o;
        })));
        get("districts/{id}", r -> {
            City c = store.city(r.pathInt("id"));
            if (c == null) {
                throw new HttpError(404, fail("City not found"));
            }
            return ok(array(c.districts, this::district));
        });
        get("bank-accounts", r -> listed(ok(array(store.bank_accounts, b -> GSON.toJsonTree(b)))));
        post("check-coupon", r -> {
            for (Coupon c : store.coupons) {
                if (c.code.equalsIgnoreCase(String.valueOf(r.get("code")).trim())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("coupon_id", c.id);
                    o.addProperty("discount", c.percentage);
                    return ok(o);
                }
            }
            return fail("كود الخصم غير صحيح");
        });
        get("notifications", r -> {
            User u = me(r);
            return listed(ok(array(store.notificationsOf(u.id), n -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(n.id));
                o.addProperty("type", n.type);
                o.addProperty("name", n.name);
                o.addProperty("message", n.message);
                o.addProperty("api_link", n.api_link);
                o.addProperty("date", n.date);
                o.addProperty("time", n.time);
                o.addProperty("read", n.read);
                return o;
            })));
        });
        post("notification-read", r -> {
            User u = me(r);
            for (Notification n : store.notificationsOf(u.id)) {
                if (String.valueOf(n.id).equals(r.get("notification"))) {
                    n.read = true;
                    return ok(null);
                }
            }
            return fail("Notification not found");
        });
    }

    private List<Department> mainDepartments() {
        return subDepartments(0);
    }

    private List<Department> subDepartments(int parentId) {
        List<Department> list = new ArrayList<>();
        for (Department d : store.departments) {
            if (d.parent_id == parentId) {
                list.add(d);
            }
        }
        return list;
    }

    private JsonObject departmentNames(Department d) {
        JsonObject o = new JsonObject();
        o.addProperty("department_id", d.id);
        o.addProperty("department_name", d.name_ar);
        o.addProperty("department_name_en", d.name_en);
        return o;
    }

    /** models.home.Department */
    private JsonObject department(Department d) {
        JsonObject o = departmentNames(d);
        o.addProperty("image", d.image);
        o.addProperty("department_price", d.price);
        o.addProperty("afterDiscount", d.price - d.price * d.discount / 100);
        o.addProperty("discount", d.discount);
        o.addProperty("duration", d.duration);
        return o;
    }

    private JsonObject district(District d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name_ar", d.name_ar);
        o.addProperty("name_en", d.name_en);
        return o;
    }

    private JsonObject slider(Slider s) {
        JsonObject o = new JsonObject();
        o.addProperty("image", s.image);
        return o;
    }

    private JsonObject article(Article a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("title", a.title);
        o.addProperty("image", a.image);
        return o;
    }

    private int unreadNotifications(User u) {
        int count = 0;
        for (Notification n : store.notificationsOf(u.id)) {
            if (!n.read) {
                count++;
            }
        }
        return count;
    }

    private int openOrders(User u) {
        int count = 0;
        for (Reservation res : store.reservations) {
            if ((res.client_id == u.id || res.provider_id == u.id)
                    && !res.status.equals(Store.END) && !res.status.equals(Store.CANCEL)) {
                count++;
            }
        }
        return count;
    }

    private void addRequest(int userId, String kind, String text, String image) {
        Store.Request q = new Store.Request();
        q.id = store.newId();
        q.user_id = userId;
        q.kind = kind;
        q.text = text;
        q.image = image;
        q.date = Store.now();
        store.requests.add(q);
    }

    // ---------------------------------------------------------------- providers

    private void providerRoutes() {
        post("get-providers", r -> {
            User u = store.userByToken(r.get("api_token"));
            int cityId = r.getInt("city_id", 0);
            List<Integer> serviceIds = ids(r.all("service_id[]"));
            List<User> list = new ArrayList<>();
            for (User p : providers()) {
                if (cityId != 0 && p.city_id != cityId) {
                    continue;
                }
                boolean all = true;
                for (int id : serviceIds) {
                    all &= offers(p, id) != null;
                }
                if (all && (!"true".equals(r.get("my_fav")) || favourite(u, p.id) != null)) {
                    list.add(p);
                }
            }
            if ("true".equals(r.get("heighest_rate_filter"))) {
                list.sort((a, b) -> Double.compare(rate(b.id), rate(a.id)));
            }
            return listed(ok(array(list, p -> provider(p, u))));
        });
        get("get-all-providers", r -> {
            User u = store.userByToken(r.get("api_token"));
            String search = r.get("search");
            int departmentId = r.getInt("department_id", 0);
            int subId = r.getInt("sub_department_id", 0);
            int cityId = r.getInt("city_id", 0);
            String type = r.get("provider_type");
            List<User> list = new ArrayList<>();
            for (User p : providers()) {
                if (search != null && !p.name.toLowerCase().contains(search.toLowerCase())) continue;
                if (departmentId != 0 && !p.items.contains(departmentId) && !offersIn(p, departmentId)) continue;
                if (subId != 0 && offers(p, subId) == null) continue;
                if (cityId != 0 && p.city_id != cityId) continue;
                if (!blank(type) && !type.equals(p.provider_type)) continue;
                list.add(p);
            }
            return listed(paged(r, list, p -> provider(p, u)));
        });
        get("provider-details/{id}", r -> {
            User p = store.user(r.pathInt("id"));
            if (p == null || !Store.PROVIDER.equals(p.type)) {
                return fail("Provider not found");
            }
            return ok(provider(p, store.userByToken(r.get("api_token"))));
        });
        get("provider-details-comments/{id}", r -> listed(ok(array(ratingsOf(r.pathInt("id")), this::rating))));
        get("favorites", r -> {
            User u = me(r);
            List<User> list = new ArrayList<>();
            for (Favourite f : store.favourites) {
                if (f.client_id == u.id) {
                    list.add(store.user(f.provider_id));
                }
            }
            return listed(ok(array(list, p -> provider(p, u))));
        });
        post("add-favorite", r -> {
            User u = me(r);
            int providerId = r.getInt("provider_id", 0);
            if (store.user(providerId) == null) {
                return fail("Provider not found");
            }
            if (favourite(u, providerId) == null) {
                Favourite f = new Favourite();
                f.id = store.newId();
                f.client_id = u.id;
                f.provider_id = providerId;
                store.favourites.add(f);
            }
            return ok("تمت الاضافة للمفضلة", null);
        });
        // The app sends the provider's id here; a favourite entry's own id is accepted too.
        post("delete-favorite/{id}", r -> {
            User u = me(r);
            int id = r.pathInt("id");
            for (Favourite f : new ArrayList<>(store.favourites)) {
                if (f.client_id == u.id && (f.id == id || f.provider_id == id)) {
                    store.favourites.remove(f);
                    return ok("تم الحذف من المفضلة", null);
                }
            }
            return fail("Favourite not found");
        });
        get("services", r -> {
            User u = me(r);
            return listed(ok(array(servicesOf(u.id), this::service)));
        });
        post("new-service", r -> {
            User u = me(r);
            int subId = r.getInt("sub_department_id", 0);
            Department sub = store.department(subId);
            if (sub == null || blank(r.get("price"))) {
                return errors("The sub department and price fields are required.");
            }
            ProviderService sv = offers(u, subId);
            if (sv == null) {
                sv = new ProviderService();
                sv.id = store.newId();
                sv.provider_id = u.id;
                sv.department_id = subId;
                store.services.add(sv);
            }
            sv.name = blank(r.get("name")) ? sub.name_ar : r.get("name");
            sv.name_en = blank(r.get("name_en")) ? sub.name_en : r.get("name_en");
            sv.price = Double.parseDouble(r.get("price"));
            sv.image = r.files.getOrDefault("image", sub.image);
            return ok("تمت اضافة الخدمة", service(sv));
        });
        post("destroy-service", r -> {
            User u = me(r);
            ProviderService sv = offers(u, r.getInt("service_id", 0));
            if (sv == null) {
                return fail("Service not found");
            }
            store.services.remove(sv);
            return ok("تم حذف الخدمة", null);
        });
        post("add-offer", r -> {
            User u = me(r);
            ProviderService sv = offers(u, r.getInt("service_id", 0));
            if (sv == null) {
                return fail("Service not found");
            }
            // The app clears an offer by sending "0.00".
            sv.offer_price = Double.parseDouble(r.get("offer_price")) == 0 ? null : r.get("offer_price");
            return ok("تمت اضافة العرض", service(sv));
        });
        post("add-discount-request", r -> {
            User u = me(r);
            int percent = r.getInt("discount_percentage", 0);
            if (percent <= 0 || percent >= 100) {
                return errors("The discount percentage must be between 1 and 99.");
            }
            u.discount = percent;
            addRequest(u.id, "discount", String.valueOf(percent), null);
            return ok("تم ارسال طلب الخصم", null);
        });
        post("send-verification-request", r -> {
            User u = me(r);
            if (blank(r.get("identity_id")) || !r.files.containsKey("image_identity")) {
                return errors("The identity number and image are required.");
            }
            u.identity_id = r.get("identity_id");
            u.identity_image = r.files.get("image_identity");
            addRequest(u.id, "verification", u.identity_id, u.identity_image);
            return ok("تم ارسال طلب التوثيق", null);
        });
        get("get-places", r -> {
            User u = me(r);
            List<Place> list = new ArrayList<>();
            for (Place p : store.places) {
                if (p.user_id == u.id) {
                    list.add(p);
                }
            }
            return ok(array(list, p -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("title", p.title);
                o.addProperty("lat", p.lat);
                o.addProperty("lon", p.lon);
                return o;
            }));
        });
        post("add-places", r -> {
            User u = me(r);
            if (blank(r.get("title")) || blank(r.get("lat")) || blank(r.get("lon"))) {
                return errors("The title and location are required.");
            }
            Place p = new Place();
            p.id = store.newId();
            p.user_id = u.id;
            p.title = r.get("title");
            p.lat = r.get("lat");
            p.lon = r.get("lon");
            store.places.add(p);
            return ok("تم حفظ المكان", null);
        });
        post("remove-place/{id}", r -> {
            User u = me(r);
            for (Place p : new ArrayList<>(store.places)) {
                if (p.id == r.pathInt("id") && p.user_id == u.id) {
                    store.places.remove(p);
                    return ok("تم حذف المكان", null);
                }
            }
            return fail("Place not found");
        });
        get("provider-comments", r -> listed(ok(array(ratingsOf(me(r).id), this::rating))));
        get("client-comments", r -> listed(ok(array(ratingsOf(me(r).id), this::rating))));
        post("client-objection/{id}", this::objection);
        post("provider-objection/{id}", this::objection);
    }

    private JsonObject objection(Request r) {
        User u = me(r);
        for (Rating rt : store.ratings) {
            if (rt.id == r.pathInt("id") && rt.rated_id == u.id) {
                if (blank(r.get("objection"))) {
                    return errors("The objection field is required.");
                }
                rt.objection = r.get("objection");
                return ok("تم ارسال الاعتراض", null);
            }
        }
        return fail("Comment not found");
    }

    private List<User> providers() {
        List<User> list = new ArrayList<>();
        for (User u : store.users) {
            if (Store.PROVIDER.equals(u.type) && "unblock".equals(u.block)) {
                list.add(u);
            }
        }
        return list;
    }

    private List<ProviderService> servicesOf(int providerId) {
        List<ProviderService> list = new ArrayList<>();
        for (ProviderService sv : store.services) {
            if (sv.provider_id == providerId) {
                list.add(sv);
            }
        }
        return list;
    }

    /** The provider's service for this sub-department, or null. */
    private ProviderService offers(User p, int subDepartmentId) {
        for (ProviderService sv : servicesOf(p.id)) {
            if (sv.department_id == subDepartmentId) {
                return sv;
            }
        }
        return null;
    }

    private boolean offersIn(User p, int mainDepartmentId) {
        for (ProviderService sv : servicesOf(p.id)) {
            Department d = store.department(sv.department_id);
            if (d != null && d.parent_id == mainDepartmentId) {
                return true;
            }
        }
        return false;
    }

    private Favourite favourite(User client, int providerId) {
        if (client == null) {
            return null;
        }
        for (Favourite f : store.favourites) {
            if (f.client_id == client.id && f.provider_id == providerId) {
                return f;
            }
        }
        return null;
    }

    private List<Rating> ratingsOf(int ratedId) {
        List<Rating> list = new ArrayList<>();
        for (Rating rt : store.ratings) {
            if (rt.rated_id == ratedId) {
                list.add(rt);
            }
        }
        return list;
    }

    private double rate(int userId) {
        List<Rating> list = ratingsOf(userId);
        double sum = 0;
        for (Rating rt : list) {
            sum += rt.rate;
        }
        return list.isEmpty() ? 0 : sum / list.size();
    }

    private int endedCount(int providerId) {
        int count = 0;
        for (Reservation res : store.reservations) {
            if (res.provider_id == providerId && Store.END.equals(res.status)) {
                count++;
            }
        }
        return count;
    }

    /** models.provider_details.SubDepartment */
    private JsonObject service(ProviderService sv) {
        Department d = store.department(sv.department_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", sv.department_id);
        o.addProperty("name", sv.name);
        o.addProperty("name_en", sv.name_en);
        o.addProperty("image", sv.image);
        o.addProperty("price", money(sv.price));
        // The app reads "0.00" as no offer.
        o.addProperty("price_after_discount", sv.offer_price == null ? "0.00" : sv.offer_price);
        o.addProperty("time", d == null ? null : String.valueOf(d.duration));
        return o;
    }

    /**
     * One provider, with the keys of every provider model the app reads (home.Provider,
     * AllProvidersModel, ChooseProviderModel, ServiceProvidersModel, ProviderDetailsModel).
     */
    private JsonObject provider(User p, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", p.id);
        o.addProperty("user_name", p.name);
        o.addProperty("user_image", p.image);
        o.addProperty("user_address", p.address);
        o.addProperty("verified", p.verified);
        o.addProperty("certified", p.certified);
        o.addProperty("certified_status", p.certified);
        o.addProperty("certifiedFrom", p.certified_from);
        o.addProperty("certified_image", p.certified_image);
        o.addProperty("imageIdentity", p.identity_image);
        o.addProperty("rate", (int) Math.round(rate(p.id)));
        o.addProperty("discount", p.discount);
        o.addProperty("bio", p.bio);
        o.addProperty("experience", p.experience);
        o.addProperty("services_info", p.services_info);
        o.addProperty("cover", p.cover);
        o.addProperty("cover_type", p.cover_type);
        o.addProperty("isFav", favourite(viewer, p.id) != null);
        o.addProperty("reservations_ended_count", endedCount(p.id));
        o.addProperty("done_services", endedCount(p.id));
        JsonArray services = array(servicesOf(p.id), this::service);
        o.add("services", services);
        o.add("sub_departments", services);
        return o;
    }

    /** CommentsModel */
    private JsonObject rating(Rating rt) {
        User rater = store.user(rt.rater_id);
        User rated = store.user(rt.rated_id);
        JsonObject o = new JsonObject();
        o.addProperty("rate_id", rt.id);
        o.addProperty("rate", String.valueOf(rt.rate));
        o.addProperty("comment", rt.comment);
        o.addProperty("rate_client", Store.CLIENT.equals(rater.type) ? rater.name : rated.name);
        o.addProperty("rate_provider", Store.PROVIDER.equals(rater.type) ? rater.name : rated.name);
        o.addProperty("reservation_id", String.valueOf(rt.reservation_id));
        o.addProperty("rate_date", rt.date);
        o.addProperty("rater_image", rater.image);
        return o;
    }

    // ---------------------------------------------------------------- reservations

    private void reservationRoutes() {
        post("reservation", r -> {
            User u = me(r);
            User p = store.user(r.getInt("provider_id", 0));
            List<Integer> serviceIds = ids(r.all("service_ids[]"));
            if (p == null || !Store.PROVIDER.equals(p.type)) {
                return errors("The selected provider is invalid.");
            }
            if (serviceIds.isEmpty() || blank(r.get("date")) || blank(r.get("time"))) {
                return errors("The services, date and time fields are required.");
            }
            Reservation res = new Reservation();
            res.id = store.newId();
            res.client_id = u.id;
            res.provider_id = p.id;
            res.address = r.get("address");
            res.lat = r.get("lat");
            res.lon = r.get("lon");
            res.comment = r.get("comment");
            res.date = r.get("date");
            res.time = r.get("time");
            Coupon coupon = coupon(r.getInt("coupon_id", 0));
            res.coupon_id = coupon == null ? 0 : coupon.id;
            res.coupon_percentage = coupon == null ? 0 : coupon.percentage;
            for (int id : serviceIds) {
                Department d = store.department(id);
                if (d == null) {
                    return errors("The selected service is invalid.");
                }
                ProviderService sv = offers(p, id);
                ReservationDetail detail = new ReservationDetail();
                detail.id = store.newId();
                detail.service_id = id;
                detail.name_ar = d.name_ar;
                detail.name_en = d.name_en;
                detail.price = sv == null ? d.price : sv.offer_price != null ? Double.parseDouble(sv.offer_price) : sv.price;
                res.details.add(detail);
            }
            res.created_at = Store.now();
            store.reservations.add(res);
            store.notify(p.id, "reservation added", "طلب حجز جديد من " + u.name, String.valueOf(res.id), "orders-provider");
            Prices prices = prices(res);
            JsonObject o = new JsonObject();
            o.addProperty("reservation_id", res.id);
            o.addProperty("net_without_deliver", money(prices.total - prices.discount + prices.addValue));
            return ok("تم ارسال طلب الحجز", o);
        });
        post("reservation-payment", this::payReservation);
        post("convert-to-bank", this::payReservation);
        get("orders-client", r -> {
            User u = me(r);
            return listed(ok(array(reservations(u, r.get("reservation_id"), false), res -> order(res))));
        });
        post("reservations_of_end", r -> {
            User u = me(r);
            return ok(array(reservations(u, r.get("reservation_id"), true), res -> order(res)));
        });
        get("orders-provider", r -> {
            User u = me(r);
            List<Reservation> list = new ArrayList<>();
            for (Reservation res : store.reservations) {
                if (res.provider_id == u.id && (r.get("reservation_id") == null || r.get("reservation_id").equals(String.valueOf(res.id)))) {
                    list.add(0, res);
                }
            }
            return listed(paged(r, list, this::order));
        });
        get("order-cancel-client/{id}", r -> {
            User u = me(r);
            PublicOrder request = publicOrder(String.valueOf(r.pathInt("id")));
            if (request != null && request.client_id == u.id && request.reservation_id == 0) {
                // The requests page cancels a posted request through the same path.
                request.status = Store.CANCEL;
                return ok("تم الغاء الطلب", null);
            }
            Reservation res = reservationOf(u, r.pathInt("id"));
            if (res.status.equals(Store.END) || res.status.equals(Store.CANCEL)) {
                return fail("لا يمكن الغاء هذا الطلب");
            }
            cancel(res, r.get("reason"), res.provider_id, u);
            return ok("تم الغاء الطلب", null);
        });
        post("order-cancel-provider", r -> {
            User u = me(r);
            Reservation res = providerReservation(u, r.getInt("id", 0));
            if (res.status.equals(Store.END) || res.status.equals(Store.CANCEL)) {
                return fail("لا يمكن الغاء هذا الطلب");
            }
            cancel(res, r.get("reason"), res.client_id, u);
            return ok("تم رفض الطلب", null);
        });
        post("approved-reservation-provider", r -> {
            User u = me(r);
            Reservation res = providerReservation(u, r.getInt("id", 0));
            if (!res.status.equals(Store.INITIAL) && !res.status.equals(Store.WAITING_TIME)) {
                return fail("لا يمكن تأكيد هذا الطلب");
            }
            res.status = Store.DONE;
            store.notify(res.client_id, "reservation approved", "تم تأكيد طلبك رقم " + res.id, String.valueOf(res.id), "orders-client");
            return ok("تم تأكيد الطلب", null);
        });
        post("suggest-times", r -> {
            User u = me(r);
            Reservation res = providerReservation(u, r.getInt("id", 0));
            List<String> dates = r.all("date[]");
            List<String> from = r.all("from[]");
            List<String> to = r.all("to[]");
            if (dates.isEmpty()) {
                return errors("The date field is required.");
            }
            res.suggested_times.clear();
            for (int i = 0; i < dates.size(); i++) {
                SuggestedTime t = new SuggestedTime();
                t.id = store.newId();
                t.date = dates.get(i);
                t.from = i < from.size() ? from.get(i) : null;
                t.to = i < to.size() ? to.get(i) : null;
                res.suggested_times.add(t);
            }
            res.status = Store.WAITING_TIME;
            store.notify(res.client_id, "reservation suggest times", "اقترح مقدم الخدمة مواعيد اخرى لطلبك رقم " + res.id, String.valueOf(res.id), "orders-client");
            return ok("تم ارسال المواعيد المقترحة", null);
        });
        post("orders-approved-time-reservation", r -> {
            User u = me(r);
            Reservation res = reservationOf(u, r.getInt("id", 0));
            for (SuggestedTime t : res.suggested_times) {
                if (t.id == r.getInt("time_id", 0)) {
                    res.date = t.date;
                    res.time = t.from;
                    res.suggested_times.clear();
                    res.status = Store.DONE;
                    store.notify(res.provider_id, "reservation approved", "وافق العميل على الموعد للطلب رقم " + res.id, String.valueOf(res.id), "orders-provider");
                    return ok("تم تأكيد الموعد", null);
                }
            }
            return fail("الموعد غير موجود");
        });
        post("end-reservation", r -> {
            User u = me(r);
            Reservation res = providerReservation(u, r.getInt("id", 0));
            if (!res.status.equals(Store.DONE)) {
                return fail("لا يمكن انهاء هذا الطلب");
            }
            res.provider_end = true;
            if (res.payment_way.equals("on_deliver") || blank(res.payment_way)) {
                res.payment_way = "on_deliver";
                pay(res, r.getDouble("money_paid", 0));
            }
            res.status = res.paid ? Store.END : Store.WAITING_FOR_PAYMENT;
            store.notify(res.client_id, "reservation ended", "تم انهاء طلبك رقم " + res.id, String.valueOf(res.id), "orders-client");
            return ok("تم انهاء الطلب", null);
        });
        post("end-reservation-client", r -> {
            User u = me(r);
            Reservation res = reservationOf(u, r.getInt("id", 0));
            res.client_end = true;
            if (res.paid && (res.provider_end || res.status.equals(Store.WAITING_FOR_PAYMENT))) {
                res.status = Store.END;
            }
            store.notify(res.provider_id, "reservation ended", "اكد العميل انتهاء الطلب رقم " + res.id, String.valueOf(res.id), "orders-provider");
            return ok("تم انهاء الطلب", null);
        });
        post("rate", r -> {
            User u = me(r);
            Reservation res = reservationOf(u, r.getInt("reservation_id", 0));
            int ratedId = u.id == res.client_id ? res.provider_id : res.client_id;
            for (Rating rt : store.ratings) {
                if (rt.reservation_id == res.id && rt.rater_id == u.id) {
                    return fail("تم التقييم من قبل");
                }
            }
            double value = r.getDouble("rate", 0);
            if (value < 1 || value > 5) {
                return errors("The rate must be between 1 and 5.");
            }
            Rating rt = new Rating();
            rt.id = store.newId();
            rt.reservation_id = res.id;
            rt.rater_id = u.id;
            rt.rated_id = ratedId;
            rt.rate = value;
            rt.comment = r.get("text");
            rt.date = Store.today();
            store.ratings.add(rt);
            String type = Store.PROVIDER.equals(u.type) ? "provider rate client" : "client rate provider";
            store.notify(ratedId, type, u.name + " قام بتقييمك", String.valueOf(res.id), "comments");
            return ok("تم التقييم", null);
        });
        post("make-satisfied", r -> {
            Reservation res = reservationOf(me(r), r.getInt("reservation_id", 0));
            res.satisfied_reason = r.get("reason");
            return ok("تم الارسال", null);
        });
        post("management-reporting", r -> {
            User u = me(r);
            Reservation res = reservationOf(u, r.getInt("reservation_id", 0));
            res.report_reason = r.get("reason");
            addRequest(u.id, "report", res.id + ": " + r.get("reason"), null);
            return ok("تم ارسال البلاغ للادارة", null);
        });
        post("extra-service", r -> {
            User u = me(r);
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            Reservation res = providerReservation(u, body.has("reservation_id") ? body.get("reservation_id").getAsInt() : 0);
            if (!body.has("data") || body.getAsJsonArray("data").size() == 0) {
                return errors("The services field is required.");
            }
            for (JsonElement e : body.getAsJsonArray("data")) {
                JsonObject item = e.getAsJsonObject();
                ReservationDetail detail = new ReservationDetail();
                detail.id = store.newId();
                detail.name_ar = text(item, "name");
                detail.name_en = text(item, "name");
                detail.price = Double.parseDouble(text(item, "price"));
                detail.extra = true;
                res.details.add(detail);
            }
            return ok("تمت اضافة الخدمات الاضافية", null);
        });
        post("add-cost", r -> {
            Reservation res = providerReservation(me(r), r.getInt("reservation_id", 0));
            if (blank(r.get("cost"))) {
                return errors("The cost field is required.");
            }
            res.cost = r.get("cost");
            return ok("تم ارسال التكلفة", null);
        });
        post("order-new-service", r -> {
            User u = me(r);
            if (r.getInt("department_id", 0) == 0 || blank(r.get("date")) || blank(r.get("time"))) {
                return errors("The department, date and time fields are required.");
            }
            PublicOrder o = new PublicOrder();
            o.id = store.newId();
            o.client_id = u.id;
            o.department_id = r.getInt("department_id", 0);
            o.city_id = r.getInt("city_id", 0);
            o.district_id = r.getInt("district_id", 0);
            o.lat = r.get("lat");
            o.lon = r.get("lon");
            o.description = r.get("description");
            o.date = r.get("date");
            o.time = r.get("time");
            o.image = r.files.get("image");
            o.address = r.get("address");
            o.service = r.get("service");
            o.provider_id = r.getInt("provider_id", 0);
            store.public_orders.add(o);
            return ok("تم ارسال الطلب", null);
        });
        get("public-orders", r -> {
            User u = me(r);
            List<PublicOrder> list = new ArrayList<>();
            for (PublicOrder o : store.public_orders) {
                boolean forMe = o.provider_id == 0 ? (o.city_id == 0 || o.city_id == u.city_id) : o.provider_id == u.id;
                if (forMe && o.reservation_id == 0 && !Store.CANCEL.equals(o.status)) {
                    list.add(o);
                }
            }
            return ok(array(list, o -> {
                Department d = store.department(o.department_id);
                JsonObject j = new JsonObject();
                j.addProperty("id", o.id);
                j.addProperty("status", application(o.id, u.id) == null ? "new" : "pending");
                j.addProperty("department", o.service != null ? o.service : d == null ? null : d.name_ar);
                j.addProperty("address", o.address);
                j.addProperty("date", o.date);
                j.addProperty("time", o.time);
                j.addProperty("client_name", store.user(o.client_id).name);
                return j;
            }));
        });
        post("apply", r -> {
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            User u = store.userByToken(text(body, "api_token"));
            if (u == null) {
                throw new HttpError(401, fail("Unauthenticated."));
            }
            PublicOrder o = publicOrder(text(body, "order_id"));
            if (o == null) {
                return fail("الطلب غير موجود");
            }
            Application a = application(o.id, u.id);
            if (a == null) {
                a = new Application();
                a.id = store.newId();
                a.order_id = o.id;
                a.provider_id = u.id;
                store.applications.add(a);
            }
            a.price = text(body, "cost");
            a.notes = text(body, "date") + " " + text(body, "time");
            return ok("تم التقديم على الطلب", null);
        });
        get("applicants", r -> {
            User u = me(r);
            List<PublicOrder> list = new ArrayList<>();
            for (PublicOrder o : store.public_orders) {
                if (o.client_id == u.id && o.reservation_id == 0 && !Store.CANCEL.equals(o.status)) {
                    list.add(o);
                }
            }
            return listed(ok(array(list, o -> {
                JsonObject j = new JsonObject();
                j.addProperty("id", o.id);
                j.addProperty("service", o.service);
                j.addProperty("address", o.address);
                j.addProperty("date", o.date);
                j.addProperty("time", o.time);
                JsonArray providers = new JsonArray();
                for (Application a : store.applications) {
                    if (a.order_id == o.id) {
                        JsonObject p = new JsonObject();
                        p.addProperty("provider_id", a.provider_id);
                        p.addProperty("name", store.user(a.provider_id).name);
                        p.addProperty("date", o.date);
                        p.addProperty("time", o.time);
                        providers.add(p);
                    }
                }
                j.add("providers", providers);
                return j;
            })));
        });
        post("client-decision", r -> {
            User u = me(r);
            PublicOrder o = publicOrder(r.get("order_id"));
            if (o == null || o.client_id != u.id) {
                return fail("الطلب غير موجود");
            }
            Application a = application(o.id, r.getInt("provider_id", 0));
            if (a == null) {
                return fail("مقدم الخدمة لم يتقدم لهذا الطلب");
            }
            a.status = r.get("status");
            if (!"confirmed".equals(a.status)) {
                return ok(null);
            }
            Reservation res = new Reservation();
            res.id = store.newId();
            res.client_id = u.id;
            res.provider_id = a.provider_id;
            res.address = o.address;
            res.lat = o.lat;
            res.lon = o.lon;
            res.comment = o.description;
            res.date = o.date;
            res.time = o.time;
            res.status = Store.DONE;
            res.payment_way = "on_deliver";
            Department d = store.department(o.department_id);
            ReservationDetail detail = new ReservationDetail();
            detail.id = store.newId();
            detail.service_id = o.department_id;
            detail.name_ar = o.service != null ? o.service : d.name_ar;
            detail.name_en = o.service != null ? o.service : d.name_en;
            detail.price = blank(a.price) ? 0 : Double.parseDouble(a.price);
            res.details.add(detail);
            res.created_at = Store.now();
            store.reservations.add(res);
            o.reservation_id = res.id;
            o.status = "confirmed";
            store.notify(a.provider_id, "reservation approved", "تم قبول عرضك على الطلب رقم " + o.id, String.valueOf(res.id), "orders-provider");
            return ok("تم اختيار مقدم الخدمة", null);
        });
    }

    /** reservation-payment and convert-to-bank: form fields or multipart parts with the receipt. */
    private JsonObject payReservation(Request r) {
        User u = me(r);
        Reservation res = reservationOf(u, r.getInt("reservation_id", 0));
        String way = r.get("payment_way");
        if (blank(way)) {
            return errors("The payment way field is required.");
        }
        if (res.paid) {
            return fail("تم دفع هذا الطلب من قبل");
        }
        double amount = r.getDouble("money_paid", prices(res).net);
        res.payment_way = way;
        switch (way) {
            case "on_deliver":
                return ok("تم اختيار الدفع عند الاستلام", null);
            case "wallet":
                if (u.points < amount) {
                    return fail("رصيد النقاط غير كاف");
                }
                u.points -= amount;
                addPoints(u, -amount, "دفع الطلب رقم " + res.id, res.id);
                break;
            case "bank":
                if (!r.files.containsKey("bank_convert_img")) {
                    return errors("The bank transfer image is required.");
                }
                res.bank_number_id = r.get("bank_number_id");
                res.bank_image = r.files.get("bank_convert_img");
                break;
            default:
                break;
        }
        pay(res, amount);
        if (res.status.equals(Store.WAITING_FOR_PAYMENT)) {
            res.status = Store.END;
            res.client_end = true;
        }
        return ok("تم الدفع بنجاح", null);
    }

    /** Records money paid for the reservation; what exceeds the net goes to the client's wallet. */
    private void pay(Reservation res, double amount) {
        Prices prices = prices(res);
        res.paid = true;
        res.money_paid = amount;
        if (!res.payment_way.equals("on_deliver")) {
            res.commission_paid = true;
        }
        double rest = amount - prices.net;
        if (rest > 0.005) {
            User client = store.user(res.client_id);
            WalletTransaction t = new WalletTransaction();
            t.id = store.newId();
            t.user_id = client.id;
            t.type = "rest";
            t.reservation_id = res.id;
            t.initial_balance = client.wallet;
            t.amount = rest;
            client.wallet += rest;
            t.current_balance = client.wallet;
            t.status = "wait";
            t.notes = "باقي الطلب رقم " + res.id;
            t.date = Store.now();
            store.wallet_transactions.add(0, t);
        }
    }

    private void cancel(Reservation res, String reason, int notifyId, User by) {
        res.status = Store.CANCEL;
        res.cancel_reason = reason;
        store.notify(notifyId, "reservation canceled", by.name + " الغى الطلب رقم " + res.id, String.valueOf(res.id),
                Store.CLIENT.equals(by.type) ? "orders-provider" : "orders-client");
    }

    private List<Reservation> reservations(User u, String reservationId, boolean ended) {
        List<Reservation> list = new ArrayList<>();
        for (Reservation res : store.reservations) {
            if ((res.client_id == u.id || res.provider_id == u.id)
                    && ended == res.status.equals(Store.END)
                    && (reservationId == null || reservationId.equals(String.valueOf(res.id)))) {
                list.add(0, res);
            }
        }
        return list;
    }

    private Coupon coupon(int id) {
        for (Coupon c : store.coupons) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private PublicOrder publicOrder(String id) {
        for (PublicOrder o : store.public_orders) {
            if (String.valueOf(o.id).equals(id)) {
                return o;
            }
        }
        return null;
    }

    private Application application(int orderId, int providerId) {
        for (Application a : store.applications) {
            if (a.order_id == orderId && a.provider_id == providerId) {
                return a;
            }
        }
        return null;
    }

    /** A reservation's money: services and extras, coupon, added value, cash fee and commission. */
    static final class Prices {
        double services;
        double extras;
        double total;
        double discount;
        double addValue;
        double visit;
        double net;
        double commission;
        double rest;
    }

    Prices prices(Reservation res) {
        Prices p = new Prices();
        for (ReservationDetail d : res.details) {
            if (d.extra) {
                p.extras += d.price;
            } else {
                p.services += d.price;
            }
        }
        p.total = p.services + p.extras + (blank(res.cost) ? 0 : Double.parseDouble(res.cost));
        p.discount = p.total * res.coupon_percentage / 100.0;
        double afterDiscount = p.total - p.discount;
        p.addValue = afterDiscount * store.settings.value_added / 100.0;
        p.visit = "on_deliver".equals(res.payment_way) ? Double.parseDouble(store.settings.every_service_money) : 0;
        p.net = afterDiscount + p.addValue + p.visit;
        p.commission = afterDiscount * store.settings.commission / 100.0;
        p.rest = res.paid ? Math.max(0, res.money_paid - p.net) : 0;
        return p;
    }

    /** ClientOrderModel (also read as wallet.Reservation) */
    private JsonObject order(Reservation res) {
        Prices p = prices(res);
        User client = store.user(res.client_id);
        User provider = store.user(res.provider_id);
        JsonObject o = new JsonObject();
        o.addProperty("reservation_id", res.id);
        o.addProperty("provider_phone", provider.phone);
        o.addProperty("reservation_address", res.address);
        o.addProperty("reservation_addValue", money(p.addValue));
        o.addProperty("reservation_addedValue ", Math.round(p.addValue * 100) / 100.0);
        o.addProperty("reservation_lat", res.lat);
        o.addProperty("reservation_lon", res.lon);
        o.addProperty("reservation_comment", res.comment);
        o.addProperty("reservation_date", res.date);
        o.addProperty("reservation_status", res.status);
        o.addProperty("reservation_time", res.time);
        o.addProperty("reservation_total", money(p.total));
        o.addProperty("reservation_net", money(p.net));
        o.addProperty("reservation_paymentType", res.payment_way);
        o.addProperty("reservation_cancel_reason", res.cancel_reason);
        o.add("reservation_details", array(res.details, d -> {
            JsonObject j = new JsonObject();
            j.addProperty("details_department_name", d.name_ar);
            j.addProperty("details_department_name_en", d.name_en);
            j.addProperty("service_name", d.name_ar);
            j.addProperty("is_extra", d.extra);
            j.addProperty("details_price", money(d.price));
            return j;
        }));
        o.add("reservation_suggest_newTime", array(res.suggested_times, t -> {
            JsonObject j = new JsonObject();
            j.addProperty("suggest_id", t.id);
            j.addProperty("suggest_date", t.date);
            j.addProperty("suggest_time", t.from);
            return j;
        }));
        o.addProperty("reservation_provider_name", provider.name);
        o.addProperty("reservation_client_id", String.valueOf(client.id));
        o.addProperty("reservation_provider_id", String.valueOf(provider.id));
        o.addProperty("reservation_client_name", client.name);
        o.addProperty("reservation_client_image", client.image);
        o.addProperty("reservation_provider_image", provider.image);
        o.addProperty("reservation_if_provider_end", res.provider_end);
        o.addProperty("reservation_if_client_end", res.client_end);
        o.addProperty("reservation_if_follow_open", res.status.equals(Store.DONE));
        o.addProperty("reservation_money_pay", money(res.money_paid));
        o.addProperty("reservation_rest", money(p.rest));
        o.addProperty("visit_price", money(p.visit));
        o.addProperty("extra_total", money(p.extras));
        return o;
    }

    // ---------------------------------------------------------------- money

    private void moneyRoutes() {
        post("show-wallet", r -> {
            User u = me(r);
            JsonObject o = paged(r, walletOf(u), this::transaction);
            o.addProperty("wallet", money(u.wallet));
            return o;
        });
        get("client-wallet-transactions", r -> listed(ok(array(walletOf(me(r)), this::transaction))));
        get("provider-wallet-transactions", r -> listed(ok(array(walletOf(me(r)), this::transaction))));
        post("recovery", r -> {
            User u = me(r);
            WalletTransaction t = waitingTransaction(u, r.getInt("id", 0));
            if (t == null) {
                return fail("العملية غير موجودة");
            }
            if (blank(r.get("text"))) {
                return errors("The text field is required.");
            }
            t.status = "account_recovery";
            t.recovery_way = r.get("text");
            u.wallet -= t.amount;
            addRequest(u.id, "recovery", t.id + ": " + t.recovery_way, null);
            return ok(RECOVERY_SENT, null);
        });
        post("convert-to-points", r -> {
            User u = me(r);
            WalletTransaction t = waitingTransaction(u, r.getInt("id", 0));
            if (t == null) {
                return fail("العملية غير موجودة");
            }
            t.status = "convert_to_points";
            u.wallet -= t.amount;
            u.points += t.amount;
            addPoints(u, t.amount, "تحويل باقي الطلب رقم " + t.reservation_id, t.reservation_id);
            return ok("تم التحويل الى نقاط", null);
        });
        get("points", r -> {
            User u = me(r);
            List<PointEntry> list = new ArrayList<>();
            for (PointEntry e : store.points) {
                if (e.user_id == u.id) {
                    list.add(e);
                }
            }
            JsonObject o = ok(array(list, e -> {
                JsonObject j = new JsonObject();
                j.addProperty("point_statement", e.statement);
                j.addProperty("point_practical_points", money(e.points));
                j.addProperty("point_amount_required", money(e.amount_required));
                j.addProperty("point_amount_paid", money(e.amount_paid));
                j.addProperty("point_reservation_id", e.reservation_id == 0 ? null : String.valueOf(e.reservation_id));
                return j;
            }));
            o.addProperty("pointCount", money(u.points));
            return o;
        });
        get("commissions-not-paid", r -> listed(ok(array(commissions(me(r), false), this::commission))));
        get("commissions-paid", r -> listed(ok(array(commissions(me(r), true), this::commission))));
        post("pay-commission", this::payCommission);
        get("payable", r -> {
            User u = me(r);
            List<Reservation> list = new ArrayList<>();
            double owed = 0;
            for (Reservation res : ended(u)) {
                if ("on_deliver".equals(res.payment_way)) {
                    list.add(res);
                    owed += res.commission_paid ? 0 : prices(res).commission;
                }
            }
            JsonObject o = paged(r, list, this::due);
            o.addProperty("payable", money(owed));
            return o;
        });
        get("balances", r -> {
            User u = me(r);
            List<Reservation> list = new ArrayList<>();
            double owed = 0;
            for (Reservation res : ended(u)) {
                if (!"on_deliver".equals(res.payment_way)) {
                    list.add(res);
                    owed += res.provider_received ? 0 : providerShare(res);
                }
            }
            JsonObject o = paged(r, list, this::due);
            o.addProperty("payment_required", money(owed));
            return o;
        });
        post("confirm-payment-from-admin", r -> {
            Reservation res = reservationOf(me(r), r.getInt("id", 0));
            res.provider_received = true;
            return ok("تم تأكيد الاستلام", null);
        });
        post("provider-balance-sheet", r -> balanceSheet(r, me(r)));
        post("client-balance-sheet", r -> listed(balanceSheet(r, me(r))));
    }

    private JsonObject payCommission(Request r) {
        User u = me(r);
        Reservation res = reservationOf(u, r.getInt("reservation_id", 0));
        if (res.provider_id != u.id || !res.status.equals(Store.END)) {
            return fail("لا توجد عمولة على هذا الطلب");
        }
        if (res.commission_paid) {
            return fail("تم دفع العمولة من قبل");
        }
        String way = r.get("payment_way");
        if ("bank".equals(way) && !r.files.containsKey("bank_convert_img")) {
            return errors("The bank transfer image is required.");
        }
        CommissionPayment cp = new CommissionPayment();
        cp.id = store.newId();
        cp.provider_id = u.id;
        cp.reservation_id = res.id;
        cp.amount = prices(res).commission;
        cp.payment_way = way;
        cp.bank_number_id = r.get("bank_number_id");
        cp.image = r.files.get("bank_convert_img");
        store.commission_payments.add(cp);
        res.commission_paid = true;
        res.commission_payment_way = way;
        return ok("تم دفع العمولة", null);
    }

    private List<WalletTransaction> walletOf(User u) {
        List<WalletTransaction> list = new ArrayList<>();
        for (WalletTransaction t : store.wallet_transactions) {
            if (t.user_id == u.id) {
                list.add(t);
            }
        }
        return list;
    }

    private WalletTransaction waitingTransaction(User u, int id) {
        for (WalletTransaction t : walletOf(u)) {
            if (t.id == id && "wait".equals(t.status)) {
                return t;
            }
        }
        return null;
    }

    private void addPoints(User u, double points, String statement, int reservationId) {
        PointEntry e = new PointEntry();
        e.id = store.newId();
        e.user_id = u.id;
        e.points = points;
        e.statement = statement;
        e.reservation_id = reservationId;
        e.amount_required = Math.max(0, -points);
        e.amount_paid = Math.max(0, -points);
        store.points.add(0, e);
    }

    /** The provider's (or client's) ended reservations, newest first. */
    private List<Reservation> ended(User u) {
        return reservations(u, null, true);
    }

    private List<Reservation> commissions(User u, boolean paid) {
        List<Reservation> list = new ArrayList<>();
        for (Reservation res : ended(u)) {
            if (res.provider_id == u.id && res.commission_paid == paid) {
                list.add(res);
            }
        }
        return list;
    }

    /** What the admin owes the provider for a reservation the client paid to the admin. */
    private double providerShare(Reservation res) {
        Prices p = prices(res);
        return p.net - p.addValue - p.visit - p.commission;
    }

    /** UnPaidCommission */
    private JsonObject commission(Reservation res) {
        Prices p = prices(res);
        JsonObject o = order(res);
        o.addProperty("reservation_payment_way", res.commission_paid && res.commission_payment_way != null ? res.commission_payment_way : res.payment_way);
        o.addProperty("reservation_commission", money(p.commission));
        o.addProperty("reservation_add_value", money(p.addValue));
        o.addProperty("reservation_coupon_percentage", String.valueOf(res.coupon_percentage));
        o.addProperty("reservation_every_service_money", money(p.visit));
        o.addProperty("reservation_commission_agreement", String.valueOf(store.settings.commission));
        return o;
    }

    /** DueModel */
    private JsonObject due(Reservation res) {
        Prices p = prices(res);
        boolean cash = "on_deliver".equals(res.payment_way);
        boolean settled = cash ? res.commission_paid : res.provider_received;
        JsonObject o = new JsonObject();
        o.addProperty("reservation_id", String.valueOf(res.id));
        o.addProperty("reservation_date", res.date);
        o.addProperty("reservation_money_required", money(cash ? p.commission : providerShare(res)));
        o.addProperty("reservation_money_paid", money(res.money_paid));
        o.addProperty("reservation_total", money(p.total));
        o.addProperty("reservation_add_value", Math.round(p.addValue * 100) / 100.0);
        o.addProperty("reservation_commission_money", Math.round(p.commission * 100) / 100.0);
        // A paid request is one the admin agreed to pay out; the provider then confirms receipt.
        o.addProperty("admin_agree", settled || !cash && res.paid ? "agree" : null);
        o.addProperty("reservation_rest", money(p.rest));
        o.addProperty("provider_id", String.valueOf(res.provider_id));
        o.addProperty("required_from_provider", money(cash ? p.commission : 0));
        o.addProperty("payable_to_provider", money(cash ? 0 : providerShare(res)));
        o.addProperty("status", settled ? "paid" : "not_paid");
        return o;
    }

    /** ProviderBalanceSheetModel pages, with the user's running total in all_balance. */
    private JsonObject balanceSheet(Request r, User u) {
        String search = r.get("search");
        List<Reservation> list = new ArrayList<>();
        double balance = 0;
        for (Reservation res : ended(u)) {
            if (blank(search) || String.valueOf(res.id).contains(search.trim())) {
                list.add(res);
            }
            balance += u.id == res.provider_id ? prices(res).net - prices(res).commission : res.money_paid;
        }
        JsonObject o = paged(r, list, res -> {
            Prices p = prices(res);
            JsonObject j = commission(res);
            j.addProperty("reservation_add_value", Math.round(p.addValue * 100) / 100.0);
            j.addProperty("reservation_coupon_percentage", res.coupon_percentage);
            j.addProperty("reservation_payment_way", paymentWay(res.payment_way, false));
            j.addProperty("reservation_payment_way_en", paymentWay(res.payment_way, true));
            return j;
        });
        o.addProperty("all_balance", money(balance));
        return o;
    }

    /** The statements show the payment way as text, in Arabic or in English. */
    private static String paymentWay(String code, boolean english) {
        switch (code) {
            case "e_payment":
                return english ? "Electronic payment" : "دفع إلكتروني";
            case "bank":
                return english ? "Bank transfer" : "تحويل بنكي";
            case "wallet":
                return english ? "Pay in points" : "الدفع بالنقاط";
            default:
                return english ? "Pay on delivery" : "الدفع عند الاستلام";
        }
    }

    /** WalletTransaction */
    private JsonObject transaction(WalletTransaction t) {
        JsonObject o = new JsonObject();
        o.addProperty("transaction_id", t.id);
        o.addProperty("transaction_reservation_id", t.reservation_id == 0 ? null : String.valueOf(t.reservation_id));
        o.addProperty("transaction_initial_balance", money(t.initial_balance));
        o.addProperty("transaction_amount", money(t.amount));
        o.addProperty("transaction_current_balance", money(t.current_balance));
        o.addProperty("transaction_notes", t.notes);
        o.addProperty("transaction_status", t.status);
        Reservation res = store.reservation(t.reservation_id);
        if (res != null) {
            o.add("reservation", order(res));
        }
        return o;
    }

    // ---------------------------------------------------------------- chat

    private void chatRoutes() {
        get("all-chat", r -> {
            User u = me(r);
            List<Channel> list = new ArrayList<>();
            for (Channel c : store.channels) {
                if ((c.user1_id == u.id || c.user2_id == u.id) && lastMessage(c) != null) {
                    list.add(c);
                }
            }
            list.sort((a, b) -> Integer.compare(lastMessage(b).id, lastMessage(a).id));
            return listed(ok(array(list, c -> {
                User other = store.user(c.user1_id == u.id ? c.user2_id : c.user1_id);
                Message last = lastMessage(c);
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("client_id", String.valueOf(other.id));
                o.addProperty("client_name", other.name);
                o.addProperty("client_image_url", store.url(other.image));
                o.addProperty("last_message", last.message);
                o.addProperty("last_message_type", last.type);
                o.addProperty("date", last.date);
                o.addProperty("the_date", last.date);
                return o;
            })));
        });
        get("chat/{client_id}", r -> {
            User u = me(r);
            User other = store.user(r.pathInt("client_id"));
            if (other == null || other == u) {
                return fail("User not found");
            }
            Channel c = channel(u, other);
            List<Message> list = new ArrayList<>();
            for (Message m : store.messages) {
                if (m.channel_id == c.id) {
                    list.add(0, m);
                }
            }
            JsonObject data = new JsonObject();
            data.add("messages", array(list, this::message));
            JsonObject chatData = new JsonObject();
            chatData.addProperty("channel_id", c.id);
            chatData.addProperty("client_image_url", store.url(other.image));
            JsonObject o = ok(data);
            o.add("chat_data", chatData);
            return o;
        });
        get("open-chat/{channel_id}", r -> {
            User u = me(r);
            for (Message m : store.messages) {
                if (m.channel_id == r.pathInt("channel_id") && m.sender_id != u.id) {
                    m.read = true;
                }
            }
            return ok(null);
        });
        post("send-chat/{client_id}", r -> {
            User u = me(r);
            User other = store.user(r.pathInt("client_id"));
            if (other == null || other == u) {
                return fail("User not found");
            }
            String type = r.get("type") == null ? "message" : r.get("type");
            String file = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if ("message".equals(type) ? blank(r.get("message")) : file == null) {
                return errors("The message field is required.");
            }
            Channel c = channel(u, other);
            Message m = new Message();
            m.id = store.newId();
            m.channel_id = c.id;
            m.sender_id = u.id;
            m.type = type;
            m.message = r.get("message");
            m.image = file;
            m.unique_code = r.get("unique_code");
            m.date = Store.now();
            store.messages.add(m);
            JsonObject data = message(m);
            pusher.publish("to_" + c.id, "client_event_" + c.id, data.toString());
            store.notify(other.id, "new message", "رسالة جديدة من " + u.name, u.name, "chat/" + u.id);
            return ok(data);
        });
    }

    /** The conversation between the two users, opened on first use. */
    private Channel channel(User a, User b) {
        for (Channel c : store.channels) {
            if ((c.user1_id == a.id && c.user2_id == b.id) || (c.user1_id == b.id && c.user2_id == a.id)) {
                return c;
            }
        }
        Channel c = new Channel();
        c.id = store.newId();
        c.user1_id = a.id;
        c.user2_id = b.id;
        store.channels.add(c);
        return c;
    }

    private Message lastMessage(Channel c) {
        Message last = null;
        for (Message m : store.messages) {
            if (m.channel_id == c.id) {
                last = m;
            }
        }
        return last;
    }

    /** ChatMessage */
    private JsonObject message(Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("sender_id", m.sender_id);
        o.addProperty("type", m.type);
        o.addProperty("message", m.message);
        o.addProperty("image", m.image);
        o.addProperty("date", m.date);
        o.addProperty("unique_code", m.unique_code);
        o.addProperty("channel_id", m.channel_id);
        return o;
    }

    /** models.auth.User; the token only goes to an active account. */
    private JsonObject user(User u, boolean withToken) {
        JsonObject o = registered(u);
        if (!withToken) {
            o.remove("api_token");
        }
        o.addProperty("address", u.address);
        o.addProperty("image", u.image);
        o.addProperty("cover", u.cover);
        o.addProperty("imageIdentity", u.identity_image);
        o.addProperty("identity_id", u.identity_id);
        o.addProperty("experience", u.experience);
        o.addProperty("services_info", u.services_info);
        o.addProperty("bio", u.bio);
        o.addProperty("block", u.block);
        List<District> areas = new ArrayList<>();
        for (int id : u.districts) {
            if (store.district(id) != null) {
                areas.add(store.district(id));
            }
        }
        o.add("work_areas", array(areas, this::district));
        List<Department> departments = new ArrayList<>();
        for (int id : u.items) {
            if (store.department(id) != null) {
                departments.add(store.department(id));
            }
        }
        o.add("departments", array(departments, this::department));
        return o;
    }

    /** models.auth.ClientRegister */
    private JsonObject registered(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("city_id", u.city_id);
        o.addProperty("district_id", u.district_id);
        o.addProperty("api_token", u.api_token);
        o.addProperty("type", u.type);
        return o;
    }

    /** A reservation the user provides; a client calling a provider's action is refused. */
    private Reservation providerReservation(User u, int id) {
        Reservation res = reservationOf(u, id);
        if (res.provider_id != u.id) {
            throw new HttpError(200, fail("Only the reservation's provider can do this"));
        }
        return res;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
