// Stand-in for the Firebase Realtime Database's IgnoreExtraProperties annotation (com.google.firebase.database).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keys with no matching field are skipped when a value is read into the annotated class. This
 * in-process database's reader skips them for every class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
