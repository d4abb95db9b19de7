/*
 * Immutable holder for one WHERE condition: the column name, the operator text and the value bound
 * to its placeholder.
 */
package cn.dormerel.airsql.build;

/**
 * WHERE 条件：字段、操作符及绑定的值
 */
public class Condtion {

    private final String field;

    private final String operator;

    private final Object value;

    public Condtion(String field, String operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    public String getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }
}
