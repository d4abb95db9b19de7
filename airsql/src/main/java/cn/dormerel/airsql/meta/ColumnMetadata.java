/*
 * Immutable pairing of a Java field name with its table column name, for example userAge with
 * user_age.
 */
package cn.dormerel.airsql.meta;

/**
 * 字段名与列名的对应
 */
public class ColumnMetadata {

    private final String fieldName;

    private final String columnName;

    public ColumnMetadata(String fieldName, String columnName) {
        this.fieldName = fieldName;
        this.columnName = columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getColumnName() {
        return columnName;
    }
}
