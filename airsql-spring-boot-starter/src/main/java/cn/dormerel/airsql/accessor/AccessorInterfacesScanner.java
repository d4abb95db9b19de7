/*
 * Scans the classpath for interfaces only and turns each one found into a bean made by
 * AccessorProxyFactoryBean. The interface's class name is passed to that factory as its
 * constructor argument.
 */
package cn.dormerel.airsql.accessor;

import java.util.Set;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanDefinitionHolder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;

/**
 * 扫描Accessor接口，并将其注册为{@link AccessorProxyFactoryBean}
 * 
 */
public class AccessorInterfacesScanner extends ClassPathBeanDefinitionScanner {

    public AccessorInterfacesScanner(BeanDefinitionRegistry registry) {
        // No default filters: only the filters added by the caller apply.
        super(registry, false);
    }

    @Override
    protected boolean isCandidateComponent(AnnotatedBeanDefinition beanDefinition) {
        // Replaces the base check, which accepts only concrete, independent classes, so that
        // interfaces pass. Any interface that matches the caller's filters is taken.
        return beanDefinition.getMetadata().isInterface();
    }

    @Override
    protected Set<BeanDefinitionHolder> doScan(String... basePackages) {
        // The base scan registers the definitions and returns holders for them. Changing those
        // definitions afterwards changes what the container builds.
        Set<BeanDefinitionHolder> holders = super.doScan(basePackages);
        for (BeanDefinitionHolder holder : holders) {
            BeanDefinition definition = holder.getBeanDefinition();
            // The interface becomes the factory bean's constructor argument.
            definition.getConstructorArgumentValues().addGenericArgumentValue(definition.getBeanClassName());
            // The interface name must be read on the line above before the class name is replaced
            // here. Otherwise the factory would get its own name as the argument.
            definition.setBeanClassName(AccessorProxyFactoryBean.class.getName());
        }
        return holders;
    }
}
