/*
 * UPDATE builder: set() records column-to-value pairs, and a repeated column keeps its last value.
 * doBuild writes SET before WHERE, so params receives the SET values first and the condition
 * values after, matching the placeholder order in the SQL.
 */
package cn.dormerel.airsql.build;

import cn.dormerel.airsql.exception.AirSqlException;
import cn.dormerel.airsql.executor.SqlExecutorManager;
import cn.dormerel.airsql.support.KeyFunction;

import java.util.HashMap;
import java.util.Map;

public class UpdateSql<T> extends WhereSql<T, UpdateSql<T>> {
    // 乱序无所谓,字段和参数在同一次遍历中按相同顺序添加
    private Map<String, Object> setMap = new HashMap<>();

    public UpdateSql(Class<T> tClass) {
        setModelClass(tClass);
    }

    public UpdateSql<T> set(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return set(key, value);
    }

    public UpdateSql<T> set(String field, Object value) {
        setMap.put(field, value);
        return this;
    }

    protected String buildSetSql() {
        StringBuilder setSql = new StringBuilder();
        if (!setMap.isEmpty()) {
            // 不需要按顺序
            setMap.forEach((k, v) -> {
                setSql.append(", `").append(k).append("`= ? ");
                params.add(v);
            });
            // Each pair begins with a comma, and overwriting the first character with a space
            // removes the leading one; ", `a`= ? , `b`= ? " becomes "  `a`= ? , `b`= ? ".
            setSql.setCharAt(0, ' ');
            return " SET " + setSql.toString();
        } else {
            // An UPDATE with no assignments fails here, before any SQL reaches the executor.
            throw new AirSqlException("Missing SET Clause for Update");
        }
    }

    @Override
    public String doBuild(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE `").append(tableName).append("` ");
        // SET
        sql.append(buildSetSql());
        // WHERE
        buildWhere();
        sql.append(whereStr);
        return sql.toString();
    }

    public int update() {
        String executableSql = buildSql();
        return SqlExecutorManager.getSqlExecutor().update(executableSql, params);
    }
}
