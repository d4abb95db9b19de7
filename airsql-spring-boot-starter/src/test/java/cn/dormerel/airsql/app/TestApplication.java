package cn.dormerel.airsql.app;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * A user's application as the tests see it: only the starter joins the library to it.
 */
@SpringBootApplication
public class TestApplication {
}
