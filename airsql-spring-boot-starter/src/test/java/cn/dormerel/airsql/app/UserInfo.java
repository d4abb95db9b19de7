/*
 * Entity mapped to airsql_user. name is stored in column user_name, while id and age keep their
 * own names.
 */
package cn.dormerel.airsql.app;

import cn.dormerel.airsql.annotation.Column;
import cn.dormerel.airsql.annotation.Table;

@Table(name = "airsql_user")
public class UserInfo {

    private Long id;

    /**
     * The SQL in UserAccessor filters on user_name, so this name must stay in step with it.
     */
    @Column(name = "user_name")
    private String name;

    private Integer age;

    public UserInfo() {
    }

    public UserInfo(String name, Integer age) {
        this.name = name;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public Integer getAge() {
        return age;
    }
}
