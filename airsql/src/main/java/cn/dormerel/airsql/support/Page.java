/*
 * Immutable page result built only through of(), since the constructor is private.
 */
package cn.dormerel.airsql.support;

import java.util.List;

/**
 * 分页结果：总数及当前页的数据
 */
public class Page<T> {

    /**
     * Number of all rows that match, not the size of list. In the starter test, 3 rows match while
     * a page of one row is returned.
     */
    private final Integer total;

    private final List<T> list;

    private Page(Integer total, List<T> list) {
        this.total = total;
        this.list = list;
    }

    public static <T> Page<T> of(Integer total, List<T> list) {
        return new Page<>(total, list);
    }

    public Integer getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "Page{total=" + total + ", list=" + list + "}";
    }
}
