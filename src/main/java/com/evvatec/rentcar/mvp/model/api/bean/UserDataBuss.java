/*
 * Declares no fields or methods; it only marks its type as Serializable.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;

public class UserDataBuss implements Serializable {
}
