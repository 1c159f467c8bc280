/*
 * Holds shared static constants: request codes, screen-action ids, bundle and preference keys,
 * server status strings, and payment and Pusher configuration. Other classes compare against these
 * values or use them as keys. For example, ApplicationClass uses APP_LANGUAGE with LANGUAGE_ARABIC
 * as its default, and ServiceProviderProfileFragment reads its arguments with PROVIDER_ID,
 * SERVICE_ID and SUB_SERVICE_ID.
 */
package com.cyrilio.mutakamil.utils;

/**
 * Contains only static final fields, and it is read through static imports or the class name.
 */
public class Constants {
  /**
   * These two codes differ from each other and from PAYMENT_CODE, so a check against one never
   * matches another.
   */
  public static final int GPS_REQUEST = 4546;
  public static final int LOCATION_REQUEST = 4456;

  //main activity services actions
  public static final String FROME = "frome";
  /**
   * The action ids run from 1 through 21 without gaps. A new action needs an unused value, and
   * EXTRA_TRCK and EXTRA_ADD_ORDER sit far outside that run.
   */
  public static final int EXTRA_SERVICE = 1;
  public static final int EXTRA_ALL_SERVICES = 2;
  public static final int EXTRA_SINGLE_ARTICLE = 3;
  public static final int EXTRA_ALL_BEAUTY_SPECIALISTS = 4;
  public static final int EXTRA_ACCOUNT_VERIFICATION = 5;
  public static final int EXTRA_SAVED_LOCATIONS = 6;
  public static final int EXTRA_MY_ORDERS = 7;
  public static final int EXTRA_PAYMENT_STATE_CLIENT = 8;
  public static final int EXTRA_PAYMENT_STATE_PROVIDER = 9;
  public static final int EXTRA_PAYMENT_STATE_WALLET = 10;
  public static final int EXTRA_PROVIDER_ORDERS = 11;
  public static final int EXTRA_ABOUT_US = 12;
  public static final int EXTRA_CONTACT_US = 13;
  public static final int EXTRA_TERMS_CONDITIONS = 14;
  public static final int EXTRA_FAVOURITES = 15;
  public static final int EXTRA_COMMISSIONS = 16;
  public static final int EXTRA_SHOW_PROVIDER = 17;
  public static final int EXTRA_WALLET_PAYMENT_STATEMENT = 18;
  public static final int EXTRA_NEW_MESSAGE = 19;
  public static final int EXTRA_MY_FATOORAH_PAY = 20;
  public static final int EXTRA_ALL_MESSAGES = 21;
  public static final int EXTRA_TRCK = 21200;
  public static final int EXTRA_ADD_ORDER = 200;

  /**
   * This is the four-letter text "null", not a null reference, so it matches only that literal
   * string.
   */
  public static final String NULL_STRING = "null";


  // tabs index
  public static final int HOME_FRAGMENT = 1;
  public static final int ARTICLES_FRAGMENT = 2;

  //type of payment
  public static final int COMMISSION_PAYMENT = 1;
  /**
   * HOME_FRAGMENT, COMMISSION_PAYMENT and EXTRA_SERVICE all equal 1, so these groups can only be
   * told apart by context, never by value.
   */
  public static final int ORDER_PAYMENT = 2;


  /**
   * Several values differ from their names: CASH_BACK holds "account_recovery" and BANK_AGREEMENT
   * holds "bank_admin_agree". Comparisons therefore depend on the value.
   */
  public static final String E_PAYMENT = "e_payment";
  public static final String CASH_BACK = "account_recovery";
  public static final String ON_DELIVER = "on_deliver";
  public static final String BANK = "bank";
  public static final String WALLET = "wallet";
  public static final String BANK_AGREEMENT = "bank_admin_agree";
  public static final String WALLET_BALANCE = "walletBalance";
  public static final String PAYMENT_TYPE = "payment_type";
  public static final String CONVERT_TO_POINTS = "convert_to_points";
  /**
   * Compared as text, so "0.00" matches only that exact form, and "0" or "0.0" do not match.
   */
  public static final String NO_OFFER = "0.00";

