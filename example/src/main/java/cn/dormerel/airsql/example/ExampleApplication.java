/*
 * Command-line runner that empties the person table, inserts one row per argument of the form
 * name:age, then prints the results of builder queries and PersonAccessor calls. The steps run in
 * order, so each later print reflects the earlier changes.
 */
package cn.dormerel.airsql.example;

import cn.dormerel.airsql.Sql;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stores the rows given as name:age, then prints what airsql reads and changes.
 */
@SpringBootApplication
public class ExampleApplication implements CommandLineRunner {

    @Autowired
    private PersonAccessor personAccessor;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void run(String... args) {
        Sql.delete(Person.class).delete();
        for (String arg : args) {
            // Each argument needs a colon and a numeric age. Without a colon, the index 1 access
            // throws; with a non-number age, valueOf throws NumberFormatException.
            String[] nameAndAge = arg.split(":");
            Sql.insert(Person.class).object(new Person(nameAndAge[0], Integer.valueOf(nameAndAge[1]))).execute();
        }
        System.out.println("age >= 18, oldest first: "
                + Sql.select(Person.class).ge(Person::getAge, 18).desc(Person::getAge).query());
        System.out.println("page of 2 from the youngest: "
                + Sql.select(Person.class).asc(Person::getAge).limit(0, 2).queryPage());
        System.out.println("rows updated (age < 18 set to 18): "
                + Sql.update(Person.class).set(Person::getAge, 18).lt(Person::getAge, 18).update());
        System.out.println("rows deleted (name starting with b): "
                + Sql.delete(Person.class).likeRight(Person::getName, "b").delete());
        System.out.println("accessor, younger than 30: " + personAccessor.findYoungerThan(30));
        // The guard is needed because args[0] is read below.
        if (args.length > 0) {
            // For the argument "ann:20", name is ann.
            String name = args[0].split(":")[0];
            System.out.println("accessor, rows given a year (" + name + "): " + personAccessor.addYears(1, name));
        }
    }
}
