/*
 * Converts camel-case names to snake case by delegating to Hutool's StrUtil.
 */
package cn.dormerel.airsql.util;

import cn.hutool.core.util.StrUtil;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 驼峰转下划线，如：UserInfo → user_info，userName → user_name
     */
    public static String camelCaseToSnakeCase(String name) {
        return StrUtil.toUnderlineCase(name);
    }

}
