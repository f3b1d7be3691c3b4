/*
 * Plain holder for one boxed balance value, which stays null until set.
 */
package com.ixnetor.community.entity.base;

public class CvEntity {
    //余额
    public Integer diamond ;
}
