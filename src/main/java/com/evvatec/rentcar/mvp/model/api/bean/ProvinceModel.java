/*
 * Tree node for areas: an id, an area_name and a _child list of the same type. Nesting depth comes
 * only from the data, and a leaf has a null or empty _child.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class ProvinceModel {

    private String id;
    private String area_name;
    private List<ProvinceModel> _child;

    public String getId() {
        return id;
    }

    public String getArea_name() {
        return area_name;
    }

    public List<ProvinceModel> get_child() {
        return _child;
    }
}
