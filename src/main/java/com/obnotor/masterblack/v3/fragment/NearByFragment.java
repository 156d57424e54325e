/*
 * Shows a horizontal strip of four category tags above a ViewPager that holds one
 * NearbyHomeFragment page per tag, and keeps the two in step. A tag click highlights that tag in
 * MyTopAdapter and jumps the pager there without animation. A page change, by swipe or by that
 * jump, highlights the same tag and scrolls the strip to it. The tags array sets the page count,
 * the tag count and each page's label, and the states list supplies the matching icons by the same
 * index. Location comes from the hosting VHomeActivity, captured in onAttach before any page is
 * built.
 */
package com.obnotor.masterblack.v3.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.bean.NearByModel;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.nearby.NearbyHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近
 */

public class NearByFragment extends XFragment{



    @BindView(R.id.vp_nearby_content)
    ViewPager content;
    @BindView(R.id.rv_nearby_top)
    RecyclerView top;
    MyTopAdapter myTopAdapter;

    /**
     * Index i is tag i in the strip, page i in the pager and entry i in states, so the three must
     * stay the same length, four here.
     */
    private String[] tags={"推拿按摩店","药店","卫生室","医院"};
    /**
     * Each entry holds the icon pair for the tag at the same index, read back through getSelected
     * and getUnselected when the strip is bound.
     */
    private List<NearByModel> states=new ArrayList<>();


    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.near_by_fragment;
    }

    VHomeActivity homeActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is a VHomeActivity; every page reads
        // getLa and getLo from it.
        homeActivity=(VHomeActivity)activity;
    }

    @Override
    public void initView() {
        super.initView();

        // Added in the same order as tags, since onBindViewHolder looks icons up by tag index.
        states.add(new NearByModel(R.mipmap.v3zhongyiguan2,R.mipmap.v3zhongyiguan));
        states.add(new NearByModel(R.mipmap.v3pharmacy2,R.mipmap.v3pharmacy));
        states.add(new NearByModel(R.mipmap.v3clinic2,R.mipmap.v3clinic));
        states.add(new NearByModel(R.mipmap.v3yiyuan2,R.mipmap.v3yiyuan1));

        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        content.setAdapter(new HomeBottomAdapter(getChildFragmentManager()));

        top.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        myTopAdapter = new MyTopAdapter();

        top.setAdapter(myTopAdapter);
        // Highlights the tapped tag and jumps the pager with no animation. The pager's
        // onPageSelected then sets the same position again and scrolls the strip, which changes
        // nothing further.
        myTopAdapter.setiMyTopClickListener(position -> {
            myTopAdapter.setPosition(position);
            content.setCurrentItem(position,false);
        });

        content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step with swipes: swiping from page 0 to page 1 highlights
                // tag 1 and scrolls it into view.
                myTopAdapter.setPosition(position);
                top.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public class HomeBottomAdapter extends FragmentStatePagerAdapter {
        public HomeBottomAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built with its tag text and the host's getLa and getLo values as they
            // are when the pager creates that page.
            return NearbyHomeFragment.newInstance(tags[position],homeActivity.getLa(),homeActivity.getLo());
        }

        @Override
        public int getCount() {
            return tags.length;
        }

    }

    private class MyTopAdapter extends RecyclerView.Adapter<MyTopAdapter.MyTopViewHolder>{

        /**
         * Index of the highlighted tag; starts at 0 to match the pager's first page.
         */
        private int position=0;

        public void setiMyTopClickListener(IMyTopClickListener iMyTopClickListener) {
            this.iMyTopClickListener = iMyTopClickListener;
        }

        private IMyTopClickListener iMyTopClickListener;

        @NonNull
        @Override
        public MyTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyTopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_nearby_item,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyTopViewHolder holder, int i) {

            holder.name.setText(tags[i]);

            // Chooses the selected icon, text colour and background when i equals position, and
            // the unselected set otherwise; states must have an entry for every tag index.
            NearByModel model = states.get(i);
            if (i==position){ holder.tag.setImageResource(model.getSelected());
                holder.name.setTextColor(Color.parseColor("#FE7B18"));
                holder.root.setBackground(getResources().getDrawable(R.drawable.tag_nearby_selected));
            }else{
                holder.tag.setImageResource(model.getUnselected());
                holder.name.setTextColor(Color.parseColor("#8C8C8B"));
                holder.root.setBackground(getResources().getDrawable(R.drawable.tag_grayl));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iMyTopClickListener!=null){
                        // Each bind replaces this listener, so it reports the index from the
                        // holder's latest bind.
                        iMyTopClickListener.click(i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tags.length;
        }

        public class MyTopViewHolder extends RecyclerView.ViewHolder {

            TextView name;
            ConstraintLayout root;
            ImageView tag;
            public MyTopViewHolder(@NonNull View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.cl_top_tag);
                name = itemView.findViewById(R.id.tv_top_nearby_tag);
                tag = itemView.findViewById(R.id.iv_top_nearby);
            }
        }

        /**
         * Rebinds every tag rather than only the old and new ones, so both highlight states are
         * redrawn.
         */
        public void setPosition(int position) {
            this.position = position;
            notifyDataSetChanged();
        }
    }


    public interface IMyTopClickListener{
        void click(int position);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since this fragment only hosts pages and sends no requests of its
        // own.
        return null;
    }
}
