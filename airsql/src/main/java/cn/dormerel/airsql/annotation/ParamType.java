/*
 * Two parameter-binding modes; Query and Update both default to NAMED.
 */
package cn.dormerel.airsql.annotation;

public enum ParamType {
    /**
     * 命名参数
     */
    NAMED,

    /**
     * 以参数顺序,一一对应
     */
    ORDER
}
