/*
 * Unchecked exception that the reflection helpers and metadata lookups throw, carrying a message,
 * a cause, or both.
 */
package cn.dormerel.airsql.exception;

/**
 * 数据查询异常
 */
public class AirSqlException extends RuntimeException {

    public AirSqlException(String message) {
        super(message);
    }

    public AirSqlException(String message, Throwable cause) {
        super(message, cause);
    }

    public AirSqlException(Throwable cause) {
        super(cause);
    }

}