  public static final String FACEBOOK = "facebook";
  public static final String GOOGLE = "google";

  /**
   * These ids continue from 22 to 26 after the action ids, and ARTICLES below takes 26, so none
   * repeats an EXTRA_ value.
   */
  public static final int MY_SERVICES = 22;
  public static final int PROVIDER_DETAILS = 25;
  public static final int CHAT = 24;
  public static final int LOCATE_CLIENT = 23;
  public static final String SERVICE_POSITION = "service_position";
  /**
   * Bundle keys are case sensitive, and SUB_SERVICE_ID's value is upper case unlike its
   * neighbours. Writers and readers must both use the constant.
   */
  public static final String SERVICE_ID = "service_id";
  public static final String SUB_SERVICE_ID = "SUB_SERVICE_ID";
  public static final String PROVIDER_ID = "provider_id";
  public static final String CLIENT_ID = "clientId";

  /**
   * CHANGE_TIME holds "waiting_time", and several values here contain spaces, so they must be
   * matched exactly.
   */
  public static final String CHANGE_TIME = "waiting_time";
  public static final String NEW_TIMES = "reservation suggest times";
  public static final String TYPE_PROVIDER = "type provider";
  /**
   * The three provider kinds are "person", "company" and "firm", and the last is held by
   * TYPE_PROVIDER_STABLSHMENT.
   */
  public static final String TYPE_PROVIDER_PERSON = "person";
  public static final String TYPE_PROVIDER_COMPANY = "company";
  public static final String TYPE_PROVIDER_STABLSHMENT = "firm";
  /**
   * Activity flags are the strings "no" and "yes", not booleans.
   */
  public static final String NOT_ACTIVE = "no";
  public static final String IS_ACTIVE = "yes";
  public static final String PROVIDER_RATE_CLIENT = "provider rate client";


  /**
   * USER_CITY and USER_DISTRICT hold "cityId" and "districtId", so the key text differs from the
   * constant name.
   */
  public static final String USER_NAME = "UserName";
  public static final String CLIENT_NAME = "clientName";
  public static final String USER_PHONE = "userPhone";
  public static final String TAX_NUMBER = "tax_number";
  public static final String USER_EMAIL = "userEmail";
  public static final String USER_CITY = "cityId";
  public static final String USER_DISTRICT = "districtId";
  public static final String USER_ACTIVE = "active";
  public static final String USER_VERIFIED = "verified";
  public static final String USER_TOKEN = "userToken";
  public static final String IS_LOGGED_IN = "isLoggedIn";
  public static final String PROVIDER_AUTHORITY = "com.cyrilio.mutakamil.fileprovider";
  public static final String USER_IMAGE_URL = "userImage";

  /**
   * Color keys use values unrelated to their names, such as "top_div" for the toolbar and
   * "clock_div" for the status bar.
   */
  public static final String TOOLBAR_COLOR = "top_div";
  public static final String STATUS_BAR_COLOR = "clock_div";
  public static final String BOTTOM_TABS_COLOR = "bottom_div";
  public static final String PRICE_FONT_COLOR = "price_line";
  public static final String TOOLBAR_TEXT_COLOR = "top_div_line";
  public static final String SIDE_MENU_COLOR = "side_menu";

  public static final String COUPON_VALUE = "couponValue";
  public static final String COUPON_ID = "couponId";
  public static final String ADDED_VALUE = "added_value";
  public static final String COMMISSION_VALUE = "commission";
  public static final String PHONE_KEY = "";
  /**
   * Both message types contain spaces and are compared as whole strings.
   */
  public static final String TYPE_MESSAGE = "new message";
  public static final String TYPE_MANAGEMENT_MESSAGE = "management message";


  public static final String MESSAGE = "message";
  public static final String MONEY_PAID = "moneyPaid";
  public static final String IMAGE = "image";
  public static final String INITIAL = "initial";

  //service category
  public static final String SERVICE_IMAGE = "service_image";
  public static final String SERVICE_NAME = "service_name";
  /**
   * CANCELED equals CANCEL below, since both hold "cancel", so either constant matches the same
   * value.
   */
  public static final String DUE_PAY = "pay";
  public static final String DUE_REQUEST = "request";
  public static final String CANCELED = "cancel";
  public static final String DONE = "done";


