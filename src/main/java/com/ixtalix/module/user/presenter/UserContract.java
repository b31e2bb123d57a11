/*
 * Contract for the user page. The presenter fetches profile data and a page of promotions using a
 * token. The view shows the profile, the promotion list with a title and total, an empty-promotion
 * state, and logged-in or logged-out layouts.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.user.model.PromotionBean;
import com.ixtalix.module.user.model.UserBean;

import java.util.List;

public interface UserContract {
    interface View extends IView<Presenter>{
        void showUserInfo(UserBean bean);
        void showUserPromotion(String title,String total, List<PromotionBean> promotionBeanList);
        void showNologinUI();
        void noPromotion();
        void showLoginedUI();
    }
    interface Presenter extends IPresenter{
        void getUserInfo(String id, String token);
        void getUserPromotions(String id, String token, int page, int per);
    }
}
