/*
 * Spring Boot tests that run the fluent Sql builders and the injected UserAccessor against the
 * airsql_user table. Before each test, writeRows resets the table to three rows: ann 20, bob 31
 * and carl 15.
 */
package cn.dormerel.airsql.app;

import cn.dormerel.airsql.Sql;
import cn.dormerel.airsql.exception.AirSqlException;
import cn.dormerel.airsql.support.Page;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest
class AirSqlStarterTest {

    @Autowired
    private UserAccessor userAccessor;

    @BeforeEach
    void writeRows() {
        // Clearing the table first keeps rows written by one test from showing up in another. Each
        // insert must report exactly one row.
        Sql.delete(UserInfo.class).delete();
        for (UserInfo user : List.of(new UserInfo("ann", 20), new UserInfo("bob", 31), new UserInfo("carl", 15))) {
            assertEquals(1, Sql.insert(UserInfo.class).object(user).execute());
        }
    }

    private static List<String> names(List<UserInfo> users) {
        return users.stream().map(UserInfo::getName).toList();
    }

    @Test
    void selectWithConditionAndOrder() {
        // Only ages of 18 and over match, so carl (15) drops out. Descending age puts bob (31)
        // before ann (20).
        List<UserInfo> users = Sql.select(UserInfo.class).ge(UserInfo::getAge, 18).desc(UserInfo::getAge).query();
        assertEquals(List.of("bob", "ann"), names(users));
        UserInfo carl = Sql.select(UserInfo.class).eq(UserInfo::getName, "carl").queryOne();
        assertEquals(15, carl.getAge());
    }

    @Test
    void queryPageCountsAllAndReturnsThePage() {
        // Ascending order is carl 15, ann 20, bob 31. limit(1, 1) skips one row and takes one,
        // giving ann. The total still counts all 3 rows.
        Page<UserInfo> page = Sql.select(UserInfo.class).asc(UserInfo::getAge).limit(1, 1).queryPage();
        assertEquals(3, page.getTotal());
        assertEquals(List.of("ann"), names(page.getList()));
    }

    @Test
    void updateChangesTheMatchingRows() {
        assertEquals(1, Sql.update(UserInfo.class).set(UserInfo::getAge, 21).eq(UserInfo::getName, "ann").update());
        UserInfo ann = Sql.select(UserInfo.class).eq(UserInfo::getName, "ann").queryOne();
        assertEquals(21, ann.getAge());
    }

    @Test
    void deleteRemovesTheMatchingRows() {
        // Both names match, so 2 rows go and only carl is left.
        assertEquals(2, Sql.delete(UserInfo.class).in(UserInfo::getName, List.of("ann", "bob")).delete());
        assertEquals(List.of("carl"), names(Sql.select(UserInfo.class).query()));
    }

    @Test
    void accessorRunsNamedAndOrderStatements() {
        // ann 20 and bob 31 have age >= 20, in age order.
        assertEquals(List.of("ann", "bob"), names(userAccessor.findFromAge(20)));
        assertEquals(1, userAccessor.setAge(10, "bob"));
        // bob now has age 10, so the age order becomes bob 10, carl 15, ann 20.
        assertEquals(List.of("bob", "carl", "ann"), names(userAccessor.findAll()));
        assertEquals(3, userAccessor.addYearToAll());
        // A method with neither @Query nor @Update is expected to throw.
        assertThrows(AirSqlException.class, () -> userAccessor.notAnnotated());
    }
}
