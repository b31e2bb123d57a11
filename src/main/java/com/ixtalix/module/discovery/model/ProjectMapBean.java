/*
 * Holds one construction site for the map: its coordinates as lat and lng, plus project name,
 * address and style strings, with plain getters and setters. Being Serializable lets it be put
 * into an Intent or Bundle, and coordinates that are never set stay 0.
 */
package com.ixtalix.module.discovery.model;

import java.io.Serializable;

/**
 * 地图上的工地
 */
public class ProjectMapBean implements Serializable {

    private double lat;
    private double lng;
    private String project_name;
    private String address;
    private String style;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
