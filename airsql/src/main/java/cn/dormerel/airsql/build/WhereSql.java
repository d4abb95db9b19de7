/*
 * WHERE support for the select, update and delete builders. Each condition method appends a
 * condition in call order and returns the builder typed as the subclass for chaining. buildWhere
 * later turns the list into SQL text in whereStr and pushes each bound value into params. A
 * subclass must call buildWhere at the point where these values belong in params, as UpdateSql
 * does after its SET values.
 */
package cn.dormerel.airsql.build;

import cn.dormerel.airsql.exception.AirSqlException;
import cn.dormerel.airsql.support.KeyFunction;
import cn.dormerel.airsql.util.SqlUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class WhereSql<T, R extends WhereSql> extends AbstractSql {

    /**
     * The order of this list fixes both the AND order in the SQL and the order of the bound
     * values.
     */
    protected List<Condtion> condtions = new ArrayList<>();
    /**
     * Filled by buildWhere; it stays empty when there are no conditions, so the statement gets no
     * WHERE clause at all.
     */
    protected StringBuilder whereStr = new StringBuilder();

    @Override
    public abstract String doBuild(String tableName);

    protected void buildWhere() {
        if (condtions.isEmpty()) {
            return;
        }
        // The constant 1=1 lets every condition, the first included, be written the same way with
        // a leading AND; eq("a",1).gt("b",2) yields " WHERE 1=1  AND a= ?  AND b> ? " with params
        // [1, 2].
        whereStr.append(" WHERE 1=1 ");
        for (Condtion condition : condtions
        ) {
            whereStr.append(" AND ");
            switch (condition.getOperator()) {
                case "=":
                case "!=":
                case ">=":
                case ">":
                case "<=":
                case "<":
                    // Comparison operators are copied verbatim after the field name, which is not
                    // back-quoted here, unlike in ORDER BY.
                    whereStr.append(condition.getField()).append(condition.getOperator()).append(" ? ");
                    params.add(condition.getValue());
                    break;
                case "like":
                    whereStr.append(condition.getField()).append(" LIKE ? ");
                    // The wildcards go into the bound value, not the SQL text: like("name","ab")
                    // binds %ab%, likeRight binds ab% (prefix match) and likeLeft binds %ab
                    // (suffix match).
                    params.add("%" + condition.getValue() + "%");
                    break;
                case "like%":
                    whereStr.append(condition.getField()).append(" LIKE ? ");
                    params.add(condition.getValue() + "%");
                    break;
                case "%like":
                    whereStr.append(condition.getField()).append(" LIKE ? ");
                    params.add("%" + condition.getValue());
                    break;
                case " is null ":
                case " is not null ":
                    // Null checks bind no value; the operator string already carries its
                    // surrounding spaces, and the condition's stored value is never read.
                    whereStr.append(condition.getField()).append(condition.getOperator());
                    break;
                case "in":
                    // After the field, the call writes operator and placeholders, adding its values to
                    // params.
                    whereStr.append(condition.getField());
                    SqlUtil.buildInString(whereStr, condition.getValue(), params);
                    break;
                case "not in":
                    whereStr.append(condition.getField());
                    SqlUtil.buildNotInString(whereStr, condition.getValue(), params);
                    break;
                default:
                    // Any operator code not listed above makes the whole build fail.
                    throw new AirSqlException("unknown operator:" + condition.getOperator() + ",field:" + condition.getField());
            }
        }
    }

    /**
     * Each lambda overload converts the KeyFunction to a column name through getKey, then
     * delegates to the string overload of the same operation.
     */
    public R eq(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return eq(key, value);
    }

    public R ne(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return ne(key, value);
    }

    public R le(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return le(key, value);
    }

    public R lt(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return lt(key, value);
    }

    public R ge(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return ge(key, value);
    }

    public R gt(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return gt(key, value);
    }

    public R in(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return in(key, value);
    }

    public R notIn(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return notIn(key, value);
    }

    public R isNull(KeyFunction<T, ?> keyFunc) {
        String key = getKey(keyFunc);
        return isNull(key);
    }

    public R notNull(KeyFunction<T, ?> keyFunc) {
        String key = getKey(keyFunc);
        return notNull(key);
    }

    public R like(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return like(key, value);
    }

    public R likeRight(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return likeRight(key, value);
    }

    public R likeLeft(KeyFunction<T, ?> keyFunc, Object value) {
        String key = getKey(keyFunc);
        return likeLeft(key, value);
    }

    /**
     * String overloads take the field as raw SQL text and store the operator code that buildWhere
     * switches on.
     */
    public R eq(String field, Object value) {
        condtions.add(new Condtion(field, "=", value));
        // Unchecked cast to the subclass type R, so chained calls keep returning, for example,
        // SelectSql<T>.
        return (R) this;
    }

    public R ne(String field, Object value) {
        condtions.add(new Condtion(field, "!=", value));
        return (R) this;
    }

    public R le(String field, Object value) {
        condtions.add(new Condtion(field, "<=", value));
        return (R) this;
    }

    public R lt(String field, Object value) {
        condtions.add(new Condtion(field, "<", value));
        return (R) this;
    }

    public R ge(String field, Object value) {
        condtions.add(new Condtion(field, ">=", value));
        return (R) this;
    }

    public R gt(String field, Object value) {
        condtions.add(new Condtion(field, ">", value));
        return (R) this;
    }

    public R in(String field, Object value) {
        condtions.add(new Condtion(field, "in", value));
        return (R) this;
    }

    public R notIn(String field, Object value) {
        condtions.add(new Condtion(field, "not in", value));
        return (R) this;
    }

    public R isNull(String field) {
        condtions.add(new Condtion(field, " is null ", new Object()));
        return (R) this;
    }

    public R notNull(String field) {
        condtions.add(new Condtion(field, " is not null ", new Object()));
        return (R) this;
    }

    public R like(String field, Object value) {
        condtions.add(new Condtion(field, "like", value));
        return (R) this;
    }

    public R likeRight(String field, Object value) {
        condtions.add(new Condtion(field, "like%", value));
        return (R) this;
    }

    public R likeLeft(String field, Object value) {
        condtions.add(new Condtion(field, "%like", value));
        return (R) this;
    }

}
