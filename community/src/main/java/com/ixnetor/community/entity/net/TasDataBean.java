/*
 * Response bean for one task group in the rewards area: name, remarks, url, type, counters, and a
 * tasklist of TaskBean entries. Numeric fields are boxed Integers, so any value absent from the
 * response stays null and must be checked before unboxing. TYPE_ROOKIES_TASK and TYPE_INVITE_TASK
 * match the two documented values of the type field.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 拿奖励区实体类
 */
public class TasDataBean extends BaseBean {
    public static final int TYPE_ROOKIES_TASK = 1;           //  1:新手任务
    public static final int TYPE_INVITE_TASK = 2;            //  2:邀请任务

    /**************************属性****************************/
    public String name;
    public String remarks;
    public String url;
    /**
     * parent : 1
     * index : 1
     * type : 2
     * succnum : 10
     * taskList
     */
    public Integer parent;         //任务类型 3:签到任务,4:邀请码填写任务,   5:邀请任务
    public Integer index;
    public Integer type;                    //1:新手任务  2:邀请任务
    public Integer num;
    public Integer succnum;
    public String taskType;                     //目前暂未用到
    public List<TaskBean> tasklist;
    /*****************taskList属性******************************/
    public static class TaskBean {
        public Integer currency;
        public String award;
        public String taskName;
        public Integer tid;
        public String icon;
        /**任务状态  0:进行中   1：完成未领取  -1:领取*/
        public Integer state;
        public String taskContent;
        public String jumpurl;   //跳转url
        /**父任务的ID*/
        public Integer pid;
    }
}
