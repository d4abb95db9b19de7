/*
 * Resolves table names for entity classes and column names for getter references, caching each
 * result in a concurrent map so the reflection runs only once per key. A table name comes from the
 * Table annotation if the class has one, otherwise from StringUtil's snake-case form of the simple
 * class name. Column names come from ColumnUtil.
 */
package cn.dormerel.airsql.meta;

import cn.dormerel.airsql.annotation.Table;
import cn.dormerel.airsql.support.KeyFunction;
import cn.dormerel.airsql.util.ColumnUtil;
import cn.dormerel.airsql.util.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TableManager {

    /**
     * The key is the fully qualified class name, so classes with the same simple name in different
     * packages get separate entries.
     */
    private static Map<String, String> tableNameCache = new ConcurrentHashMap<>();
    private static Map<KeyFunction, String> columnNameCache = new ConcurrentHashMap<>();

    /**
     * @param modelClass 实体类
     * @return 获取表名
     */
    public static String getTableName(Class modelClass) {
        String tableName = tableNameCache.get(modelClass.getName());
        // The check and the put are not atomic, so two threads may both compute the name; both
        // store the same value.
        if (tableName == null) {
            if (modelClass.isAnnotationPresent(Table.class)) {
                Table table = (Table) modelClass.getAnnotation(Table.class);
                tableName = table.name();
            } else {
                tableName = StringUtil.camelCaseToSnakeCase(modelClass.getSimpleName());
            }
            tableNameCache.put(modelClass.getName(), tableName);
        }
        return tableName;
    }

    /**
     * 获取列名
     * @param keyFunc get函数，如：XXXModel::getColumnA
     * @param <T> 实体
     * @return 获取列名
     */
    public static <T> String getColumnName(KeyFunction<T, ?> keyFunc) {
        // The key is the getter function object itself, so each distinct instance gets its own
        // cache entry.
        String columnName = columnNameCache.get(keyFunc);
        if (columnName == null) {
            columnName = ColumnUtil.getName(keyFunc);
            columnNameCache.put(keyFunc, columnName);
        }
        return columnName;
    }
}
