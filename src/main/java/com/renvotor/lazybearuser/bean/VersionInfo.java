/*
 * Holds four Android-suffixed values, one boolean flag and three Strings, each read and written
 * directly with no parsing or checks.
 */
package com.renvotor.lazybearuser.bean;

public class VersionInfo {

    /**
     * compulsory_android : false
     * version_android : 2.0
     * describe_android : 公里向外
     * address_android : http://www.qq.com
     */

    private boolean compulsory_android;
    /**
     * version_android is a String, so comparing versions needs parsing; plain string comparison
     * orders "10.0" before "2.0".
     */
    private String version_android;
    private String describe_android;
    private String address_android;

    /**
     * The boolean getter uses the get prefix instead of is, and it returns false when the flag was
     * never set.
     */
    public boolean getCompulsory_android() {
        return compulsory_android;
    }

    public void setCompulsory_android(boolean compulsory_android) {
        this.compulsory_android = compulsory_android;
    }

    public String getVersion_android() {
        return version_android;
    }

    public void setVersion_android(String version_android) {
        this.version_android = version_android;
    }

    public String getDescribe_android() {
        return describe_android;
    }

    public void setDescribe_android(String describe_android) {
        this.describe_android = describe_android;
    }

    public String getAddress_android() {
        return address_android;
    }

    public void setAddress_android(String address_android) {
        this.address_android = address_android;
    }
}
