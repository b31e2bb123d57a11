/*
 * Builds a membership screen only from the launching intent's extras: three usage counters, a
 * five-step level track and a list of promotions. init reads the level, the three counts and the
 * serialized "promotions" list. It then formats the counters, dims the track steps above the level
 * and binds the list. Tapping an item opens a dialog with that item's content text. The back frame
 * and the rule text are wired to clickBack and clickRule through @OnClick.
 */
package com.ixtalix.module.user.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.component.SpaceItemDecoration;
import com.ixtalix.common.customview.CornersDialog;
import com.ixtalix.module.user.adapter.PromotionAdapter;
import com.ixtalix.module.user.model.PromotionBean;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.ArrayList;

public class MyPromotionActivity extends BaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout fl_back;
    @BindView(R.id.tv_unactive)
    TextView tv_unactive;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.tv_used)
    TextView tv_used;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.three)
    ImageView three;
    @BindView(R.id.four)
    ImageView four;
    @BindView(R.id.five)
    ImageView five;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_rule)
    TextView tv_rule;

    /**
     * The three counts and level come from the extras. Bundle.getInt returns 0 when a key is
     * absent, so a missing count shows as zero.
     */
    private int flower;
    private int flower_used;
    private int flower_unactive;
    private int level;
    private PromotionAdapter promotionAdapter;
    private ArrayList<PromotionBean> data;

    @OnClick(R.id.fl_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_rule)
    void clickRule() {
        // Opens the rules page in an in-app FinestWebView with JavaScript and the app cache on.
        // The URL bar and the menu icon are hidden, and the toolbar does not scroll away.
        new FinestWebView.Builder(mContext)
                .titleDefault("会员规则")
                .toolbarScrollFlags(0)
                .titleSizeRes(R.dimen.title_size)
                .showIconMenu(false)
                .showUrl(false)
                .webViewJavaScriptEnabled(true)
                .progressBarColorRes(R.color.colorAccent)
                .webViewAppCacheEnabled(true)
                .show("http://h5.app.example/members/rules.html");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_promotion;
    }

    @Override
    protected void init() {
        // getExtras() returns null when the intent has no extras, so the launcher must supply
        // them.
        Bundle bundle = mContext.getIntent().getExtras();
        level = bundle.getInt("level");
        flower = bundle.getInt("flower");
        flower_unactive = bundle.getInt("flower_unactive");
        flower_used = bundle.getInt("flower_used");
        // The number is followed by a one-character unit. The size span covers all characters but
        // that last one, so only the digits are drawn at 22dp. For example, flower=15 gives a
        // three-character string, and the span runs over indices 0 to 2, which is "15".
        SpannableString active = new SpannableString(flower + "次");
        active.setSpan(new AbsoluteSizeSpan(22, true), 0, active.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_active.setText(active);
        SpannableString unactive = new SpannableString(flower_unactive + "次");
        unactive.setSpan(new AbsoluteSizeSpan(22, true), 0, unactive.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_unactive.setText(unactive);
        SpannableString used = new SpannableString(flower_used + "次");
        used.setSpan(new AbsoluteSizeSpan(22, true), 0, used.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_used.setText(used);
        // Dim the levels not reached yet
        switch (level) {
            // Level n leaves icons one to n and connectors v1 to vn at full opacity and dims the
            // rest to 30%. For example, level 2 keeps one, two, v1 and v2 bright and dims three,
            // four, five, v3 and v4. Level 0 dims everything, and any level above 4 matches no
            // case, so nothing is dimmed.
            case 0: {
                v1.setAlpha(0.3f);
                v2.setAlpha(0.3f);
                v3.setAlpha(0.3f);
                v4.setAlpha(0.3f);
                one.setAlpha(0.3f);
                two.setAlpha(0.3f);
                three.setAlpha(0.3f);
                four.setAlpha(0.3f);
                five.setAlpha(0.3f);
                break;
            }
            case 1: {
                v2.setAlpha(0.3f);
                v3.setAlpha(0.3f);
                v4.setAlpha(0.3f);
                two.setAlpha(0.3f);
                three.setAlpha(0.3f);
                four.setAlpha(0.3f);
                five.setAlpha(0.3f);
                break;
            }
            case 2: {
                v3.setAlpha(0.3f);
                v4.setAlpha(0.3f);
                three.setAlpha(0.3f);
                four.setAlpha(0.3f);
                five.setAlpha(0.3f);
                break;
            }
            case 3: {
                v4.setAlpha(0.3f);
                four.setAlpha(0.3f);
                five.setAlpha(0.3f);
                break;
            }
            case 4: {
                five.setAlpha(0.3f);
                break;
            }
        }
        // The list is read back as a Serializable and cast. When it is empty, the empty-state
        // layout is shown, but the adapter is still bound to the empty list.
        data = (ArrayList<PromotionBean>) bundle.getSerializable("promotions");
        if (data.size()==0) {
            rl_empty.setVisibility(View.VISIBLE);
        }
        promotionAdapter = new PromotionAdapter(mContext, data);
        // Turns off the swipe gesture; this list is never refreshed.
        refresh.setEnabled(false);
        rv.setHasFixedSize(true);
        // Passes the pixel size of the gv_item_height dimension to SpaceItemDecoration as the
        // spacing between rows.
        int height = getResources().getDimensionPixelSize(R.dimen.gv_item_height);
        rv.addItemDecoration(new SpaceItemDecoration(height));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(promotionAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The listener hands over the tapped item's content string, and that string becomes the
        // dialog text.
        promotionAdapter.setOnItemClickListener(new PromotionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String content) {
                viewDetail(content);
            }
        });
    }

    /**
     * Inflates the promotion dialog layout, puts the content into it and shows it in a
     * CornersDialog with the FullDialog style. Touching outside or pressing back does not close
     * the dialog; only the close icon does.
     */
    private void viewDetail(String content) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.view_dialog_promotion, null);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        tv_content.setText(content);
        final CornersDialog dialog = new CornersDialog(mContext, 0, 0, 1.0, dialogView, R.style.FullDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The listener is attached after show(). It captures the final dialog so the icon can
        // dismiss that same instance.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
