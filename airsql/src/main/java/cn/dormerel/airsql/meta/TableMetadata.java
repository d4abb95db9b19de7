/*
 * Holds the mapping for one table, built once from an array of column metadata. It keeps a
 * field-to-column map, the reverse column-to-field map, and the set of all column metadata.
 */
package cn.dormerel.airsql.meta;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TableMetadata {

    private final String tableName;

    private Map<String, String> fieldMapped;

    private Map<String, String> columnMapped;

    private Set<ColumnMetadata> columnsMetaSet;

    public TableMetadata(String tableName, ColumnMetadata[] columnMetadataArray) {
        fieldMapped = new HashMap<>();
        columnMapped = new HashMap<>();
        columnsMetaSet = new HashSet<>();

        this.tableName = tableName;
        // If two entries share a field name or a column name, the later one overwrites that map
        // entry, so the two maps can end up with different sizes.
        for (ColumnMetadata columnMetadata : columnMetadataArray) {
            fieldMapped.put(columnMetadata.getFieldName(), columnMetadata.getColumnName());
            columnMapped.put(columnMetadata.getColumnName(), columnMetadata.getFieldName());
            columnsMetaSet.add(columnMetadata);
        }
    }

    public String getTableName() {
        return tableName;
    }

    public String getColumn(String field) {
        return fieldMapped.get(field);
    }

    public String getField(String column) {
        return columnMapped.get(column);
    }

    /**
     * Returns the map's live key set, so removing an element from it also removes that mapping.
     */
    public Set<String> getFields() {
        return fieldMapped.keySet();
    }

    public Set<String> getColumns() {
        return columnMapped.keySet();
    }

    /**
     * Returns the internal set itself, not a copy.
     */
    public Set<ColumnMetadata> getColumnsMetas() {
        return columnsMetaSet;
    }

}
