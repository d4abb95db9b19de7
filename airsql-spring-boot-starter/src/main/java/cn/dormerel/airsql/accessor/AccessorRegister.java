/*
 * Registers bean definitions for the @Accessor interfaces found under the given base packages,
 * before any bean is instantiated. The scan runs once, in postProcessBeanDefinitionRegistry, and
 * postProcessBeanFactory does nothing.
 */
package cn.dormerel.airsql.accessor;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.core.type.AnnotationMetadata;

/**
 * Accessor接口注册器，将接口的factorybean作为spring bean
 * 
 */
public class AccessorRegister implements BeanDefinitionRegistryPostProcessor {

    /**
     * Packages to scan; calling the constructor with no arguments gives an empty array, not null.
     */
    private String[] basePackages = null;

    public AccessorRegister(String... basePackages) {
        this.basePackages = basePackages;
    }

    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry beanDefinitionRegistry) throws BeansException {
        AccessorInterfacesScanner scanner = new AccessorInterfacesScanner(beanDefinitionRegistry);
        // Bean names are derived from the simple class name, e.g. UserAccessor becomes
        // userAccessor.
        scanner.setBeanNameGenerator(new AnnotationBeanNameGenerator());
        /* 添加处理器 指定只有标注@Accessor的接口才被处理 */
        scanner.addIncludeFilter((metadataReader, metadataReaderFactory) -> {
            AnnotationMetadata metadata = metadataReader.getAnnotationMetadata();
            // Matches only when @Accessor is directly present on the type.
            return metadata.hasAnnotation(Accessor.class.getName());
        });
        scanner.doScan(basePackages);
    }

    public void postProcessBeanFactory(ConfigurableListableBeanFactory configurableListableBeanFactory) throws BeansException {

    }
}
