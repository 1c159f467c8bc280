// Stand-in for the app's backend: the in-memory data the stub server works on, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Everything the stub backend knows. Lists are public so tests can read them; callers lock on the
 * store ({@code synchronized (store)}) while they change it. Field names follow seed.json.
 */
public final class Store {

    public static final String CLIENT = "client";
    public static final String PROVIDER = "provider";

    // Reservation states, as the app's order lists show them.
    public static final String INITIAL = "initial";
    public static final String WAITING_TIME = "waiting_time";
    public static final String DONE = "done";
    public static final String WAITING_FOR_PAYMENT = "waiting_for_payment";
    public static final String BANK_ADMIN_AGREE = "bank_admin_agree";
    public static final String END = "end";
    public static final String CANCEL = "cancel";

    public static class Settings {
        public int commission;
        public int value_added;
        public String tax_number;
        public String every_service_money;
    }

    public static class District {
        public int id;
        public String name_ar;
        public String name_en;
    }

    public static class City {
        public int id;
        public String name_ar;
        public String name_en;
        public List<District> districts = new ArrayList<>();
    }

    /** A main department (parent_id 0) or a sub-department of one. */
    public static class Department {
        public int id;
        public int parent_id;
        public String name_ar;
        public String name_en;
        public String image;
        public int price;
        public int discount;
        public int duration;
    }

    public static class Article {
        public int id;
        public String title;
        public String description;
        public String image;
        public String date;
    }

    public static class Slider {
        public String image;
    }

    public static class BankAccount {
        public int id;
        public String bank_name;
    }

    public static class Coupon {
        public int id;
        public String code;
        public int percentage;
    }

    public static class User {
        public int id;
        public String type;
        public String name;
        public String email;
        public String phone;
        public String password;
        public int city_id;
        public int district_id;
        public String address;
        /** "wait" until the account is activated, then "unblock"; "block" locks it out. */
        public String block = "unblock";
        public String activation_code;
        public String reset_code;
        public String api_token;
        public String player_id;
        public String image;
        public String cover;
        public String cover_type;
        public String bio;
        public String experience;
        public String identity_id;
        public String identity_image;
        public String license_image;
        public String certified_from;
        public String certified_image;
        public String place_name;
        public String provider_type;
        public String services_info;
        public String lat;
        public String lon;
        public boolean verified;
        public boolean certified;
        public int discount;
        /** Sub-department ids a provider works in. */
        public List<Integer> items = new ArrayList<>();
        public List<Integer> districts = new ArrayList<>();
        public double wallet;
        public double points;
    }

    /** A service a provider offers: a sub-department at the provider's price. */
    public static class ProviderService {
        public int id;
        public int provider_id;
        public int department_id;
        public String name;
        public String name_en;
        public double price;
        public String offer_price;
        public String image;
    }

    public static class ReservationDetail {
        public int id;
        public int service_id;
        public String name_ar;
        public String name_en;
        public double price;
        public boolean extra;
    }

    public static class SuggestedTime {
        public int id;
        public String date;
        public String from;
        public String to;
    }

    public static class Reservation {
        public int id;
        public int client_id;
        public int provider_id;
        public String address;
        public String lat;
        public String lon;
        public String comment;
        public String date;
        public String time;
        public int coupon_id;
        public int coupon_percentage;
        public List<ReservationDetail> details = new ArrayList<>();
        public List<SuggestedTime> suggested_times = new ArrayList<>();
        public String status = INITIAL;
        public String payment_way = "";
        public boolean paid;
        public double money_paid;
        public String cost;
        public String cancel_reason;
        public boolean provider_end;
        public boolean client_end;
        public boolean commission_paid;
        /** For an electronically paid reservation: the provider confirmed the admin paid its share. */
        public boolean provider_received;
        public String bank_number_id;
        public String bank_image;
        public String commission_payment_way;
        public String satisfied_reason;
        public String report_reason;
        public String created_at;
    }

    public static class Rating {
        public int id;
        public int reservation_id;
        public int rater_id;
        public int rated_id;
        public double rate;
        public String comment;
        public String objection;
        public String date;
    }

    public static class Favourite {
        public int id;
        public int client_id;
        public int provider_id;
    }

    public static class Place {
        public int id;
        public int user_id;
        public String title;
        public String lat;
        public String lon;
    }

    public static class Notification {
        public int id;
        public int user_id;
        public String type;
        public String message;
        /** The reservation id for reservation events, the sender's name for a chat message. */
        public String name;
        public String api_link;
        public boolean read;
        public String date;
        public String time;
    }

    public static class Channel {
        public int id;
        public int user1_id;
        public int user2_id;
    }

    public static class Message {
        public int id;
        public int channel_id;
        public int sender_id;
        public String type;
        public String message;
        public String image;
        public String unique_code;
        public boolean read;
        public String date;
    }

