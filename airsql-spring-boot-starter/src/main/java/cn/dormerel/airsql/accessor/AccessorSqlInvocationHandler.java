package cn.dormerel.airsql.accessor;

import cn.dormerel.airsql.annotation.Param;
import cn.dormerel.airsql.annotation.ParamType;
import cn.dormerel.airsql.annotation.Query;
import cn.dormerel.airsql.annotation.Update;
import cn.dormerel.airsql.exception.AirSqlException;
import cn.dormerel.airsql.executor.NamedSqlExecutor;
import cn.dormerel.airsql.executor.SqlExecutor;
import cn.dormerel.airsql.executor.SqlExecutorManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Accessor接口的InvocationHandler
 * 
 */
public class AccessorSqlInvocationHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Query query = method.getAnnotation(Query.class);
        /* 获取Accessor接口方法返回值类型，List<X> 取其元素类型 X */
        Class returnType = method.getReturnType();
        // For List<User>, returnType becomes User; a plain return type such as User or int stays
        // as it is, and only the first type argument is read.
        if (method.getGenericReturnType() instanceof ParameterizedType) {
            returnType = (Class) ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        }
        // The proxy passes null for a method with no parameters.
        if (args == null) {
            // Without this, Arrays.asList would fail on a null array for a method that takes no
            // arguments.
            args = new Object[0];
        }
        /* 查询操作 */
        if (query != null) {
            /* 有名参数查询 */
            if (query.type() == ParamType.NAMED) {
                NamedSqlExecutor namedSqlExecutor = SqlExecutorManager.getNamedSqlExecutor();
                return namedSqlExecutor.query(returnType, query.name(), getParamMap(method, args));
                /* 普通sql查询 */
            } else {
                SqlExecutor executor = SqlExecutorManager.getSqlExecutor();
                // Arguments bind to ? placeholders in declaration order.
                return executor.query(returnType, query.name(), Arrays.asList(args));
            }
        }
        /* 增、删、更新操作 */
        Update update = method.getAnnotation(Update.class);
        // Checked only when @Query is absent, so a method that carries both runs as a query.
        if (update != null) {
            /* 有名参数更新 */
            if (update.type() == ParamType.NAMED) {
                NamedSqlExecutor namedSqlExecutor = SqlExecutorManager.getNamedSqlExecutor();
                return namedSqlExecutor.update(update.name(), getParamMap(method, args));
                /* 普通sql更新 */
            } else {
                SqlExecutor executor = SqlExecutorManager.getSqlExecutor();
                return executor.update(update.name(), Arrays.asList(args));
            }
        }

        // Reached by any proxied method that has neither annotation.
        throw new AirSqlException("Missing Annotation:Query or Update."
                + "Method：" + method.getName());
    }

    /**
     * 获取参数name和值的对应map
     * 
     * @param method
     * @param args
     * @return
     */
    private Map<String, ?> getParamMap(Method method, Object[] args) {
        // Keys come from @Param's name, or else from the reflective parameter name, which is arg0,
        // arg1 and so on unless the code was compiled with -parameters. If two parameters share a
        // name, only the later value is kept.
        Map<String, Object> paramMap = new HashMap<>();
        Parameter[] params = method.getParameters();
        for (int i = 0; i < params.length; i++) {
            Parameter parameter = params[i];
            Param param = parameter.getAnnotation(Param.class);
            String paramName;
            if (param != null) {
                paramName = param.name();
            } else {
                paramName = parameter.getName();
            }
            paramMap.put(paramName, args[i]);
        }
        return paramMap;
    }
}
