/*
 * Model with no requests: it keeps only the repository manager from its constructor, and onDestroy
 * releases nothing.
 */
package com.evvatec.rentcar.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 今日
 */
public class TodayRepository implements IModel {
    private IRepositoryManager mManager;

    public TodayRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

}
