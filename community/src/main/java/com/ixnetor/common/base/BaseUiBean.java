/*
 * Observable UI bean that implements the paging interface only for load status. It stores an error
 * message and a load-done flag and returns them as given. The page getters return 0 or null and
 * the page setters discard their input, so paging carries no state unless overridden. None of the
 * setters notify observers.
 */
package com.ixnetor.common.base;

import android.databinding.BaseObservable;

import com.ixnetor.common.helper.PullToRefreshDataController;

import java.util.List;

public class BaseUiBean<T>  extends BaseObservable implements PullToRefreshDataController.INextPage<T> {

    private String errorMessage;
    private boolean loadDataSuccess;

    @Override
    public int getCurrentPageSize() {
        return 0;
    }

    @Override
    public int totalPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public List<T> getPageData() {
        return null;
    }

    @Override
    public boolean dataLoadDone() {
        return loadDataSuccess;
    }

    @Override
    public String dataErrorMessage() {
        return errorMessage;
    }

    @Override
    public void setDataErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void setDataLoadDone(boolean loadDataSuccess) {
        this.loadDataSuccess = loadDataSuccess;

    }

    @Override
    public void setPageSize(int pageSize) {

    }

    @Override
    public void setTotalPage(int totalPage) {

    }

}
