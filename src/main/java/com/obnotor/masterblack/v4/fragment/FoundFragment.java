/*
 * Serves a panel of entry points: each of eight tappable layouts in found_fragment opens another
 * screen, either through toClass with an activity class or through the Navigation singleton. The
 * fragment holds no data of its own and has no presenter. The only state it reads is the stored
 * user id and the stored "pro" value from SpUtils.
 */
package com.obnotor.masterblack.v4.fragment;

import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.ui.DrVideoListActivity;
import com.obnotor.masterblack.v3.CirCleActivity;
import com.obnotor.masterblack.v3.PracticeSelectActivity;
import com.obnotor.masterblack.v3.ui.LiveTypeActivity;
import com.obnotor.masterblack.v4.NNearByActivity;

public class FoundFragment extends XFragment {
    @Override
    protected int getContentViewId() {
        return R.layout.found_fragment;
    }

    @Override
    protected void attachView() {

    }



    /**
     * One handler serves all eight ids and branches on the tapped view's id; an id listed here but
     * missing from the switch falls through with no action.
     */
    @OnClick({R.id.ll_found_yxq,R.id.ll_found_zxtt,R.id.ll_found_nearby,R.id.ll_found_buycourse,R.id.ll_found_live,
            R.id.ll_found_tiku,  R.id.ll_found_dsp, R.id.ll_found_bkd})
    void found(View view){
        switch (view.getId()){
            case R.id.ll_found_yxq:
                toClass(getContext(), CirCleActivity.class);
                break;

            case R.id.ll_found_zxtt:
                Navigation.getInstance().startNewsMoreActivity(getContext());
                break;

            case R.id.ll_found_nearby:
                toClass(getContext(), NNearByActivity.class);
                break;
            case R.id.ll_found_buycourse:
                // Passes the stored "pro" value, or an empty string when none has been saved.
                Navigation.getInstance().startMoreCourseActivity(getContext(),SpUtils.getString(getContext(),"pro",""));
                break;
            case R.id.ll_found_dsp:
                toClass(getContext(), DrVideoListActivity.class);
                break;
            case R.id.ll_found_bkd:
                Navigation.getInstance().startExamSiteActivity(getContext());
                break;
            case R.id.ll_found_live:
                toClass(getContext(), LiveTypeActivity.class);
                break;
            case R.id.ll_found_tiku:
                // Only this entry needs a login. An empty stored user id shows a short toast and
                // returns before navigating.
                if(SpUtils.getString(getContext(),"user_id","").equals("")){
                    Toast.makeText(mActivity,"请登录",Toast.LENGTH_SHORT).show();
                    return;
                }
                toClass(getContext(), PracticeSelectActivity.class);
                break;

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves the fragment without a presenter, so no code here should rely on
        // one.
        return null;
    }
}
