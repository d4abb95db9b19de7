/*
 * Immutable pair of a column name and direction text (ASC or DESC) for one ORDER BY entry.
 */
package cn.dormerel.airsql.build;

/**
 * ORDER BY 的字段及方向（ASC/DESC）
 */
public class OrderBy {

    private final String field;

    private final String type;

    public OrderBy(String field, String type) {
        this.field = field;
        this.type = type;
    }

    public String getField() {
        return field;
    }

    public String getType() {
        return type;
    }
}
