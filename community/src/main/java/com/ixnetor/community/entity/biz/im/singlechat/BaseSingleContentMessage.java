/*
 * Adds a content text field plus profile fields; every field except content is transient.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class BaseSingleContentMessage extends BaseSingleMessage{
    public transient String face;
    public transient int sex;
    public transient String nickname;
    public transient int age;
    public String content;
    public transient String constellation;

}
