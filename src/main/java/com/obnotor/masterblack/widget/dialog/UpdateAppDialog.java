/*
 * A dialog announcing an app update. It unpacks the model passed under "URL" to show the version
 * and the notes. The update button dismisses the dialog and opens the download url with an
 * ACTION_VIEW intent; the later button only dismisses.
 */
package com.obnotor.masterblack.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.model.CanUpdateModel;

/**
 * Shows the newer version passed under "URL" with its notes; "立即更新" hands its download url to
 * the system, which downloads it.
 */
public class UpdateAppDialog extends BaseDialogFragment {

    private TextView version, content;
    private View later, update;
    private CanUpdateModel.DataBean data;

    @Override
    protected int getLayoutID() {
        return R.layout.update_app_dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        version = view.findViewById(R.id.tv_update_app_version);
        content = view.findViewById(R.id.tv_update_app_content);
        later = view.findViewById(R.id.tv_update_app_later);
        update = view.findViewById(R.id.tv_update_app_update);
        // Despite the key, "URL" holds a whole Serializable CanUpdateModel; its data supplies the
        // version, the notes and the download url.
        data = ((CanUpdateModel) bundle.getSerializable("URL")).getData();
        version.setText("发现新版本 " + data.getVersion());
        content.setText(data.getContent());
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void initEvent() {
        later.setOnClickListener(v -> dismiss());
        update.setOnClickListener(v -> {
            dismiss();
            // The system picks the app that handles the url, such as a browser, which performs the
            // download.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));
        });
    }

    @Override
    protected void onCancel() {
    }
}
