/*
 * Shows a project's bill as a header total, a percentage bar, a two-page pager of payable and paid
 * summaries, and a list of bill items. init reads the stored token pair and the project id, asks
 * the presenter for the bill totals and shows a loading dialog. The totals arrive in showData,
 * which fills the shared bills list, draws the header and bar, attaches the pager and requests the
 * unpaid item list. Item lists arrive in showItemData, and selecting a pager page clears the
 * shared items list and requests that page's list.
 */
package com.ixtalix.module.user.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.component.ZoomOutPageTransformer;
import com.ixtalix.common.customview.NumberSeekBar;
import com.ixtalix.module.user.adapter.BillAdapter;
import com.ixtalix.module.user.model.BillItemBean;
import com.ixtalix.module.user.model.BillTypeBean;
import com.ixtalix.module.user.presenter.BillContract;
import com.ixtalix.module.user.presenter.BillPresenter;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyBillActivity extends BaseActivity implements BillContract.View {

    private BillContract.Presenter presenter;
    @BindView(R.id.percentBar)
    NumberSeekBar percentBar;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;
    private MyViewPagerAdapter mAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    private BillAdapter billAdapter;

    /**
     * token_type and access_token are read once in init and joined with one space into the
     * credential string sent with every request; "type" and "token" give "type token".
     */
    private String token_type;
    private String access_token;
    private String project_id;
    /**
     * page and per are never changed here, so every item request asks for page 1 with 10 entries.
     */
    private int page = 1;
    private int per = 10;
    /**
     * Holds the pager entries, payable at index 0 and paid at index 1; the pager adapter reads
     * this same list, and each showData call appends two more.
     */
    private ArrayList<BillTypeBean> bills=new ArrayList<>();
    public final ArrayList<BillItemBean> items=new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_my_bill;
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    /**
     * The launching intent must carry extras, since getExtras is used without a null check;
     * project_id is null when "project" is absent.
     */
    @Override
    protected void init() {
        presenter = new BillPresenter(this, mContext);
        token_type = spUtils.getValue("token_type", "");
        access_token = spUtils.getValue("access_token", "");
        setTitleName(R.string.titlebar_user_bill);
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = mContext.getIntent().getExtras();
        project_id = bundle.getString("project");
        presenter.getUserBill(project_id, token_type + " " + access_token);
        showProgress();
        // Sets the bar to 0 until showData sets the real ratio; showData repeats the styling calls
        // after changing the progress.
        percentBar.setProgress(0);
        percentBar.setTextSize(40);
        percentBar.setTextColor(Color.WHITE);
        percentBar.setMyPadding(10, 10, 10, 10);
        percentBar.setImagePadding(-10, -2);
        percentBar.setTextPadding(-5, 0);

        // With only two pages, a limit of 2 keeps both pages instantiated whichever one is
        // showing.
        vp_pager.setOffscreenPageLimit(2);
        vp_pager.setPageTransformer(true, new ZoomOutPageTransformer());
        vp_pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.gv_item_height));
    }

    @Override
    public void noData() {
        ll_content.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(BillContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The header sums contract and paid with BigDecimal built straight from the doubles, so 6000
     * and 4000 show "总款：￥10,000.00"; the "#,###.00" pattern gives no leading zero, so 0.5 shows
     * ".50".
     */
    @Override
    public void showData(double paid, double contract, double unpaid_contract, double others) {
        ll_content.setVisibility(View.VISIBLE);
        rl_empty.setVisibility(View.GONE);
        BigDecimal paidBigDecimal=new BigDecimal(paid);
        BigDecimal contractBigDecimal=new BigDecimal(contract);
        tv_total.setText("总款：￥" + new DecimalFormat("#,###.00").format(contractBigDecimal.add(paidBigDecimal)));

        final BillTypeBean payableBill = new BillTypeBean(0, unpaid_contract, others, contractBigDecimal.add(paidBigDecimal));
        final BillTypeBean paidBill = new BillTypeBean(1, contract, others, new BigDecimal(paid));
        Logger.e("合同款：" + paidBigDecimal);


        // The adapter reads fixed indexes, so payable must be added before paid.
        bills.add(payableBill);
        bills.add(paidBill);

        // Requests the unpaid items because page 0 is the page shown first; the list arrives in
        // showItemData.
        presenter.getUserBillNotItem(project_id, token_type + " " + access_token,page,per);

        // num is entry 0's contract plus other, rounded to two places and parsed back; the parse
        // needs a default locale with a dot as the decimal separator, or parseDouble throws
        // NumberFormatException.
        String num=""+Double.parseDouble(new DecimalFormat("#.00").format(add(Double.valueOf(bills.get(0).getContract()),Double.valueOf(bills.get(0).getOther()))));
        String total=""+ Double.parseDouble(new DecimalFormat("#.00").format(contractBigDecimal.add(paidBigDecimal)));

        Logger.e("总额"+total+"已付"+num);

        // Keeps only the whole units, so cents are dropped: "3000.0" becomes 3000, and "1.2E7"
        // becomes 12000000.
        int num_= (int) Double.parseDouble(num);
        int total_=(int) Double.parseDouble(total);
        // The cast applies to num_ alone, so this is float division: 3000 / 10000 gives 0.3 and
        // result_ "0.30". With total_ 0, result is NaN when num_ is 0, which rounds to progress 0,
        // and infinity otherwise, which Math.round turns into Integer.MAX_VALUE.
        float result=(float) num_/total_;
        String result_=new DecimalFormat("0.00").format(result);
        Logger.e("值："+num_+"百分比"+result_);
        // The progress is the ratio in percent: 0.3 gives 30, and 1 gives 100.
        percentBar.setProgress(Math.round(result * 100));
        percentBar.setTextSize(40);
        percentBar.setTextColor(Color.WHITE);
        percentBar.setMyPadding(10, 10, 10, 10);
        percentBar.setImagePadding(-10, -2);
        percentBar.setTextPadding(-5, 0);

        //--配置适配器
        mAdapter = new MyViewPagerAdapter(bills);
        vp_pager.setAdapter(mAdapter);
        //设置当前页面，默认第一个
        vp_pager.setCurrentItem(0);
        // Each showData call adds another listener. Selecting page 0 requests unpaid items and
        // page 1 requests paid items.
        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 滑动状态的改变
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            /**
             * 当前页面被滑动时调用
             */
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            /**
             * 新的页面被选中时调用
             */
            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        // Clearing first lets the answer in showItemData replace the other page's
                        // entries instead of adding to them.
                        items.clear();
                        presenter.getUserBillNotItem(project_id, token_type + " " + access_token,page,per);
                        break;
                    case 1:
                        items.clear();
                        presenter.getUserBillPaidItem(project_id,token_type+" "+access_token,page,per);
                        break;
                }
            }
        });
    }

    /**
     * Appends the received entries, then builds a new BillAdapter, animator and layout manager on
     * every call; pull-to-refresh is disabled, so the list changes only through the pager
     * requests.
     */
    @Override
    public void showItemData(List<BillItemBean> datas) {
        items.addAll(datas);
        billAdapter=new BillAdapter(mContext,items);
        refresh.setEnabled(false);
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(billAdapter);
    }

    @Override
    public void showProgress() {
        showLoadingDialog("加载中");
    }

    @Override
    public void showTip(String tip) {
        showToast(tip);
    }

    /**
     * Each double goes through Double.toString so BigDecimal works on its shortest decimal form:
     * 0.3 minus 0.1 gives 0.2, where double subtraction gives 0.19999999999999998. A null argument
     * throws NullPointerException.
     */
    public Double sub(Double dou1, Double dou2) {
        BigDecimal d1 = new BigDecimal(dou1.toString());
        BigDecimal d2 = new BigDecimal(dou2.toString());
        return d1.subtract(d2).doubleValue();
    }

    /**
     * 提供精确的加法运算。
     * @param dou1 被加数
     * @param dou2 加数
     * @return 两个参数的和
     */
    public  Double add(Double dou1, Double dou2) {
        // Same string route as sub: 0.1 plus 0.2 gives 0.3, not 0.30000000000000004.
        BigDecimal d1 = new BigDecimal(dou1.toString());
        BigDecimal d2 = new BigDecimal(dou2.toString());
        return d1.add(d2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static Double div(Double v1, Double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        // div(2.0, 3.0, 2) gives 0.67 with half-up rounding; a zero divisor makes divide throw
        // ArithmeticException.
        return new Double(b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 账单（应付/已付）的ViewPager适配器
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private String amount_contract;
        private String amount_others;
        private String paid_others_sum;
        private String paid_contract_sum;
        private int type;
        /**
         * 数据集合
         */
        private ArrayList<BillTypeBean> bills;
        /**
         * 使用一个链表来方便缓存
         */
        private LinkedList<View> mViewCache = null;

        /**
         * Keeps the activity's bills list itself, so entries appended there are seen here.
         */
        public MyViewPagerAdapter(ArrayList<BillTypeBean> bills) {
            this.mViewCache = new LinkedList<View>();
            this.bills = bills;
        }

        @Override
        public int getCount() {
            // The count is fixed at two whatever bills holds, so both entries must be in bills
            // before the adapter is attached.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // suffices.
            return view == object;
        }

        /**
         * 创建ViewPage的条目
         *
         * @param viewPager
         * @param position
         */
        @Override
        public Object instantiateItem(ViewGroup viewPager, int position) {
            View view;
            ViewHolder vh;
            if (mViewCache.size() == 0) {//如果缓存没内容了
                view = View.inflate(MyBillActivity.this, R.layout.item_view_bill, null);
                vh = new ViewHolder();
                vh.tv_type=(TextView)view.findViewById(R.id.tv_type);
                vh.tv_total=(TextView)view.findViewById(R.id.tv_total);
                vh.tv_contract=(TextView)view.findViewById(R.id.tv_contract);
                vh.tv_other=(TextView)view.findViewById(R.id.tv_other);
                // The type of the entry at this position picks the labels, but the amounts are
                // always read from indexes 0 and 1.
                if(bills.get(position).getType()==0){
                    vh.tv_type.setText("应付总款：");
                    // Type 0 shows total minus (contract + other): 10000 - (6000 + 500) gives
                    // "￥3,500.00". Its lines are entry 1's total minus entry 0's contract and
                    // entry 1's contract minus entry 0's other, the unpaid parts.
                    vh.tv_total.setText("￥"+new DecimalFormat("#,###.00").format(sub(Double.valueOf(bills.get(0).getTotal().doubleValue()),add(Double.valueOf(bills.get(0).getContract()),Double.valueOf(bills.get(0).getOther())))));
                    vh.tv_contract.setText("合同款  ￥"+new DecimalFormat("#,###.00").format(sub(Double.valueOf(bills.get(1).getTotal().doubleValue()),Double.valueOf(bills.get(0).getContract()))));
                    vh.tv_other.setText("变更款  ￥"+new DecimalFormat("#,###.00").format(sub(Double.valueOf(bills.get(1).getContract()),Double.valueOf(bills.get(position).getOther()))));
                }else{
                    vh.tv_type.setText("已付总款：");
                    // The type 1 total is entry 0's contract plus other, the paid parts, which
                    // its two lines show.
                    vh.tv_total.setText("￥"+new DecimalFormat("#,###.00").format(add(Double.valueOf(bills.get(0).getContract()),Double.valueOf(bills.get(0).getOther()))));
                    vh.tv_contract.setText("合同款  ￥"+new DecimalFormat("#,###.00").format(bills.get(0).getContract()));
                    vh.tv_other.setText("变更款  ￥"+new DecimalFormat("#,###.00").format(bills.get(0).getOther()));
                }
                view.setTag(vh);
            } else {//如果缓存还有内容，直接取出来用
                // A cached view is added back with the text set when it was inflated; nothing is
                // rebound.
                view = mViewCache.removeFirst();
                vh = (ViewHolder) view.getTag();
            }
            viewPager.addView(view);

            return view;
        }

        /**
         * 从ViewPager中删除集合中对应索引的view对象
         *
         * @param viewPager
         * @param position
         * @param object
         */
        @Override
        public void destroyItem(ViewGroup viewPager, int position, Object object) {
            //删除页卡
            viewPager.removeView((View) object);
            // Removed pages join the end of the cache, and instantiateItem takes from the front.
            mViewCache.add((View) object);
        }

        public final class ViewHolder {
            public TextView tv_type;
            public TextView tv_total;
            public TextView tv_contract;
            public TextView tv_other;
        }
    }
}
