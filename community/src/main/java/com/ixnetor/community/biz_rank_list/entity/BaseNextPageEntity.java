/*
 * Base for paged responses that answers the paging controller from the response itself. Success
 * comes from the HTTP result, the error text from the response detail, and the current page size
 * from the list a subclass returns as page data. Page size is the only value stored here.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.helper.PullToRefreshDataController;

import java.util.List;

public abstract class BaseNextPageEntity<K> extends BaseBean implements PullToRefreshDataController.INextPage {
    protected int  pageSize;

    @Override
    public boolean dataLoadDone() {
        return httpRequestSuccess();
    }

    @Override
    public void setDataLoadDone(boolean dataLoadDone) {

    }

    @Override
    public String dataErrorMessage() {
        return getDetail();
    }

    @Override
    public void setDataErrorMessage(String dataErrorMessage) {

    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getCurrentPageSize() {
        List<K> list = getPageData();
        // A null page list counts as an empty page, size 0.
        return list != null ? list.size() : 0;
    }

    @Override
    public void setTotalPage(int totalPage) {

    }

    @Override
    public abstract List<K> getPageData();

    @Override
    public int totalPage() {
        return -1;
    }
}
