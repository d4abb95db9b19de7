/*
 * Checks the SQL text and parameter lists produced by Sql.select and Sql.update, and the table and
 * column names they resolve, without touching a database. User maps to t_user, and its name field
 * is stored as nick.
 */
package cn.dormerel.airsql.build;

import cn.dormerel.airsql.Sql;
import cn.dormerel.airsql.annotation.Column;
import cn.dormerel.airsql.annotation.Table;
import cn.dormerel.airsql.exception.AirSqlException;
import cn.dormerel.airsql.meta.TableManager;
import cn.dormerel.airsql.meta.TableMetadataService;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SqlBuildTest {

    @Table(name = "t_user")
    static class User {
        @Column(name = "nick")
        private String name;
        private Integer userAge;
        private boolean active;

        public String getName() {
            return name;
        }

        public Integer getUserAge() {
            return userAge;
        }

        public boolean isActive() {
            return active;
        }
    }

    static class OrderItem {
    }

    @Test
    void selectWritesConditionsOrderAndLimitWithTheirParams() {
        // Mixes getter references with raw column strings to show that both forms reach the same
        // columns.
        SelectSql<User> select = Sql.select(User.class)
                .eq(User::getName, "ann").lt("user_age", 40)
                .like(User::getName, "a").likeLeft("nick", "n").likeRight("nick", "b")
                .in(User::getUserAge, Arrays.asList(20, 31)).notIn("user_age", new Integer[]{15})
                .isNull(User::isActive)
                .desc(User::getUserAge).asc(User::getName)
                .limit(10, 5);
        // The expected text matches the builder's spacing character for character, so any
        // whitespace change in the builder breaks this assertion. Every value appears as a ?
        // placeholder, and LIMIT is written as offset,count.
        assertEquals("SELECT * FROM `t_user`  WHERE 1=1  AND nick= ?  AND user_age< ?"
                        + "  AND nick LIKE ?  AND nick LIKE ?  AND nick LIKE ? "
                        + " AND user_age IN  (  ? ,  ?  )  AND user_age NOT IN  (  ?  )  AND active is null "
                        + " ORDER BY  `user_age` DESC ,  `nick` ASC LIMIT 10,5",
                select.buildSql());
        // Parameters follow the order of the ? marks. like wraps the value as %a%, likeLeft gives
        // %n and likeRight gives b%. isNull adds no parameter.
        assertEquals(List.of("ann", 40, "%a%", "%n", "b%", 20, 31, 15), select.params);
        // A primitive int array expands to one placeholder per element, just as a List does.
        SelectSql<User> byPrimitiveArray = Sql.select(User.class).in(User::getUserAge, new int[]{20, 31});
        assertEquals("SELECT * FROM `t_user`  WHERE 1=1  AND user_age IN  (  ? ,  ?  ) ", byPrimitiveArray.buildSql());
        assertEquals(List.of(20, 31), byPrimitiveArray.params);
    }

    @Test
    void limitWithoutLimitAndUpdateWithoutSetAreRefused() {
        // A limit with a null count is refused, and so is an update with no set call.
        assertThrows(AirSqlException.class, () -> Sql.select(User.class).limit(10, null).buildSql());
        assertThrows(AirSqlException.class, () -> Sql.update(User.class).eq(User::getName, "ann").buildSql());
    }

    @Test
    void namesComeFromAnnotationsElseSnakeCase() {
        assertEquals("t_user", TableManager.getTableName(User.class));
        assertEquals("order_item", TableManager.getTableName(OrderItem.class));
        assertEquals("nick", TableManager.getColumnName(User::getName));
        assertEquals("user_age", TableManager.getColumnName(User::getUserAge));
        assertEquals("user_age", TableMetadataService.me().getTableMetadata(User.class).getColumn("userAge"));
        // The metadata also maps back from column to field: nick gives name.
        assertEquals("name", TableMetadataService.me().getTableMetadata(User.class).getField("nick"));
    }
}
