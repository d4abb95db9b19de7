/*
 * Reflection helpers that load a class from a dotted or slash-separated name, then look up a
 * public no-argument method, its annotation, or a declared field's annotation. Checked reflection
 * errors are rethrown as AirSqlException.
 */
package cn.dormerel.airsql.util;

import cn.dormerel.airsql.exception.AirSqlException;

import java.lang.reflect.Method;

/**
 * 按类名反射获取方法及注解的工具类
 */
public class ClassUtil {

    public static Method getMethod(String className, String methodName) {
        try {
            Class cls = forName(className);
            // getMethod finds only public methods, inherited ones included, and here only the
            // overload with no parameters.
            return cls.getMethod(methodName);
        } catch (NoSuchMethodException e) {
            throw new AirSqlException(e);
        }
    }

    public static <T> T getMethodAnnotation(String className, String methodName, Class annotationClass) {
        try {
            Class cls = forName(className);
            // The cast to T is unchecked and yields null when the annotation is absent. A type
            // mismatch shows up as a ClassCastException at the caller.
            return (T) cls.getMethod(methodName).getAnnotation(annotationClass);
        } catch (NoSuchMethodException e) {
            throw new AirSqlException(e);
        }
    }

    public static <T> T getDeclaredFieldAnnotation(String className, String fieldName, Class annotationClass) {
        try {
            Class cls = forName(className);
            // getDeclaredField sees private fields but not inherited ones.
            return (T) cls.getDeclaredField(fieldName).getAnnotation(annotationClass);
        } catch (NoSuchFieldException e) {
            throw new AirSqlException(e);
        }
    }

    private static Class forName(String className) {
        // Slashes become dots, so an internal name such as a/b/C is loaded as a.b.C.
        String name = className.replaceAll("/", ".");
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AirSqlException(e);
        }
    }

}
