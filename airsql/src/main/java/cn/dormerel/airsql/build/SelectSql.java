/*
 * SELECT builder: on top of the inherited WHERE conditions it keeps ORDER BY entries in call order
 * and an optional offset/limit pair. doBuild renders SELECT * with WHERE, ORDER BY and LIMIT in
 * that order. The result runs through the executor as a list, a single row or a page, and paging
 * reuses the data query's WHERE text and parameters for a COUNT(1) query.
 */
package cn.dormerel.airsql.build;

import cn.dormerel.airsql.exception.AirSqlException;
import cn.dormerel.airsql.executor.SqlExecutorManager;
import cn.dormerel.airsql.support.KeyFunction;
import cn.dormerel.airsql.support.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectSql<T> extends WhereSql<T, SelectSql<T>> {

    private Logger log= LoggerFactory.getLogger(getClass());

    private List<OrderBy> orderByList = new ArrayList<>();

    private Integer offset;
    private Integer limit;

    public SelectSql(Class<T> tClass) {
        setModelClass(tClass);
    }

    public SelectSql<T> desc(KeyFunction<T, ?> keyFunc) {
        String key = getKey(keyFunc);
        return desc(key);
    }

    public SelectSql<T> asc(KeyFunction<T, ?> keyFunc) {
        String key = getKey(keyFunc);
        orderByList.add(new OrderBy(key, "ASC"));
        return this;
    }

    public SelectSql<T> limit(Integer offset, Integer limit) {
        this.offset = offset;
        this.limit = limit;
        return this;
    }

    public SelectSql<T> desc(String field) {
        orderByList.add(new OrderBy(field, "DESC"));
        return this;
    }

    private String buildOrderBy() {
        if (orderByList.isEmpty()) {
            return "";
        }
        // Each column is back-quoted, and entries are joined with commas in the order they were
        // added; desc(a) then asc(b) gives ORDER BY `a` DESC , `b` ASC.
        return " ORDER BY " + orderByList.stream().map(orderBy -> " `" +
                orderBy.getField() + "` " + orderBy.getType()).collect(Collectors.joining(" , "));
    }

    /**
     * A limit alone renders "LIMIT n", and both values render the two-argument form: limit(20, 10)
     * gives " LIMIT 20,10". An offset without a limit is rejected, and neither value adds nothing.
     */
    private String buildLimit() {
        if (limit == null && offset == null) {
            return "";
        } else if (limit != null && offset == null) {
            return " LIMIT " + limit;
        } else if (limit != null && offset != null) {
            return " LIMIT " + offset + "," + limit;
        } else if (limit == null && offset != null) {
            throw new AirSqlException("missing limit parameter.");
        } else {
            throw new AirSqlException("error limit.");
        }
    }

    @Override
    public String doBuild(String tableName) {


        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM `").append(tableName).append("` ");
        // WHERE
        buildWhere();
        sql.append(whereStr);
        // OrderBy
        sql.append(buildOrderBy());
        // LIMIT
        sql.append(buildLimit());
        return sql.toString();
    }

    /**
     * Reads whereStr as doBuild left it, so it must run after buildSql; ORDER BY and LIMIT are
     * left out, so the total counts every matching row.
     */
    public String buildTotalSql(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT COUNT(1) FROM `").append(tableName).append("` ");
        sql.append(whereStr);
        return sql.toString();
    }

    public <T> List<T> query() {
        String executableSql = buildSql();
        return SqlExecutorManager.getSqlExecutor().query(modelClass, executableSql, params);

    }

    public <T> T queryOne() {
        String executableSql = buildSql();
        return (T) SqlExecutorManager.getSqlExecutor().queryOne(modelClass, executableSql, params);
    }

    /**
     * 执行2次sql:查询数据和统计总数
     */
    public <R> Page<R> queryPage() {
        String executableSql = buildSql();
        List<R> list = SqlExecutorManager.getSqlExecutor().query(modelClass, executableSql, params);

        // 去除 order by  limit  直接 count
        String totalSql = buildTotalSql(getTableName());
        // params still holds exactly the WHERE values from the data query, because LIMIT is
        // written inline. The COUNT text has the same placeholders in the same order, so the same
        // list binds correctly.
        Integer total = SqlExecutorManager.getSqlExecutor().queryInt(totalSql, params);
        Page page= Page.of(total, list);

        log.info("sql:{};   page:{}",executableSql,page.toString());

        return page;
    }

}
