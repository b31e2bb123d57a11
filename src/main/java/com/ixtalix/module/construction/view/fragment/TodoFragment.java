package com.ixtalix.module.construction.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.util.MessageEvent;
import com.ixtalix.module.construction.adapter.TodoAdapter;
import com.ixtalix.module.construction.model.TodoBean;
import com.ixtalix.module.construction.presenter.TodoContract;
import com.ixtalix.module.construction.presenter.TodoPresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TodoFragment extends BaseFragment implements TodoContract.View {

    private static final String PARAM = "param";

    @BindView(R.id.rv_todo)
    RecyclerView rv_todo;
    @BindView(R.id.rv_done)
    RecyclerView rv_done;

    /**
     * Made in onCreate only when arguments exist, which newInstance always ensures; setPresenter
     * can replace it.
     */
    private TodoContract.Presenter mPresenter;
    private TodoAdapter mTodoAdapter;
    private TodoAdapter mDoneAdapter;
    private ArrayList<TodoBean> reminders = new ArrayList<>();
    private ArrayList<TodoBean> dones = new ArrayList<>();
    private ArrayList<TodoBean> todos = new ArrayList<>();
    private String project_id;
    private boolean isLoadDataCompleted;
    private boolean isViewCreated;

    /**
     * 构造函数传递
     */
    public static TodoFragment newInstance(String param1) {
        TodoFragment fragment = new TodoFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_todo;
    }

    @Override
    protected void init() {
        Logger.e(">>>>>待办被执行");
        if (reminders.size() != 0) {
            Logger.e(">>>>>待办数量=" + reminders.size());
            todos.clear();
            dones.clear();
            for (TodoBean bean : reminders) {
                if (bean.getStatus() == 0) {
                    todos.add(bean);
                } else {
                    dones.add(bean);
                }
            }
            Logger.e("已完成：" + dones.size() + "|未完成：" + todos.size());
            // The third argument is 0 for the pending list and 1 for the done list; new adapters
            // are bound to the current views each time.
            mTodoAdapter = new TodoAdapter(mContext, todos, 0);
            mDoneAdapter = new TodoAdapter(mContext, dones, 1);
            rv_todo.setHasFixedSize(true);
            rv_todo.setItemAnimator(new DefaultItemAnimator());
            rv_todo.setLayoutManager(new LinearLayoutManager(mContext));
            rv_done.setHasFixedSize(true);
            rv_done.setItemAnimator(new DefaultItemAnimator());
            rv_done.setLayoutManager(new LinearLayoutManager(mContext));
            rv_todo.setAdapter(mTodoAdapter);
            rv_done.setAdapter(mDoneAdapter);
            //未完成——》已完成
            mTodoAdapter.setOnItemClickListener(new TodoAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, TodoBean bean) {
                    // A pending item is sent status 1, the value that puts it in dones when the
                    // lists are rebuilt after updateSuccess.
                    mPresenter.updateReminders(project_id, bean.getReminder_id(), 1);
                    Logger.e("未完成——》完成");
                }
            });
            //已完成——》未完成
            mDoneAdapter.setOnItemClickListener(new TodoAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, TodoBean bean) {
                    mPresenter.updateReminders(project_id, bean.getReminder_id(), 0);
                    Logger.e("完成——》未完成");
                }
            });
        } else {
            // Nothing cached yet: asks the presenter with the fixed arguments 1 and 50, and
            // reminderSuccess builds the lists.
            mPresenter.getReminders(project_id, 1, 50);
        }


    }

    @Override
    public void reminderSuccess(List<TodoBean> todoBean) {
        // The cache is replaced, not merged, so it equals the latest response.
        reminders.clear();
        reminders.addAll(todoBean);
        for (TodoBean bean : reminders) {
            if (bean.getStatus() == 0) {
                todos.add(bean);
            } else {
                dones.add(bean);
            }
        }
        Logger.e("已完成：" + dones.size() + "|未完成：" + todos.size());
        mTodoAdapter = new TodoAdapter(mContext, todos, 0);
        mDoneAdapter = new TodoAdapter(mContext, dones, 1);
        rv_todo.setHasFixedSize(true);
        rv_todo.setItemAnimator(new DefaultItemAnimator());
        rv_todo.setLayoutManager(new LinearLayoutManager(mContext));
        rv_done.setHasFixedSize(true);
        rv_done.setItemAnimator(new DefaultItemAnimator());
        rv_done.setLayoutManager(new LinearLayoutManager(mContext));
        rv_todo.setAdapter(mTodoAdapter);
        rv_done.setAdapter(mDoneAdapter);
        //未完成——》已完成
        mTodoAdapter.setOnItemClickListener(new TodoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, TodoBean bean) {
                mPresenter.updateReminders(project_id, bean.getReminder_id(), 1);
                Logger.e("未完成——》完成");
            }
        });
        //已完成——》未完成
        mDoneAdapter.setOnItemClickListener(new TodoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, TodoBean bean) {
                mPresenter.updateReminders(project_id, bean.getReminder_id(), 0);
                Logger.e("完成——》未完成");
            }
        });
    }

    @Override
    public void reminderFailure() {
        showTip("加载待办信息失败");
    }

    @Override
    public void updateSuccess() {
        reminders.clear();
        todos.clear();
        dones.clear();
        mPresenter.getReminders(project_id, 1, 50);
        EventBus.getDefault().post(new MessageEvent("updateReminder"));
    }

    @Override
    public void updateFailure() {
        showTip("更新待办失败");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            project_id = getArguments().getString(PARAM);
            mPresenter = new TodoPresenter(this, mContext);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setPresenter(TodoContract.Presenter presenter) {

        mPresenter = presenter;
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }

}
