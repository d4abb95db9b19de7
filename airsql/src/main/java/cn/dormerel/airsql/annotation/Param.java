/*
 * Runtime-visible annotation for method parameters, carrying one name element that is empty when
 * omitted.
 */
package cn.dormerel.airsql.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对于自定义的sql,需要变量之间对应
 */

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Param {
    String name() default "";

}
