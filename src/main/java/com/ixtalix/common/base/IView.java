/*
 * Each view takes its presenter and can show a short message.
 */
package com.ixtalix.common.base;

/**
 * 所有View的基础接口
 */
public interface IView<P> {
    void setPresenter(P presenter);

    void showTip(String msg);
}
