/*
 * Links the map screen to a presenter that loads one page of project points. The view receives
 * them through showProjectMaps and can show or hide a progress state.
 */
package com.ixtalix.module.discovery.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.discovery.model.ProjectMapBean;

import java.util.List;

public interface MapProjectContract {
    interface View extends IView<Presenter>{
        void showProgress();

        void hideProgress();
        void showProjectMaps(List<ProjectMapBean> projects);

    }

    interface Presenter extends IPresenter{
        void getProjectMaps(int page, int pageCount);
    }
}
