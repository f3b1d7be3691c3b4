/*
 * Empty marker class, and an instance carries no data beyond its type.
 */
package com.meta.biz.mgs.data.model;

public final class RefreshUnReadEvent {}
