/*
 * Runtime method annotation with the same two elements as Query: a name, empty by default, and a
 * ParamType defaulting to NAMED.
 */
package cn.dormerel.airsql.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Update {

    String name() default "";

    ParamType type() default ParamType.NAMED;

}
