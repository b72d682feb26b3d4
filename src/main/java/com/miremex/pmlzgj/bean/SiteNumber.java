/*
 * Stores a location as province, city and county plus two number strings, with a flag marking
 * local entries, all exposed through accessors that store and return values unchanged.
 */
package com.miremex.pmlzgj.bean;

import java.io.Serializable;

public class SiteNumber implements Serializable {
    /**
     * Fixed so serialized instances keep deserializing while the class changes compatibly;
     * altering it makes earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3038951328656421281L;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setSite_number(String site_number) {
        this.site_number = site_number;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public void setAir_number(String air_number) {
        this.air_number = air_number;
    }

    /**
     * Primitive field behind Boolean accessors: getLocalItem autoboxes it, and setLocalItem(null)
     * throws NullPointerException when unboxing.
     */
    private boolean isLocalItem=false;

    public String getAir_number() {
        return air_number;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    private String province;

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    private String city;
    private String county;
    private String site_number;

    public Boolean getLocalItem() {
        return isLocalItem;
    }

    public void setLocalItem(Boolean localItem) {
        isLocalItem = localItem;
    }

    private String air_number;

    public String getSite_number() {
        return site_number;
    }
}
