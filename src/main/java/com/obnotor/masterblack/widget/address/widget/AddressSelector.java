/*
 * Drives a three-step area picker, province then city then district, over one ListView whose
 * NameAdapter is refilled by showStep for the current step. The province list is requested at
 * construction. pick() records the choice, clears the levels below it and requests the next level
 * through request(), which runs calls on the io scheduler and delivers results on the main thread.
 * Late replies for a superseded province or city are dropped. Choosing a district reports all
 * three beans to the OnAddressSelectedListener, and the close button calls the
 * OnDialogCloseListener.
 */
package com.obnotor.masterblack.widget.address.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.CityModel;
import com.obnotor.masterblack.model.DistrictModel;
import com.obnotor.masterblack.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Three-step area picker: tabs for province, city and district above one list. Picking a province
 * loads its cities, picking a city loads its districts, and picking a district completes the
 * choice. A tab tap goes back to that step.
 */
public class AddressSelector extends LinearLayout {

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * Source of the province, city and district requests, taken from the shared HttpManager when
     * the view is built.
     */
    private final ApiStores apiStores = HttpManager.getHttpManager().getHttpService();
    private final TextView[] tabs = new TextView[3];
    private final View[] indicators = new View[3];
    private final NameAdapter adapter = new NameAdapter();

    /**
     * Each level's list is replaced wholesale when a reply arrives or a parent is re-picked, never
     * changed in place.
     */
    private List<ProvinceModel.DataBean> provinces = new ArrayList<>();
    private List<CityModel.DataBean> cities = new ArrayList<>();
    private List<DistrictModel.DataBean> districts = new ArrayList<>();
    /**
     * The current picks, null until chosen. showStep looks them up to highlight a row, and pick
     * clears the lower ones when a parent changes.
     */
    private ProvinceModel.DataBean province;
    private CityModel.DataBean city;
    private DistrictModel.DataBean district;
    /** The step shown: 0 province, 1 city, 2 district. */
    private int step;

