/*
 * Plain data holder for one server row. ServerDao stores every field as its own column, and
 * ServerDaoTest checks that each one round-trips. The list's columns are kept as text, numbers
 * included, and ConnectionQuality parses speed, sessions and ping when it rates a row. quality,
 * type, lat and lon are primitives, so an unset one is stored and read back as 0 rather than null.
 */
package com.quavavel.free.vpn.gratis.model;

/**
 * Entity for table "SERVER" (see ServerDao): one VPN server of the downloaded list.
 */
public class Server {

    /**
     * Null until ServerDao.insert assigns the row key; insert both returns the key and sets it
     * here, as ServerDaoTest checks.
     */
    private Long id;
    private String hostName;
    private String ip;
    private String score;
    /**
     * Milliseconds as text; a ping of at most 50 earns one ConnectionQuality point, and a value
     * that does not parse rates the whole row LOW.
     */
    private String ping;
    /**
     * Bits per second as text; 10000000 or more earns one quality point.
     */
    private String speed;
    private String countryLong;
    private String countryShort;
    /**
     * A count as text; 20 or fewer sessions earns one quality point.
     */
    private String numVpnSessions;
    private String uptime;
    private String totalUsers;
    private String totalTraffic;
    private String logType;
    private String operator;
    private String message;
    /**
     * Text of the list's Config field. LoaderActivityTest expects a downloaded row that lacks this
     * field to be left out of the table.
     */
    private String configData;
    /**
     * One of ConnectionQuality's LOW 0, MEDIUM 1 or HIGH 2. For example, speed 20000000, 100
     * sessions and ping 10 earn two points, which rates MEDIUM.
     */
    private int quality;
    private String city;
    /**
     * Downloaded rows in LoaderActivityTest read back 0 here.
     */
    private int type;
    private String regionName;
    /**
     * When unset, these coordinates read back as 0.0, not null, because the fields are primitives.
     */
    private double lat;
    private double lon;

    /**
     * Every field starts as null, 0 or 0.0; the tests build partial rows from this constructor
     * plus setters.
     */
    public Server() {
    }

    /**
     * Takes the fields in declaration order, which is also the order of ServerDaoTest's columns.
     * Passing null for id leaves the key to be assigned on insert.
     */
    public Server(Long id,
            String hostName,
            String ip,
            String score,
            String ping,
            String speed,
            String countryLong,
            String countryShort,
            String numVpnSessions,
            String uptime,
            String totalUsers,
            String totalTraffic,
            String logType,
            String operator,
            String message,
            String configData,
            int quality,
            String city,
            int type,
            String regionName,
            double lat,
            double lon) {
        this.id = id;
        this.hostName = hostName;
        this.ip = ip;
        this.score = score;
        this.ping = ping;
        this.speed = speed;
        this.countryLong = countryLong;
        this.countryShort = countryShort;
        this.numVpnSessions = numVpnSessions;
        this.uptime = uptime;
        this.totalUsers = totalUsers;
        this.totalTraffic = totalTraffic;
        this.logType = logType;
        this.operator = operator;
        this.message = message;
        this.configData = configData;
        this.quality = quality;
        this.city = city;
        this.type = type;
        this.regionName = regionName;
        this.lat = lat;
        this.lon = lon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getCountryLong() {
        return countryLong;
    }

    public void setCountryLong(String countryLong) {
        this.countryLong = countryLong;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public void setCountryShort(String countryShort) {
        this.countryShort = countryShort;
    }

    public String getNumVpnSessions() {
        return numVpnSessions;
    }

    public void setNumVpnSessions(String numVpnSessions) {
        this.numVpnSessions = numVpnSessions;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(String totalUsers) {
        this.totalUsers = totalUsers;
    }

    public String getTotalTraffic() {
        return totalTraffic;
    }

    public void setTotalTraffic(String totalTraffic) {
        this.totalTraffic = totalTraffic;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getConfigData() {
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
