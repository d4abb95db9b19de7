/*
 * Static entry points for the four statement builders; each call wraps the given entity class in a
 * new builder, so no conditions or parameters carry over between statements.
 */
package cn.dormerel.airsql;

import cn.dormerel.airsql.build.DeleteSql;
import cn.dormerel.airsql.build.InsertSql;
import cn.dormerel.airsql.build.SelectSql;
import cn.dormerel.airsql.build.UpdateSql;

public class Sql {

    public static <T> SelectSql<T> select(Class<T> tClass) {
        return new SelectSql<T>(tClass);
    }

    public static <T> UpdateSql<T> update(Class<T> tClass) {
        return new UpdateSql<T>(tClass);
    }

    public static <T> DeleteSql<T> delete(Class<T> tClass) {
        return new DeleteSql<T>(tClass);
    }

    public static <T> InsertSql<T> insert(Class<T> tClass) {
        return new InsertSql<T>(tClass);
    }

}
