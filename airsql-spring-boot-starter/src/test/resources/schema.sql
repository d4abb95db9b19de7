CREATE TABLE IF NOT EXISTS `airsql_user` (
    `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
    `user_name` VARCHAR(64),
    `age` INT
);
