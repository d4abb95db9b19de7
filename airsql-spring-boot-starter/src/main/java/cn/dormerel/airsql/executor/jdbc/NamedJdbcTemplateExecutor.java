package cn.dormerel.airsql.executor.jdbc;

import cn.dormerel.airsql.executor.NamedSqlExecutor;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * {@link cn.dormerel.airsql.executor.NamedSqlExecutor} 的 namedParameterJdbcTemplate 实现
 * 
 */
public class NamedJdbcTemplateExecutor implements NamedSqlExecutor {

    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    public NamedJdbcTemplateExecutor(NamedParameterJdbcTemplate template) {
        namedParameterJdbcTemplate = template;
    }

    /**
     * 更新操作
     *
     * @param sql
     * @param params
     * @return
     */
    @Override
    public int update(String sql, Map<String, ?> params) {
        // Every :name placeholder in the SQL must have a key in the map, or the call fails.
        return namedParameterJdbcTemplate.update(sql, params);
    }

    /**
     * 删除
     *
     * @param sql
     * @param params
     * @return
     */
    public int delete(String sql, Map<String, ?> params) {
        return namedParameterJdbcTemplate.update(sql, params);
    }

    /**
     * 列表查询
     *
     * @param modelClass
     * @param sql
     * @param params
     * @param <T>
     * @return
     */
    @Override
    public <T> List<T> query(Class<T> modelClass, String sql, Map<String, ?> params) {
        // An empty result gives an empty list, never null.
        return namedParameterJdbcTemplate.query(sql, params, new JdbcRowMapper<>(modelClass));
    }

    /**
     * 单条查询
     *
     * @param modelClass
     * @param sql
     * @param params
     * @param <T>
     * @return
     */
    public <T> T queryOne(Class<T> modelClass, String sql, Map<String, ?> params) {
        JdbcRowMapper<T> mapper = new JdbcRowMapper(modelClass);
        // Exactly one row is required; zero or several rows make Spring throw.
        return namedParameterJdbcTemplate.queryForObject(sql, params, mapper);
    }

    /**
     * int类型单条数据查询
     *
     * @param sql
     * @param params
     * @return
     */
    public Integer queryInt(String sql, Map<String, ?> params) {
        // A single-row, single-column result is required; a NULL column yields null.
        return namedParameterJdbcTemplate.queryForObject(sql, params, Integer.class);
    }

}
