package cn.dormerel.airsql.starter;

/**
 * Holds no beans and no settings.
 */
public class AirSqlConfiguration {

}
