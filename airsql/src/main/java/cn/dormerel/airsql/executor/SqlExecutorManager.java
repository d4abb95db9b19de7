/*
 * Static holder for the positional and named SQL executors, shared by the whole program. Set each
 * executor before reading it, because its getter returns null until then.
 */
package cn.dormerel.airsql.executor;

/**
 * 管理SQL执行器，包括SqlExecutor及NamedSqlExecutor
 */
public class SqlExecutorManager {

    private static SqlExecutor sqlExecutor;

    private static NamedSqlExecutor namedSqlExecutor;

    public static void setSqlExecutor(SqlExecutor executor) {
        sqlExecutor = executor;
    }

    public static SqlExecutor getSqlExecutor() {
        return sqlExecutor;
    }

    public static void setNamedSqlExecutor(NamedSqlExecutor namedSqlExecutor) {
        SqlExecutorManager.namedSqlExecutor = namedSqlExecutor;
    }

    public static NamedSqlExecutor getNamedSqlExecutor() {
        return namedSqlExecutor;
    }

}
