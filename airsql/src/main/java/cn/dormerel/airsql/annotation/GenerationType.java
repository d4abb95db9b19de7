package cn.dormerel.airsql.annotation;

/**
 * 主键生成策略
 */
public enum GenerationType {
    /**
     * <p>Indicates that the persistence provider must assign primary keys for the entity using an underlying
     * database table to ensure uniqueness.
     */
    TABLE,

    /**
     * <p>Indicates that the persistence provider must assign primary keys for the entity using a database
     * sequence.
     */
    SEQUENCE,

    /**
     * <p>Indicates that the persistence provider must assign primary keys for the entity using a database
     * identity column.
     */
    IDENTITY,

    /**
     * <p>uuid生成策略
     */
    UUID,
    /**
     * <p>Indicates that the persistence provider should pick an appropriate strategy for the particular database. The
     * <code>AUTO</code> generation strategy may expect a database resource to exist, or it may attempt to create one. A
     * vendor may provide documentation on how to create such resources in the event that it does not support schema
     * generation or cannot create the schema resource at runtime.
     */
    AUTO
}
