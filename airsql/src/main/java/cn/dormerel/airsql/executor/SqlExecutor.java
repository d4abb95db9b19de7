/*
 * Contract for running SQL with positional parameters given as a raw list, in the same order as
 * the placeholders in the statement.
 */
package cn.dormerel.airsql.executor;

import java.util.List;

/**
 * 基本SQL执行器，需要实现以下方法
 */
public interface SqlExecutor {

    int update(String sql, List paramsObj);

    int delete(String sql, List paramsObj);

    <T> List<T> query(Class<T> clazz, String sql, List paramsObj);

    <T> T queryOne(Class<T> clazz, String sql, List paramsObj);

    Integer queryInt(String sql, List paramsObj);

}
