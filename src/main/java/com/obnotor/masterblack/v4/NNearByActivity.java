/*
 * Shows nearby places in four categories after a single location fix. initView starts the AMap
 * client; when a valid fix arrives, initDearByData fills the icon states, gives the pager one
 * fragment per category built with the coordinates, and sets up a horizontal tab row. Tabs and
 * pager stay in step: a tab click moves the pager without animation, and a page change highlights
 * and scrolls to the matching tab, both through MyTopAdapter.setPosition. The tags array, the
 * states list and both adapters share one index order, so position i means the same category
 * everywhere. The location client is released in onDestroy.
 */
package com.obnotor.masterblack.v4;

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
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.NearByModel;
import com.obnotor.masterblack.v2.nearby.NearbyHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class NNearByActivity extends XActivity {

    @BindView(R.id.tv_title_name)
    TextView name;
    @BindView(R.id.vp_nearby_content)
    ViewPager content;
    @BindView(R.id.rv_nearby_top)
    RecyclerView top;

    /**
     * Category labels; their order fixes tab order, pager page order and the label given to each
     * fragment, and their length sets both adapters' item counts.
     */
    private String[] tags = {"推拿按摩店", "药店", "卫生室", "医院"};

    /**
     * Filled only after a location fix, with one selected/unselected icon pair per tag in the same
     * order; MyTopAdapter reads it by tab index.
     */
    private List<NearByModel> states = new ArrayList<>();
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    @Override
    protected void initView() {
        name.setText("我的附近");

        // Nothing else is set up until the location callback fires, so the pager and the tab row
        // start empty.
        initlocation();

        findViewById(R.id.iv_title_back).setOnClickListener(v -> this.finish());

    }

    /**
     * Builds the client on the application context, applies the options and registers the listener
     * before startLocation, so the result of the started request is delivered to locationListener.
     */
    private void initlocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Configures one high-accuracy fix that also returns a reverse-geocoded address, with WiFi
     * scanning and cached locations allowed and GPS not preferred.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        // The timeout is in milliseconds, so 30000 allows thirty seconds for the network request.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, called on the class, so the protocol choice is not stored in
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null or failed location (AMap's error code is not 0) only shows a toast, and the
            // pager and tabs stay empty.
            if (location != null && location.getErrorCode() == 0) {
                // The fix's latitude and longitude are passed unchanged to every category
                // fragment.
                initDearByData(location.getLatitude(), location.getLongitude());
            } else {
                Toast.makeText(mActivity, "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Runs once per successful fix; states are added before the tab adapter is attached because
     * each tab bind reads states.get(index).
     */
    private void initDearByData(double lat, double lon) {
        states.add(new NearByModel(R.mipmap.v3zhongyiguan2, R.mipmap.v3zhongyiguan));
        states.add(new NearByModel(R.mipmap.v3pharmacy2, R.mipmap.v3pharmacy));
        states.add(new NearByModel(R.mipmap.v3clinic2, R.mipmap.v3clinic));
        states.add(new NearByModel(R.mipmap.v3yiyuan2, R.mipmap.v3yiyuan1));
        // Each pager page is created from the tag at its index plus the fixed coordinates.
        content.setAdapter(new HomeBottomAdapter(getSupportFragmentManager(), lat, lon));

        top.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        myTopAdapter = new MyTopAdapter();
        top.setAdapter(myTopAdapter);

        // Tab click path: the highlight moves at once and the pager jumps without a smooth scroll;
        // that jump fires onPageSelected, which sets the same position again and scrolls the tab
        // row.
        myTopAdapter.setiMyTopClickListener(index -> {
            myTopAdapter.setPosition(index);
            content.setCurrentItem(index, false);
        });

        // Swipe path: selecting a page by swiping updates the highlighted tab and brings it into
        // view.
        content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                myTopAdapter.setPosition(i);
                top.smoothScrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Assigned in initDearByData, so it stays null until a location fix arrives.
     */
    MyTopAdapter myTopAdapter;

    /**
     * Reports the index of the tapped tab.
     */
    public interface IMyTopClickListener {
        void click(int index);
    }

    /**
     * Shows one tab per tag; position holds the highlighted index and starts at 0, so the first
     * category is highlighted.
     */
    private class MyTopAdapter extends RecyclerView.Adapter<MyTopAdapter.MyTopViewHolder> {
        private IMyTopClickListener iMyTopClickListener;

        public void setiMyTopClickListener(IMyTopClickListener iMyTopClickListener) {
            this.iMyTopClickListener = iMyTopClickListener;
        }

        private int position = 0;

        @NonNull
        @Override
        public MyTopViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyTopViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_nearby_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyTopViewHolder myTopViewHolder, int index) {
            myTopViewHolder.name.setText(tags[index]);
            NearByModel nearByModel = states.get(index);
            // The highlighted tab gets the selected icon, text color and background, and every
            // other tab gets the unselected set; both branches must set all three because recycled
            // rows keep their earlier styling.
            if (index == position) {
                myTopViewHolder.tag.setImageResource(nearByModel.getSelected());
                myTopViewHolder.name.setTextColor(Color.parseColor("#FE7B18"));
                myTopViewHolder.root.setBackground(getResources().getDrawable(R.drawable.tag_nearby_selected));
            } else {
                myTopViewHolder.tag.setImageResource(nearByModel.getUnselected());
                myTopViewHolder.name.setTextColor(Color.parseColor("#8C8C8B"));
                myTopViewHolder.root.setBackground(getResources().getDrawable(R.drawable.tag_grayl));
            }

            // The listener is replaced on every bind and captures this row's index; while no click
            // listener is set, a tap does nothing.
            myTopViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iMyTopClickListener != null)
                        iMyTopClickListener.click(index);
                }
            });

        }

        @Override
        public int getItemCount() {
            return tags.length;
        }

        /**
         * notifyDataSetChanged rebinds every row, which both clears the old highlight and draws
         * the new one.
         */
        public void setPosition(int position) {
            this.position = position;
            notifyDataSetChanged();
        }

        public class MyTopViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout root;
            TextView name;
            ImageView tag;

            public MyTopViewHolder(@NonNull View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.cl_top_tag);
                name = itemView.findViewById(R.id.tv_top_nearby_tag);
                tag = itemView.findViewById(R.id.iv_top_nearby);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The base class's onDestroy runs first, then the location client is released.
        super.onDestroy();
        destroyLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Both fields are cleared after release, so a later call skips this block.
        if (null != locationClient) {
            /**
             * AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Pages are built on demand from tags and the stored coordinates; the state adapter may drop
     * off-screen fragments and rebuild them later through getItem with the same arguments.
     */
    public class HomeBottomAdapter extends FragmentStatePagerAdapter {
        private double lat;
        private double lon;

        public HomeBottomAdapter(FragmentManager fm, double lat, double lon) {
            super(fm);
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        public Fragment getItem(int i) {
            return NearbyHomeFragment.newInstance(tags[i], lat, lon);
        }

        @Override
        public int getCount() {
            return tags.length;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_nnear_by;
    }
}
