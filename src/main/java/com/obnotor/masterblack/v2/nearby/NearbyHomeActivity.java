/*
 * Gets a single position fix and hands it to a list page. initView reads the place type from the
 * "TYPE" extra, titles the screen 附近<type>, then sets up and starts an AMap location client. The
 * listener either puts a NearbyHomeFragment, built from the type and the fix's latitude and
 * longitude, into fl_nearby_home, or shows a failure toast. onDestroy releases the client.
 */
package com.obnotor.masterblack.v2.nearby;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

/**
 * 附近 one kind of place (the type, e.g. 医院): locates once with AMap, then shows the
 * NearbyHomeFragment for the type around that point. A failed location shows "定位失败".
 */
public class NearbyHomeActivity extends XActivity {

    private AMapLocationClient locationClient;
    /**
     * Kept as a field because the location callback needs it later to build the fragment.
     */
    private String type;

    public static Intent createIntent(Context context, String mType) {
        Intent intent = new Intent(context, NearbyHomeActivity.class);
        intent.putExtra("TYPE", mType);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_nearby_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("TYPE");
        ((TextView) findViewById(R.id.tv_title_name)).setText("附近" + type);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location the client reports one fix instead of tracking movement, and only
        // coordinates are used, so no address is requested.
        option.setOnceLocation(true);
        option.setNeedAddress(false);
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                // The fix can arrive after the activity's state was saved, when a plain commit
                // would throw. Replace keeps a single page in the container.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_nearby_home, NearbyHomeFragment.newInstance(type, location.getLatitude(), location.getLongitude()))
                        .commitAllowingStateLoss();
            } else {
                toastShow("定位失败");
            }
        });
        locationClient.startLocation();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.onDestroy();
    }
}