    public static class WalletTransaction {
        public int id;
        public int user_id;
        public String type;
        public int reservation_id;
        public double initial_balance;
        public double amount;
        public double current_balance;
        public String status;
        public String notes;
        public String recovery_way;
        public String date;
    }

    public static class PointEntry {
        public int id;
        public int user_id;
        public double points;
        public String statement;
        public int reservation_id;
        public double amount_required;
        public double amount_paid;
    }

    /** A client's public request that providers can apply to (order-new-service). */
    public static class PublicOrder {
        public int id;
        public int client_id;
        public int department_id;
        public int city_id;
        public int district_id;
        public String lat;
        public String lon;
        public String description;
        public String date;
        public String time;
        public String image;
        public String address;
        public String service;
        public int provider_id;
        public String status = "pending";
        public int reservation_id;
    }

    public static class Application {
        public int id;
        public int order_id;
        public int provider_id;
        public String price;
        public String notes;
        public String status = "pending";
    }

    /** A verification request, a discount request, a contact message or a cash recovery request. */
    public static class Request {
        public int id;
        public int user_id;
        public String kind;
        public String text;
        public String image;
        public String date;
    }

    public static class CommissionPayment {
        public int id;
        public int provider_id;
        public int reservation_id;
        public double amount;
        public String payment_way;
        public String bank_number_id;
        public String image;
        public boolean admin_agree;
    }

    public Settings settings;
    public JsonObject contact_info;
    public JsonObject policy;
    public List<City> cities = new ArrayList<>();
    public List<Department> departments = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Slider> sliders = new ArrayList<>();
    public List<BankAccount> bank_accounts = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<ProviderService> services = new ArrayList<>();
    public List<Reservation> reservations = new ArrayList<>();
    public List<Rating> ratings = new ArrayList<>();
    public List<Favourite> favourites = new ArrayList<>();
    public List<Place> places = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<WalletTransaction> wallet_transactions = new ArrayList<>();
    public List<PointEntry> points = new ArrayList<>();
    public List<PublicOrder> public_orders = new ArrayList<>();
    public List<Application> applications = new ArrayList<>();
    public List<Request> requests = new ArrayList<>();
    public List<CommissionPayment> commission_payments = new ArrayList<>();

    private transient String mediaUrl;
    private transient Path uploadDir;
    private final transient AtomicInteger nextId = new AtomicInteger(1000);
    private final transient Random random = new Random();

    static Store seeded(String mediaUrl, Path uploadDir) {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(reader, Store.class);
            store.mediaUrl = mediaUrl;
            store.uploadDir = uploadDir;
            return store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new id, above every seeded one. */
    public int newId() {
        return nextId.getAndIncrement();
    }

    public String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    Path uploadDir() {
        return uploadDir;
    }

    /** Keeps an uploaded file and returns its stored name, e.g. "ab12_photo.jpg", served under /uploads/. */
    String saveUpload(String filename, byte[] content) throws IOException {
        String name = UUID.randomUUID().toString().substring(0, 8) + "_" + Path.of(filename).getFileName();
        Files.write(uploadDir.resolve(name), content);
        return name;
    }

    /** Absolute URL of a stored or seeded media path; null stays null. */
    public String url(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return mediaUrl + path;
    }

    // ---- look-ups used by the tests and the API ----

    public synchronized User userByEmail(String email) {
        for (User u : users) {
            if (email != null && (email.equalsIgnoreCase(u.email) || email.equals(u.phone))) {
                return u;
            }
        }
        return null;
    }

    /** The activation code last sent to the account with this email or phone. */
    public synchronized String activationCode(String email) {
        User u = userByEmail(email);
        return u == null ? null : u.activation_code;
    }

    /** The password reset code last sent to the account with this email or phone. */
    public synchronized String resetCode(String email) {
        User u = userByEmail(email);
        return u == null ? null : u.reset_code;
    }

    public synchronized User userByToken(String token) {
        for (User u : users) {
            if (token != null && token.equals(u.api_token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized Reservation reservation(int id) {
        for (Reservation r : reservations) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public synchronized Department department(int id) {
        for (Department d : departments) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    public synchronized City city(int id) {
        for (City c : cities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public synchronized District district(int id) {
        for (City c : cities) {
            for (District d : c.districts) {
                if (d.id == id) {
                    return d;
                }
            }
        }
        return null;
    }

    public synchronized List<Notification> notificationsOf(int userId) {
        List<Notification> list = new ArrayList<>();
        for (Notification n : notifications) {
            if (n.user_id == userId) {
                list.add(n);
            }
        }
        return list;
    }

    synchronized void notify(int userId, String type, String message, String name, String apiLink) {
        Notification n = new Notification();
        n.id = newId();
        n.user_id = userId;
        n.type = type;
        n.message = message;
        n.name = name;
        n.api_link = apiLink;
        n.date = today();
        n.time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
        notifications.add(0, n);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }
}
