package com.ixnetor.community.entity.biz;

/**
 * One chat expression: its number, its name as typed into a message ("[name]") and the path of
 * its gif in the assets.
 */
public class ExpressionEntity {

    public int id;
    public String name;
    public String path;

    public ExpressionEntity(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }
}
