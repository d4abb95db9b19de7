/*
 * Finds a column name from a serializable getter reference. It reads the lambda's
 * SerializedLambda, takes the field name from the implementing method's name, then uses a
 * non-empty @Column name or else the snake-case field name.
 */
package cn.dormerel.airsql.util;

import cn.dormerel.airsql.annotation.Column;
import cn.dormerel.airsql.exception.AirSqlException;
import cn.dormerel.airsql.support.KeyFunction;
import cn.hutool.core.bean.BeanUtil;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;

/**
 * 由getter函数获取列名
 */
public class ColumnUtil {

    /**
     * @param keyFunc get函数，如：XXXModel::getColumnA
     * @return 字段的@Column名，未指定时为字段名的下划线形式
     */
    public static <T> String getName(KeyFunction<T, ?> keyFunc) {
        SerializedLambda lambda;
        String fieldName;
        try {
            // writeReplace exists on a lambda's class only when the lambda is serializable.
            // Without it, the lookup fails and is wrapped below.
            Method writeReplace = keyFunc.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            lambda = (SerializedLambda) writeReplace.invoke(keyFunc);
            // getX / isX → x
            fieldName = BeanUtil.getFieldName(lambda.getImplMethodName());
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Every reflective or runtime failure surfaces as AirSqlException, with the cause
            // kept.
            throw new AirSqlException("cannot resolve column from getter lambda", e);
        }
        // The field is looked up on the class that implements the getter. For example,
        // User::getUserAge gives userAge, which has no @Column, so the result is user_age.
        Column column = ClassUtil.getDeclaredFieldAnnotation(lambda.getImplClass(), fieldName, Column.class);
        // An empty @Column name counts as absent and falls back to snake case.
        return column != null && !column.name().isEmpty()
                ? column.name()
                : StringUtil.camelCaseToSnakeCase(fieldName);
    }

}
