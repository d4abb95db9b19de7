CREATE TABLE IF NOT EXISTS `person` (
    `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
    `person_name` VARCHAR(64),
    `age` INT
);
