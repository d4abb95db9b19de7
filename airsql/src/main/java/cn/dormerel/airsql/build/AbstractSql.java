/*
 * Base of the statement builders: it holds the entity class and the list of positional parameter
 * values, and resolves table and column names through TableManager. buildSql is the template step
 * that looks up the table name and calls the subclass's doBuild with it.
 */
package cn.dormerel.airsql.build;

import cn.dormerel.airsql.meta.TableManager;
import cn.dormerel.airsql.support.KeyFunction;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSql<T, R extends AbstractSql> {

    private static Logger log = LoggerFactory.getLogger(AbstractSql.class);

    protected Class modelClass = null;

    /**
     * Values for the ? placeholders, added in the same order the subclass writes the placeholders
     * into the SQL text.
     */
    protected List<Object> params = new ArrayList<>();

    protected String getKey(KeyFunction<T, ?> keyFunc) {
        return TableManager.getColumnName(keyFunc);
    }

    public String getTableName() {
        return TableManager.getTableName(modelClass);
    }

    protected void setModelClass(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /**
     * Logs the finished SQL at info level before returning it; the parameter values are not part
     * of the log line.
     */
    public String buildSql() {
        String tableName = getTableName();
        String executableSql = doBuild(tableName);
        log.info("executable sql={}",executableSql);
        return executableSql;
    }

    public abstract String doBuild(String tableName);


}
