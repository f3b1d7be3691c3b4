package com.meta.router.interfaces.business.home;

/**
 * 路由方法声明
 */
public interface IModuleApi {
}
