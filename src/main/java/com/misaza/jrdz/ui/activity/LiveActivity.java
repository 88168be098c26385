/*
 * Plays the stream in the platform VideoView, with a MediaController for play and pause. The URI
 * is built and playback started in initView, and onDestroy stops playback before the base class
 * tears down. The bound BasePresenter is not used by this screen's code.
 */
package com.misaza.jrdz.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.ui.UiHelper;

/**
 * Plays one live stream: HttpPath.PreLivePath followed by the stream key from the "live" extra.
 */
@BindPresenter(BasePresenter.class)
public class LiveActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.vv_live)
    VideoView vvLive;

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_live;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "直播");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        vvLive.setMediaController(new MediaController(this));
        // A missing extra is appended as the text null, giving the path followed by null.
        vvLive.setVideoURI(Uri.parse(HttpPath.PreLivePath + getIntent().getStringExtra("live")));
        vvLive.start();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the media player before the activity goes away.
        vvLive.stopPlayback();
        super.onDestroy();
    }
}
