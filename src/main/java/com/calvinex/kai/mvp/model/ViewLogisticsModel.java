/*
 * Holds one time text and one station text as a serializable pair, with plain getters and setters.
 */
package com.calvinex.kai.mvp.model;

import java.io.Serializable;

/**
 * One logistics trace (JSON AcceptTime / AcceptStation).
 */
public class ViewLogisticsModel implements Serializable {
    /**
     * Both stay null until set; no parsing of the time happens here.
     */
    private String acceptTime;
    private String acceptStation;

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }
}