    /**
     * textSize is in sp. The two colours hold ARGB values; the public setters turn colour resource
     * ids into these values.
     */
    private int textSize = 14;
    private int selectedColor = 0xFFE53935;
    private int unSelectedColor = 0xFF333333;

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener closeListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    /**
     * The tab, indicator and list views are looked up before any listener or showStep touches
     * them. The province request starts at once.
     */
    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.address_selector, this);
        tabs[0] = findViewById(R.id.as_tab_province);
        tabs[1] = findViewById(R.id.as_tab_city);
        tabs[2] = findViewById(R.id.as_tab_district);
        indicators[0] = findViewById(R.id.as_indicator_province);
        indicators[1] = findViewById(R.id.as_indicator_city);
        indicators[2] = findViewById(R.id.as_indicator_district);
        for (int i = 0; i < 3; i++) {
            final int tab = i;
            // A tab tap only redraws that step from the data already loaded; nothing is requested
            // again.
            tabs[i].setOnClickListener(v -> showStep(tab));
        }
        findViewById(R.id.as_close).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.dialogclose();
            }
        });
        ListView listView = findViewById(R.id.as_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        setIndicatorBackgroundColor(android.R.color.holo_red_light);
        // Draws step 0 with an empty list while the province request is in flight.
        showStep(0);
        // A status of "0" counts as success; any other status leaves the list empty and shows a
        // toast.
        request(apiStores.getProvince(), model -> {
            if ("0".equals(model.getStatus())) {
                provinces = model.getData();
                showStep(0);
            } else {
                toast("省份加载失败");
            }
        });
    }

    /**
     * Acts on the step on screen. A province or city pick clears everything below it and shows the
     * next step empty until its reply arrives; a district pick completes the choice.
     */
    private void pick(int position) {
        if (step == 0) {
            province = provinces.get(position);
            city = null;
            district = null;
            cities = new ArrayList<>();
            tabs[0].setText(province.getProvinceName());
            tabs[1].setText("请选择");
            tabs[1].setVisibility(VISIBLE);
            tabs[2].setVisibility(GONE);
            showStep(1);
            // Captured so a late reply can be matched by identity. For example, after picking A
            // and then B, A's cities arrive with pickedProvince == A but province == B, so they
            // are dropped.
            final ProvinceModel.DataBean pickedProvince = province;
            request(apiStores.getCity(province.getProvinceId()), model -> {
                if (pickedProvince != province) {
                    return;
                }
                if ("0".equals(model.getStatus())) {
                    cities = model.getData();
                    showStep(1);
                } else {
                    toast("城市加载失败");
                }
            });
        } else if (step == 1) {
            city = cities.get(position);
            district = null;
            districts = new ArrayList<>();
            tabs[1].setText(city.getCityName());
            tabs[2].setText("请选择");
            tabs[2].setVisibility(VISIBLE);
            showStep(2);
            // Same stale-reply guard as for provinces, keyed on the city object.
            final CityModel.DataBean pickedCity = city;
            request(apiStores.getDistrict(city.getCityId()), model -> {
                if (pickedCity != city) {
                    return;
                }
                if ("0".equals(model.getStatus())) {
                    districts = model.getData();
                    showStep(2);
                } else {
                    toast("区县加载失败");
                }
            });
        } else {
            // Stays on step 2 and redraws it so the picked district is highlighted before the
            // listener is told.
            district = districts.get(position);
            tabs[2].setText(district.getDistrictName());
            showStep(2);
            if (listener != null) {
                listener.onAddressSelected(province, city, district);
            }
        }
    }

    /** Shows one step's names in the list and marks its tab. */
    private void showStep(int step) {
        // Rebuilds the name list from that step's beans, recomputes the highlighted row and
        // restyles all three tabs.
        this.step = step;
        List<String> names = new ArrayList<>();
        // indexOf yields -1 when nothing is picked at that level or the pick is not in the current
        // list, so no row is highlighted.
        int selected = -1;
        if (step == 0) {
            for (ProvinceModel.DataBean bean : provinces) {
                names.add(bean.getProvinceName());
            }
            selected = provinces.indexOf(province);
        } else if (step == 1) {
            for (CityModel.DataBean bean : cities) {
                names.add(bean.getCityName());
            }
            selected = cities.indexOf(city);
        } else {
            for (DistrictModel.DataBean bean : districts) {
                names.add(bean.getDistrictName());
            }
            selected = districts.indexOf(district);
        }
        adapter.setNames(names, selected);
        for (int i = 0; i < 3; i++) {
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tabs[i].setTextColor(i == step ? selectedColor : unSelectedColor);
            // Only the current tab's indicator is visible; INVISIBLE keeps the others' space so
            // the tab row does not shift.
            indicators[i].setVisibility(i == step ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Work runs on the io scheduler and results come back on the main thread, where onSuccess may
     * touch views. Any error shows a generic network toast.
     */
    private <M> void request(Observable<M> observable, Consumer<M> onSuccess) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, e -> toast("网络连接失败"));
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /** Text size in sp of the tabs and the list. */
    public void setTextSize(int sp) {
        textSize = sp;
        // Redraws the current step so the new size reaches the tabs and, through the adapter,
        // every row.
        showStep(step);
    }

    /** Colour resource of the bar under the current tab. */
    public void setIndicatorBackgroundColor(int colorRes) {
        // Takes a resource id and applies it to all three bars; showStep's visibility decides
        // which bar is seen.
        for (View indicator : indicators) {
            indicator.setBackgroundResource(colorRes);
        }
    }

    /** Colour resource of the current tab and the picked name. */
    public void setTextSelectedColor(int colorRes) {
        // Resolved to an ARGB value now and applied by redrawing the current step.
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        showStep(step);
    }

    /** Colour resource of the other tabs and names. */
    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        showStep(step);
    }

    /**
     * Reads textSize and the two colours from the selector at bind time, so a restyle only needs a
     * refresh.
     */
    private class NameAdapter extends BaseAdapter {

        private List<String> names = new ArrayList<>();
        private int selected = -1;

        /**
         * Replaces the list rather than copying it and tells the ListView to rebind every row.
         */
        void setNames(List<String> names, int selected) {
            this.names = names;
            this.selected = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered; only new rows get the 12 dp padding, and
            // text, size and colour are set on every bind.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
            }
            textView.setText(names.get(position));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(position == selected ? selectedColor : unSelectedColor);
            return textView;
        }
    }
}
