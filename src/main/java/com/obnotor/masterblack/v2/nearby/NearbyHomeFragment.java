/*
 * Lists places of one kind around a point. newInstance stores the tag and coordinates in the
 * fragment arguments. onViewCreated sets up a divided vertical list whose adapter shares the pois
 * field, then starts the search. The asynchronous AMap callback either refills that shared list
 * and refreshes the adapter, or on error puts the failure and its code into the empty text and a
 * toast. After a successful search, the empty text is visible only when no place came back.
 */
package com.obnotor.masterblack.v2.nearby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.v2.adapter.NearByFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One nearby page: an AMap POI keyword search for the tag within 5 km of the given point, nearest
 * first, listed with NearByFragmentAdapter (a row opens NearByDesActivity). A search error is
 * shown as a message.
 */
public class NearbyHomeFragment extends XFragment {

    /**
     * The adapter is handed this very list, so it must be changed in place with clear and addAll,
     * never replaced; otherwise the adapter would keep showing the old rows.
     */
    private final List<PoiItem> pois = new ArrayList<>();
    private TextView empty;
    private RecyclerView list;

    /**
     * The values go into the arguments Bundle rather than into fields, so they are still present
     * when the system recreates the fragment. search reads them back by the same keys.
     */
    public static Fragment newInstance(String tag, double lat, double lon) {
        Bundle args = new Bundle();
        args.putString("TAG", tag);
        args.putDouble("LAT", lat);
        args.putDouble("LON", lon);
        NearbyHomeFragment fragment = new NearbyHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nearby_home_fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        empty = view.findViewById(R.id.tv_nearby_home_empty);
        list = view.findViewById(R.id.rv_nearby_home);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        list.setAdapter(new NearByFragmentAdapter(pois));
        search();
    }

    private void search() {
        String tag = getArguments().getString("TAG");
        PoiSearch.Query query = new PoiSearch.Query(tag, "", "");
        // Only the first page is requested, so at most 20 places are listed. The bound's radius
        // below is in metres: 5000 gives the 5 km circle.
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(getArguments().getDouble("LAT"), getArguments().getDouble("LON")), 5000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // The answer may come after the page was left.
                if (!isAdded() || getView() == null) {
                    return;
                }
                // On error the rows already shown are left as they are; only the message text and
                // a toast change.
                if (code != AMapException.CODE_AMAP_SUCCESS) {
                    String msg = "附近" + tag + "搜索失败（错误码 " + code + "）";
                    empty.setText(msg);
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                pois.clear();
                if (result != null && result.getPois() != null) {
                    pois.addAll(result.getPois());
                }
                list.getAdapter().notifyDataSetChanged();
                empty.setText("附近暂无" + tag);
                empty.setVisibility(pois.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // Only the keyword page search is issued here, so this single-item callback has
            // nothing to do.
            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
