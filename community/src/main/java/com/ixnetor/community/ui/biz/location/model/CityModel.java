/*
 * Empty model that only fills the Model type of the location contract.
 */
package com.ixnetor.community.ui.biz.location.model;

import com.ixnetor.community.ui.biz.location.contract.LocationContract;

public class CityModel implements LocationContract.Model {

}
