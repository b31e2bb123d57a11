/*
 * Full-screen picture viewer. init reads a 1-based start position, a total and the picture list
 * from the intent extras. It pages through the pictures with one ImageFragment per picture URL and
 * keeps the title at "n of total" as pages change.
 */
package com.ixtalix.module.construction.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.customview.HackyViewPager;
import com.ixtalix.module.construction.model.TrendBean;
import com.ixtalix.module.user.view.fragment.ImageFragment;

import java.util.ArrayList;

public class ShowPicActivity extends BaseActivity{
    @BindView(R.id.viewPager)
    HackyViewPager viewPager;
    /**
     * Replaced in init by the "datas" extra. getCount and getItem read this field, so the pager's
     * size is the list's size.
     */
    public ArrayList<TrendBean.PicturesBean> pics=new ArrayList<>();
    private int currentPos;
    private int total;
    private ImageViewPagerAdapter imageAdapter;
    @Override
    protected int getLayout() {
        return R.layout.activity_show_pic;
    }

    @Override
    protected void init() {
        // getExtras() is used directly, so the activity expects to be started with extras present.
        // currentPos is 1-based.
        currentPos=mContext.getIntent().getExtras().getInt("currentPos");
        total=mContext.getIntent().getExtras().getInt("total");
        pics=(ArrayList<TrendBean.PicturesBean>)mContext.getIntent().getSerializableExtra("datas");
        setTitleName("查看图片"+"  （"+currentPos+" of "+total+")");
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageAdapter = new ImageViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(imageAdapter);
        // Converts the 1-based position to the pager's 0-based index, so currentPos 3 opens item
        // 2.
        viewPager.setCurrentItem(currentPos-1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so position 2 shows "3 of total". total always comes from
                // the extra, not from pics.size().
                setTitleName("查看图片"+"  （"+(position+1)+" of "+total+")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Creates a new ImageFragment from the picture's URL for each position requested. The
     * state-saving pager adapter can drop off-screen fragments and ask for them again.
     */
    public class ImageViewPagerAdapter extends FragmentStatePagerAdapter{
        private static final String IMAGE_URL ="image";
        public ImageViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageFragment.newInstance(pics.get(position).getUrl());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
