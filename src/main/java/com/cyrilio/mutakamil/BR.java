/*
 * Holds the binding-resource ids, here only `_all` with value 0.
 */
package com.cyrilio.mutakamil;

public class BR {
    public static final int _all = 0;
}
