package cn.dormerel.airsql.support;

import java.io.Serializable;
import java.util.function.Function;

/**
 * 可序列化的getter函数
 */
@FunctionalInterface
public interface KeyFunction<T, U> extends Function<T, U>, Serializable {

}
