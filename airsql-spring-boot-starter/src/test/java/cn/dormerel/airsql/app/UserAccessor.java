/*
 * Accessor whose methods carry their SQL in annotations. NAMED binds :minAge through @Param, and
 * ORDER binds each ? to the arguments in declaration order.
 */
package cn.dormerel.airsql.app;

import cn.dormerel.airsql.accessor.Accessor;
import cn.dormerel.airsql.annotation.Param;
import cn.dormerel.airsql.annotation.ParamType;
import cn.dormerel.airsql.annotation.Query;
import cn.dormerel.airsql.annotation.Update;

import java.util.List;

@Accessor
public interface UserAccessor {

    @Query(name = "SELECT * FROM `airsql_user` WHERE age >= :minAge ORDER BY age", type = ParamType.NAMED)
    List<UserInfo> findFromAge(@Param(name = "minAge") int minAge);

    @Query(name = "SELECT * FROM `airsql_user` ORDER BY age", type = ParamType.ORDER)
    List<UserInfo> findAll();

    /**
     * age fills the first ? and name the second, so reordering the parameters would swap the bound
     * values.
     */
    @Update(name = "UPDATE `airsql_user` SET age = ? WHERE user_name = ?", type = ParamType.ORDER)
    int setAge(int age, String name);

    @Update(name = "UPDATE `airsql_user` SET age = age + 1", type = ParamType.ORDER)
    int addYearToAll();

    int notAnnotated();
}