  //notifications tags for messages
  public static final String NOTIFICATION_TAG = "notificationTag";
  public static final String MAIN_INTENT_KEY = "mainActivityTag";

  // reservations
  public static final String USER_ID = "userId";
  public static final String USER_ID_IMAGE = "userIdImage";
  /**
   * USER_TYPE's value is "type", and it is paired with the CLIENT and PROVIDER values "client" and
   * "provider".
   */
  public static final String USER_TYPE = "type";
  public static final String CLIENT = "client";
  public static final String PROVIDER = "provider";
  public static final String RESERVATION_PRICES_MODEL = "reservationModel";
  public static final String LOCATION_SAVED_LOCATION = "saved";
  public static final String LOCATION_PICK_LOCATION = "pick";
  public static final String LOCATIONS_KEY = "location";
  public static final String LAT = "lat";
  public static final String LON = "lon";
  /**
   * Reservation event strings contain spaces and share the "reservation " prefix.
   */
  public static final String RESERVATION_APPROVED = "reservation approved";
  public static final String RESERVATION_CANCELED = "reservation canceled";
  public static final String RESERVATION_ENDED = "reservation ended";
  public static final String NEW_RESERVATION_ADDED = "reservation added";
  public static final String ARTICLE_ID = "articleId";
  public static final String RESERVATION_ID = "reservation_id";
  public static final String CANCEL = "cancel";
  /**
   * WAITING holds "wait", the same text as STATUS_WAIT, so a check against either accepts the same
   * value.
   */
  public static final String WAITING = "wait";
  public static final String PENDING = "pending";
  public static final String END = "end";


  public static final String PAYMENT_BASE_URL = "https://apitest.cybefen.com/";
  public static final String PAYMENT_TOKEN = "YOUR_PAYMENT_TOKEN";
  /**
   * This code also differs from every other int code in this class.
   */
  public static final int PAYMENT_CODE = 4540;
  public static final String BASE_URL_DIRECT_PAYMENT = "https://apidemo.cybefen.com/";
  public static final String EMAIL_DIRECT_PAYMENT = "apidirectpayment@cybefen.com";
  public static final String PASSWORD_DIRECT_PAYMENT = "YOUR_DIRECT_PAYMENT_PASSWORD";
  /**
   * The value "visitor" stands apart from the CLIENT and PROVIDER values above.
   */
  public static final String VISITOR = "visitor";

  /**
   * These two values lie outside both the 1 to 26 run and the larger request codes.
   */
  public static final int MY_WALLET = 117;
  public static final int ADDS = 118;
  public static final int ARTICLES = 26;
  public static final String SERVICE_CASH_ADD = "cash_adds";
  /**
   * ApplicationClass reads the preference under this key, falling back to LANGUAGE_ARABIC when no
   * value is stored.
   */
  public static final String APP_LANGUAGE = "appLanguage";
  public static final String LANGUAGE_ARABIC = "ar";
  public static final String LANGUAGE_ENGLISH = "en";
  /**
   * Package-private, so only classes in com.cyrilio.mutakamil.utils can read this name.
   */
  static final String APP_PREFERENCES = "TechniciansPref";

  //-------------- Constants stating status of orders---------------------
  public static final String STATUS_PAID = "paid";
  /**
   * Order status strings. STATUS_BLOCK and STATUS_UNBLOCK differ only by the "un" prefix.
   */
  public static final String STATUS_NOT_PAID = "not_paid";
  public static final String STATUS_WAIT = "wait";
  public static final String STATUS_BLOCK = "block";
  public static final String STATUS_UNBLOCK = "unblock";

  //Pusher configuration
  public static final String PUSHER_APP_KEY = "YOUR_PUSHER_APP_KEY";
  public static final String PUSHER_APP_CLUSTER = "eu";

  /**
   * Separate from STATUS_WAIT, because "waiting_for_payment" does not equal "wait".
   */
  public static final String WAITING_FOR_PAYMENT = "waiting_for_payment";

}
