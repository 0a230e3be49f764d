// Stand-in for Realm's annotations (io.realm:realm-annotations), part of the Realm stand-in: marks
// the field whose value insertOrUpdate matches.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
