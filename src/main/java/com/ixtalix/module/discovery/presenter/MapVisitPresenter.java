/*
 * Submits a visit booking as a JSON POST and reports the outcome to the view. The view first sees
 * showProgress. Then, on either path, it sees hideProgress followed by visitSuccess or
 * visitFailure.
 */
package com.ixtalix.module.discovery.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MapVisitPresenter implements MapVisitContract.Presenter {
    private MapVisitContract.View view;

    public MapVisitPresenter(MapVisitContract.View view) {
        this.view = view;
    }

    @Override
    public void visitProjects(String contact, String address, String projectName) {
        view.showProgress();
        // The JSON keys are contact, address and project_name; the projectName parameter goes out
        // under the snake_case key.
        Map<String, String> map = new HashMap<>();
        map.put("contact", contact);
        map.put("address", address);
        map.put("project_name", projectName);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.post("https://api.makerapp.example/visitbookings")
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideProgress();
                        view.visitFailure();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any reply that reaches onSuccess counts as a booked visit; the body is
                        // not read.
                        view.hideProgress();
                        view.visitSuccess();
                    }
                });
    }
}
