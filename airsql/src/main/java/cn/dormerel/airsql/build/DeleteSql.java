/*
 * DELETE builder: it renders the inherited WHERE conditions after the table name, then passes the
 * text and the filled parameter list to the executor's delete call.
 */
package cn.dormerel.airsql.build;

import cn.dormerel.airsql.executor.SqlExecutorManager;

public class DeleteSql<T> extends WhereSql<T, DeleteSql<T>> {
    public DeleteSql(Class<T> tClass) {
        setModelClass(tClass);
    }

    @Override
    public String doBuild(String tableName) {
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM `").append(tableName).append("` ");
        // WHERE
        buildWhere();
        sql.append(whereStr);
        return sql.toString();
    }

    public int delete() {
        String executableSql = buildSql();
        return SqlExecutorManager.getSqlExecutor().delete(executableSql, params);
    }

}
