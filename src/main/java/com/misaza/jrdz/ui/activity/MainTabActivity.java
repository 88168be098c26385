/*
 * Main screen that hosts five fragments behind a bottom CommonTabLayout. initView loads the stored
 * token into Const and asks for every manifest permission. It then builds a fragment list and a
 * matching list of tab entities, styles the tab bar, and passes both lists to setTabData with
 * rlContainer as the host. Finally it attaches itself to MaintabPresenter and calls getUpdata.
 * setUpdata shows a dialog that can only exit the app for any flag other than "0". A
 * MainTabSelectEvent switches tabs by index, and Back must be pressed twice within two seconds to
 * exit the process.
 */
package com.misaza.jrdz.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.event.MainTabSelectEvent;
import com.misaza.jrdz.tools.LogHelper;
import com.misaza.jrdz.tools.SharedPreferencesTool;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.fragment.ExamTabFragment;
import com.misaza.jrdz.ui.fragment.HomeFragment;
import com.misaza.jrdz.ui.fragment.LiveFragment;
import com.misaza.jrdz.ui.fragment.MineFragment;
import com.misaza.jrdz.ui.fragment.PublishFragment;
import com.misaza.jrdz.ui.presenter.activity.MaintabPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(MaintabPresenter.class)
public class MainTabActivity extends BaseActivity<MaintabPresenter>
        implements IMainTabView {

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.ctl_main)
    CommonTabLayout ctlMain;
    /**
     * fragments and tabEntities are parallel lists in which position i of each describes the same
     * tab, so both must be filled in the same order before setTabData.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Time in milliseconds of the last Back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast: any current clock value minus 0 is far above 2000.
     */
    private long firstTime = 0;

    @Override
    protected void initView() {
        // A missing token yields the empty default rather than null.
        Const.TOKEN = SharedPreferencesTool.getSharedPreferences(ct, Const
                .SHARE_TOKEN, "");
        Const.nickName = SharedPreferencesTool.getSharedPreferences(ct, Const
                .SHARE_UID, "");
        // The permission result is not awaited; tab setup continues at once.
        requestPermissions();
        // The order here fixes what a MainTabSelectEvent index means: 0 opens HomeFragment and 4
        // opens MineFragment.
        fragments.add(new HomeFragment());
        fragments.add(new ExamTabFragment());
        fragments.add(new PublishFragment());
        fragments.add(new LiveFragment());
        fragments.add(new MineFragment());
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_home_selected;
            }

            @Override
            public String getTabTitle() {
                return "首页";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_home_default;
            }
        });
        tabEntities.add(new CustomTabEntity() {

            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_campain_selected;
            }

            @Override
            public String getTabTitle() {
                return "原创大赛";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_campain_default;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_publish_selected;
            }

            @Override
            public String getTabTitle() {
                return "发布";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_publish_default;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_live_selected;
            }

            @Override
            public String getTabTitle() {
                return "直播";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_live_default;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_my_selected;
            }

            @Override
            public String getTabTitle() {
                return "我的";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_my_default;
            }
        });

        ctlMain.setTextSelectColor(ContextCompat.getColor(ct, R.color
                .main_color));
        ctlMain.setTextUnselectColor(ContextCompat.getColor(ct, R.color
                .text_default));
        ctlMain.setIndicatorColor(ContextCompat.getColor(ct, R.color.trans));
        // setTabData places the fragments into rlContainer; tab i shows fragments.get(i).
        ctlMain.setTabData(tabEntities, this, rlContainer.getId(), fragments);

        UiHelper.immerbar(MainTabActivity.this, R.color.white);
        UiHelper.lightMode(MainTabActivity.this);
        // The view is attached before getUpdata is called, so the presenter has a view for any
        // reply such as setUpdata.
        getPresenter().setIView(this);
        getPresenter().getUpdata();
    }

    /**
     * Requests every permission declared in the manifest that is not already held. Both callbacks
     * are empty, so granting or denying changes nothing here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        PermissionsManager.getInstance()
                .requestAllManifestPermissionsIfNecessary(this,
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied(final String permission) {
                            }
                        });
    }


    /**
     * This method, showServerErrorView and showRetryView have empty bodies, so those signals
     * change nothing on this screen.
     */
    @Override
    public void showFailedError(final String message) {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(final String message) {
        showToast(message);
    }

    @Override
    public void showRetryView() {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int creatView(final Bundle savedInstanceState) {
        return R.layout.activity_maintab;
    }

    /**
     * Runs on the main thread, which setCurrentTab needs because it changes views. An index
     * outside 0 to 4 has no matching fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEvent(MainTabSelectEvent event) {
        LogHelper.e("receve select   " + event.index);
        ctlMain.setCurrentTab(event.index);
    }

    /**
     * Only Back is intercepted, and returning true stops the default finish. Example: a first
     * press at 10000 ms gives 10000 - 0 > 2000, so the toast shows and firstTime becomes 10000. A
     * press at 11500 gives 1500, which is not over 2000, so the activity finishes and the process
     * exits. A press at 12500 would instead give 2500 and restart the cycle.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                Toast.makeText(ct, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                // System.exit(0) ends the whole process, not just this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setUpdata(String updateFlag) {
        // Only the exact string "0" skips the dialog and any other value shows it; a null flag
        // throws NullPointerException at equals.
        if (updateFlag.equals("0")) return;

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("APP需要更新").setIcon(R.mipmap.ic_app)
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                }).create();
        // The dismiss listener also exits, so closing the dialog in any way, by the button, Back
        // or an outside tap, ends the process.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                System.exit(0);
            }
        });
        dialog.show();

    }
}
