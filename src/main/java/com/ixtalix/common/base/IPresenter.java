package com.ixtalix.common.base;

/**
 * 所有Presenter的标记接口
 */
public interface IPresenter {
}
