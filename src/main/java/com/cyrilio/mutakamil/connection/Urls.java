/*
 * Holds the endpoint paths and parameter names that the Retrofit interfaces in this package use in
 * their annotations, which is why they are compile-time constants. Each path is relative with no
 * leading slash, so Retrofit appends it to BASE_URL's path instead of replacing it; ARTICLES
 * resolves to BASE_URL followed by articles. Segments in braces are filled by Path parameters of
 * the same name.
 */
package com.cyrilio.mutakamil.connection;

public class Urls {
    /**
     * Ends with a slash, which Retrofit requires of a base URL, so the relative paths below land
     * under its api/v1 segment.
     */
    static final String BASE_URL = "https://backend.example/service/api/v1/";
    /**
     * Public, unlike the other constants, so code outside this package can reach it; it is
     * BASE_URL's host and service path without the versioned API segment.
     */
    public static final String MEDIA_URL ="https://backend.example/service/";

    /**
     * A query parameter name, not a path: methods mark their token argument with Query(API_TOKEN),
     * which adds api_token=<token> to the request.
     */
    static final String API_TOKEN = "api_token";




    //sign
    static final String LOGIN ="login";
    static final String CLIENT_REGISTER = "client-register";
    static final String FORGET_PASSWORD="forget-password";
    static final String RESET_PASSWORD="reset-password";
    static final String PROVIDER_REGISTER ="provider-register";
    static final String CHANGE_PASSWORD = "change-password";
    static final String SOCIAL_LOGIN ="social-login";
    static final String ACTIVATE_ACCOUNT ="active-account";

    //edit profile
    static final String EDIT_PROVIDER_PROFILE="edit-provider-profile";
    static final String EDIT_CLIENT_PROFILE ="edit-client-profile";
    static final String UPDATE_PROVIDER_PROFILE ="update-provider-profile";
    static final String UPDATE_CLIENT_PROFILE="update-client-profile";

    //articles
    static final String ARTICLES  ="articles";
    /**
     * The {id} placeholder must match the name in the calling method's Path annotation, or
     * Retrofit rejects the method when it builds the call.
     */
    static final String SINGLE_ARTICLE = "article/{id}";


    //home
    static final String CONTACT_US = "contact-us";
    static final String HOME = "home";
    static final String ADDS_SETTING ="settings";



    //departments and cities and district
    static final String DEPARTMENTS="departments";
    static final String CITIES = "cities";
    static final String SUB_DEPARTMENT = "sub-departments/{id}";
    static final String DISTRICTS = "districts/{id}";

    //provider
    static final String SHOW_WALLET="show-wallet";
    static final String SPECIFIC_PROVIDERS ="get-providers";
    static final String PROVIDER_DETAILS ="provider-details/{id}";
    static final String PROVIDER_DETAILS_COMMENTS ="provider-details-comments/{id}";
    static final String ALL_PROVIDERS="get-all-providers";
    static final String ALL_DEPARTMENTS ="all-departments";
    static final String CHECK_COUPON="check-coupon";
    static final String REMOVE_PLACE="remove-place/{id}";
    static final String SAVE_PLACE ="add-places";
    static final String GET_PLACES ="get-places";
    static final String CONTACT_INFO="contact-info";
    static final String ADD_TO_FAVOURITE="add-favorite";
    static final String  REMOVE_FROM_FAVOURITE="delete-favorite/{id}";
    static final String FAVOURITES="favorites";

    //reservations
    static final String CLIENT_ORDERS="orders-client";
    static final String PROVIDER_ORDERS="orders-provider";
    static final String RATE="rate";
    static final String CANCEL_ORDER="order-cancel-client/{id}";
    static final String CLIENT_COMMENTS="client-comments";
    static final String PROVIDER_COMMENTS="provider-comments";
    /**
     * Takes the id of the comment being objected to; client and provider each have their own
     * objection path.
     */
    static final String OBJECT_COMMENT_CLIENT="client-objection/{id}";
    static final String OBJECT_COMMENT_PROVIDER="provider-objection/{id}";
    static final String COMMISSION_DISCOUNT_REQUEST ="add-discount-request";
    static final String PAID_COMMISSIONS="commissions-paid";
    static final String UP_PAID_COMMISSIONS="commissions-not-paid";
    static final String PAY_COMMISSION="pay-commission";
    static final String PROVIDER_BALANCE="provider-balance-sheet";
    static final String CLIENT_BALANCE="client-balance-sheet";



    //chat
    static final String OPEN_CHAT="open-chat/{channel_id}";
    static final String SEND_CHAT="send-chat/{client_id}";
    static final String CHAT="chat/{client_id}";

    //notifications
    static final String NOTIFICATIONS_CALL="notifications";
    static final String READ_NOTIFICATION="notification-read";


    //payment
    static final String RESERVATION="reservation";
    static final String RESERVATION_PAYMENT="reservation-payment";


    //order process
    static final String SUGGEST_TIMES="suggest-times";
    static final String END_CASH_ORDER="end-reservation";
    static final String APPROVE_ORDER="approved-reservation-provider";
    static final String END_RESERVATION_CLIENT="end-reservation-client";
    static final String SUBMIT_NEW_DATE="orders-approved-time-reservation";
    static final String CANCEL_ORDER_PROVIDER="order-cancel-provider";
    static final String PREVIOUS_ORDERS="reservations_of_end";


    //wallet
    static final String SEND_VERFiCATION_REQUEST = "send-verification-request";
    /**
     * Client and provider transactions use separate paths, like the two balance-sheet paths above.
     */
    static final String CLIENT_WALLET_TRANSACTIONS="client-wallet-transactions";
    static final String PROVIDER_WALLET_TRANSACTIONS="provider-wallet-transactions";

}
