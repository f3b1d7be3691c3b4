/*
 * Resource bean of type code 4, keyed by mid and logged by mname; the other public fields are
 * plain data, with price held as a string rather than a number.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixnetor.community.entity.base.BaseResourceBean;

public class ResourceMotoringBean extends BaseResourceBean{

    public String mid;
    public String mname;
    
    public int index;
    public String describe;
    
    public String color;
    public String price;
    
    public String makewords;
    
    @Override
    public String getResourceId() {
        return mid;
    }
    
    @Override
    public int getResourType() {
        return 4;
    }
    
    @Override
    public String getResourceLogName() {
        return mname;
    }

}
