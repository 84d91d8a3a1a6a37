/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DistributionUserDetailBean {
}
