-- The orders database of MysqlDBManage (src/main/java/com/renrifen/videoeditor/mysql/MysqlDBManage.kt): its database,
-- user and password, and the vip_record table its SQL reads and writes. Loaded into MariaDB by build-tools/orders-db.sh.
CREATE DATABASE IF NOT EXISTS watermark CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'db_user'@'%' IDENTIFIED BY 'YOUR_DB_PASSWORD';
GRANT ALL PRIVILEGES ON watermark.* TO 'db_user'@'%';
CREATE TABLE IF NOT EXISTS watermark.vip_record (
    id INT AUTO_INCREMENT PRIMARY KEY,
    weiXinOpenId VARCHAR(64) NOT NULL,
    deviceType INT NOT NULL,
    payTime DATETIME NOT NULL,
    payVipType INT NOT NULL,
    isVip BOOLEAN NOT NULL,
    vipMode INT NOT NULL,
    orderNumber VARCHAR(64) NOT NULL,
    payPrice INT NOT NULL,
    createTime DATETIME NOT NULL,
    INDEX (weiXinOpenId)
);
