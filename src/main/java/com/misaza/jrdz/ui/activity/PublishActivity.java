/*
 * Upload form for a title, a description, a category and up to six photos, with the bound
 * presenter doing the fetching and submitting. initView reads the upload type from the intent. It
 * asks the presenter for product categories when the type is "work" and for service categories
 * otherwise. The reply arrives through setCatogory or setServiceCatogory, which build the picker
 * that chooseType shows. Photos live in imgs with an "add" entry for the add tile, mirrored in the
 * presenter's own imgs list.
 */
package com.misaza.jrdz.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.DialogHelper;
import com.misaza.jrdz.R;
import com.misaza.jrdz.base.BaseActivity;
import com.misaza.jrdz.base.BindPresenter;
import com.misaza.jrdz.bean.ConfigDesMode;
import com.misaza.jrdz.bean.ProductCatogoryBean;
import com.misaza.jrdz.bean.ServiceCatogoryBean;
import com.misaza.jrdz.ui.UiHelper;
import com.misaza.jrdz.ui.adapter.AddPhotoAdapter;
import com.misaza.jrdz.ui.presenter.activity.PublishPresenter;
import com.misaza.jrdz.ui.wedget.MySinglePicker;

import java.util.ArrayList;

@BindPresenter(PublishPresenter.class)
public class PublishActivity extends BaseActivity<PublishPresenter> implements IPublishView, ActionSheet.ActionSheetListener {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_up)
    RecyclerView rvUp;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;

    AddPhotoAdapter addPhotoAdapter;
    /**
     * Photo entries shown in the grid, plus an "add" entry at the end while there are fewer than
     * six photos.
     */
    ArrayList<String> imgs = new ArrayList<>();
    ActionSheet.Builder builder;
    MySinglePicker singlePicker;

    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Value of the Const.INTENT_UP extra. "work" selects product categories, and any other value
     * selects service categories. The extra must be present, since equals is called on it.
     */
    public String upType;
    /**
     * Picker entries rebuilt from whichever category list arrived last.
     */
    ArrayList<ConfigDesMode> configDesModes = new ArrayList<>();
    /**
     * Code of the picked category, sent by commit. It is null until a picker item is chosen.
     */
    private String typeId;

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "上传");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        upType = getIntent().getStringExtra(Const.INTENT_UP);
        getPresenter().setIView(this);
        UiHelper.setGridRv(rvUp, ct, 3);
        // Starts with only the "add" entry, so an empty form shows just the add tile.
        imgs.add("add");
        addPhotoAdapter = new AddPhotoAdapter(R.layout.item_add_photo, imgs, this, 6);
        addPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // remove(int) drops the tapped photo from both lists. remove("add") uses
                        // the object overload to drop the "add" entry so it can be re-appended at
                        // the end. Example: [a, b, add], deleting position 0 gives [b, add], then
                        // [b], then [b, add], size 2.
                        imgs.remove(position);
                        getPresenter().imgs.remove(position);
                        imgs.remove("add");
                        getPresenter().imgs.remove("add");
                        // The "add" entry is re-added only below six entries. Deleting one of six
                        // photos gives five photos plus the add tile.
                        if (imgs.size() < 6) {
                            imgs.add("add");
                            getPresenter().imgs.add("add");
                        }
                        // The adapter's size is updated after each change so its count follows
                        // imgs.
                        addPhotoAdapter.setSize(imgs.size());
                        addPhotoAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        rvUp.setAdapter(addPhotoAdapter);
        getPresenter().getData();

        builder = ActionSheet.createBuilder(ct, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true).setListener(this);
        setTheme(R.style.iosStyle);
        // Categories are requested up front, so the picker is normally ready by the first tap on
        // the type field.
        if (upType.equals("work")) {
            getPresenter().getCatogory();
        } else {
            getPresenter().getServiceCat();
        }
    }

    public static final int UPDATA_PIC = 1000;

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showMessageToast(String msg) {

        showToast(msg);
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
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @OnClick(R.id.tv_right)
    public void commit() {
        // typeId may still be null here if no category has been chosen.
        getPresenter().commit(Const.nickName, etDescribe.getText().toString(), etTitle.getText().toString(), typeId);
    }

    @OnClick(R.id.tv_type)
    public void chooseType() {
        // The picker exists only after a category list has arrived. Until then a tap fetches
        // the categories of this upload's type instead of opening it.
        if (null == singlePicker) {
            if (upType.equals("work")) {
                getPresenter().getCatogory();
            } else {
                getPresenter().getServiceCat();
            }
        } else {
            singlePicker.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void updateImages(ArrayList<String> list) {
        // The presenter's list replaces the local one wholesale so both hold the same entries.
        imgs.clear();
        imgs.addAll(list);
        addPhotoAdapter.notifyDataSetChanged();
        addPhotoAdapter.setSize(imgs.size());

    }

    @Override
    public void setCatogory(ArrayList<ProductCatogoryBean> productCatogoryBeans) {
        configDesModes.clear();
        // Product categories map works type to the picker name and id to its code.
        for (ProductCatogoryBean bean : productCatogoryBeans) {
            configDesModes.add(ConfigDesMode.builder().name(bean.getWorksType()).code(bean.getId()).build());
        }
        // Each reply builds a fresh picker that replaces any earlier one. Picking an item stores
        // its code in typeId and shows its name on the type field.
        singlePicker = DialogHelper.getMySinglePicker(this, configDesModes, new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                typeId = item.code;
                tvType.setText(item.name);
            }
        });

    }

    @Override
    public void setServiceCatogory(ArrayList<ServiceCatogoryBean> serviceCatogoryBeans) {
        configDesModes.clear();
        for (ServiceCatogoryBean bean : serviceCatogoryBeans) {
            // Same mapping as setCatogory, but entries are named by projects type.
            configDesModes.add(ConfigDesMode.builder().name(bean.getProjectsType()).code(bean.getId()).build());
        }
        singlePicker = DialogHelper.getMySinglePicker(this, configDesModes, new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                typeId = item.code;
                tvType.setText(item.name);
            }
        });
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_publish;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

    }
}
