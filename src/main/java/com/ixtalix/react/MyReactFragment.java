/*
 * Shows a React Native screen inside a fragment and passes it a page index parsed from a numeric
 * string argument. init builds a ReactInstanceManager that loads the bundled JS asset with
 * developer support off. It then starts the "RNFragment" component with that index as the initial
 * prop "component". init reads both bound views, so the views must be bound before it runs.
 * onDestroyView tears down the root view and the manager that belong to the view being destroyed.
 */
package com.ixtalix.react;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;

public class MyReactFragment extends BaseFragment {
    private static final String PARAM = "param";

    @BindView(R.id.react)
    ReactRootView react;
    @BindView(R.id.tv_slogan)
    TextView tv_slogan;

    /**
     * The page index from this instance's own argument, which onCreate reads again when the
     * fragment is restored.
     */
    private int component = 0;

    private ReactInstanceManager mReactInstanceManager;

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric param, so "2" works but
     * "two" fails at creation.
     */
    public static MyReactFragment newInstance(String param) {
        MyReactFragment fragment = new MyReactFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM, param);
        fragment.setArguments(bundle);
        // 获取页面index
        fragment.component = Integer.parseInt(param);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built with its bare constructor,
        // component keeps its default of 0.
        if (getArguments() != null) {
            component = Integer.parseInt(getArguments().getString(PARAM));
        }
    }

    @Override
    public void onDestroyView() {
        // Each new view builds its own manager in init, so this one's is released with its view.
        react.unmountReactApplication();
        mReactInstanceManager.destroy();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_react;
    }

    @Override
    protected void init() {
        // With developer support off, the JS always comes from the index.android.bundle asset and
        // never from a development server.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getActivity().getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModuleName("index.android")
                .addPackage(new MainReactPackage())
                .addPackage(new MyReactPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        Bundle bundle = new Bundle();
        // Only index 2 changes the slogan; any other index leaves the text from the layout.
        if (component == 2) {
            tv_slogan.setText("发现");
        }
        bundle.putInt("component", component);//给RN传递参数component,值为传进来的值
        // "RNFragment" has to match the name the JS side registers, and the bundle is delivered to
        // that component as its initial props.
        react.startReactApplication(mReactInstanceManager, "RNFragment", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            // GONE instead of INVISIBLE makes the hidden page take no layout space; before
            // onCreateView getView is null, so nothing is changed then.
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }
}
