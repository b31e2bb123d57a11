/*
 * Shows a swipeable pager of images from a list passed in the launching intent, titled with the
 * current item's name. The "total" extra picks the source: zero means a list of
 * ChangeItemDetailBean with the plain name as title, any other value means BookItemDetailBean with
 * an "n of total" counter added. "currentPos" is 1-based and is turned into a 0-based pager index.
 * The inner adapter reads the same total and list fields as the activity, so init fills the list
 * before it creates the adapter.
 */
package com.ixtalix.module.user.view.activity;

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
import com.ixtalix.module.user.model.BookItemDetailBean;
import com.ixtalix.module.user.model.ChangeItemDetailBean;
import com.ixtalix.module.user.view.fragment.ImageFragment;

import java.util.ArrayList;

public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    HackyViewPager viewPager;

    private ImageViewPagerAdapter imageAdapter;

    /**
     * Only one of these lists is replaced from the intent, chosen by total; the other stays empty.
     */
    public ArrayList<BookItemDetailBean> books = new ArrayList<BookItemDetailBean>();
    public ArrayList<ChangeItemDetailBean> changes = new ArrayList<ChangeItemDetailBean>();
    public ArrayList<TrendBean> pics = new ArrayList<TrendBean>();

    private int currentPos;
    private int total;

    @Override
    protected int getLayout() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void init() {
        // currentPos is 1-based: a value of 3 opens pager index 2 and gives the title counter "(3
        // of N)", so it must be at least 1 for the lookups below.
        currentPos = mContext.getIntent().getExtras().getInt("currentPos");
        total = mContext.getIntent().getExtras().getInt("total");

        // A total of 0 marks the change-record source, which has no counter, so the title is just
        // the item name.
        if (total == 0) {
            //表示从变更记录进入
            changes = (ArrayList<ChangeItemDetailBean>) mContext.getIntent().getSerializableExtra("datas");
            setTitleName(changes.get(currentPos - 1).getName());
        } else {
            books = (ArrayList<BookItemDetailBean>) mContext.getIntent().getSerializableExtra("datas");
            setTitleName(books.get(currentPos - 1).getName() + "  （" + currentPos + " of " + total + ")");
        }
        setLeftOnClickListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter's getCount and getItem read the list loaded above, so it must be created
        // only after that list is set.
        imageAdapter = new ImageViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(imageAdapter);
        // Called after setAdapter so the pager has pages to jump to; the index is currentPos minus
        // one.
        viewPager.setCurrentItem(currentPos - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //如果是0的话表示从修改记录来的

                if (total == 0){
                    setTitleName(changes.get(i).getName());
                } else {
                    setTitleName(books.get(i).getName() + "  （" + (i+1) + " of " + total + ")");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Non-static inner adapter that reads the activity's total and lists. Each page is an
     * ImageFragment built from that item's thumbnail, and the state adapter may drop and rebuild
     * fragments for pages that are off screen.
     */
    public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
        private static final String IMAGE_URL = "image";

        public ImageViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Uses the same total-is-zero test as init, so the page count matches the list that
            // was filled.
            if (total == 0){
                return changes.size();
            }
            return books.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (total == 0){
                return ImageFragment.newInstance(changes.get(position).getThumbnail());
            }
            return ImageFragment.newInstance(books.get(position).getThumbnail());
        }
    }
}
