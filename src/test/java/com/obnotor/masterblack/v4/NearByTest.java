package com.obnotor.masterblack.v4;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.v2.nearby.NearByDesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby: the 附近 tile locates with AMap and searches each kind of place around the point with
 * AMap's POI search. Neither AMap service is reachable here: the test hands the screen the location
 * that AMap would report, and the searches end in AMap's connection error.
 */
@RunWith(RobolectricTestRunner.class)
public class NearByTest {

    /**
     * AMap's service is not reachable here, and no test may use the network: connections to any host
     * but this machine's (the API stand-in) go to a closed local port. It stays in place because the
     * AMap packages may still connect after the test.
     */
    @Before
    public void onlyThisMachineIsReachable() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                return "127.0.0.1".equals(host) || "localhost".equals(host) ? Collections.singletonList(Proxy.NO_PROXY)
                        : Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NNearByActivity nearby() {
        VHomeActivity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_dr).performClick();
        home.findViewById(R.id.ll_found_nearby).performClick();
        return (NNearByActivity) Screen.start(Screen.started(home));
    }

    private static AMapLocation location(int errorCode) {
        AMapLocation location = new AMapLocation("");
        location.setLatitude(31.19);
        location.setLongitude(121.44);
        location.setErrorCode(errorCode);
        return location;
    }

    @Test
    public void nearbySearchesEachKindOfPlaceAroundTheLocation() {
        NNearByActivity nearby = nearby();
        assertEquals("我的附近|返回", Screen.text(nearby));
        nearby.locationListener.onLocationChanged(location(0));
        Screen.awaitText(nearby, "附近推拿按摩店搜索失败（错误码 1806）");
        String shown = Screen.text(nearby);
        assertTrue(shown, shown.contains("推拿按摩店") && shown.contains("药店") && shown.contains("卫生室") && shown.contains("医院"));

        RecyclerView tabs = nearby.findViewById(R.id.rv_nearby_top);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        Screen.awaitText(nearby, "附近医院搜索失败（错误码 1806）");

        RecyclerView places = nearby.findViewById(R.id.rv_nearby_home);
        List<PoiItem> found = ReflectionHelpers.getField(places.getAdapter(), "poiItems");
        found.add(new PoiItem("B00155", new LatLonPoint(31.19, 121.44), "仁和大药房", "徐汇区漕溪北路1号"));
        RecyclerView.ViewHolder row = places.getAdapter().createViewHolder(places, 0);
        places.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Activity place = Screen.start(Screen.started(nearby));
        assertTrue(place instanceof NearByDesActivity);
        shown = Screen.text(place);
        assertTrue(shown, shown.contains("仁和大药房") && shown.contains("地址：徐汇区漕溪北路1号"));
    }

    @Test
    public void aFailedLocationSaysSoAndSearchesNothing() {
        NNearByActivity nearby = nearby();
        nearby.locationListener.onLocationChanged(location(12));
        assertEquals("定位失败", Screen.toast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screen.text(nearby).contains("药店"));
    }
}
