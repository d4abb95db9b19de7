/*
 * INSERT builder: object() copies each non-null mapped field of a bean into a column-to-value map.
 * doBuild turns that map into a column list with matching ? placeholders, and execute() runs the
 * result through the executor's update call. Columns and params are written in one pass over the
 * map, so their order always lines up even though HashMap iteration order is unspecified.
 */
package cn.dormerel.airsql.build;

import cn.dormerel.airsql.executor.SqlExecutorManager;
import cn.dormerel.airsql.meta.ColumnMetadata;
import cn.dormerel.airsql.meta.TableMetadata;
import cn.dormerel.airsql.meta.TableMetadataService;
import cn.hutool.core.bean.BeanUtil;

import java.util.HashMap;
import java.util.Map;

public class InsertSql<T> extends AbstractSql {
    private Map<String, Object> objectMap = new HashMap<>();

    public InsertSql(Class<T> tClass) {
        setModelClass(tClass);
    }

    public InsertSql object(Object object) {

        TableMetadataService service = TableMetadataService.me();

        TableMetadata meta = service.getTableMetadata(object.getClass());

        // 根据列查询
        for (ColumnMetadata colMeta : meta.getColumnsMetas()) {
            Object value = BeanUtil.getFieldValue(object, colMeta.getFieldName());
            // Null fields are skipped, so that column is left out of the statement entirely.
            if (value != null) {
                objectMap.put(colMeta.getColumnName(), value);
            }
        }

        return this;
    }

    @Override
    public String doBuild(String tableName) {
        StringBuilder fieldSql = new StringBuilder();
        StringBuilder valueSql = new StringBuilder();
        for (Map.Entry<String, Object> entry : objectMap.entrySet()
        ) {
            fieldSql.append(",`").append(entry.getKey())
                    .append("`");
            valueSql.append(", ? ");
            params.add(entry.getValue());
        }

        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO `").append(tableName).append("` (");
        // Each entry adds a leading comma, and substring(1) drops the first one; Math.min keeps an
        // empty map from throwing. Example: columns a and b give ",`a`,`b`", which becomes
        // "`a`,`b`", and ", ? , ? " becomes " ? , ? ".
        sql.append(fieldSql.substring(Math.min(1, fieldSql.length())));
        sql.append(" ) VALUE ( ").append(valueSql.substring(Math.min(1, valueSql.length()))).append(" )");

        return sql.toString();
    }

    public int execute() {
        String executableSql = buildSql();
        return SqlExecutorManager.getSqlExecutor().update(executableSql, params);
    }
}
