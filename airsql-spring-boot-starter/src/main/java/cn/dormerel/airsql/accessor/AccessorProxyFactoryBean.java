/*
 * Supplies Spring with a JDK dynamic proxy for one interface, so every call on that interface goes
 * to an AccessorSqlInvocationHandler, which runs the SQL given by the method's annotation.
 */
package cn.dormerel.airsql.accessor;

import java.lang.reflect.Proxy;

import org.springframework.beans.factory.FactoryBean;

/**
 * Accessor的FactoryBean
 * 为每一个Accessor接口提供一个动态代理的实现
 * 调用将通过{@link AccessorSqlInvocationHandler#invoke(Object, java.lang.reflect.Method, Object[])}
 * 
 */
public class AccessorProxyFactoryBean<T> implements FactoryBean<T> {

    private Class<T> interfaces;

    public AccessorProxyFactoryBean(Class<T> interfaces) {
        this.interfaces = interfaces;
    }

    @Override
    public T getObject() throws Exception {
        // The proxy uses the interface's own class loader and a new handler, which holds no state.
        return (T) Proxy.newProxyInstance(interfaces.getClassLoader(), new Class<?>[]{interfaces}, new AccessorSqlInvocationHandler());
    }

    @Override
    public Class<?> getObjectType() {
        return interfaces;
    }

    @Override
    public boolean isSingleton() {
        // The default is true, so Spring creates the proxy once and caches it.
        return FactoryBean.super.isSingleton();
    }
}
