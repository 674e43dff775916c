/*
 * Names kept at runtime. The empty @Target lets this appear only nested inside other annotations.
 */
package hb0.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface JsonAliases {
    String[] names();
}
