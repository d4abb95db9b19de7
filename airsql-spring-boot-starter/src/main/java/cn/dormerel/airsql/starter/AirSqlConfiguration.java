/*
 * Spring Boot auto-configuration that wraps the context's JdbcTemplate and
 * NamedParameterJdbcTemplate in executors and stores them in SqlExecutorManager's static slots,
 * where AccessorSqlInvocationHandler fetches them on every call. It is ordered after
 * JdbcTemplateAutoConfiguration so that both templates can be injected. It also scans the
 * application's auto-configuration packages for @Accessor interfaces.
 */
package cn.dormerel.airsql.starter;

import cn.dormerel.airsql.accessor.AccessorRegister;
import cn.dormerel.airsql.executor.SqlExecutorManager;
import cn.dormerel.airsql.executor.jdbc.JdbcTemplateExecutor;
import cn.dormerel.airsql.executor.jdbc.NamedJdbcTemplateExecutor;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.AutoConfigurationPackages;
import org.springframework.boot.autoconfigure.jdbc.JdbcTemplateAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * Auto-configuration of the starter: hands the Spring JDBC executors to {@link SqlExecutorManager}
 * and registers the application's @Accessor interfaces as beans.
 */
@AutoConfiguration(after = JdbcTemplateAutoConfiguration.class)
public class AirSqlConfiguration {

    @Bean
    public JdbcTemplateExecutor jdbcTemplateExecutor(JdbcTemplate jdbcTemplate) {
        JdbcTemplateExecutor executor = new JdbcTemplateExecutor(jdbcTemplate);
        // The static slot is filled only when Spring creates this bean, and any later call
        // overwrites it.
        SqlExecutorManager.setSqlExecutor(executor);
        return executor;
    }

    @Bean
    public NamedJdbcTemplateExecutor namedJdbcTemplateExecutor(NamedParameterJdbcTemplate template) {
        NamedJdbcTemplateExecutor executor = new NamedJdbcTemplateExecutor(template);
        // Same pattern for the named-parameter executor that NAMED accessor methods use.
        SqlExecutorManager.setNamedSqlExecutor(executor);
        return executor;
    }

    /**
     * Static, since a BeanDefinitionRegistryPostProcessor is created before this configuration.
     */
    @Bean
    public static AccessorRegister accessorRegister(BeanFactory beanFactory) {
        // Scans the packages recorded by @SpringBootApplication or @AutoConfigurationPackage;
        // AutoConfigurationPackages.get throws IllegalStateException when none were registered.
        return new AccessorRegister(AutoConfigurationPackages.get(beanFactory).toArray(new String[0]));
    }

}
