package com.cyrilio.mutakamil.models.base_response;

/**
 * Pagination meta of a paged response. No screen reads it, so no key is mapped.
 */
public class Meta {
}
