/*
 * Serializable holder of one address: contact name, phone, province, city and area names, the
 * address text and the default flag, each with a plain getter and setter.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;

/**
 * A delivery address; isDefault 1 marks the default one.
 */
public class AddressModel implements Serializable {
    /**
     * The id is kept as a string.
     */
    private String id;
    private String contacts;
    private String phone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * An int, so a value that was never set reads as 0, which is not the default marker.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Plain setter; nothing here clears the flag on other addresses.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
