/*
 * Pairs a city name string with its integer cityCode from a response.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class CityAddressBean extends BaseBean{
    public String city;
    public int cityCode;
}
