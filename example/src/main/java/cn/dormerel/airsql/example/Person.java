/*
 * Entity mapped to the person table, with name stored in person_name. toString prints name:age,
 * the same form as the program's arguments.
 */
package cn.dormerel.airsql.example;

import cn.dormerel.airsql.annotation.Column;
import cn.dormerel.airsql.annotation.Table;

@Table(name = "person")
public class Person {

    private Long id;

    /**
     * PersonAccessor's SQL refers to person_name, so the two must match.
     */
    @Column(name = "person_name")
    private String name;

    private Integer age;

    public Person() {
    }

    public Person(String name, Integer age) {
        this.name = name;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public Integer getAge() {
        return age;
    }

    @Override
    public String toString() {
        return name + ":" + age;
    }
}
