package cn.dormerel.airsql.executor.jdbc;

import cn.dormerel.airsql.executor.SqlExecutor;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * {@link cn.dormerel.airsql.executor.SqlExecutor} 的 jdbcTemplate 实现
 * 
 */
public class JdbcTemplateExecutor implements SqlExecutor {

    private JdbcTemplate jdbcTemplate;

    public JdbcTemplateExecutor(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * 更新操作
     *
     * @param sql
     * @param params
     * @return
     */
    @Override
    public int update(String sql, List params) {
        // List order must match the order of the ? placeholders; the list must not be null.
        return jdbcTemplate.update(sql, params.toArray());
    }

    public int delete(String sql, List params) {
        return jdbcTemplate.update(sql, params.toArray());
    }

    /**
     * 数据列表查询
     *
     * @param modelClass
     * @param sql
     * @param params
     * @param <T>
     * @return
     */
    @Override
    public <T> List<T> query(Class<T> modelClass, String sql, List params) {
        return jdbcTemplate.query(sql, new JdbcRowMapper(modelClass), params.toArray());
    }

    /**
     * 单条数据查询
     *
     * @param modelClass
     * @param sql
     * @param params
     * @param <T>
     * @return
     */
    public <T> T queryOne(Class<T> modelClass, String sql, List params) {
        JdbcRowMapper<T> mapper = new JdbcRowMapper(modelClass);
        // queryForObject expects exactly one row and throws when zero or more than one come back.
        return jdbcTemplate.queryForObject(sql, mapper, params.toArray());
    }

    /**
     * int类型数据查询
     *
     * @param sql
     * @param params
     * @return
     */
    public Integer queryInt(String sql, List params) {
        // Also fails on no rows; a SQL NULL result comes back as null instead of 0.
        return jdbcTemplate.queryForObject(sql, Integer.class, params.toArray());
    }
}
