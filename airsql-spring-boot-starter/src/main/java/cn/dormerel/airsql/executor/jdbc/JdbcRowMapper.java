/*
 * Turns each JDBC row into a new instance of the model class. For every column listed in that
 * class's table metadata, it reads the column's value and stores it in the matching field.
 */
package cn.dormerel.airsql.executor.jdbc;

import cn.dormerel.airsql.meta.ColumnMetadata;
import cn.dormerel.airsql.meta.TableMetadata;
import cn.dormerel.airsql.meta.TableMetadataService;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ReflectUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.RowMapper;

/**
 * 结果集映射
 * 
 */
public class JdbcRowMapper<T> implements RowMapper<T> {

    private Logger log = LoggerFactory.getLogger(this.getClass());

    private Class<T> modelClass = null;

    public JdbcRowMapper(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    @Override
    public T mapRow(ResultSet rs, int rowNum) throws SQLException {
        // Logged at info for every row, so a large result set writes one line per row.
        log.info("running mapRow method for {}", modelClass);
        /* 获取新的对象实例 */
        T model = ReflectUtil.newInstance(modelClass);
        /* 获取Model对应的表的元数据 */
        TableMetadataService service = TableMetadataService.me();
        TableMetadata meta = service.getTableMetadata(modelClass);
        Set<ColumnMetadata> colMetas = meta.getColumnsMetas();
        /* 设置字段值 */
        for (ColumnMetadata colMeta : colMetas) {
            // Columns are looked up by name, so each metadata column must appear in the query's
            // result; JDBC throws SQLException for an unknown column label.
            Object value = rs.getObject(colMeta.getColumnName());
            BeanUtil.setFieldValue(model, colMeta.getFieldName(), value);
        }
        return model;
    }
}
