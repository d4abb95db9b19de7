package cn.dormerel.airsql.util;

import cn.hutool.core.util.ArrayUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * SQL语句辅助类
 */
public class SqlUtil {

    /**
     * 拼接IN语句，如：" IN ( ?, ?, ?, ? )" </br>
     * 例子：
     * <pre>
     *      StringBuilder sql = new StringBuilder("SELECT 1 FROM `table` WHERE 1 ");
     *      List<Object> params = new ArrayList<>();
     *      if (!CollectionUtils.isEmpty(ids)) {
     *          sql.append(" AND `id` ");
     *          buildInString(sql, ids, params);
     *      }
     * </pre>
     *
     * @param stringBuilder sql
     * @param value         collection or array or valueObj
     * @param params        参数
     */
    public static void buildInString(StringBuilder stringBuilder, Object value, List<Object> params) {
        buildInString(" IN ", stringBuilder, value, params);
    }

    /**
     * 拼接NOT IN语句，如：" NOT IN ( ?, ?, ?, ? )"
     *
     * @param stringBuilder sql
     * @param value         collection or array or valueObj
     * @param params        参数
     */
    public static void buildNotInString(StringBuilder stringBuilder, Object value, List<Object> params) {
        buildInString(" NOT IN ", stringBuilder, value, params);
    }

    /**
     * Appends one placeholder per value and adds the values to params in the same order.
     */
    private static void buildInString(String inStr, StringBuilder stringBuilder, Object value, List<Object> params) {
        stringBuilder.append(inStr);
        // An empty collection yields " (  ) ", which is not valid SQL, so callers check for
        // emptiness first.
        if (value instanceof Collection) {
            Collection values = (Collection) value;
            stringBuilder.append(" ( ")
                    .append(values.stream().map(v -> " ? ").collect(Collectors.joining(", ")))
                    .append(" ) ");
            params.addAll(values);
        } else if (value.getClass().isArray()) {
            // 关键字已拼接，数组按集合处理
            buildInString("", stringBuilder, Arrays.asList(ArrayUtil.wrap(value)), params);
        } else {
            // Any other single value binds as one placeholder.
            stringBuilder.append(" ( ? ) ");
            params.add(value);
        }
    }

}
