package com.ixtalix.module.construction.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.common.customview.BadgeView;

import java.util.List;

/**
 * Pages of the construction tab. The lists are the caller's own, so a count it changes shows in
 * the next tab view made by getTabItemView.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private List<String> titles;
    private List<Integer> badgeCounts;

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments,
                                      List<String> titles, List<Integer> badgeCounts) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.badgeCounts = badgeCounts;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * A new tab view with the page's title and its badge, which is hidden while the count is 0.
     */
    public View getTabItemView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_construction, null);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText(titles.get(position));
        BadgeView badge = (BadgeView) view.findViewById(R.id.bv_tab_badge);
        int count = badgeCounts.get(position);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
