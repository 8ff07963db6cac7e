/*
 * Serializable holder of a banner's picture string, with a getter and setter.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;

/**
 * A mall banner page.
 */
public class BannerModel implements Serializable {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
