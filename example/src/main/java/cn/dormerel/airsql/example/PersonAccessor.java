/*
 * Accessor whose SQL lives in annotations. NAMED binds :maxAge through @Param, and ORDER fills
 * each ? from the arguments in order.
 */
package cn.dormerel.airsql.example;

import cn.dormerel.airsql.accessor.Accessor;
import cn.dormerel.airsql.annotation.Param;
import cn.dormerel.airsql.annotation.ParamType;
import cn.dormerel.airsql.annotation.Query;
import cn.dormerel.airsql.annotation.Update;

import java.util.List;

@Accessor
public interface PersonAccessor {

    @Query(name = "SELECT * FROM `person` WHERE age < :maxAge ORDER BY age", type = ParamType.NAMED)
    List<Person> findYoungerThan(@Param(name = "maxAge") int maxAge);

    /**
     * years fills the first ? and name the second.
     */
    @Update(name = "UPDATE `person` SET age = age + ? WHERE person_name = ?", type = ParamType.ORDER)
    int addYears(int years, String name);
}
