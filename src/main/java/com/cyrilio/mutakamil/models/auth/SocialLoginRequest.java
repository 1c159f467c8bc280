package com.cyrilio.mutakamil.models.auth;

/**
 * Body of the social-login request. No screen builds one yet, so it carries no field.
 */
public class SocialLoginRequest {
}
