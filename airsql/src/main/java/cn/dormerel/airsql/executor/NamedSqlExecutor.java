/*
 * Contract for running SQL whose parameters are bound by name from a map. SqlExecutorManager holds
 * the instance that is in use.
 */
package cn.dormerel.airsql.executor;

import java.util.List;
import java.util.Map;

/**
 * 基本SQL执行器，需要实现以下方法
 */
public interface NamedSqlExecutor {

    int update(String sql, Map<String, ?> params);

    int delete(String sql, Map<String, ?> params);

    <T> List<T> query(Class<T> clazz, String sql, Map<String, ?> params);

    <T> T queryOne(Class<T> clazz, String sql, Map<String, ?> params);

    Integer queryInt(String sql, Map<String, ?> params);

}
