/*
 * Abstract ViewGroup that shows a list of picture entries as a grid of square image views: one row
 * for up to three, two by two for four, and three columns beyond that. setUrlList copies the
 * entries, and refresh removes every child, picks rows and columns, sets this view's height and
 * places each child with explicit bounds. The first onLayout records the width and posts the first
 * refresh; later data changes post it directly. Unless show-all is set, at most nine cells appear,
 * with a "+N" overlay on the ninth; subclasses load images and handle taps through the three
 * abstract methods.
 */
package com.ixtalix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.module.construction.model.TrendBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public abstract class NineGrid extends ViewGroup {
    private static final float DEFUALT_SPACING = 3f;//定义默认子View之间的间隔
    private static final int MAX_COUNT = 9;//定义图片总数的最大值
    protected Context mContext;//定义上下文
    private float mSpacing = DEFUALT_SPACING; // - -> 控制子view之间的间隔
    private int mColumns;//列
    private int mRows;//行

    /**
     * Set in each onLayout from the current width, so it is zero until the first layout.
     */
    private int mSingleWidth;//单张图片的宽度
    private int mTotalWidth;//必须知道GridView的总宽度

    private boolean mIsShowAll = false;// - -> 为false时最多只展示9张图，超出部分在第9张上显示数量；
    /**
     * Stays true until the first onLayout; before then setUrlList only stores data, because no
     * width is known yet.
     */
    private boolean mIsFirst = true;//定义是否是第一次生成图片组合
    /**
     * Owned copy of the caller's list; setUrlList replaces its contents, and tap callbacks receive
     * this same list.
     */
    private List<TrendBean.PicturesBean> mUrlList = new ArrayList<>();//定义要显示的图片

    public NineGrid(Context context) {
        super(context);
        init(context);
    }

    public NineGrid(Context context, AttributeSet attrs) {//多了一个属性配置
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // Reads the first attribute of the NineGridLayout styleable as the spacing in pixels,
        // falling back to 3 when it is absent.
        mSpacing = array.getDimension(0, DEFUALT_SPACING);
        // The TypedArray must be recycled after use so the framework can reuse it.
        array.recycle();
        init(context);
    }

    /**
     * 生成一个图片控件，点击时回调 onClickImage
     *
     * @param i    图片顺序
     * @param urlt 图片地址
     * @return RatioImageView  自定义的模版
     */
    private RatioImageView createImageView(int i, String urlt) {
        RatioImageView imageView = null;
        imageView = new RatioImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final String url = urlt;
        final int index = i;
        //添加单击事件
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the live mUrlList, so the callback sees whatever it holds at tap time.
                onClickImage(index, url, mUrlList);
            }
        });

        return imageView;
    }

    /**
     * 确定图片的位置参数
     *
     * @param position 显示图片在组合图中的顺序
     * @return 所在的行和列
     */
    private int[] findPosition(int position) {
        // Scans row by row for the cell whose index i + columns * j equals position; e.g. with
        // three columns, position 7 gives row 2, column 1, and a position outside the grid leaves
        // {0, 0}.
        int[] xy = new int[2];
        for (int j = 0; j < mRows; j++) {
            for (int i = 0; i < mColumns; i++) {
                if ((i + mColumns * j) == position) {
                    //确定图片的位置参数
                    xy[0] = j;
                    xy[1] = i;
                    break;
                }
            }
        }
        return xy;
    }

    /**
     * 根据图片数量确定行数和列数
     *
     * @param length 数量
     */
    private void generateChildrenLayout(int length) {
        // Examples: 2 gives 1x2, 4 gives 2x2, 5 gives 2x3, 8 gives 3x3; with show-all, 10 gives 10
        // / 3 = 3 plus one for the remainder, so 4 rows.
        if (length <= 3) {//一行
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {//两行 3列
            mRows = 2;
            mColumns = 3;
            if (length == 4) {//2行*2列
                mColumns = 2;
            }
        } else {//3列
            mColumns = 3;
            if (mIsShowAll) {
                mRows = length / 3;
                if (length % 3 > 0) {
                    mRows++;
                }
            } else {
                mRows = 3;
            }
        }
    }

    /**
     * 获取一个字体高度
     *
     * @param fontSize
     * @return
     */
    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height, rounded up to whole
        // pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 获取一个列表的数量
     *
     * @param urlt
     * @return
     */
    private int getListSize(List<TrendBean.PicturesBean> urlt) {
        // Null and empty lists both count as zero, so callers can treat either as no pictures.
        if (urlt == null || urlt.size() == 0) {
            return 0;
        }
        return urlt.size();
    }

    /**
     * The list is still empty when this runs, so the view always starts hidden until data arrives.
     */
    private void init(Context context) {
        mContext = context;
        if (getListSize(mUrlList) == 0) {
            setVisibility(GONE);
        }
    }

    /**
     * @param imageView        要摆放的图片控件
     * @param i                控制加载的顺序
     * @param url              需要url作为渲染的媒介
     * @param isShowAll        控制是否显示剩余数量标签
     */
    private void layoutImageView(RatioImageView imageView, int i, String url, boolean isShowAll) {
        int left;
        int top;
        int right;
        int bottom;

        // The cell is a third of the width minus two gaps whatever the column count; e.g. width
        // 306 and spacing 3 give 100, and the cell at row 1, column 2 spans left 206 and top 103.
        int singleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);//子view的宽度
        int[] position = findPosition(i);
        left = (int) ((singleWidth + mSpacing) * position[1]);
        top = (int) ((singleWidth + mSpacing) * position[0]);
        right = left + singleWidth;
        bottom = top + singleWidth;

        // Children get explicit bounds here, because this class's onLayout does not place them.
        imageView.layout(left, top, right, bottom);
        addView(imageView);

        //是否显示多张图标
        if (isShowAll) {
            // Counts the entries beyond nine; e.g. 12 pictures show "+3" over the ninth cell.
            int more = getListSize(mUrlList) - MAX_COUNT;
            if (more > 0) {
                TextView tv = new TextView(mContext);
                tv.setText("+" + String.valueOf(more));
                tv.setTextColor(Color.WHITE);
                // Top padding of half the cell minus the font height pushes the label down toward
                // the middle; e.g. a 100-pixel cell and a 35-pixel font height give 15.
                int padding = singleWidth / 2 - getFontHeight(30);
                tv.setPadding(0, padding, 0, 0);
                tv.setTextSize(30);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.BLACK);
                // Alpha 120 out of 255 makes the black overlay translucent, so the image shows
                // through.
                tv.getBackground().setAlpha(120);
                tv.layout(left, top, right, bottom);
                addView(tv);
            }
        }

        //ImageView显示图片
        displayImage(imageView, url);
    }

    private void layoutParams() {
        //计算layout_height
        int childSize = mSingleWidth;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Height is rows times the cell plus the gaps between rows; e.g. a 100-pixel cell, spacing
        // 3 and three rows give 306.
        params.height = (int) (childSize * mRows + mSpacing * (mRows - 1));

        setLayoutParams(params);
    }

    /**
     * 更新所有元组
     * 包括顺序  大小  排列方式
     */
    private void refresh() {
        // Each refresh rebuilds every child from scratch, so repeated calls do not stack views.
        this.removeAllViews();

        int length = getListSize(mUrlList);
        //处理可见与不可见
        if (length > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        // A single picture first gets a square cell of mSingleWidth; if displayOneImage returns
        // true it is placed as grid cell 0, otherwise it is added as is and the subclass sizes it.
        if (length == 1) {//如果是只有一个时
            String url = mUrlList.get(0).getUrl();
            RatioImageView imageView = createImageView(0, url);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = mSingleWidth;
            setLayoutParams(params);
            imageView.layout(0, 0, mSingleWidth, mSingleWidth);
            boolean isDiaplaySuccess = displayOneImage(imageView, url, mTotalWidth);

            if (isDiaplaySuccess) {
                layoutImageView(imageView, 0, url, false);
            } else {
                addView(imageView);
            }

            // Returning here skips the grid path below for the single-picture case.
            return;
        } else {//多张
            //处理图片排列方式
            generateChildrenLayout(length);

            //处理需要显示的区域大小【高度-】
            layoutParams();

            for (int i = 0; i < length; i++) {
                String url = mUrlList.get(i).getUrl();

                // With show-all, every entry gets a cell.
                if (mIsShowAll) {
                    layoutImageView(createImageView(i, url), i, url, false);
                } else {
                    // Indices 0 to 7 are always placed normally; at index 8 the cell gets the
                    // count overlay and the loop stops if there are more than nine entries,
                    // otherwise it is a plain cell and the loop ends on its own.
                    if (i < MAX_COUNT - 1) {
                        layoutImageView(createImageView(i, url), i, url, false);
                    } else {
                        if (length > MAX_COUNT) {//超过 MAX_COUNT
                            layoutImageView(createImageView(i, url), i, url, true);
                            break;
                        } else {//=MAX_COUNT
                            layoutImageView(createImageView(i, url), i, url, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     */
    protected abstract void displayImage(RatioImageView imageView, String url);

    /**
     * 显示一个图片
     * @param imageView
     * @param url
     * @param width
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int width);

    /**
     * @param index
     * @param url
     * @param urlList
     */
    protected abstract void onClickImage(int index, String url, List<TrendBean.PicturesBean> urlList);


    public void notifyDataSetChanged() {
        // post puts refresh on the view's message queue, so it runs after the current call, for
        // example after onLayout returns; TimerTask is used here only as a Runnable.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mTotalWidth = r - l;//计算总的宽度
        mSingleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);//计算单个图片显示的宽度
        // Only the first layout starts a refresh; later ones come from setUrlList.
        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * @param isShowAll 显示全部图片
     */
    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    /**
     * 设置单张图片的宽高，并把自身高度设为图片高度
     *
     * @param imageView
     * @param width
     * @param height
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        // Subclasses call this once the real image size is known, so both the child and this
        // view's height follow the single image.
        imageView.setLayoutParams(new LayoutParams(width, height));
        imageView.layout(0, 0, width, height);
        //设置自身宽高
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * Takes effect only on the next layout and refresh; nothing is redrawn here.
     */
    public void setSpacing(float spacing) {
        mSpacing = spacing;
    }

    public void setUrlList(List<TrendBean.PicturesBean> urlList) {
        // Empty or null input hides the view but leaves the previous entries in mUrlList.
        if (getListSize(urlList) == 0) {
            setVisibility(GONE);
            return;
        }

        //reset View and url list
        setVisibility(VISIBLE);
        mUrlList.clear();
        mUrlList.addAll(urlList);
        //首次布局之后才主动刷新
        if (!mIsFirst) {
            notifyDataSetChanged();
        }
    }

}
