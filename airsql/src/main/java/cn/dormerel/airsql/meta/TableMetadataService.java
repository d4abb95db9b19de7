/*
 * Singleton registry that builds TableMetadata for Table-annotated classes by reflecting over
 * their declared fields, and caches it by class name. Both initializeTables and getTableMetadata
 * fill the cache. getTableName builds metadata on demand, but the two name-translation lookups
 * only read the cache and throw for a class that has not been built yet.
 */
package cn.dormerel.airsql.meta;

import cn.dormerel.airsql.annotation.Column;
import cn.dormerel.airsql.annotation.Table;
import cn.dormerel.airsql.exception.AirSqlException;
import cn.dormerel.airsql.util.StringUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TableMetadataService {

    /**
     * The key is the fully qualified class name. The map is a plain HashMap used without locking.
     */
    private final Map<String, TableMetadata> tableMetadataMap;

    private static TableMetadataService tableMetadataService = new TableMetadataService();

    public static TableMetadataService me() {
        return tableMetadataService;
    }

    private TableMetadataService() {
        tableMetadataMap = new HashMap<>();
    }

    /**
     * Eager warm-up so that later cache-only lookups succeed. It stops with
     * IllegalArgumentException at the first class that lacks Table.
     */
    public void initializeTables(Class<?>... classes) {
        for (Class<?> clazz : classes) {
            TableMetadata tableMetadata = getTableMetadata(clazz);
            tableMetadataMap.put(clazz.getName(), tableMetadata);
        }
    }

    public String getTableName(Class<?> clazz) {
        TableMetadata meta = getTableMetadata(clazz);
        if (meta == null) {
            throw new AirSqlException("Class not initialized or not found.");
        }
        return meta.getTableName();
    }

    public TableMetadata getTableMetadata(Class<?> clazz) {
        if (tableMetadataMap.containsKey(clazz.getName())) {
            return tableMetadataMap.get(clazz.getName());
        }

        // Unlike TableManager, there is no fallback to the class name: a class without Table is
        // rejected.
        Table tableAnnotation = clazz.getAnnotation(Table.class);
        if (tableAnnotation == null) {
            throw new IllegalArgumentException("Class must be annotated with @Table");
        }

        String tableName = tableAnnotation.name();

        // getDeclaredFields returns every field declared on the class, static and private ones
        // included, but no inherited fields. Each of these becomes a column.
        Field[] fields = clazz.getDeclaredFields();
        ColumnMetadata[] columnMetadataArray = new ColumnMetadata[fields.length];
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            Column columnAnnotation = field.getAnnotation(Column.class);
            // A Column annotation with an empty name is treated like a missing annotation, so the
            // column name falls back to the snake-case form of the field name.
            String columnName = columnAnnotation != null && !columnAnnotation.name().isEmpty()
                    ? columnAnnotation.name()
                    : StringUtil.camelCaseToSnakeCase(field.getName());
            columnMetadataArray[i] = new ColumnMetadata(field.getName(), columnName);
        }

        TableMetadata tableMetadata = new TableMetadata(tableName, columnMetadataArray);
        tableMetadataMap.put(clazz.getName(), tableMetadata);

        return tableMetadata;
    }

    /**
     * Reads only the cache, so getTableMetadata or initializeTables must have run for this class
     * first. Returns null for an unknown column.
     */
    public String getFieldNameByColumnName(Class<?> clazz, String columnName) {
        TableMetadata tableMetadata = tableMetadataMap.get(clazz.getName());
        if (tableMetadata == null) {
            throw new IllegalArgumentException("Class not initialized or not found");
        }
        return tableMetadata.getField(columnName);
    }

    /**
     * Same precondition as the reverse lookup. Returns null when the field has no mapping.
     */
    public String getColumnNameByFieldName(Class<?> clazz, String fieldName) {
        TableMetadata tableMetadata = tableMetadataMap.get(clazz.getName());
        if (tableMetadata == null) {
            throw new IllegalArgumentException("Class not initialized or not found");
        }
        return tableMetadata.getColumn(fieldName);
    }
}
